// Stand-in for the image selector's picker: lists the device's images, ticks up to maxNum and returns their paths as "result".
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// needCrop and rememberSelected are not offered: every caller passes false.
public class ISListActivity extends Activity {
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private ISListConfig config;
    private BaseAdapter adapter;
    private TextView ok;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra("config");
        if (config == null) config = new ISListConfig();
        getWindow().setStatusBarColor(config.statusBarColor);
        // All images go in one flat grid here; the library's picker also groups them by folder and
        // lets the user switch between folders.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(config.titleBgColor);
        root.addView(bar, new LinearLayout.LayoutParams(-1, dp(48)));
        add(bar, config.title, config.titleColor, 1);
        if (config.needCamera) add(bar, "拍照", config.btnTextColor, 0).setOnClickListener(v -> camera());
        if (config.multiSelect) {
            ok = add(bar, "确定(0/" + config.maxNum + ")", config.btnTextColor, 0);
            ok.setOnClickListener(v -> {
                if (!picked.isEmpty()) done();
            });
        }
        load();
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        int cell = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView iv = view != null ? (ImageView) view : new ImageView(ISListActivity.this);
                iv.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setPadding(dp(4), dp(4), dp(4), dp(4));
                iv.setBackgroundColor(picked.contains(images.get(position)) ? config.titleBgColor : 0);
                Glide.with(ISListActivity.this).load(images.get(position)).into(iv);
                return iv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position)));
        if (images.isEmpty()) add(root, "没有找到图片", 0xFF999999, 1);
        else root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    private TextView add(LinearLayout parent, String text, int color, float weight) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(12), 0, dp(12), 0);
        boolean row = parent.getOrientation() == LinearLayout.HORIZONTAL;
        parent.addView(t, new LinearLayout.LayoutParams(row ? (weight > 0 ? 0 : -2) : -1, row ? -1 : 0, weight));
        return t;
    }

    private void load() {
        Set<String> paths = new LinkedHashSet<>();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                if (c.getString(0) != null && new File(c.getString(0)).isFile()) paths.add(c.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) {
                if (f.getName().toLowerCase().matches(".+\\.(jpe?g|png|webp|gif|bmp)")) paths.add(f.getPath());
            }
        }
        images.addAll(paths);
    }

    private boolean full() {
        if (!config.multiSelect || picked.size() < config.maxNum) return false;
        Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
        return true;
    }

    private void pick(String path) {
        if (!picked.remove(path) && !full()) picked.add(path);
        if (!config.multiSelect) {
            done();
            return;
        }
        ok.setText("确定(" + picked.size() + "/" + config.maxNum + ")");
        adapter.notifyDataSetChanged();
    }

    private void camera() {
        if (full()) return;
        try {
            photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && photo != null && photo.isFile()) {
            picked.add(photo.getPath());
            done();
        }
    }

    private void done() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        finish();
    }
}
