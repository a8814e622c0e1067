/*
 * Runs the password-reset screen, where the user enters a phone number, asks for an SMS code,
 * types a new password twice and submits. Every field is checked on the device first, and the
 * first failing check shows a toast and stops the method. A successful code request starts a
 * 60-second countdown that locks the code button. On reset, the new password is AES-encrypted to
 * Base64 and sent with the phone and code, and success opens the login screen in a fresh task.
 * Pending requests and the timer are released in onDestroy.
 */
package com.galvonex.merchant.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.common.base.BasicActivity;
import com.galvonex.merchant.common.http.AESUtil;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.ActivityForgetPwdBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 忘记密码页面
 */
public class ForgetPwdActivity extends BasicActivity<ActivityForgetPwdBinding, ToolbarViewModel> {

    private static final String TAG = "ForgetPwdActivity";

    // 密码是否可见
    private boolean isNewPwdVisible = false;
    private boolean isConfirmPwdVisible = false;

    // 验证码倒计时
    private CountDownTimer countDownTimer;
    
    /**
     * Created in initData and disposed in onDestroy; the two network requests of this screen are
     * added to disposableManager instead.
     */
    private CompositeDisposable compositeDisposable;

    private CompositeDisposable disposableManager;

    /**
     * Creates the container on first use, so it works even before initData runs; onDestroy
     * disposes it, which cancels any request still in flight.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setTitleText("忘记密码");

        // 初始化
        compositeDisposable = new CompositeDisposable();

        // Runs for 60000 ms in total and ticks every 1000 ms; it is only started by a successful
        // SMS request.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining milliseconds gives whole seconds; for example,
                // 58999 ms shows "58秒". The button stays disabled and grey on every tick.
                binding.tvGetCode.setText((millisUntilFinished / 1000) + "秒");
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_gray_10);
                binding.tvGetCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.colorAAAAAE));
            }

            @Override
            public void onFinish() {
                // Restores the label, the enabled state and the blue style, so the user can ask
                // for a new code.
                binding.tvGetCode.setText("获取验证码");
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_blue_10);
                binding.tvGetCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.white));
            }
        };
        
        // 手机号输入框监听 - 控制清除按钮显示
        RxTextView.textChanges(binding.etPhone)
            .subscribe(text -> {
                // 根据输入内容显示/隐藏清除按钮
                binding.ivClearPhone.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            });
    }

    @Override
    public void onClick(View view) {
        // Sends each clickable view to its action by id; clicks on any other id do nothing.
        int id = view.getId();
        if (id == R.id.iv_clear_phone) {
            binding.etPhone.setText("");

        } else if (id == R.id.iv_new_pwd_eye) {
            togglePasswordVisibility(binding.etNewPwd, binding.ivNewPwdEye);

        } else if (id == R.id.iv_confirm_pwd_eye) {
            toggleConfirmPasswordVisibility(binding.etConfirmNewPwd, binding.ivConfirmPwdEye);

        } else if (id == R.id.tv_get_code) {
            getVerificationCode();

        } else if (id == R.id.btn_reset_pwd) {
            resetPassword();
        }
    }

    /**
     * 切换新密码可见性
     */
    private void togglePasswordVisibility(EditText editText, ImageView eyeIcon) {
        // Only the new-password field uses this flag, so its visibility is toggled separately from
        // the confirm field. Setting the input type can move the cursor, so the cursor is then put
        // back at the end of the text.
        isNewPwdVisible = !isNewPwdVisible;
        if (isNewPwdVisible) {
            // 明文显示 - InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // 密码隐藏 - InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // 保持光标在末尾
        editText.setSelection(editText.getText().length());
        // 更新图标
        eyeIcon.setImageResource(isNewPwdVisible ? R.mipmap.img_open : R.mipmap.ic_eye_close);
    }

    /**
     * 切换确认密码可见性
     */
    private void toggleConfirmPasswordVisibility(EditText editText, ImageView eyeIcon) {
        // Keeps its own flag, so showing the confirm field never changes the new-password field.
        isConfirmPwdVisible = !isConfirmPwdVisible;
        if (isConfirmPwdVisible) {
            // 明文显示
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // 密码隐藏
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // 保持光标在末尾
        editText.setSelection(editText.getText().length());
        // 更新图标
        eyeIcon.setImageResource(isConfirmPwdVisible ? R.mipmap.img_open : R.mipmap.ic_eye_close);
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // The number is trimmed, and it must match Consts.Length.PHONELENGTH exactly; an empty or
        // wrong-length number stops here with no request sent.
        String phoneStr = binding.etPhone.getText().toString().trim();
        
        // 手机号验证
        if (TextUtils.isEmpty(phoneStr) || phoneStr.length() != Consts.Length.PHONELENGTH) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // 发送验证码请求
        addDisposable(Api.apiService().getSmsCode(phoneStr)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("发送中..."))
                .subscribe(booleanResponseData -> {
                    // The dialog opened in doOnSubscribe is closed first on both the success path
                    // and the error path.
                    dismissDialog();
                    // The send counts as a success if either the numeric code is 200 or
                    // isSuceess() accepts it. The countdown starts only then, so after a rejected
                    // send the button stays usable.
                    if (booleanResponseData.code == 200 || booleanResponseData.isSuceess()) {
                        ToastUtils.showShort("验证码已发送");
                        countDownTimer.start();
                    } else {
                        ToastUtils.showLong(booleanResponseData.msg);
                    }
                }, new DefaultErrorConsumer((code, msg) -> {
                    // Network or parsing errors come here with a code and a message, and only the
                    // message is shown.
                    dismissDialog();
                    ToastUtils.showLong("发送失败：" + msg);
                })));
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // All four inputs are trimmed before any check. The checks then run in this order: phone,
        // phone length, code, new password, confirmation, match. Only the first failure is
        // reported.
        String phoneStr = binding.etPhone.getText().toString().trim();
        String codeStr = binding.etCode.getText().toString().trim();
        String newPwdStr = binding.etNewPwd.getText().toString().trim();
        String confirmPwdStr = binding.etConfirmNewPwd.getText().toString().trim();

        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // 手机号长度校验（11位）
        if (phoneStr.length() != Consts.Length.PHONELENGTH) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(codeStr)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // The rule is 6 to 8 characters after trimming, as the login page checks.
        if (TextUtils.isEmpty(newPwdStr) || newPwdStr.length() < 6) {
            ToastUtils.showShort("新密码至少6位");
            return;
        }
        // This check sees the trimmed text; for example, "1234567890" passes the minimum check but
        // fails here with length 10.
        if (newPwdStr.length() > 8) {
            ToastUtils.showShort("密码长度必须为6-8位");
            return;
        }

        if (TextUtils.isEmpty(confirmPwdStr)) {
            ToastUtils.showShort("请确认新密码");
            return;
        }

        // The two trimmed strings are compared, so values that differ only in leading or trailing
        // spaces count as equal.
        if (!newPwdStr.equals(confirmPwdStr)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }

         // Only this encrypted form of the trimmed new password goes into the request; the phone
         // and the code are sent as typed and trimmed.
         String newPasswordEncode = AESUtil.encryptToBase64(newPwdStr);

         addDisposable(Api.apiService().forgetPassword(phoneStr, codeStr, newPasswordEncode)
                 .compose(RxUtils.schedulersTransformer())
                 .doOnSubscribe(disposable -> showDialog("重置中..."))
                 .subscribe(responseData -> {
                     dismissDialog();
                     if (responseData.code == 200 || responseData.isSuceess()) {
                         ToastUtils.showShort("密码重置成功");
                         Intent intent = new Intent(this, LoginActivity.class);
                         // CLEAR_TASK with NEW_TASK clears the current task and starts a new login
                         // screen as its root, so Back cannot return to this screen. The call to
                         // finish() then ends this activity.
                         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                         startActivity(intent);
                         finish();
                     } else {
                         ToastUtils.showLong(responseData.msg);
                     }
                 }, new DefaultErrorConsumer((code, msg) -> {
                     dismissDialog();
                     ToastUtils.showLong("重置失败：" + msg);
                 })));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from writing to views after the activity is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        // 取消未完成的请求
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
