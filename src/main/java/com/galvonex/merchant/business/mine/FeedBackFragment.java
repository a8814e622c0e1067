/*
 * Builds a feedback form where the user types a remark and attaches up to three images, each
 * uploaded as soon as it is chosen. Tapping a slot sets replacePosition, asks for camera and
 * storage permissions, and opens the image picker. onActivityResult then sends the chosen paths to
 * a background thread for compression, and after that to upload calls. Each upload stores the
 * returned URL in payImgUrlList, and refreshImagePreview redraws the three slots from that list.
 * submitResult sends the remark and the comma-joined URLs, and every request is held in a
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.galvonex.merchant.business.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.databinding.FragmentFeedBackBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.utils.permissionutil.PermissionInterface;
import com.galvonex.merchant.utils.permissionutil.PermissionUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FeedBackFragment extends BasicFragment<FragmentFeedBackBinding, ToolbarViewModel> implements View.OnClickListener, PermissionInterface {

    // 最多上传图片数量（3张）
    private static final int MAX_IMAGES = 3;
    /**
     * Identifies the picker's result in onActivityResult; both the add and the replace picker use
     * it.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100; // 选择图片回调请求码
    private static final int PERMISSION_REQUEST_CODE = 1001; // 权限请求码
    /**
     * Holds the URLs returned by the server, in slot order; its size alone decides which slots
     * show an image, which slot is the add slot, and which are hidden.
     */
    private final List<String> payImgUrlList = new ArrayList<>(); // 存储图片URL
    private CompositeDisposable disposableManager;
    private String orderId;
    /**
     * These three arrays are indexed in parallel: index i in each refers to the same slot, so they
     * must keep the same length and order.
     */
    private View[] ivImageViews; // 三个图片ImageView（iv_pay_img1~3）
    private View[] ivDeleteViews; // 三个删除按钮ImageView（iv_delete1~3）
    private View[] flContainers; // 三个FrameLayout容器（fl_pay_img1~3）
    /**
     * Shared between the slot click, the picker launch and onActivityResult; it must be set before
     * requestPermissions is called, because the picker mode and the result handling both read it.
     */
    private int replacePosition = -1; // 替换图片的位置（-1表示新增，其他表示替换某位置）

    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("意见反馈");
        // 1. 初始化3个图片容器数组
        ivImageViews = new View[]{
                binding.ivPayImg1, binding.ivPayImg2, binding.ivPayImg3
        };
        // 2. 初始化3个FrameLayout容器数组（用于控制显示/隐藏）
        flContainers = new View[]{
                binding.flPayImg1, binding.flPayImg2, binding.flPayImg3
        };
        // 3. 初始化3个删除按钮数组
        ivDeleteViews = new View[]{
                binding.ivDelete1, binding.ivDelete2, binding.ivDelete3
        };
        // 初始化显示（根据payImgUrlList填充已选图片，多余位置显示占位图）
        refreshImagePreview();
        // Must run after the arrays are built, since its loops attach listeners to their elements.
        initClick();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
        }

    }

    private void initClick() {
        // 1. 上传按钮点击事件
        binding.btnUpload.setOnClickListener(this);
        // 2. 初始化3个图片位置的点击事件（点击添加图片）
        for (int i = 0; i < flContainers.length; i++) {
            final int position = i;
            flContainers[i].setOnClickListener(v -> {
                // Only slots up to the current list size react. With one image, slot 0 replaces
                // it, slot 1 adds a new one, and slot 2 does nothing; refreshImagePreview also
                // hides that slot.
                if (position > payImgUrlList.size()) {
                    // 超出可添加的位置时，点击无效
                    return;
                }
                if (position < payImgUrlList.size()) {
                    // 替换已有图片：设置替换位置
                    replacePosition = position;
                    requestPermissions();
                } else {
                    // 新增图片：检查是否达到上限
                    if (payImgUrlList.size() >= MAX_IMAGES) {
                        ToastUtils.showShort("最多只能上传" + MAX_IMAGES + "张图片");
                        return;
                    }
                    replacePosition = -1;
                    // 检查权限并选择图片
                    requestPermissions();
                }
            });
        }
        // 3. 初始化3个删除按钮的点击事件（点击删除图片）
        for (int i = 0; i < ivDeleteViews.length; i++) {
            final int position = i;
            ivDeleteViews[i].setOnClickListener(v -> {
                // Removing shifts the later URLs forward. For [a,b,c], deleting slot 0 gives
                // [b,c], and after the refresh slot 2 becomes the empty add slot.
                if (position < payImgUrlList.size()) {
                    // 删除对应位置的图片
                    payImgUrlList.remove(position);
                    // 刷新预览（删除后自动填补后续图片）
                    refreshImagePreview();
                    ToastUtils.showShort("删除成功");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_upload) {
            submitResult();
        }
    }

    // ------------------------------ 权限相关 ------------------------------
    public void requestPermissions() {
        // When nothing is denied, the picker opens straight away through
        // requestPermissionsSuccess; otherwise only the denied permissions are requested, using
        // PERMISSION_REQUEST_CODE.
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, getPermissionsRequestCode());
        } else {
            requestPermissionsSuccess();
        }
    }

    @Override
    public String[] getPermissions() {
        // 相机+存储权限
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    @Override
    public void requestPermissionsSuccess() {
        // The picker is started with this fragment as its host, so nothing is launched once the
        // fragment is no longer attached.
        if (isAdded()) {
            if (replacePosition >= 0) {
                // 替换图片：只能选一张
                ISListConfig replaceConfig = new ISListConfig.Builder()
                        .multiSelect(false)
                        .rememberSelected(false)
                        .btnTextColor(Color.WHITE)
                        .statusBarColor(Color.parseColor("#CC0000"))
                        .title("替换图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#CC0000"))
                        .needCamera(true)
                        .needCrop(false)
                        .build();
                ISNav.getInstance().toListActivity(this, replaceConfig, ACTIVITY_REQUEST_SELECT_PHOTO);
            } else {
                // 新增图片：计算还能选几张
                int remainCount = MAX_IMAGES - payImgUrlList.size();
                if (remainCount <= 0) {
                    ToastUtils.showShort("最多上传" + MAX_IMAGES + "张");
                    return;
                }
                ISListConfig addConfig = new ISListConfig.Builder()
                        .multiSelect(true)
                        .rememberSelected(false)
                        .btnTextColor(Color.WHITE)
                        .statusBarColor(Color.parseColor("#CC0000"))
                        .title("图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#CC0000"))
                        .needCamera(true)
                        .needCrop(false)
                        .maxNum(remainCount)
                        .build();
                ISNav.getInstance().toListActivity(this, addConfig, ACTIVITY_REQUEST_SELECT_PHOTO);
            }
        }
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // 1. 获取选择的图片路径
                List<String> selectedPaths = data.getStringArrayListExtra("result");
                if (selectedPaths == null || selectedPaths.isEmpty()) {
                    replacePosition = -1; // 重置位置
                    return;
                }
                // 2. 判断是替换还是新增
                if (replacePosition >= 0 && replacePosition < payImgUrlList.size()) {
                    // 替换逻辑：只取第一张图片，替换指定位置
                    int pos = replacePosition;
                    replacePosition = -1; // 重置替换位置
                    compressAndReplace(selectedPaths.get(0), pos);
                } else {
                    // 新增逻辑：多选上传
                    replacePosition = -1; // 重置替换位置
                    compressAndUpload(selectedPaths);
                }
            }
        }
    }

    /**
     * 压缩并替换指定位置的图片
     */
    private void compressAndReplace(String path, int position) {
        if (getActivity() == null) return;
        showDialog("压缩中...");
        // 子线程执行压缩
        new Thread(() -> {
            File compressFile;
            try {
                compressFile = compressImage(path);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in compressImage falls back to uploading the picked file unchanged.
                compressFile = new File(path); // 压缩失败用原文件
            }
            final File finalFile = compressFile;
            // The activity is checked again after the slow work, because the fragment may have
            // detached while the thread ran.
            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                dismissDialog();
                uploadAndReplace(finalFile, position); // 上传并替换
            });
        }).start();
    }

    /**
     * 上传并替换图片
     */
    private void uploadAndReplace(File file, int position) {
        if (getActivity() == null) return;
        // The file is sent as multipart field "file" with type image/jpeg, keeping its own file
        // name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        addDisposable(Api.apiService().uploadOssImage(filePart)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> showDialog("上传中..."))
                .subscribe(
                        successData -> {
                            dismissDialog();
                            // Only a 200 code with a non-empty URL changes the slot; any other
                            // response just closes the dialog and leaves the old image in place.
                            if (successData.code == 200 && !TextUtils.isEmpty(successData.data)) {
                                // 替换指定位置的图片URL
                                payImgUrlList.set(position, successData.data);
                                refreshImagePreview(); // 刷新预览，显示替换后的图片
                                ToastUtils.showShort("替换成功");
                            }
                        },
                        throwable -> {
                            dismissDialog();
                            ToastUtils.showShort("上传失败");
                        }
                )
        );
    }

    /**
     * 压缩并批量上传图片（按顺序，避免并发乱序）
     */
    private void compressAndUpload(List<String> paths) {
        if (getActivity() == null) return;
        showDialog("压缩中...");
        // 子线程执行压缩
        new Thread(() -> {
            List<File> compressFiles = new ArrayList<>();
            for (String path : paths) {
                try {
                    // The compressed files keep the order of the picked paths, and each path falls
                    // back to its original file on its own failure.
                    compressFiles.add(compressImage(path));
                } catch (Exception e) {
                    e.printStackTrace();
                    compressFiles.add(new File(path)); // 压缩失败用原文件
                }
            }
            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                dismissDialog();
                uploadImagesSequentially(compressFiles, 0); // 按顺序上传
            });
        }).start();
    }

    /**
     * 图片压缩（质量80%）
     */
    private File compressImage(String path) throws Exception {
        File originFile = new File(path);
        Bitmap bitmap = ImageUtils.getBitmapByFile(originFile);
        // An undecodable file is returned as is, skipping rotation and re-encoding.
        if (bitmap == null) return originFile;
        // 校正图片方向（解决拍照/相册图片旋转问题）
        int degree = ImageUtils.getBitmapDegree(path);
        // Rotates the bitmap by the angle that ImageUtils.getBitmapDegree reads for the path, so
        // the stored pixels match the orientation the photo is shown in.
        if (degree != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // 绘制标准位图（沿用ImageUtils的reDrawBitMap方法）
        Bitmap standardBitmap = ImageUtils.reDrawBitMap(getActivity(), bitmap);
        if (standardBitmap == null) standardBitmap = bitmap;
        // 保存压缩文件（质量80%）
        String compressPath = getActivity().getExternalCacheDir().getAbsolutePath()
                + "/compress_" + System.currentTimeMillis() + ".jpg";
        ImageUtils.saveImageToSD(getActivity(), compressPath, standardBitmap, 80);
        // 释放内存
        if (standardBitmap != bitmap) bitmap.recycle();
        standardBitmap.recycle();
        return new File(compressPath);
    }

    /**
     * 按顺序上传批量图片（递归确保顺序）
     */
    private void uploadImagesSequentially(List<File> files, int index) {
        if (getActivity() == null) return;
        // Recursion ends once every file has been started; index equal to the list size means the
        // batch is done.
        if (index >= files.size()) {
            return;
        }
        File file = files.get(index);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        addDisposable(Api.apiService().uploadOssImage(filePart)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> showDialog("上传中(" + (index + 1) + "/" + files.size() + ")..."))
                .subscribe(
                        successData -> {
                            dismissDialog();
                            if (successData.code == 200 && !TextUtils.isEmpty(successData.data)) {
                                // The next upload starts only after this one succeeds, so URLs are
                                // added in picking order. A failure or a non-200 response stops
                                // the files that remain.
                                payImgUrlList.add(successData.data); // 添加到URL列表
                                refreshImagePreview(); // 实时刷新预览
                                // 递归上传下一张
                                uploadImagesSequentially(files, index + 1);
                            }
                        },
                        throwable -> {
                            dismissDialog();
                            ToastUtils.showShort("上传失败");
                        }
                )
        );
    }

    /**
     * 刷新3个位置的图片预览（核心：根据已选图片和总上限动态显示/隐藏）
     */
    private void refreshImagePreview() {
        if (getActivity() == null) return;
        // For each slot there are three cases. With one URL, slot 0 shows the image and its delete
        // button, slot 1 shows an empty add slot, and slot 2 is hidden. With three URLs, all slots
        // show images and there is no add slot.
        for (int i = 0; i < flContainers.length; i++) {
            if (i < payImgUrlList.size()) {
                // 已选着的图片位置：显示图片和删除按钮，容器可点击（替换）
                flContainers[i].setVisibility(View.VISIBLE);
                ivImageViews[i].setVisibility(View.VISIBLE);
                ivDeleteViews[i].setVisibility(View.VISIBLE);
                // 加载图片到ImageView
                Glide.with(getActivity())
                        .load(payImgUrlList.get(i))
                        .into((ImageView) ivImageViews[i]);
            } else if (i == payImgUrlList.size()) {
                // 最后一个未选图片位置：显示此位置为空（等待选择），容器可点击（添加）
                flContainers[i].setVisibility(View.VISIBLE);
                ivImageViews[i].setVisibility(View.GONE);
                ivDeleteViews[i].setVisibility(View.GONE);
            } else {
                // 未到达的图片位置：容器及其内容全部隐藏
                flContainers[i].setVisibility(View.GONE);
                ivImageViews[i].setVisibility(View.GONE);
                ivDeleteViews[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * 提交反馈结果（校验信息+图片）
     */
    private void submitResult() {
        String inputText = binding.etRemark.getText().toString().trim();
        // 校验至少10字
        if (inputText.length() < 10) {
            ToastUtils.showShort("请输入至少10字内容");
            return;
        }
        // 拼接图片URL（逗号分隔）
        StringBuilder urlBuilder = new StringBuilder();
        // Joins the URLs without a trailing comma: [u1,u2] becomes "u1,u2", and an empty list
        // sends an empty string.
        for (int i = 0; i < payImgUrlList.size(); i++) {
            urlBuilder.append(payImgUrlList.get(i));
            if (i != payImgUrlList.size() - 1) {
                urlBuilder.append(",");
            }
        }
        String imgUrls = urlBuilder.toString();
        addDisposable(Api.apiService().feedBack(imgUrls, inputText)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> showDialog("提交中..."))
                .subscribe(
                        successBean -> {
                            dismissDialog();
                            ToastUtils.showShort("提交成功");
                            // The page closes and posts Consts.onRefresh on EventBus only if the
                            // fragment still has an activity.
                            if (getActivity() != null) {
                                viewModel.finish();
                                EventBus.getDefault().post(Consts.onRefresh);
                            }
                        },
                        throwable -> {
                            dismissDialog();
                            ToastUtils.showShort("提交失败：" + throwable.toString());
                        }
                )
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableManager != null) {
            // dispose() cancels pending uploads, and anything added to the container after this
            // point is disposed at once.
            disposableManager.dispose();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_feed_back;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
