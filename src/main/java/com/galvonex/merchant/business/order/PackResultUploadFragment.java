/*
 * Lets the merchant attach 1 to 12 photos to an order and submit them with a remark. A grid tile
 * click sets replacePosition and checks permissions, then the ISNav picker opens. Chosen files are
 * compressed on a background thread and sent to uploadOssImage, and the returned URLs go into
 * imgUrlList, whose copy the grid shows with an add tile while fewer than 12 exist.
 * replacePosition decides whether a picker result replaces one URL or appends several, and it is
 * reset once the picker returns a successful result. Submitting joins the URLs and calls
 * memberDeliver with orderId. On success it finishes the activity and posts a refresh event. Every
 * network subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.galvonex.merchant.business.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.databinding.FragmentPackResultUploadBinding;
import com.galvonex.merchant.databinding.ItemImageUploadBinding;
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

/**
 * 备货结果上传页面
 */
public class PackResultUploadFragment extends BasicFragment<FragmentPackResultUploadBinding, ToolbarViewModel> 
        implements View.OnClickListener, PermissionInterface{

    /**
     * Request code handed to PermissionUtil together with the permissions from getPermissions.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Request code for the picker; onActivityResult only handles results carrying it.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    /**
     * Upper bound shared by the adapter's extra tile, the add-tile check and the picker's maxNum.
     */
    private static final int MAX_IMAGE_COUNT = 12;
    /**
     * Checked only in submitPackResult before anything is sent.
     */
    private static final int MIN_IMAGE_COUNT = 1;

    /**
     * Holds the uploaded URLs in display order. The adapter works on copies, so every change here
     * must be followed by refreshImages to become visible.
     */
    private final List<String> imgUrlList = new ArrayList<>();
    // 图片适配器
    private BaseBindingAdapter<String, ItemImageUploadBinding> imageAdapter;
    // RxJava 订阅管理器
    private CompositeDisposable disposableManager;
    // 当前替换图片的位置（-1 表示新增，>=0 表示替换）
    private int replacePosition = -1;
    /**
     * Read from the "orderId" argument in initParam; it stays null when no arguments were given.
     */
    private String orderId;

    /**
     * 添加订阅到管理器
     */
    private void addDisposable(Disposable disposable) {
        // Created on first use, so all later subscriptions share one container until onDestroy
        // disposes it.
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_pack_result_upload;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("备货上传");
        initImageRecyclerView();
        initClick();
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }
    }

    /**
     * 初始化图片列表(3 列网格)
     */
    private void initImageRecyclerView() {
        // 创建图片适配器（单层布局，使用 if-else 控制占位/删除显示）
        imageAdapter = new BaseBindingAdapter<String, ItemImageUploadBinding>(getContext(), new ArrayList<>(), R.layout.item_image_upload) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemImageUploadBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemImageUploadBinding itemBinding = holder.getBinding();
                // Counts the adapter's copied data, not imgUrlList itself.
                int imageCount = getDatas() == null ? 0 : getDatas().size();
                // The add tile is the slot just after the last image while under the limit: with 3
                // images, positions 0 to 2 show photos and position 3 is the add tile; with 12
                // there is no add tile.
                boolean isAddPlaceholder = position == imageCount && imageCount < MAX_IMAGE_COUNT;
                
                if (isAddPlaceholder) {
                    // ========== 显示占位图标，隐藏图片和删除按钮 ==========
                    itemBinding.tvAddIcon.setVisibility(View.VISIBLE);
                    itemBinding.ivUploadedImage.setVisibility(View.GONE);
                    itemBinding.ivDelete.setVisibility(View.GONE);
                } else {
                    // ========== 隐藏占位图标，显示图片和删除按钮 ==========
                    itemBinding.tvAddIcon.setVisibility(View.GONE);
                    itemBinding.ivUploadedImage.setVisibility(View.VISIBLE);
                    itemBinding.ivDelete.setVisibility(View.VISIBLE);
                    
                    // Only reached for positions below imageCount, so getItem always gets a real
                    // URL position.
                    String imageUrl = getItem(position);
                    Glide.with(PackResultUploadFragment.this.getContext())
                            .load(imageUrl)
                            .into(itemBinding.ivUploadedImage);
                }

                // 父 Item 点击事件
                itemBinding.getRoot().setOnClickListener(v -> {
                    // Both branches open the same permission flow; replacePosition tells
                    // requestPermissionsSuccess and onActivityResult whether to append (-1) or
                    // overwrite the tapped image.
                    if (isAddPlaceholder) {
                        if (imgUrlList.size() >= MAX_IMAGE_COUNT) {
                            ToastUtils.showShort("最多只能上传" + MAX_IMAGE_COUNT + "张图片");
                            return;
                        }
                        replacePosition = -1;
                        requestPermissions();
                    } else {
                        replacePosition = position;
                        requestPermissions();
                    }
                });

                // 删除按钮点击事件（只在非占位项时显示）
                itemBinding.ivDelete.setOnClickListener(v -> {
                    // The delete button is hidden on the add tile, and this check also ignores a
                    // click there.
                    if (!isAddPlaceholder) {
                        showDeleteConfirmDialog(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Reports one slot more than the data while under the limit, e.g. 0 images gives 1
                // item (only the add tile) and 12 images gives 12.
                int size = getDatas() == null ? 0 : getDatas().size();
                return size < MAX_IMAGE_COUNT ? size + 1 : size;
            }
        };

        // 创建 3 列的 GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.setAdapter(imageAdapter);
        // 禁用嵌套滚动
        binding.rvImages.setNestedScrollingEnabled(false);

        // 初始化时刷新显示
        refreshImages();
    }

    /**
     * 刷新图片列表显示
     */
    private void refreshImages() {
        if (imageAdapter != null) {
            // 传入列表副本
            imageAdapter.setDatas(new ArrayList<>(imgUrlList));
        }
    }

    private void initClick() {
        binding.btnUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_upload) {
            submitPackResult();
        }
    }

    /**
     * 显示删除确认对话框
     */
    private void showDeleteConfirmDialog(int position) {
        if (getContext() == null) {
            return;
        }
        
        // Only the positive button deletes; the negative button just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定要删除这张图片吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    deleteImage(position);
                })
                .show();
    }

    /**
     * 删除指定位置的图片
     */
    private void deleteImage(int position) {
        // Positions outside the current list are ignored, so nothing is removed.
        if (position < 0 || position >= imgUrlList.size()) {
            return;
        }
        
        // Removing shifts the later URLs down by one, and the refresh rebinds every tile with its
        // new position.
        imgUrlList.remove(position);
        
        // 刷新显示
        refreshImages();
        ToastUtils.showShort("删除成功");
    }

    /**
     * 请求相机和存储权限，已授权时直接打开图片选择
     */
    public void requestPermissions() {
        // Only permissions not yet granted are requested; when all are granted the picker opens at
        // once.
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

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    @Override
    public void requestPermissionsSuccess() {
        // Returns when the fragment is no longer attached, because the picker is started from this
        // fragment.
        if (!isAdded()) {
            return;
        }
        
        // 判断是单张替换还是多张新增
        if (replacePosition >= 0 && replacePosition < imgUrlList.size()) {
            // ========== 单张替换模式 ==========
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
            // Single-select picker; onActivityResult uses only the first path in replace mode.
            ISNav.getInstance().toListActivity(this, config, ACTIVITY_REQUEST_SELECT_PHOTO);
        } else {
            // ========== 多张新增模式 ==========
            int maxCount = MAX_IMAGE_COUNT - imgUrlList.size();
            // The picker cap is the room left: with 9 URLs stored, maxCount is 12 − 9 = 3.
            if (maxCount <= 0) {
                ToastUtils.showShort("最多上传" + MAX_IMAGE_COUNT + "张");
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
                    .maxNum(maxCount)
                    .build();
            ISNav.getInstance().toListActivity(this, config, ACTIVITY_REQUEST_SELECT_PHOTO);
        }
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with an intent is handled; other replies leave replacePosition as
        // it was.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picker returns the chosen file paths under the "result" key.
                List<String> selectedImages = data.getStringArrayListExtra("result");
                // An empty or missing selection clears the mode and does nothing else.
                if (selectedImages == null || selectedImages.isEmpty()) {
                    replacePosition = -1;
                    return;
                }
                
                // 判断是替换模式还是新增模式
                if (replacePosition >= 0 && replacePosition < imgUrlList.size()) {
                    // ========== 替换模式（只取第一张）==========
                    int posToReplace = replacePosition;
                    // The index is copied before the mode is cleared, so the upload callback still
                    // knows which entry to overwrite.
                    replacePosition = -1; // 重置标志
                    compressAndReplace(selectedImages.get(0), posToReplace);
                } else {
                    // ========== 新增模式（取所有张） ==========
                    replacePosition = -1; // 重置标志
                    compressAndUpload(selectedImages);
                }
            }
        }
    }

    /**
     * 替换单张图片
     */
    private void compressAndReplace(String imagePath, int position) {
        // Compression runs on a new thread; if it throws, the original file is uploaded instead.
        // The result is posted back to the UI thread only while the activity still exists.
        if (getActivity() == null) {
            return;
        }
        showDialog("压缩中...");
        new Thread(() -> {
            File compressedFile = null;
            try {
                compressedFile = compressImage(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
                compressedFile = new File(imagePath);
            }
            if (getActivity() == null) {
                return;
            }
            File finalCompressedFile = compressedFile;
            getActivity().runOnUiThread(() -> {
                dismissDialog();
                uploadAndReplace(finalCompressedFile, position);
            });
        }).start();
    }

    /**
     * 上传并替换单张图片
     */
    private void uploadAndReplace(File file, int position) {
        if (getActivity() == null) {
            return;
        }
        // The file is sent as an image/jpeg multipart part named "file" with its own file name.
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("image/jpeg"),
                file
        );
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData(
                "file",
                file.getName(),
                requestFile
        );
        Disposable disposable = Api.apiService().uploadOssImage(imagePart)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> showDialog("上传中..."))
                .subscribe(responseData -> {
                    dismissDialog();
                    // Success needs code 200 and a non-empty URL in data; that URL then overwrites
                    // the entry at the captured position.
                    if (responseData.code == 200 && !TextUtils.isEmpty(responseData.data)) {
                        // ========== 替换 List 中的元素 ==========
                        imgUrlList.set(position, responseData.data);
                        // 刷新显示
                        refreshImages();
                        ToastUtils.showShort("替换成功");
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }, throwable -> {
                    dismissDialog();
                    ToastUtils.showShort("上传失败");
                });
        addDisposable(disposable);
    }

    /**
     * 压缩并上传新增的图片
     */
    private void compressAndUpload(List<String> imagePaths) {
        if (getActivity() == null) {
            return;
        }
        showDialog("压缩中...");
        new Thread(() -> {
            // Files keep the picker's order, and a photo that fails to compress is kept as its
            // original file, so every selected photo is still uploaded.
            List<File> compressedFiles = new ArrayList<>();
            for (String imagePath : imagePaths) {
                try {
                    File compressedFile = compressImage(imagePath);
                    compressedFiles.add(compressedFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    compressedFiles.add(new File(imagePath));
                }
            }
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                dismissDialog();
                // Uploads start at index 0; each success starts the next one.
                uploadImagesSequentially(compressedFiles, 0);
            });
        }).start();
    }

    /**
     * 压缩图片
     */
    private File compressImage(String imagePath) throws Exception {
        // Decodes the file, rotates it by the angle from ImageUtils.getBitmapDegree, redraws it
        // and saves it as a JPEG at quality 80. The original file is returned when decoding gives
        // no bitmap.
        File originalFile = new File(imagePath);
        Bitmap bitmap = ImageUtils.getBitmapByFile(originalFile);
        if (bitmap == null) {
            return originalFile;
        }

        int degree = ImageUtils.getBitmapDegree(imagePath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Creates a rotated copy through the matrix; the true flag filters the pixels while
            // transforming.
            bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true
            );
        }

        // If redrawing yields nothing, the rotated bitmap is saved as it is.
        Bitmap compressedBitmap = ImageUtils.reDrawBitMap(getActivity(), bitmap);
        if (compressedBitmap == null) {
            compressedBitmap = bitmap;
        }

        // A timestamped name in the external cache directory keeps repeated compressions from
        // overwriting each other. Any exception thrown here is caught by the callers, which then
        // upload the original file.
        String compressedPath = getActivity().getExternalCacheDir().getAbsolutePath() + "/compress_" + System.currentTimeMillis() + ".jpg";
        ImageUtils.saveImageToSD(getActivity(), compressedPath, compressedBitmap, 80);

        // The source is recycled only when redrawing produced a separate bitmap; the saved bitmap
        // is always recycled, since only the file is used afterwards.
        if (compressedBitmap != bitmap) {
            bitmap.recycle();
        }
        compressedBitmap.recycle();

        return new File(compressedPath);
    }

    /**
     * 顺序上传新增的图片
     */
    private void uploadImagesSequentially(List<File> files, int index) {
        // Ends the chain when the activity is gone or when every file has been tried.
        if (getActivity() == null) {
            return;
        }
        if (index >= files.size()) {
            return;
        }

        File file = files.get(index);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("image/jpeg"),
                file
        );
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData(
                "file",
                file.getName(),
                requestFile
        );

        Disposable disposable = Api.apiService().uploadOssImage(imagePart)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> showDialog("上传中(" + (index + 1) + "/" + files.size() + ")..."))
                .subscribe(responseData -> {
                    dismissDialog();
                    // Only a 200 reply with a non-empty URL appends and moves to the next file.
                    // Any other reply or error ends the chain with a message, and later files are
                    // not sent.
                    if (responseData.code == 200 && !TextUtils.isEmpty(responseData.data)) {
                        // ========== 添加到 List ==========
                        imgUrlList.add(responseData.data);
                        // 刷新显示
                        refreshImages();
                        // 继续上传下一张
                        uploadImagesSequentially(files, index + 1);
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }, throwable -> {
                    dismissDialog();
                    ToastUtils.showShort("上传失败");
                });
        // Each upload in the chain adds its own disposable, so onDestroy can cancel whichever is
        // in flight.
        addDisposable(disposable);
    }

    /**
     * 提交备货结果
     */
    private void submitPackResult() {
        // The remark may be empty; only the image count is checked.
        String remarkText = binding.etRemark.getText().toString().trim();

        if (imgUrlList == null || imgUrlList.size() < MIN_IMAGE_COUNT) {
            ToastUtils.showShort("请至少上传一张备货凭证图片");
            return;
        }

        // Joins the image URLs with commas and no trailing separator, e.g. "a,b,c".
        StringBuilder deliverImg = new StringBuilder();
        for (int i = 0; i < imgUrlList.size(); i++) {
            String imgUrl = imgUrlList.get(i);
            // Every URL but the last gets a trailing comma.
            String imgUrlPart = i == imgUrlList.size() - 1 ? imgUrl : imgUrl + ",";
            deliverImg.append(imgUrlPart);
        }

        // Sends the remark, the joined URLs and orderId in that order.
        Disposable disposable = Api.apiService().memberDeliver(remarkText, deliverImg.toString(), orderId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> showDialog("提交中..."))
                .subscribe(response -> {
                    dismissDialog();
                    // A failed response shows the server's message and keeps the page open so the
                    // user can retry.
                    if (!response.isSuceess()) {
                        ToastUtils.showShort(response.msg);
                        return;
                    }
                    ToastUtils.showShort("提交成功");
                    if (getActivity() != null) {
                        // Finishes the hosting activity, then posts Consts.onRefresh on the
                        // default EventBus for whichever screens listen for it.
                        getActivity().finish();
                        EventBus.getDefault().post(Consts.onRefresh);
                    }

                }, throwable -> {
                    dismissDialog();
                    ToastUtils.showShort("提交失败");
                });
        addDisposable(disposable);
    }

    @Override
    public void onDestroy() {
        // Disposing cancels pending uploads and the submission; the compression threads are not in
        // this container and only check getActivity() before posting back.
        super.onDestroy();
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }
}
