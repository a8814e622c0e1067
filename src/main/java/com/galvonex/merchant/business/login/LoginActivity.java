/*
 * Runs the full-screen login screen, where a phone number and password are checked on the device,
 * the password is encrypted, and both are sent to the login API. On success the phone is
 * remembered, the previous session is replaced with the returned token and user data, and the main
 * tab screen opens. The remembered phone is written back into the account field on every resume.
 * Back closes all activities instead of leaving only this one.
 */
package com.galvonex.merchant.business.login;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.LoginBean;
import com.galvonex.merchant.common.AppData;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.common.base.BasicActivity;
import com.galvonex.merchant.common.http.AESUtil;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.ActivityLoginBinding;
import com.galvonex.merchant.ui.MainTabActivity;
import com.galvonex.merchant.utils.SharePreferenceHelper;
import com.galvonex.merchant.utils.TokenSharesPrefUtils;
import com.galvonex.merchant.utils.UserUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginActivity extends BasicActivity<ActivityLoginBinding, BaseViewModel> implements View.OnClickListener {

    private static final String TAG = "LoginActivity";
    /**
     * Intent extra keys that initData reads into bizType and linkUrl; either value is null when
     * the extra is absent.
     */
    public static String BIZTYPE = "bizType";
    public static String LINKURL = "linkUrl";

    // 密码是否可见
    private boolean isPasswordVisible = false;

    private boolean isRememberPwd = true;

    private String bizType;
    private String linkUrl;
    private CompositeDisposable compositeDisposable;

    private static final int READ_CONTACTS_REQUEST_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the no-title feature are set before super.onCreate. Android requires
        // window features to be requested before content is added.
        setFullScreen();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including a return from the forgot-password screen. If a
        // phone is remembered, it replaces whatever is in the account field.
        loadRememberPhone();
    }

    private void loadRememberPhone() {
        String savedPhone = SharePreferenceHelper.getInstance().getRememberPhone();
        if (!TextUtils.isEmpty(savedPhone)) {
            binding.account.setText(savedPhone);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Binds this activity as the layout's clickListener, so layout click bindings reach
        // onClick below.
        binding.setVariable(BR.clickListener, this);
        bizType = getIntent().getStringExtra(BIZTYPE);
        linkUrl = getIntent().getStringExtra(LINKURL);

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 设置全屏
     */
    private void setFullScreen() {
        // Clears the translucent bars and makes the window fullscreen and unbounded, then hides
        // the system bars in immersive-sticky mode.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_NAVIGATION);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 23 and above, the light status bar flag is added so the status bar icons are
        // dark. Older versions get the same flags without it.
        int vis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(vis);
    }

    /**
     * 登录 - 使用密码登录方式
     */
    public void login() {
        // Both values are trimmed before validation and encryption.
        String phoneStr = binding.account.getText().toString().trim();
        String passwordStr = binding.pwd.getText().toString().trim();

        if (!validateInput(phoneStr, passwordStr)) {
            return;
        }

        // Only the AES/Base64 form of the trimmed password is sent; note the call takes the
        // password before the phone.
        String password = AESUtil.encryptToBase64(passwordStr);
        // 密码登录
        addSubscribe(Api.apiService().login(password,phoneStr)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("正在登录..."))
                .subscribe(loginVoResponseData -> {
                    dismissDialog();
                    // On success the phone is saved first, then the session is stored, and only
                    // after that does the main screen open and this one finish.
                    if (loginVoResponseData.isSuceess()) {
                        ToastUtils.showLong("登录成功");
                        saveRememberPhone(phoneStr);
                        saveLoginInfo(phoneStr, passwordStr, loginVoResponseData.data);
                        startActivity(MainTabActivity.class);
                        finish();
                    } else {
                        ToastUtils.showLong(loginVoResponseData.msg);
                    }
                }, new DefaultErrorConsumer((code, msg) -> {
                    dismissDialog();
                    ToastUtils.showLong("登录失败："+msg);
                })));
    }

    private void saveRememberPhone(String phoneStr) {
        SharePreferenceHelper.getInstance().setRememberPhone(phoneStr);
    }

    /**
     * 验证手机号和密码
     */
    private boolean validateInput(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        // The phone must have the configured length, match Patterns.PHONE and start with "1"; a
        // number of the right length starting with "2" is rejected.
        if (phone.length() != Consts.Length.PHONELENGTH || !Patterns.PHONE.matcher(phone).matches() || !phone.startsWith("1")) {
            ToastUtils.showShort("请输入正确的11位手机号码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入登录密码");
            return false;
        }
        // The allowed range is 6 to 8 trimmed characters, both ends included; "12345" and
        // "123456789" both fail.
        if (password.length() < 6 || password.length() > 8) {
            ToastUtils.showShort("密码长度必须为6-8位");
            return false;
        }
        return true;
    }

    /**
     * 保存登录信息（密码登录方式）
     */
    private void saveLoginInfo(String phone, String password, LoginBean loginVo) {
        // 退出前一个账户
        AppData.instance().logout();
        // The previous account is logged out before the new data is stored. setLogin(true) must
        // run before saveLoginVo so the saved user carries the logged-in state.
        SharePreferenceHelper.getInstance().setLogOut(false);

        // 保存登录状态
        loginVo.setLogin(true);

        // 保存token
        TokenSharesPrefUtils.putToken(this,
                TokenSharesPrefUtils.ACCESS_TOKEN_MODE,
                TokenSharesPrefUtils.ACCESS_TOKEN,
                loginVo.getAccessToken());

        // 保存用户信息
        UserUtils.saveLoginVo(loginVo);
    }

    /**
     * Creates the container on first use, so requests are tracked even before initData runs;
     * onDestroy disposes it.
     */
    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onClick(View view) {
        // Routes the clear, eye, forgot-password and login views by id; any other id is ignored.
        int viewId = view.getId();
        if (viewId == R.id.clean) {
            binding.account.setText("");
        } else if (viewId == R.id.iv_login_eyes) {
            togglePasswordVisibility();
        } else if (viewId == R.id.forgot_password) {
            // 忘记密码
            startActivity(ForgetPwdActivity.class);
        } else if (viewId == R.id.login_but) {
            // 登录按钮
            login();
        }
    }

    /**
     * 切换密码可见性
     */
    private void togglePasswordVisibility() {
        // Flips the flag, then sets the input type and icon to match. The cursor is moved to the
        // end because changing the input type can move it.
        isPasswordVisible = !isPasswordVisible;
        if (isPasswordVisible) {
            // 明文显示
            binding.pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.ivLoginEyes.setImageResource(R.mipmap.img_open);
        } else {
            // 密码隐藏
            binding.pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.ivLoginEyes.setImageResource(R.mipmap.ic_eye_close);
        }
        // 保持光标在末尾
        binding.pwd.setSelection(binding.pwd.getText().length());
    }


    private void initViewInteraction() {

    }

    @Override
    public void onBackPressed() {
        // Back finishes every activity held by AppManager, not just this one.
        exit();
    }

    private void exit() {
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a login request still in flight, so its callbacks do not run on a
        // destroyed activity.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
