/*
 * Edits the merchant's nickname and avatar, starting from the values passed in as arguments by the
 * profile screen. Tapping the avatar checks the camera and storage permissions and opens a
 * single-image picker. The chosen file is rotated and re-encoded as JPEG on a background thread,
 * then uploaded as multipart, and the returned URL replaces headImg. Submit trims and checks the
 * nickname, requires headImg, sends both to updateInfo and closes the activity on success. Upload
 * subscriptions go into disposableManager and save subscriptions into compositeDisposable; both
 * are disposed in onDestroy.
 */
package com.galvonex.merchant.business.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentModifyinfoBinding;
import com.galvonex.merchant.utils.permissionutil.PermissionInterface;
import com.galvonex.merchant.utils.permissionutil.PermissionUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyInfoFragment extends BasicFragment<FragmentModifyinfoBinding, ModifyInfoViewModel>
        implements PermissionInterface {

    /**
     * Passed to the picker; onActivityResult handles only results that carry this code together
     * with RESULT_OK.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    /**
     * Returned by getPermissionsRequestCode for PermissionUtil's permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    private String nickName;
    /**
     * Avatar URL: first taken from the arguments, then replaced by each successful upload;
     * saveInfo refuses to submit while it is empty.
     */
    private String headImg;
    private CompositeDisposable compositeDisposable;
    private CompositeDisposable disposableManager;
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);

    }

    public ModifyInfoFragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_modifyinfo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Makes the status bar transparent and lets the layout draw beneath it; the version check is
     * there because setStatusBarColor exists only from API 21.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * With no arguments both fields stay null, so the nickname field starts empty and the avatar
     * keeps the layout's default image.
     */
    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            nickName = arguments.getString("nickName");
            headImg = arguments.getString("headImg");
        }
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setTitleText("个人信息");
        bindAllClickEvents();

        binding.etNickname.setText(nickName);
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(this).load(headImg)
                    .placeholder(R.mipmap.icon_header)
                    .error(R.mipmap.icon_header)
                    .transform(new CircleCrop())
                    .into(binding.ivAvatar);
        }

        // This listener is set directly rather than routed through onClick, which handles only the
        // submit button.
        binding.ivAvatar.setOnClickListener(v -> requestPermissions());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            saveInfo();
        }
    }

    private void bindAllClickEvents() {
        binding.btnSubmit.setOnClickListener(this);
    }

    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Only the permissions not yet granted are requested. If all three are already granted, the
     * picker opens at once without a request.
     */
    public void requestPermissions() {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, getPermissionsRequestCode());
        } else {
            requestPermissionsSuccess();
        }
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    /**
     * isAdded stops the picker from starting if the fragment has detached before the permission
     * result arrived. With multiSelect off and maxNum 1, the result list holds at most one path.
     */
    @Override
    public void requestPermissionsSuccess() {
        if (isAdded()) {
            ISListConfig config = new ISListConfig.Builder()
                    .multiSelect(false)
                    .rememberSelected(false)
                    .btnTextColor(Color.WHITE)
                    .statusBarColor(Color.parseColor("#CC0000"))
                    .title("图片")
                    .titleColor(Color.WHITE)
                    .titleBgColor(Color.parseColor("#CC0000"))
                    .needCamera(true)
                    .needCrop(false)
                    .maxNum(1)
                    .build();
            ISNav.getInstance().toListActivity(this, config, ACTIVITY_REQUEST_SELECT_PHOTO);
        }
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    private void upload(File srcFile) {
        compressAndUpload(srcFile);
    }
    /**
     * Decoding and writing a bitmap is slow, so that work runs on a new thread and the upload is
     * posted back to the UI thread. If compression throws, the original file is uploaded instead.
     * The dialog opened here is dismissed by doUpload's handlers.
     */
    private void compressAndUpload(File srcFile) {
        if (getActivity() == null) return;

        showDialog("上传中...");

        new Thread(() -> {
            File fileToUpload = srcFile;
            try {
                fileToUpload = compressImage(srcFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the fragment detached while the image was compressing, no upload is started.
            if (getActivity() == null) return;

            // The lambda can capture only effectively final variables, and fileToUpload is
            // reassigned above.
            File finalFileToUpload = fileToUpload;
            getActivity().runOnUiThread(() -> doUpload(finalFileToUpload));
        }).start();
    }

    /**
     * Returns the original file when it cannot be decoded. Otherwise the bitmap is rotated by the
     * degree ImageUtils reports; for example, a 4000x3000 photo at 90 degrees becomes 3000x4000.
     * It is then redrawn and saved at quality 80 under a timestamped name in the external cache
     * directory.
     */
    private File compressImage(String path) throws Exception {
        File file = new File(path);
        Bitmap bitmap = ImageUtils.getBitmapByFile(file);
        if (bitmap == null) return file;

        // 1. 修复旋转
        int degree = ImageUtils.getBitmapDegree(path);
        if (degree != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        // 2. 质量压缩
        Bitmap reDrawn = ImageUtils.reDrawBitMap(getActivity(), bitmap);
        if (reDrawn == null) reDrawn = bitmap;

        String outputPath = getActivity().getExternalCacheDir().getAbsolutePath() + "/compress_" + System.currentTimeMillis() + ".jpg";
        ImageUtils.saveImageToSD(getActivity(), outputPath, reDrawn, 80);

        // When reDrawBitMap returns null, reDrawn is the same object as bitmap, so this check
        // keeps that single bitmap from being recycled twice.
        if (reDrawn != bitmap) {
            bitmap.recycle();
        }
        reDrawn.recycle();

        return new File(outputPath);
    }

    /**
     * Sends the image as a multipart part named "file" with type image/jpeg. The avatar changes
     * only when the code is 200 and the URL is non-empty; any other response just closes the
     * dialog.
     */
    private void doUpload(File fileToUpload) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), fileToUpload);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileToUpload.getName(), requestBody);

        addDisposable(Api.apiService().uploadOssImage(part)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        (data) -> {
                            dismissDialog();
                            if (data.code == 200 && !TextUtils.isEmpty(data.data)) {
                                headImg = data.data;
                                Glide.with(getActivity()).load(headImg)
                                        .placeholder(R.mipmap.icon_header)
                                        .error(R.mipmap.icon_header)
                                        .transform(new CircleCrop())
                                        .into(binding.ivAvatar);
                                ToastUtils.showShort("上传成功");
                            }
                        },
                        (throwable) -> {
                            dismissDialog();
                            ToastUtils.showShort("上传失败");
                        }
                ));
    }

    /**
     * The picker returns its paths under "result"; only the first one is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null && !pathList.isEmpty()) {
                    upload(new File(pathList.get(0)));
                }
            }
        }
    }


    /**
     * The nickname is trimmed before it is checked, so input made only of spaces becomes empty and
     * is rejected. The nickname is checked before the avatar.
     */
    public void saveInfo() {
        String nicknameRaw = binding.etNickname.getText().toString().trim();

        if (!validateInput(nicknameRaw)) {
            return;
        }

        if (TextUtils.isEmpty(headImg)) {
            ToastUtils.showShort("请选择头像");
            return;
        }


        updateUserInfo(headImg, nicknameRaw);
    }

    private void updateUserInfo(String avatarUrl, String nickname) {

        showDialog("保存中...");

        addSubscribe(Api.apiService().updateInfo(avatarUrl, nickname)
                .compose(RxUtils.<ResponseData>schedulersTransformer())
                .subscribe(
                        (data) -> {
                            dismissDialog();
                            if (data.isSuceess()) {
                                ToastUtils.showLong("保存成功");
                                // 关闭当前页面
                                getActivity().finish();
                            } else {
                                ToastUtils.showLong(data.msg);
                            }
                        },
                        new DefaultErrorConsumer((code, msg) -> {
                            dismissDialog();
                            ToastUtils.showLong("保存失败：" + msg);
                        })
                ));
    }

    private boolean validateInput(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort("请输入昵称");
            return false;
        }
        return true;
    }



    /**
     * Unlike clear, dispose makes each container reject later additions by disposing them at once,
     * so a request started after this point is cancelled immediately.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }
}
