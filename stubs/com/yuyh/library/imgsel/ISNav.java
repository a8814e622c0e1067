// Stand-in for the image selector's ISNav: opens ISListActivity for a result.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Fragment) {
            Fragment f = (Fragment) source;
            f.startActivityForResult(new Intent(f.requireContext(), ISListActivity.class).putExtra("config", config), requestCode);
        } else {
            Activity a = (Activity) source;
            a.startActivityForResult(new Intent(a, ISListActivity.class).putExtra("config", config), requestCode);
        }
    }
}
