/*
 * A version check and self-update flow for subclassing fragments. getVersionInfo fetches the
 * latest version, getLocalVersion then reads the installed versionCode, and compareVersion either
 * opens the update dialog or calls onUpToDate, each step calling the next. Choosing update streams
 * the APK on a background thread into app-specific storage while a non-cancellable dialog shows
 * throttled progress, and results return to the main thread through runOnUi. installApk hands the
 * file to the installer only when its package name and certificates match the running app. The
 * steps share versionInfo, localVersionCode, the progress dialog fields and the disposables
 * released in onDestroy.
 */
package com.galvonex.merchant.business.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.VersionBean;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Base of the pages that check for an app update (Home on start, About on 检查更新): asks the server for the newest
 * version, compares it with the installed versionCode, and offers the update dialog, download and install.
 */
public abstract class UpdateCheckFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BasicFragment<V, VM> {
    /**
     * Protected, so subclasses can add to it directly, but it stays null until addDisposable first
     * runs.
     */
    protected CompositeDisposable disposableManager;
    /**
     * Bound to the main looper so runOnUi can post from the download thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A fixed file name, so each download replaces the previous one at the same path.
     */
    private static final String APK_NAME = "update_merchant.apk";

    // 下载配置
    private static final int TIME_OUT_CONNECT = 30 * 1000;
    /**
     * Applies to each read, so the download fails after 30 s without data, not after 30 s in
     * total.
     */
    private static final int TIME_OUT_READ = 30 * 1000;
    private static final int BUFFER_SIZE = 8192; // 8KB缓冲区
    private static final long PROGRESS_UPDATE_INTERVAL = 200; // 进度更新间隔 200ms

    /**
     * Set only by a successful server answer. The dialog and the download both read it afterwards.
     */
    private VersionBean versionInfo = null;
    /**
     * Stays 0 until getLocalVersion reads the installed code.
     */
    private int localVersionCode = 0;

    /**
     * Non-null from showDownloadProgressDialog until dismissDownloadProgressDialog closes it.
     */
    private AlertDialog downloadProgressDialog;

    /**
     * Views inside the progress dialog, kept so updateDownloadProgress can change them from posted
     * runnables. They still point at the last dialog's views after it closes.
     */
    private ProgressBar progressBar;
    private TextView tvProgressPercent;
    private TextView tvDownloadStatus;

    /**
     * Created on first use, so subscriptions made before initData are still tracked. onDestroy
     * disposes everything added here.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    /**
     * A thin wrapper over BasicFragment's showDialog; subclasses can override it to change how
     * loading is shown.
     */
    protected void showLoadingDialog(String message) {
        showDialog(message);
    }

    /**
     * The counterpart of showLoadingDialog. Every outcome of getVersionInfo calls it once the
     * request ends.
     */
    protected void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a pending version request, so its callbacks do not run after the
        // fragment is destroyed.
        super.onDestroy();
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    /** Called when the server's version is not higher than the installed one. */
    protected void onUpToDate() {
    }

    // 版本检测方法

    private void getLocalVersion() {
        // Reads this app's own package info. A null context, as when the fragment is detached,
        // ends the check silently with no dialog and no onUpToDate.
        try {
            Context context = getContext();
            if (context == null) return;
            PackageManager pm = context.getPackageManager();
            // Flags of 0 request no extra details, since only versionCode is read.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // compareVersion runs from here, so the comparison only happens once both the server
            // answer and the local code are known.
            localVersionCode = pi.versionCode;
            compareVersion();
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged; on this path neither the dialog nor onUpToDate is called.
            e.printStackTrace();
        }
    }

