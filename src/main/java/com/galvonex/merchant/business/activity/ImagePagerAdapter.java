/*
 * A pager adapter that shows one full-size ImageView per image address and loads each image
 * asynchronously with Glide. Each page's view is itself the key object the pager tracks, so
 * isViewFromObject compares by identity and destroyItem removes that same view. The list is held
 * as given, so the page count follows any later change to it.
 */
package com.galvonex.merchant.business.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 图片轮播：每页一个图片地址，用Glide加载
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> images;

    public ImagePagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Loading starts before the view is attached to the container, and Glide fills the view
        // once the image arrives.
        Glide.with(context).load(images.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
