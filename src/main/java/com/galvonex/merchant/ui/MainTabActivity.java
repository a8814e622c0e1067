/*
 * Merchant home screen built from a five-tab bottom bar and one fragment per tab. initData builds
 * the bar first, because initFragment calls navigationController.setSelect. It then creates the
 * fragments in the same order as the tabs and adds the starting one. Selecting a tab runs showTab,
 * which hides currentFragment and then adds or shows the chosen fragment, so every visited
 * fragment stays attached. The back key is replaced by a two-press exit: the first press shows a
 * toast and opens a 2 second window, and a second press inside it finishes all activities.
 */
package com.galvonex.merchant.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.home.DataReportFragment;
import com.galvonex.merchant.business.home.GoodsAuditListFragment;
import com.galvonex.merchant.business.home.HomeFragment;
import com.galvonex.merchant.business.mine.MineFragment;
import com.galvonex.merchant.business.order.OrderListFragment;
import com.galvonex.merchant.common.base.BasicActivity;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.databinding.ActivityTabBarBinding;
import com.galvonex.merchant.viewmodel.MainTabViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainTabActivity extends BasicActivity<ActivityTabBarBinding, MainTabViewModel> {
    private NavigationController navigationController;
    private Fragment currentFragment;
    private List<BasicFragment> mFragments;
    private CompositeDisposable mCompositeDisposable;
    private Disposable tabDisposable;
    private String mVersion_name = "1.0";
    private int mProgress;
    private boolean mIsCancel = false;
    private TextView tv_title;
    private TextView tv_content;
    private Button button_cancel;
    private Button button_confirm;
    /**
     * Index of the tab shown first; initFragment handles only the values 0 to 4.
     */
    private int startTab = 0;
    private Toast toast;
    private boolean isExit = false;
    /**
     * Runs 2000 ms after the first back press and clears isExit, which closes the window in which
     * a second press exits.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    private String mSavePath;
    public static final int REQUEST_CODE_APP_INSTALL = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are made again by initFragment, so the ones the fragment manager saved
        // are not restored under them.
        super.onCreate(null);
        // With ADJUST_PAN the window pans to keep the focused field visible instead of being
        // resized when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData() {

        initBottomTab();

        initFragment();

    }



    private void initFragment() {

        mFragments = new ArrayList<>();
        BasicFragment homeFragment = new HomeFragment();
        BasicFragment orderListFragment = new OrderListFragment();
        BasicFragment dataReportFragment = new DataReportFragment();
        BasicFragment goodsAuditListFragment = new GoodsAuditListFragment();
        BasicFragment mineFragment = new MineFragment();
        mFragments.add(homeFragment);
        mFragments.add(orderListFragment);
        mFragments.add(dataReportFragment);
        mFragments.add(goodsAuditListFragment);
        mFragments.add(mineFragment);

        // If startTab falls outside 0 to 4, no case matches, so nothing is added and
        // currentFragment stays null. showTab then adds the first selected fragment without hiding
        // anything.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The starting fragment is added here and recorded in currentFragment. showTab later treats
        // currentFragment as the one to hide.
        switch (startTab){
            case 0:
                fragmentTransaction.add(R.id.frameLayout, mFragments.get(0)).commit();
                navigationController.setSelect(0);
                currentFragment = mFragments.get(0);
                break;
            case 1:
                fragmentTransaction.add(R.id.frameLayout, mFragments.get(1)).commit();
                currentFragment = mFragments.get(1);
                navigationController.setSelect(1);
                break;
            case 2:
                fragmentTransaction.add(R.id.frameLayout, mFragments.get(2)).commit();
                currentFragment = mFragments.get(2);
                navigationController.setSelect(2);
                break;
            case 3:
                fragmentTransaction.add(R.id.frameLayout, mFragments.get(3)).commit();
                currentFragment = mFragments.get(3);
                navigationController.setSelect(3);
                break;
            case 4:
                fragmentTransaction.add(R.id.frameLayout, mFragments.get(4)).commit();
                currentFragment = mFragments.get(4);
                navigationController.setSelect(4);
                break;
        }

    }

    private void initBottomTab(){

        // Item order sets the tab indexes, and these must match the order of mFragments: tab i
        // shows mFragments.get(i).
        navigationController = binding.pagerBottomTab.custom()
                .addItem(newItem(R.mipmap.img_home_normal, R.mipmap.img_home, "首页"))
                .addItem(newItem(R.mipmap.img_order_nomal, R.mipmap.img_order, "订单"))
                .addItem(newItem(R.mipmap.img_bb_normal, R.mipmap.img_bb, "报表"))
                .addItem(newItem(R.mipmap.img_sh_nomarl, R.mipmap.img_sh, "审核"))
                .addItem(newItem(R.mipmap.img_wd_nomal, R.mipmap.img_wd, "我的"))
                .build();

        // onSelected looks up the fragment for the new index and switches from currentFragment.
        // onRepeat is empty, so tapping the tab that is already selected does nothing.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {

                BasicFragment baseFragment = getFragment(index);
                showTab(currentFragment, baseFragment);
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }


    /**
     * Colors are ARGB: 0xFF303030 is an opaque dark grey for the normal label and 0xFFff0000 is
     * opaque red for the checked label.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(0xFF303030);
        normalItemView.setTextCheckedColor(0xFFff0000);
        return normalItemView;
    }

    /**
     * Fragment
     *
     * @param position 位置
     */
    private BasicFragment getFragment(int position) {
        // Returns null while the list is null or empty; an index past the end throws
        // IndexOutOfBoundsException from List.get.
        if (mFragments != null && mFragments.size() > 0) {
            return mFragments.get(position);
        }
        return null;
    }

    /**
     * Fragment 切换
     *
     * @param fromFragment
     * @param nextFragment
     */
    private void showTab(Fragment fromFragment, BaseFragment nextFragment) {
        // Switching to the fragment already in currentFragment does nothing. currentFragment is
        // updated before the null check, so a null nextFragment clears it without any transaction.
        if (currentFragment != nextFragment) {
            currentFragment = nextFragment;
            if (nextFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // On its first visit a fragment is added to frameLayout; later visits only show it
                // again. Either way the previous fragment is only hidden, never removed, so each
                // tab keeps its views and state between switches.
                if (!nextFragment.isAdded()) {
                    // 隐藏当前的Fragment
                    if (fromFragment != null) {
                        transaction.hide(fromFragment);
                    }
                    // commitAllowingStateLoss lets the switch go through even after the activity
                    // state has been saved, where plain commit would throw.
                    transaction.add(R.id.frameLayout, nextFragment).commitAllowingStateLoss();
                } else {
                    // 隐藏当前的Fragment
                    if (fromFragment != null) {
                        transaction.hide(fromFragment);
                    }
                    transaction.show(nextFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour never runs and exit() decides what
        // happens.
        exit();
    }

    private void exit() {
        // Presses at 0 s and 1.5 s exit the app. Presses at 0 s and 2.5 s show the toast twice,
        // because the handler has already reset isExit.
        if (!isExit) {
            isExit = true;

            // The toast uses the custom my_toast layout, centred on screen.
            try {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.my_toast, null);
                toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);

                toast.setView(layout);
                toast.show();
            } catch (Exception e) {
                // A failure while building the toast is only printed. The delayed reset below
                // still runs, so the exit window opens anyway.
                e.printStackTrace();
            }
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return  R.layout.activity_tab_bar;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
