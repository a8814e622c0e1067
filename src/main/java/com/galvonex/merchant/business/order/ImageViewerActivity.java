/*
 * Full-screen image pager opened by an intent; its pages come from ImagePagerAdapter built over
 * the passed list.
 */
package com.galvonex.merchant.business.order;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.activity.ImagePagerAdapter;

/**
 * 查看大图：extra "images" 为图片地址列表，从 "position" 那一张开始显示，可左右滑动
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The list is read as a String ArrayList, so a caller must put it with
        // putStringArrayListExtra under the same key.
        viewPager.setAdapter(new ImagePagerAdapter(this, getIntent().getStringArrayListExtra("images")));
        // Without a position extra the pager opens at index 0; position 2 opens the third image.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
