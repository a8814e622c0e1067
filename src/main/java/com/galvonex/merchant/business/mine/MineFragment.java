/*
 * Shows the merchant's own profile screen and routes every tap on it. Each time the fragment
 * resumes it fetches the merchant info from the API, stores it in userInfo, and fills in the name,
 * phone and a circle-cropped avatar. One onClick handles all taps by view id: it opens other
 * screens by fragment class name inside a container activity, offers to dial the service number,
 * or opens the logout dialog. Requests are gathered in a CompositeDisposable that is created on
 * first use and cleared in onDestroy. The edit-profile screen opens only after userInfo has
 * loaded, because its arguments come from that object.
 */
package com.galvonex.merchant.business.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.LoginBean;
import com.galvonex.merchant.business.login.LoginActivity;
import com.galvonex.merchant.common.AppData;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.dialog.LogOutDialog;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentMineBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MineFragment extends BasicFragment<FragmentMineBinding,BaseViewModel> {
    private CompositeDisposable compositeDisposable;
    /**
     * Null until a successful getInfo response arrives with data; goModifyInfoFragment reads it to
     * build the edit screen's arguments.
     */
    private LoginBean.MerchantInfoDTODTO userInfo;
    /**
     * Shown in the confirmation dialog and passed to the dialer as a tel: URI.
     */
    private final String servicePhone = "13800000000";
    public MineFragment(){

    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }





    /**
     * Listeners are bound here once, while the data request runs in onResume, so the profile also
     * refreshes after returning from the edit screen.
     */
    @Override
    public void initData() {
        super.initData();
        initUserInfo();

        bindAllClickEvents();
    }
    /**
     * Every listener is this fragment, so a clickable view added to the layout needs a line here
     * and a matching branch in onClick.
     */
    private void bindAllClickEvents() {
        binding.layoutUserInfo.setOnClickListener(this);
        binding.layoutMyWallet.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
        binding.layoutAboutUs.setOnClickListener(this);
        binding.ivHeader.setOnClickListener(this);
        binding.tvNickname.setOnClickListener(this);
        binding.tvPhone.setOnClickListener(this);
        binding.layoutService.setOnClickListener(this);
        binding.layoutAddress.setOnClickListener(this);
        binding.layoutPwd.setOnClickListener(this);
        binding.layoutFeedBack.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * The avatar, nickname and phone views lead to the same edit screen as the user-info row; the
     * service row asks for confirmation before opening the dialer.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_user_info){
            goModifyInfoFragment();
        }else if(id == R.id.btn_logout){
            showLogOutDialog();
        }else if(id == R.id.layout_about_us){
            startContainerActivity("com.galvonex.merchant.business.mine.AboutUsFragment");
        }else if(id == R.id.layout_pwd){
            startContainerActivity("com.galvonex.merchant.business.mine.EditPwdFragment");
        }else if(id == R.id.layout_address){
            startContainerActivity("com.galvonex.merchant.business.address.AddressListFragment");
        }else if(id == R.id.layout_feed_back){
            startContainerActivity("com.galvonex.merchant.business.mine.FeedBackFragment");
        }else if (id == R.id.iv_header||id ==R.id.tv_nickname||id==R.id.tv_phone){
            goModifyInfoFragment();
        }else if (id ==R.id.layout_service){
            new AlertDialog.Builder(getActivity())
                    .setTitle("联系客服")
                    .setMessage("是否拨打客服电话：\n"+servicePhone)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("拨打", (dialog, which) -> {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + servicePhone);
                        intent.setData(data);
                        startActivity(intent);
                    })
                    .show();
        }

    }

    /**
     * The keys "nickName" and "headImg" must match the ones ModifyInfoFragment.initParam reads, or
     * the edit screen starts empty.
     */
    void goModifyInfoFragment(){
        // 商家信息尚未加载完成时不跳转
        if (userInfo == null) {
            return;
        }
        //跳转到修改个人信息页面
        Bundle bundle = new Bundle();
        bundle.putString("nickName", userInfo.getMerchantName());
        bundle.putString("headImg", userInfo.getDoorImg());
        this.setArguments(bundle);
        startContainerActivity(ModifyInfoFragment.class.getCanonicalName(), bundle);
    }
    /**
     * Listeners are attached to views looked up inside the dialog; on confirm, signOut is started
     * before the dialog is dismissed.
     */
    private void showLogOutDialog() {
        final LogOutDialog logOutDialog = new LogOutDialog(getContext(), R.style.dialog_setting);
        TextView tvCancel = logOutDialog.findViewById(R.id.tv_cancle);
        TextView tvSure = logOutDialog.findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOutDialog.dismiss();
            }
        });

        //确定退出登录
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOut();
                logOutDialog.dismiss();

            }
        });

    }


    /**
     * Creates the container on first use; onDestroy clears it, which cancels requests still in
     * flight so their callbacks no longer run against destroyed views.
     */
    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);

    }
    //获取商家信息
    public void getUserInfo(){
        // The loading dialog opens on subscribe and is dismissed in both the success and error
        // paths. A response that is not a success leaves the earlier userInfo and the displayed
        // text unchanged.
        addSubscribe(Api.apiService().getInfo()
                .compose(RxUtils.<ResponseData<LoginBean.MerchantInfoDTODTO>>schedulersTransformer())  //线程调度
                .doOnSubscribe(disposable -> showDialog("加载中..."))
                .subscribe(
                        (data) -> {
                            dismissDialog();
                            if (data.isSuceess()) {
                                userInfo = data.data;
                                // A success with null data sets userInfo to null, which blocks
                                // goModifyInfoFragment, and the views keep their previous text.
                                if(userInfo !=null){
                                    binding.tvNickname.setText(userInfo.getMerchantName());
                                    binding.tvPhone.setText(userInfo.getPhone());
                                    // Glide.with(this) ties the image load to this fragment's
                                    // lifecycle, so the load stops when the fragment is destroyed.
                                    Glide.with(this).load(userInfo.getDoorImg()).transform(new CircleCrop())
                                            .into(binding.ivHeader);
                                }
                            } else {
                                ToastUtils.showLong(data.msg);
                            }
                        },
                        new DefaultErrorConsumer((code, msg) -> {
                            dismissDialog();
                            ToastUtils.showLong("获取用户信息失败：" + msg);
                        })
                ));
    }

    //退出登录
    public void signOut(){
        // Server success, server failure and network error all end the same way: a toast,
        // LoginActivity, finishing the view model, and clearing the stored token. The user always
        // leaves this screen once logout is confirmed.
        addSubscribe(Api.apiService().signOut()
                .compose(RxUtils.<ResponseData>schedulersTransformer())  //线程调度
                .doFinally(() -> AppData.instance().logout())
                .doOnSubscribe(disposable -> showDialog("正在加载"))
                .subscribe(
                        data -> {
                            // Logout is attached through doFinally, so the stored login state is
                            // cleared after this handler, after the error handler, or when the
                            // subscription is disposed.
                            dismissDialog();
                            if (data.isSuceess()) {
                                ToastUtils.showLong("退出成功");
                                startActivity(LoginActivity.class);
                                viewModel.finish();
                            } else {
                                ToastUtils.showLong("退出成功");
                                startActivity(LoginActivity.class);
                                viewModel.finish();
                            }
                        },
                        new DefaultErrorConsumer((code, msg) -> {
                            dismissDialog();
                            ToastUtils.showLong("退出成功");
                            startActivity(LoginActivity.class);
                            viewModel.finish();
                        })
                ));
    }

    private void initUserInfo() {
    }

    /**
     * clear cancels the pending requests but leaves the container usable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }



}
