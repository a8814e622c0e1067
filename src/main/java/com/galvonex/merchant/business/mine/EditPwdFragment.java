/*
 * Lets a signed-in merchant change their password and then sends them back to a fresh login.
 * initData reads the phone number from the stored login data, shows it read-only, and closes the
 * page if it is missing. onClick routes the two eye icons to their own visibility toggles and the
 * confirm button to changePassword. changePassword checks the inputs locally, encrypts both
 * passwords, sends them, and on success ends the session and restarts at LoginActivity. Each
 * request is kept in a lazily created CompositeDisposable that is cleared in onDestroy.
 */
package com.galvonex.merchant.business.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.LoginBean;
import com.galvonex.merchant.business.login.LoginActivity;
import com.galvonex.merchant.common.AppData;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.AESUtil;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentEditPwdBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.utils.UserUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EditPwdFragment extends BasicFragment<FragmentEditPwdBinding, ToolbarViewModel> {
    private static final String TAG = "EditPwdActivity";
    private CompositeDisposable disposableManager;
    /**
     * One flag per password field, so the two fields show or hide their text independently; each
     * starts hidden.
     */
    private boolean isOldPwdVisible = false;
    private boolean isNewPwdVisible = false;
    private String phoneNumber;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("修改密码");
        LoginBean loginVo = UserUtils.getLoginVo();
        // Checks the stored login data and its phone before anything else on the page is filled
        // in; finish() plus the early return keeps the rest of initData from running.
        if (loginVo == null || TextUtils.isEmpty(loginVo.getMerchantInfoDTO().getPhone())) {
            // 未获取到手机号，提示并返回
            ToastUtils.showShort("未获取到用户信息，请重新登录");
            viewModel.finish();
            return;
        }
        phoneNumber =loginVo.getMerchantInfoDTO().getPhone();
        binding.etPhone.setText(phoneNumber);
        binding.etPhone.setEnabled(false); // 手机号不可编辑
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_old_pwd_eye) {
            toggleOldPasswordVisibility(binding.etOldPwd, binding.ivOldPwdEye);
        } else if (viewId == R.id.iv_new_pwd_eye) {
            toggleNewPasswordVisibility(binding.etNewPwd, binding.ivNewPwdEye);
        } else if (viewId == R.id.btn_confirm) {
            changePassword();
        }
    }

    private void toggleOldPasswordVisibility(EditText editText, ImageView eyeIcon) {
        isOldPwdVisible = !isOldPwdVisible;
        // Both states combine TYPE_CLASS_TEXT with a variation: password when hidden, visible
        // password when shown.
        editText.setInputType(isOldPwdVisible ?
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // Changing the input type is followed by this call, which puts the cursor after the last
        // character so the user keeps typing at the end.
        editText.setSelection(editText.getText().length());
        eyeIcon.setImageResource(isOldPwdVisible ? R.mipmap.img_open : R.mipmap.ic_eye_close);
    }

    private void toggleNewPasswordVisibility(EditText editText, ImageView eyeIcon) {
        isNewPwdVisible = !isNewPwdVisible;
        editText.setInputType(isNewPwdVisible ?
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        editText.setSelection(editText.getText().length());
        eyeIcon.setImageResource(isNewPwdVisible ? R.mipmap.img_open : R.mipmap.ic_eye_close);
    }

    /**
     * Creates the container on first use, so a page that never sends a request never allocates
     * one.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    private void changePassword() {
        // Both values are trimmed before every check, so surrounding spaces neither count toward
        // the length nor reach the server.
        String oldPwd = binding.etOldPwd.getText().toString().trim();
        String newPwd = binding.etNewPwd.getText().toString().trim();
        // 密码格式校验
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("请输入原密码");
            return;
        }
        // Together with the next check, this accepts only 6 to 8 characters: "abc12" (5) and
        // "abcdefghi" (9) are rejected, while "abc123" passes.
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            ToastUtils.showShort("新密码至少6位");
            return;
        }
        // The login page takes 6 to 8 characters, so a longer one could not be used to log in.
        if (newPwd.length() > 8) {
            ToastUtils.showShort("密码长度必须为6-8位");
            return;
        }
        // Compared after trimming, so " abc123" and "abc123" count as the same password.
        if (oldPwd.equals(newPwd)) {
            ToastUtils.showShort("新密码不能与原密码相同");
            return;
        }

        //aes加密
        String oldPasswordEncode = AESUtil.encryptToBase64(oldPwd);
        // Both values are sent only in encrypted Base64 form, never as the typed text.
        String newPasswordEncode = AESUtil.encryptToBase64(newPwd);
        addDisposable(Api.apiService().changePassword(oldPasswordEncode,newPasswordEncode)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> {
                    // 网络请求前的加载提示
                    showDialog("修改中...");
                })
                .subscribe(
                        successData -> {
                            dismissDialog(); // 关闭加载弹窗
                            // Either an HTTP-style 200 code or the bean's own success flag counts
                            // as success; any other response shows the server message and leaves
                            // the user on this page.
                            if (successData.code == 200 || successData.isSuceess()) {
                                // 修改成功
                                ToastUtils.showShort("密码修改成功");
                                // The old session ends here, as on sign-out.
                                AppData.instance().logout();
                                // 重新登录
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                // CLEAR_TASK together with NEW_TASK drops every activity in the
                                // current task, so Back from the login screen cannot return to a
                                // signed-in page.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                ToastUtils.showLong(successData.msg);
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            // 接口错误：先关闭加载弹窗，再提示
                            dismissDialog();
                            ToastUtils.showLong("修改失败：" + message);
                        })
                )
        );
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_edit_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() cancels pending requests but leaves the container usable, unlike dispose().
        if (disposableManager != null) {
            disposableManager.clear();
        }
    }
}
