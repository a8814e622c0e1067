// Stand-in for the image selector's ISNav: opens ISListActivity for a result.
package com.yuyh.library.imgsel;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void toListActivity(Fragment f, ISListConfig config, int requestCode) {
        f.startActivityForResult(new Intent(f.requireContext(), ISListActivity.class).putExtra("config", config), requestCode);
    }
}
