/*
 * Full-screen splash with a 3 second countdown on the skip label. When the timer finishes or the
 * label is tapped, jumpMain opens MainTabActivity if a non-empty access token is stored, and
 * otherwise opens LoginActivity. In both cases it finishes the splash, and the canJump flag makes
 * sure this happens only once. The permission callbacks ask for no permissions, give 1001 as the
 * request code and do nothing on success or failure.
 */
package com.galvonex.merchant.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.login.LoginActivity;
import com.galvonex.merchant.common.AppData;
import com.galvonex.merchant.ui.MainTabActivity;
import com.galvonex.merchant.utils.permissionutil.PermissionHelper;
import com.galvonex.merchant.utils.permissionutil.PermissionInterface;

public class SplashActivity extends AppCompatActivity implements PermissionInterface {

    private CountDownTimer countDownTimer;
    private long countDownMillis = 3000;
    private int second = 3;
    private TextView launchStart;
    private ImageView ivStartpage;
    private PermissionHelper permissionHelper;
    private boolean canJump = true;
    private String bizType;
    private String linkUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // setFullScreen runs before setContentView because a window feature such as
        // FEATURE_NO_TITLE must be requested before content is set.
        setFullScreen(); //打开全屏
        setContentView(R.layout.activity_splash);
        //广告背景
        ivStartpage = findViewById(R.id.iv_startpage);
        //显示跳过
        launchStart = findViewById(R.id.launch_start);
        // Skipping calls onFinish directly without cancelling the timer. When the timer ends it
        // calls jumpMain again, and canJump turns that second call into a no-op.
        launchStart.setOnClickListener(new View.OnClickListener() { //跳过按钮
            @Override
            public void onClick(View v) {
                countDownTimer.onFinish();
            }
        });
        startCountDownTimer();//开启倒计时

        super.onCreate(savedInstanceState);

    }


    /**
     * 设置全屏
     */
    private void setFullScreen() {
        Window window = getWindow();
        // Clears the translucent-bar, force-not-fullscreen and keep-screen-on flags first, so the
        // setFlags call below is not combined with them.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The same value is passed as flags and mask, so only FULLSCREEN and LAYOUT_NO_LIMITS are
        // changed on the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        int flags;
        int curApiVersion = Build.VERSION.SDK_INT;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so older devices get the same flags
        // without it.
        if (curApiVersion >= Build.VERSION_CODES.M)
            // this feature only supported in android 6.0 and up
            flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        else
            flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }


    //开启倒计时
    private void startCountDownTimer() {
        // Counts 3000 ms in 1000 ms steps. The label comes from the second field rather than
        // millisUntilFinished: each tick shows second and then lowers it, so the ticks read 3, 2,
        // 1.
        countDownTimer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                launchStart.setText(second + " 跳过");
                second--;
            }

            @Override
            public void onFinish() {
                jumpMain();
            }
        }.start();
    }

    /**
     * 跳转至主页
     */
    public void jumpMain() {
        // canJump is cleared before navigating, so a skip tap and the timer's own finish together
        // start only one activity.
        if (canJump) {
            canJump = false;

            // TextUtils.isEmpty is true for both null and "", so a missing token or an empty one
            // leads to the login screen.
            if(!TextUtils.isEmpty(AppData.instance().getAccessToken())){
                Intent intent = new Intent(this, MainTabActivity.class);
                this.startActivity(intent);
                finish();
            }else {
                Intent intent = new Intent(this, LoginActivity.class);
                this.startActivity(intent);
                finish();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from calling jumpMain after the splash has been
        // destroyed, for example when the user leaves early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public String[] getPermissions() {
        return null;
    }

    @Override
    public int getPermissionsRequestCode() {
        return 1001;
    }

    @Override
    public void requestPermissionsSuccess() {
    }

    @Override
    public void requestPermissionsFail() {
    }

}