    /**
     * The entry point for subclasses. The subscription joins the shared composite, so onDestroy
     * cancels it. The loading dialog appears on subscribe and is dismissed on success, on a failed
     * response and on error alike.
     */
    public void getVersionInfo() {
        addDisposable(Api.apiService()
                .getByAppNameAndPlatform("材汇通商户端", 1)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showLoadingDialog("检查更新中..."))
                .subscribe(responseData -> {
                    dismissLoadingDialog();
                    // The platform argument is 1.
                    if (responseData.isSuceess() && responseData.data != null) {
                        // Stored before getLocalVersion runs, because compareVersion returns at
                        // once while versionInfo is null.
                        versionInfo = responseData.data;
                        getLocalVersion();
                    } else {
                        // A response that is not a success, or that has no data, only shows the
                        // server's message, and versionInfo keeps any earlier value.
                        ToastUtils.showLong(responseData.msg);
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    // Errors arrive here through DefaultErrorConsumer. The loading dialog must be
                    // dismissed on this path too, or it would stay open.
                    dismissLoadingDialog();
                    ToastUtils.showLong("获取版本信息失败：" + message);
                })));
    }

    private void compareVersion() {
        // Guards against running before a server answer exists.
        if (versionInfo == null) return;
        // For example, server code 12 against installed code 11 opens the dialog, while 11 against
        // 11 calls onUpToDate.
        int serverVersionCode = versionInfo.getVersionCode();
        // Only a strictly higher server code opens the dialog. An equal or lower code calls onUpToDate.
        if (serverVersionCode > localVersionCode) {
            showUpdateDialog();
        } else {
            onUpToDate();
        }
    }

    // 安装 APK（兼容 Android 7/8/9+）

    private void installApk(File apkFile) {
        // Runs on the main thread, posted there by the download thread through runOnUi.
        try {
            if (!apkFile.exists()) {
                ToastUtils.showShort("安装包不存在");
                return;
            }

            // 校验安装包与当前应用包名、签名一致
            if (!matchesInstalledSignature(apkFile)) {
                // A rejected file is deleted so it cannot be installed later from the same path;
                // the next download writes a fresh one.
                apkFile.delete();
                ToastUtils.showShort("安装包校验失败");
                return;
            }

            // 创建安装 Intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the installer start even when it is launched from a context that is
            // not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri apkUri;
            // From Android 7.0 a file Uri handed to another app throws FileUriExposedException. A
            // FileProvider content Uri is used instead, and the installer is granted read access
            // to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android 7.0+ 使用 FileProvider
                apkUri = FileProvider.getUriForFile(getContext(),
                        "com.galvonex.merchant.fileprovider", // 要与 AndroidManifest 中的 authorities 一致
                        apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // Android 7.0 以下直接使用文件 Uri
                apkUri = Uri.fromFile(apkFile);
            }
            // The APK MIME type makes the system route the intent to the package installer.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            // 启动安装界面
            if (getActivity() != null) {
                // Uses the host activity when there is one; the fragment's own startActivity is
                // used only when getActivity returns null.
                getActivity().startActivity(intent);
            } else {
                startActivity(intent);
            }

        } catch (Exception e) {
            // Any failure in the block above lands here, including a FileProvider authority or
            // path that the manifest does not configure.
            e.printStackTrace();
            ToastUtils.showShort("安装失败：" + e.getMessage());
            // 尝试使用另一种方式安装
            try {
                // The fallback uses a plain file Uri. If that also fails, the user is told to
                // install by hand.
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                fallbackIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(fallbackIntent);
            } catch (Exception e2) {
                e2.printStackTrace();
                ToastUtils.showShort("请前往下载目录手动安装");
            }
        }
    }

    /**
     * Returns true only when the file parses as an APK, has this app's package name, and carries
     * exactly the same set of signing certificates as the installed app. A null context returns
     * false.
     */
    private boolean matchesInstalledSignature(File apkFile) {
        Context context = getContext();
        if (context == null) return false;
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo reads the file without installing it, and GET_SIGNATURES asks
            // it to include the archive's certificates.
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A null archive means the file could not be read as an APK. An unsigned file or a
            // different package name is rejected as well.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            // The installed app's certificates are read with the same flag, so the two arrays can
            // be compared.
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Certificates are compared as sets, so order does not matter, but every certificate
            // must appear on both sides. Any exception counts as a mismatch.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // ==================== 弹窗（加宽版本）====================


    private void showUpdateDialog() {
        // Returns quietly when detached, so no dialog appears and the flow stops here.
        if (getContext() == null) return;

        // ✅ 关键点：使用透明主题（TransparentDialog）
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.TransparentDialog);

        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with a null parent because the dialog supplies its own window, so the root
        // layout's own params are ignored.
        View dialogView = inflater.inflate(R.layout.dialog_update, null);
        builder.setView(dialogView);

        // 创建对话框
        AlertDialog dialog = builder.create();

        // 设置对话框背景为透明（配合主题，避免系统白色框）
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // 点击外部不可关闭
        dialog.setCanceledOnTouchOutside(false);

        // 设置 dim 透明度（背景遮罩）
        if (dialog.getWindow() != null) {
            // Dims the screen behind the dialog to half.
            dialog.getWindow().setDimAmount(0.5f);
        }

        // A forceUpdate of 1 blocks Back and hides both cancel and close, leaving update as the
        // only way out. Any other value allows dismissal.
        dialog.setCancelable(versionInfo.getForceUpdate() != 1);

        // 初始化控件
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvAppName = dialogView.findViewById(R.id.tv_app_name);
        TextView tvVersionInfo = dialogView.findViewById(R.id.tv_version_info);
        TextView tvUpdateContent = dialogView.findViewById(R.id.tv_update_content);
        TextView tvForceTip = dialogView.findViewById(R.id.tv_force_tip);
        TextView tvTagNew = dialogView.findViewById(R.id.tv_tag_new);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);

        Button btnUpdate = dialogView.findViewById(R.id.btn_update);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

        // 设置数据
        String appName = "材汇通商户端";
        // The shown name is a fixed string, not read from versionInfo.
        tvAppName.setText(appName);
        // 版本号
        String versionName = versionInfo.getVersionCode() + "";
        tvVersionInfo.setText("新版本 " + versionName);

        // 更新内容格式化
        String updateContent = versionInfo.getUpdateContent();
        if (updateContent != null && !updateContent.isEmpty()) {
            // The server text may hold literal backslash-n pairs; they are turned into real line
            // breaks before splitting.
            if (updateContent.contains("\\n")) {
                updateContent = updateContent.replace("\\n", "\n");
            }
            // Content that does not start with a digit, whitespace, bullet or hyphen is numbered
            // per line. For example, "Fix A\nFix B" becomes "1. Fix A\n2. Fix B". Blank lines are
            // dropped.
            if (!updateContent.matches("^[\\d\\s•\\-].*")) {
                // Numbering follows the original line index, so a blank line leaves a gap:
                // "A\n\nB" becomes "1. A" and "3. B".
                String[] lines = updateContent.split("\n");
                StringBuilder formattedContent = new StringBuilder();
                for (int i = 0; i < lines.length; i++) {
                    if (!lines[i].trim().isEmpty()) {
                        formattedContent.append((i + 1)).append(". ").append(lines[i].trim()).append("\n");
                    }
                }
                // trim removes the newline appended after the last numbered line.
                updateContent = formattedContent.toString().trim();
            }
            tvUpdateContent.setText(updateContent);
        } else {
            // Fixed default text when the server sends no update content.
            tvUpdateContent.setText("1. 优化用户体验\n2. 修复已知问题");
        }

        // 强制更新设置
        boolean isForceUpdate = versionInfo.getForceUpdate() == 1;
        // Uses the same test as setCancelable above, so the hidden buttons and the blocked Back
        // key always agree.
        if (isForceUpdate) {
            tvForceTip.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        } else {
            tvForceTip.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            // The close icon only gets a click listener when it is visible.
            ivClose.setOnClickListener(v -> dialog.dismiss());
        }

        // 按钮事件
        btnUpdate.setOnClickListener(v -> {
            // The update dialog closes before the progress dialog opens, so the two never show
            // together.
            dialog.dismiss();
            startDownloadApk();
        });

        // Cancel only closes the dialog, and the check does not repeat until getVersionInfo is
        // called again.
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // 显示
        dialog.show();

        // 设置宽度（必须保留！）
        if (dialog.getWindow() != null) {
            // The width is applied after show(), once the window exists. For example, a 1080 px
            // wide screen gives a dialog 918 px wide.
            dialog.getWindow().setLayout(
                    (int) (getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }
    // ==================== 下载 ====================
    private void startDownloadApk() {
        // 显示下载进度弹窗
        showDownloadProgressDialog();

        // Network and file work run on a separate thread. Every UI change goes back through
        // runOnUi.
        new Thread(() -> {
            // Declared outside the try so finally can release whatever was opened before any
            // failure.
            HttpURLConnection connection = null;
            InputStream input = null;
            FileOutputStream fileOutputStream = null;
            try {
                // A malformed download address throws MalformedURLException, which is an
                // IOException, so it ends in the network-or-file message.
                URL url = new URL(versionInfo.getDownloadUrl());
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(TIME_OUT_CONNECT);
                connection.setReadTimeout(TIME_OUT_READ);
                connection.connect();

                // Blocks until the server's status line arrives.
                int responseCode = connection.getResponseCode();
                // Any status other than 200 ends the download.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        ToastUtils.showShort("下载失败：服务器异常");
                    });
                    return;
                }

                // 获取存储目录
                Context context = getContext();
                // This is app-specific external storage, which needs no storage permission.
                File outputFile = new File(context.getExternalFilesDir(null), APK_NAME);
                // An earlier download is deleted first. If it cannot be deleted, the download
                // stops.
                if (outputFile.exists() && !outputFile.delete()) {
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        ToastUtils.showShort("文件占用，无法继续下载");
                    });
                    return;
                }

                // Reading starts only after any old file is gone, so the output always begins
                // empty.
                input = connection.getInputStream();
                fileOutputStream = new FileOutputStream(outputFile);

                byte[] buffer = new byte[BUFFER_SIZE];
                // getContentLength returns -1 when the server sends no length. Progress then stays
                // at 0 and the total shows as "0 B".
                long totalLength = connection.getContentLength();
                // Bytes written so far. It is a long, so sizes over 2 GB still count correctly.
                long currentProgress = 0;

                // 进度更新相关
                long lastUpdateTime = System.currentTimeMillis();
                DecimalFormat df = new DecimalFormat("#.##");

                // 读取数据并写入文件
                int readLen;
                // read returns -1 only at the end of the stream. Each pass writes exactly the
                // bytes read, which may be fewer than the buffer size.
                while ((readLen = input.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, readLen);
                    // Progress is a whole percent. For example, 2,621,440 of 5,242,880 bytes gives
                    // 2,621,440 × 100 / 5,242,880 = 50.
                    currentProgress += readLen;

                    // 计算进度
                    int progress = totalLength > 0 ? (int) ((currentProgress * 100) / totalLength) : 0;

                    // 格式化文件大小
                    String currentSize = formatFileSize(currentProgress);
                    String totalSize = formatFileSize(totalLength);

                    // 每隔一定时间更新进度，避免UI更新过于频繁
                    long now = System.currentTimeMillis();
                    // The UI is updated at most every 200 ms, plus once at 100 so the bar visibly
                    // completes.
                    if (now - lastUpdateTime >= PROGRESS_UPDATE_INTERVAL || progress == 100) {
                        lastUpdateTime = now;

                        // progress, currentSize and totalSize are fresh locals on each pass, so
                        // the posted lambda keeps the values of this moment.
                        runOnUi(() -> {
                            updateDownloadProgress(progress, currentSize, totalSize);
                        });
                    }
                }

                // 确保数据写入磁盘
                fileOutputStream.flush();

                // A file that exists and is non-empty counts as complete. installApk then checks
                // its package and signature.
                if (outputFile.exists() && outputFile.length() > 0) {
                    // Posted to the main thread because installApk shows toasts and starts an
                    // activity.
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        installApk(outputFile);
                    });
                } else {
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        ToastUtils.showShort("下载完成，但安装包损坏");
                    });
                }

            } catch (IOException e) {
                // Connection, stream and file errors end here. A partial file stays on disk until
                // the next download deletes it.
                e.printStackTrace();
                runOnUi(() -> {
                    dismissDownloadProgressDialog();
                    ToastUtils.showShort("下载异常：网络或文件错误");
                });
            } catch (Exception e) {
                // Any other exception ends here with its message shown, such as a null context
                // when the fragment detaches mid-download.
                e.printStackTrace();
                runOnUi(() -> {
                    dismissDownloadProgressDialog();
                    ToastUtils.showShort("下载失败：" + e.getMessage());
                });
            } finally {
                // Runs on every path, including the early returns, so the streams and the
                // connection are always released.
                try {
                    if (fileOutputStream != null) fileOutputStream.close();
                    if (input != null) input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs outside the inner try, so the connection is released even when closing a
                // stream fails.
                if (connection != null) connection.disconnect();
            }
        }, "apk-download-thread").start();
    }

    /**
     * Posting keeps order, so runnables from the download thread run in the order they were
     * posted.
     */
    private void runOnUi(Runnable r) {
        // Runs at once when already on the main thread, otherwise posts to it, since view and
        // dialog calls must happen there.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mMainHandler.post(r);
    }

    // ==================== 下载进度弹窗方法 ====================
    private void showDownloadProgressDialog() {
        // Without a context no dialog is built, and the progress view fields keep their earlier
        // values.
        if (getContext() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.TransparentDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_download_progress, null);
        builder.setView(dialogView);

        // Kept in a field so dismissDownloadProgressDialog can close it from a later posted
        // runnable.
        downloadProgressDialog = builder.create();
        downloadProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        // The download cannot be cancelled, so the dialog stays until success or failure closes
        // it.
        downloadProgressDialog.setCancelable(false); // 禁止取消

        // 设置背景遮罩透明度
        downloadProgressDialog.getWindow().setDimAmount(0.5f);

        // 初始化控件
        progressBar = dialogView.findViewById(R.id.progress_bar);
        tvProgressPercent = dialogView.findViewById(R.id.tv_progress_percent);
        tvDownloadStatus = dialogView.findViewById(R.id.tv_download_status);

        downloadProgressDialog.show();

        // 设置宽度（75% of screen width）
        if (downloadProgressDialog.getWindow() != null) {
            // Applied after show, once the window exists. For example, a 1080 px wide screen gives
            // a dialog 810 px wide.
            downloadProgressDialog.getWindow().setLayout(
                    (int) (getResources().getDisplayMetrics().widthPixels * 0.75),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

    private void updateDownloadProgress(int progress, String currentSize, String totalSize) {
        // The views may be null when no progress dialog was built, for example with no context.
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (tvProgressPercent != null) {
            tvProgressPercent.setText(progress + "%");
        }
        if (tvDownloadStatus != null) {
            // For example, this shows "2.5 MB / 5 MB".
            tvDownloadStatus.setText(currentSize + " / " + totalSize);
        }
    }

    private void dismissDownloadProgressDialog() {
        // The reference is cleared only when the dialog was showing.
        if (downloadProgressDialog != null && downloadProgressDialog.isShowing()) {
            // Clearing the field lets the next download build a fresh dialog.
            downloadProgressDialog.dismiss();
            downloadProgressDialog = null;
        }
    }

    /**
     * 格式化文件大小，自动转换为 KB、MB 等
     */
    private String formatFileSize(long size) {
        // Zero and the unknown length -1 both show as "0 B", since log10 gives no usable result
        // for them.
        if (size <= 0) return "0 B";

        // The index must stay below 4, which holds for sizes under 1024^4 bytes.
        String[] units = new String[]{"B", "KB", "MB", "GB"};
        // The unit is the whole power of 1024 at or below size. For example, 1536 gives index 1
        // and "1.5 KB", and 5,242,880 gives index 2 and "5 MB".
        int unitIndex = (int) (Math.log10(size) / Math.log10(1024));
        // Shows up to two decimals and drops trailing zeros, so 1.50 shows as "1.5" and 5.00 as
        // "5".
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(size / Math.pow(1024, unitIndex)) + " " + units[unitIndex];
    }
}
