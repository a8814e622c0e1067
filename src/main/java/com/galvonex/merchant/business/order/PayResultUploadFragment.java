/*
 * Collects up to three payment-proof images for an order, uploads each one to the image endpoint,
 * and submits the returned URLs with a remark. Tapping a slot either replaces an existing image or
 * adds new ones. Both paths run the permission check, then the image picker, then
 * onActivityResult, then compression on a background thread, then an upload started back on the UI
 * thread. payImgUrlList is the shared state: uploads append or set entries, delete removes them,
 * and refreshImagePreview redraws the three slots from it. replacePosition carries the tapped slot
 * across the picker round trip.
 */
package com.galvonex.merchant.business.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.databinding.FragmentPayResultUploadBinding;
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

public class PayResultUploadFragment extends BasicFragment<FragmentPayResultUploadBinding, ToolbarViewModel> implements View.OnClickListener, PermissionInterface {

    /**
     * Upper bound on stored images. It matches the three slot views built in initData, and the
     * add-mode picker's maxNum is derived from it.
     */
    private static final int MAX_IMAGES = 3;
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    private static final int PERMISSION_REQUEST_CODE = 1001;

    /**
     * Holds server URLs, never local paths, because entries come only from upload responses. Index
     * i is drawn in slot i.
     */
    private final List<String> payImgUrlList = new ArrayList<>();
    private String orderId;

    // 跟踪当前正在替换的图片位置，-1表示添加新图片
    private int replacePosition = -1;

    /**
     * Created lazily by addDisposable and disposed in onDestroy, so pending uploads and the
     * submission are cancelled with the fragment.
     */
    private CompositeDisposable disposableManager;
    /**
     * These three arrays are parallel: index i of each refers to the same slot's image, container
     * and delete button.
     */
    private View[] ivImageViews;
    private View[] flContainers;
    private View[] ivDeleteViews;

    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_pay_result_upload;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("支付凭证上传");
        
        // 初始化数组
        ivImageViews = new View[]{
                binding.ivPayImg1,
                binding.ivPayImg2,
                binding.ivPayImg3
        };
        
        flContainers = new View[]{
                binding.flPayImg1,
                binding.flPayImg2,
                binding.flPayImg3
        };
        
        ivDeleteViews = new View[]{
                binding.ivDelete1,
                binding.ivDelete2,
                binding.ivDelete3
        };

