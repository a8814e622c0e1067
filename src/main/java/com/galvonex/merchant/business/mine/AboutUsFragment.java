/*
 * Shows the about screen: it sets the toolbar title, reads the installed version name from the
 * package manager into the version label, and wires the check-update row to the inherited
 * getVersionInfo. The version check itself lives in UpdateCheckFragment. Only the up-to-date case
 * is overridden here, and it shows a toast.
 */
package com.galvonex.merchant.business.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.home.UpdateCheckFragment;
import com.galvonex.merchant.databinding.FragmentAboutUsBinding;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * About page: the title, the installed app's version and 检查更新, the same version check that Home runs on start.
 */
public class AboutUsFragment extends UpdateCheckFragment<FragmentAboutUsBinding, AboutUsViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initData() {
        // Runs the parent setup before this screen's own.
        super.initData();
        viewModel.setTitleText("关于我们");
        try {
            // Flag 0 asks for no extra package details, since only versionName is read. If the
            // lookup throws, the exception is only logged and the label keeps whatever the layout
            // set.
            String versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            // For example, versionName 1.2.0 shows as 版本号 V1.2.0.
            binding.tvVersion.setText("版本号 V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A tap calls the inherited getVersionInfo directly rather than going through onClick,
        // which stays empty.
        binding.layoutCheckUpdate.setOnClickListener(v -> getVersionInfo());
    }

    @Override
    protected void onUpToDate() {
        ToastUtils.showShort("已是最新版本");
    }

    /**
     * Empty because this screen's only click is set as a lambda in initData.
     */
    @Override
    public void onClick(View v) {
    }
}
