package com.galvonex.merchant.business.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.databinding.FragmentAboutUsBinding;

/**
 * About page: the title and the installed app's version.
 */
public class AboutUsFragment extends BasicFragment<FragmentAboutUsBinding, AboutUsViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("关于我们");
        try {
            String versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            binding.tvVersion.setText("版本号 V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