        // Must run after the arrays are built, since it indexes them. With an empty list, only the
        // first slot shows, as an add button.
        refreshImagePreview();
        initClick();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle args = getArguments();
        if (args != null) {
            // Sent with the submission; it stays null when no arguments were passed.
            orderId = args.getString("orderId");
        }
    }

    private void initClick() {
        binding.btnUpload.setOnClickListener(this);
        
        // 图片容器点击事件 - 支持替换
        for (int i = 0; i < flContainers.length; i++) {
            final int position = i;
            flContainers[i].setOnClickListener(v -> {
                // Taps on slots past the first empty one are ignored. For example, with one image,
                // slot 2 returns here because 2 > 1, and slot 1 is the add slot.
                if (position > payImgUrlList.size()) return;
                
                if (position < payImgUrlList.size()) {
                    // 点击已有图片，标记为替换模式
                    replacePosition = position;
                    requestPermissions();
                } else {
                    // 点击添加位置，检查数量限制
                    if (payImgUrlList.size() >= MAX_IMAGES) {
                        ToastUtils.showShort("最多只能上传" + MAX_IMAGES + "张图片");
                        return;
                    }
                    // -1 selects add mode, so the picked images are appended rather than set.
                    replacePosition = -1;
                    requestPermissions();
                }
            });
        }
        
        // 删除按钮点击事件
        for (int i = 0; i < ivDeleteViews.length; i++) {
            final int position = i;
            ivDeleteViews[i].setOnClickListener(v -> {
                // Removing shifts later URLs down one index, and the redraw moves their images
                // left. Example: deleting index 0 of [a, b, c] leaves [b, c], and slot 2 becomes
                // the add button.
                if (position < payImgUrlList.size()) {
                    payImgUrlList.remove(position);
                    refreshImagePreview();
                    ToastUtils.showShort("删除成功");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_upload) {
            submitPayResult();
        }
    }

    public void requestPermissions() {
        // Asks only for permissions not yet granted; if none are missing, the picker opens
        // directly.
        String[] reqPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        if (reqPermissions == null || reqPermissions.length <= 0) {
            requestPermissionsSuccess();
        } else {
            PermissionUtil.requestPermissions(getActivity(), reqPermissions, getPermissionsRequestCode());
        }
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void requestPermissionsSuccess() {
        // Skips launching the picker when the fragment is no longer attached.
        if (isAdded()) {
            // Replace mode allows a single pick, because only paths.get(0) is used later.
            if (replacePosition >= 0) {
                // 替换模式：只能选择1张
                ISListConfig config = new ISListConfig.Builder()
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
                ISNav.getInstance().toListActivity(this, config,
                        ACTIVITY_REQUEST_SELECT_PHOTO);
            } else {
                // 添加模式：最多选择剩余数量
                int remainCount = MAX_IMAGES - payImgUrlList.size();
                // In add mode the picker is capped at the free slots. Example: with one image
                // stored, remainCount is 2 and maxNum(2) is used.
                if (remainCount <= 0) {
                    ToastUtils.showShort("最多上传" + MAX_IMAGES + "张");
                    return;
                }
                ISListConfig config = new ISListConfig.Builder()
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
                ISNav.getInstance().toListActivity(this, config,
                        ACTIVITY_REQUEST_SELECT_PHOTO);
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
        // Only a successful picker result that carries data is handled.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == getActivity().RESULT_OK && data != null) {
            // The picker returns the selected file paths under "result".
            List<String> paths = data.getStringArrayListExtra("result");
            if (paths == null || paths.isEmpty()) {
                // An empty selection clears the mode and changes nothing.
                replacePosition = -1;
                return;
            }
            
            // 替换模式 - 压缩后上传并替换
            if (replacePosition >= 0 && replacePosition < payImgUrlList.size()) {
                // The slot is copied and the field reset before the async work, so a later tap can
                // set a new mode without affecting this replacement.
                final int targetPosition = replacePosition;
                replacePosition = -1;
                compressAndReplace(paths.get(0), targetPosition);
            } else {
                // Also reached when replacePosition is at or past the list size, so those paths
                // are appended instead.
                replacePosition = -1;
                // 添加模式 - 压缩后上传新图片
                compressAndUpload(paths);
            }
        }
    }

    /**
     * 压缩并替换图片
     */
    private void compressAndReplace(String path, int position) {
        if (getActivity() == null) return;

        showDialog("压缩中...");
        // Compression runs off the main thread. If it throws, the original file is uploaded
        // unchanged.
        new Thread(() -> {
            File finalFile;
            try {
                finalFile = compressImage(path);
            } catch (Exception e) {
                e.printStackTrace();
                finalFile = new File(path);
            }

            // Stops without posting back if the activity went away during compression.
            if (getActivity() == null) return;

            final File resultFile = finalFile;
            // The dialog and the upload are started on the UI thread.
            getActivity().runOnUiThread(() -> {
                dismissDialog();
                uploadAndReplace(resultFile, position);
            });
        }).start();
    }

    /**
     * 上传图片并替换原位置
     */
    private void uploadAndReplace(File file, int position) {
        if (getActivity() == null) return;

        // Sent as multipart field "file" typed image/jpeg, including when the uncompressed
        // original is used.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        
        addDisposable(Api.apiService().uploadOssImage(part)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> showDialog("上传中..."))
                .subscribe(res -> {
                    dismissDialog();
                    // Success needs code 200 and a non-empty URL. On failure the slot keeps its
                    // previous URL.
                    if (res.code == 200 && !TextUtils.isEmpty(res.data)) {
                        // 替换原位置的图片URL
                        payImgUrlList.set(position, res.data);
                        refreshImagePreview();
                        ToastUtils.showShort("替换成功");
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }, err -> {
                    dismissDialog();
                    ToastUtils.showShort("上传失败");
                }));
    }

    /**
     * 压缩并上传多张图片（添加模式）
     */
    private void compressAndUpload(List<String> paths) {
        if (getActivity() == null) return;
        
        showDialog("压缩中...");
        
        // Files are compressed one after another in selection order. Each failure adds the source
        // file instead, so compressedFiles always has one entry per path.
        new Thread(() -> {
            List<File> compressedFiles = new ArrayList<>();
            
            for (String path : paths) {
                try {
                    File compressedFile = compressImage(path);
                    compressedFiles.add(compressedFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 压缩失败使用原图
                    compressedFiles.add(new File(path));
                }
            }
            
            if (getActivity() == null) return;
            
            getActivity().runOnUiThread(() -> {
                dismissDialog();
                uploadImagesSequentially(compressedFiles, 0);
            });
        }).start();
    }

    /**
     * 压缩单张图片
     */
    private File compressImage(String path) throws Exception {
        // If the file can't be decoded to a bitmap, it is returned as is without compression.
        File sourceFile = new File(path);
        Bitmap bitmap = ImageUtils.getBitmapByFile(sourceFile);
        if (bitmap == null) {
            return sourceFile;
        }
        
        // 处理旋转
        int degree = ImageUtils.getBitmapDegree(path);
        // The bitmap is rotated by the degree ImageUtils reports for the path. createBitmap with
        // filter true smooths the rotated pixels.
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        
        // 压缩
        Bitmap compressBitmap = ImageUtils.reDrawBitMap(getActivity(), bitmap);
        // When redrawing yields nothing, the rotated bitmap is saved instead.
        if (compressBitmap == null) {
            compressBitmap = bitmap;
        }
        
        // Writes to the external cache directory under a timestamped name at JPEG quality 80. Note
        // that getActivity is called here from the worker thread.
        String targetPath = getActivity().getExternalCacheDir().getAbsolutePath() + "/compress_" 
                + System.currentTimeMillis() + ".jpg";
        ImageUtils.saveImageToSD(getActivity(), targetPath, compressBitmap, 80);
        
        // The source is recycled only when redraw produced a distinct bitmap, so the same object
        // is never recycled twice.
        if (compressBitmap != bitmap) {
            bitmap.recycle();
        }
        compressBitmap.recycle();
        
        return new File(targetPath);
    }

    /**
     * 依次上传多张图片
     */
    private void uploadImagesSequentially(List<File> files, int index) {
        // Each upload starts only after the previous one succeeds. A failure ends the chain and
        // keeps the URLs already added. Example: with three files, if the second fails, only the
        // first URL is stored. The progress text uses index + 1, so the second of three shows
        // (2/3).
        if (getActivity() == null) return;
        // End of the chain; all files were uploaded.
        if (index >= files.size()) {
            return;
        }
        
        File file = files.get(index);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        
        addDisposable(Api.apiService().uploadOssImage(part)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> showDialog("上传中(" + (index + 1) + "/" + files.size() + ")..."))
                .subscribe(res -> {
                    dismissDialog();
                    if (res.code == 200 && !TextUtils.isEmpty(res.data)) {
                        payImgUrlList.add(res.data);
                        refreshImagePreview();
                        // The recursion happens inside the success callback, which keeps the
                        // uploads strictly sequential and in selection order.
                        uploadImagesSequentially(files, index + 1);
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }, err -> {
                    dismissDialog();
                    ToastUtils.showShort("上传失败");
                }));
    }

    /**
     * 刷新图片预览
     */
    private void refreshImagePreview() {
        // Filled slots show the image and its delete button. The first empty slot below MAX_IMAGES
        // shows as an add button with the image hidden, and the rest are hidden. Example: with
        // size 2, slots 0 and 1 show images and slot 2 is the add button; with size 3, no add slot
        // appears.
        for (int i = 0; i < flContainers.length; i++) {
            if (i < payImgUrlList.size()) {
                // 显示已有图片和删除按钮
                flContainers[i].setVisibility(View.VISIBLE);
                ivImageViews[i].setVisibility(View.VISIBLE);
                ivDeleteViews[i].setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(payImgUrlList.get(i)).into((ImageView) ivImageViews[i]);
            } else if (i == payImgUrlList.size() && i < MAX_IMAGES) {
                // 显示添加按钮
                flContainers[i].setVisibility(View.VISIBLE);
                ivImageViews[i].setVisibility(View.GONE);
                ivDeleteViews[i].setVisibility(View.GONE);
            } else {
                // 隐藏多余的容器
                flContainers[i].setVisibility(View.GONE);
            }
        }
    }

    private void submitPayResult() {
        String remark = binding.etRemark.getText().toString().trim();
        // The list is final and initialised, so only the empty check has any effect.
        if (payImgUrlList == null || payImgUrlList.isEmpty()) {
            ToastUtils.showShort("请至少上传一张支付凭证图片");
            return;
        }

        // 将图片URL列表转为逗号分隔的字符串
        StringBuilder urlBuilder = new StringBuilder();
        // Joins the URLs with commas and no trailing comma; [a, b] becomes "a,b".
        for (int i = 0; i < payImgUrlList.size(); i++) {
            urlBuilder.append(payImgUrlList.get(i));
            if (i != payImgUrlList.size() - 1) {
                urlBuilder.append(",");
            }
        }
        String payImgUrls = urlBuilder.toString();

        addDisposable(Api.apiService().memberOrderPay(payImgUrls, remark, orderId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> showDialog("提交中..."))
                .subscribe(res -> {
                    dismissDialog();
                    // The server's own message is shown when it reports failure.
                    if (!res.isSuceess()) {
                        ToastUtils.showShort(res.msg);
                        return;
                    }
                    ToastUtils.showShort("提交成功");
                    if (getActivity() != null) {
                        // Finishes the host activity, then posts Consts.onRefresh on the default
                        // EventBus for subscribers that reload.
                        getActivity().finish();
                        EventBus.getDefault().post(Consts.onRefresh);
                    }
                }, err -> {
                    dismissDialog();
                    ToastUtils.showShort("提交失败");
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }
}
