/*
 * Builds an order screen with a toolbar title, a scrollable tab strip and a ViewPager of eight
 * pages: six OrderSubListFragment pages (one built with null, five with 0 to 4), then a
 * RefundRecordListFragment and an ActivityListFragment. initData sets the toolbar, then
 * setTabLayout fills titleList and fragmentList in matching order and wires the adapter and custom
 * tab views, then the search box is hooked up. Index i of both lists is tab i and page i, and the
 * adapter, tab views and search all read them by that index. A search action passes the trimmed
 * keyword only to the page on screen.
 */
package com.galvonex.merchant.business.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.activity.ActivityListFragment;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.databinding.FragmentOrderListBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class OrderListFragment extends BasicFragment<FragmentOrderListBinding, ToolbarViewModel>{

    /**
     * Kept the same length as fragmentList, because getCount and getPageTitle read this list while
     * getItem reads the other.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Last keyword submitted through the search box, stored before the visible page is refreshed.
     */
    private String currentSearchKeyword = "";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("订单");
        viewModel.setBackVisible(false);
        setTabLayout();
        initSearchFunction();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }


    private void initSearchFunction() {
        // Any editor action, whatever its actionId, runs the search, and returning true marks the
        // action as consumed.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            performSearch();
            return true;
        });
    }

    private void performSearch() {
        // The text is trimmed, so a blank box sends an empty string and still reaches the page.
        String searchText = binding.etSearch.getText().toString().trim();
        InputMethodManager inputMethodManager = (InputMethodManager) requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        
        currentSearchKeyword = searchText;
        refreshCurrentFragmentData(searchText);
    }

    private void refreshCurrentFragmentData(String keyword) {
        // The pager index maps straight into fragmentList. Because instantiateItem swaps in the
        // fragment actually attached, this reaches the page on screen; for example at index 6 the
        // keyword goes to the RefundRecordListFragment, and every other page keeps its previous
        // keyword.
        int currentPosition = binding.viewPager.getCurrentItem();
        Fragment currentFragment = fragmentList.get(currentPosition);
        
        // The three branches match the three page types that setTabLayout adds.
        if (currentFragment instanceof OrderSubListFragment) {
            ((OrderSubListFragment) currentFragment).setSearchKeyword(keyword);
        } else if (currentFragment instanceof RefundRecordListFragment) {
            ((RefundRecordListFragment) currentFragment).setSearchKeyword(keyword);
        } else if (currentFragment instanceof ActivityListFragment) {
            ((ActivityListFragment) currentFragment).setSearchKeyword(keyword);
        }
    }

    private void setTabLayout() {
        // Clearing first keeps a repeated call from doubling the tabs; each call builds eight
        // fresh fragments.
        titleList.clear();
        fragmentList.clear();

        titleList.add("全部");
        // This tab is the only order page built with null; each later order tab passes its own
        // number.
        fragmentList.add(OrderSubListFragment.newInstance(null));

        titleList.add("待接单");
        fragmentList.add(OrderSubListFragment.newInstance(0));

        titleList.add("待付款");
        fragmentList.add(OrderSubListFragment.newInstance(1));

        titleList.add("备货中");
        fragmentList.add(OrderSubListFragment.newInstance(2));

        titleList.add("配送中");
        fragmentList.add(OrderSubListFragment.newInstance(3));

        titleList.add("已完成");
        fragmentList.add(OrderSubListFragment.newInstance(4));

        titleList.add("退货记录");
        fragmentList.add(new RefundRecordListFragment());

        titleList.add("活动审核");
        fragmentList.add(ActivityListFragment.newInstance());

        // With this behaviour only the visible page is resumed, while the other pages stay at most
        // started.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance instead of creating one, so the lists above decide
                // what each page holds.
                return fragmentList.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A page restored with the view (after a rotation) is shown instead of the new
                // one from getItem, so fragmentList keeps the page that is shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        };

        // One page on each side of the current one keeps its view; further pages are detached by
        // the adapter.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);

        // Scrollable mode lets all eight titles keep their width, and the built-in indicator is
        // hidden so the indicator view inside each custom tab takes its place.
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        binding.tabLayout.setSelectedTabIndicatorHeight(0);

        // This recreates the tabs from the adapter's titles, so setCustomTabView must run
        // afterwards or its custom views would be replaced.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        setCustomTabView();
    }

    private void setCustomTabView() {
        // 为每个Tab设置自定义视图
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_custom, null);
                TextView tabText = customView.findViewById(R.id.tab_text);

                // The label comes from titleList at the same index as the tab.
                tabText.setText(titleList.get(i));

                tab.setCustomView(customView);

                // The pager starts at page 0 and the selection listener is only added below, so
                // the first tab's indicator is shown here by hand.
                if (i == 0) {
                    View indicator = customView.findViewById(R.id.tab_indicator);
                    if (indicator != null) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // 监听Tab选择事件
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Shows this tab's indicator and jumps the pager to the tab's position without
            // animation.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 显示选中的Tab指示器
                if (tab.getCustomView() != null) {
                    View indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                    if (indicator != null) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                }
                // 确保ViewPager与Tab同步
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            // GONE removes the indicator from the tab's layout rather than only hiding it.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 隐藏未选中的Tab指示器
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

        // 监听ViewPager页面变化，更新Tab选中状态
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls the tab strip so the tab for the new page is in view; selecting the tab
                // then runs onTabSelected, which sets the pager to the same position.
                binding.tabLayout.setScrollPosition(position, 0f, true);
                // 更新Tab选中状态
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
     * Multiplies by the screen density and adds 0.5 so the cast rounds to the nearest pixel: 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28. With no context the dp value is only truncated.
     */
    private int dp2px(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
    }
}
