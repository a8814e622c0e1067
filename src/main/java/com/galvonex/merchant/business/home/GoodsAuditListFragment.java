/*
 * Builds the goods audit screen: four tabs, each holding a GoodsAuditSubListFragment created with
 * a status filter (none, 0, 1 or 2), in a ViewPager kept in step with a scrollable TabLayout that
 * uses custom tab views. The toolbar's right text opens GoodsAddFragment in a container activity.
 * Any editor action on the search field hides the keyboard and passes the trimmed keyword to the
 * page currently shown, which reloads from its first page. Other pages keep their earlier keyword
 * until a search is run while they are shown.
 */
package com.galvonex.merchant.business.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.databinding.FragmentGoodsAuditListBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * DESC： 商品审核主页面 - 包含TabLayout和ViewPager
 */
public class GoodsAuditListFragment extends BasicFragment<FragmentGoodsAuditListBinding, ToolbarViewModel> {

    /**
     * Parallel lists: index i holds tab i's title and its page. The adapter reads both, so they
     * must stay the same length and in the same order.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String currentSearchKeyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("商品审核");
        viewModel.setBackVisible(false);
        viewModel.rightTextVisibleObservable.set(View.VISIBLE);
        viewModel.setRightText("新增商品");
        // Must run before initSearchFunction so that, by the time a search can fire, fragmentList
        // is filled and the ViewPager has its adapter.
        setTabLayout();
        initSearchFunction();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Opens the add page with no arguments. Rows in the sub lists open the same page with an
        // "editData" bundle.
        viewModel.rightTextOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                startContainerActivity(GoodsAddFragment.class.getCanonicalName());
            }
        });
    }

    /**
     * 初始化搜索功能
     */
    private void initSearchFunction() {
        // 键盘任意动作键都触发搜索
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Every action ID triggers a search, including Enter key events that arrive with any
            // actionId.
            performSearch();
            // Returning true consumes the action so the editor's default handling does not run.
            // The keyboard is hidden explicitly in performSearch instead.
            return true;
        });
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        // Trimmed before use, so "  abc " searches "abc". An empty field still submits "", which
        // reloads the page without a keyword.
        String keyword = binding.etSearch.getText().toString().trim();
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);

        // 更新搜索关键词
        currentSearchKeyword = keyword;

        // 通知当前页面刷新数据
        refreshCurrentFragmentData(keyword);
    }

    /**
     * 刷新当前Fragment数据
     */
    private void refreshCurrentFragmentData(String keyword) {
        // The pager position indexes fragmentList directly. Because instantiateItem writes the
        // live page back into the list, after a rotation this reaches the restored fragment rather
        // than an unattached new instance.
        int currentPosition = binding.viewPager.getCurrentItem();
        Fragment currentFragment = fragmentList.get(currentPosition);
        if (currentFragment instanceof GoodsAuditSubListFragment) {
            ((GoodsAuditSubListFragment) currentFragment).setSearchKeyword(keyword);
        }
    }

    private void setTabLayout() {
        // Clearing first keeps a repeated call from doubling the tabs.
        titleList.clear();
        fragmentList.clear();

        titleList.add("全部");
        // A null status leaves the status argument out, so this tab shows items of every status.
        fragmentList.add(GoodsAuditSubListFragment.newInstance(null));
        titleList.add("审核中");
        fragmentList.add(GoodsAuditSubListFragment.newInstance(0));
        titleList.add("不通过");
        fragmentList.add(GoodsAuditSubListFragment.newInstance(1));
        titleList.add("已完成");
        fragmentList.add(GoodsAuditSubListFragment.newInstance(2));

        // With this behaviour only the visible page reaches the resumed state, and neighbouring
        // pages stop at started.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page restored with the view (after a rotation) is shown instead of the new
                // one from getItem, so fragmentList keeps the page that is shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }

            @Override
            public int getCount() {
                return titleList.size();
            }
        };
        // Keeps one page on each side of the current one alive as the user swipes.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(fragmentPagerAdapter);

        // 设置TabLayout样式
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A zero colour and height hide the built-in indicator. Selection is shown instead by the
        // tab_indicator view inside each custom tab.
        binding.tabLayout.setSelectedTabIndicatorColor(0);
        binding.tabLayout.setSelectedTabIndicatorHeight(0);
        // Creates the tabs from the adapter's page titles. This must come before setCustomTabView,
        // whose loop runs over getTabCount.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // 设置自定义Tab样式
        setCustomTabView();
    }

    private void setCustomTabView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // Inflated with no parent, so any layout params on the tab layout's root are not
                // applied.
                View tabView = inflater.inflate(R.layout.tab_item_custom, null);
                TextView tabTextView = tabView.findViewById(R.id.tab_text);
                tabTextView.setText(titleList.get(i));
                tab.setCustomView(tabView);

                // 设置默认选中第一个Tab
                if (i == 0) {
                    View indicator = tabView.findViewById(R.id.tab_indicator);
                    if (indicator != null) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // 设置Tab选中监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 显示选中Tab的下划线
                if (tab.getCustomView() != null) {
                    View indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                    if (indicator != null) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                }
                // 设置ViewPager位置
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 隐藏未选中Tab的下划线
                if (tab.getCustomView() != null) {
                    View indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                    if (indicator != null) {
                        indicator.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 设置ViewPager页面切换监听，同步选中Tab
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 同步TabLayout滚动位置
                binding.tabLayout.setScrollPosition(position, 0f, true);
                TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Converts dp to px, rounding to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 =
     * 28.0, so 28. A null context returns the dp value truncated to int.
     */
    private int dp2px(Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_goods_audit_list;
    }

    @Override
    public void onClick(View view) {
    }
}
