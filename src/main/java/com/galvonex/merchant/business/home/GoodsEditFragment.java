/*
 * Edits one product's price, description, sort order and up to four images, saves them through the
 * API and then posts the changed bean on EventBus. initData reads the serialized product from the
 * arguments, fills the form, loads the existing image URLs into their views and wires the clicks.
 * Tapping an image slot records currentImageType, checks camera and storage permissions and opens
 * a single-image picker. The main image is cropped square first; each image then reaches
 * compressAndUpload, is re-encoded off the UI thread, previewed and uploaded. The returned URL
 * lands in the slot field named by currentImageType, and submitGoods sends those URL fields with
 * the form values; both requests are held in a CompositeDisposable that onDestroy disposes.
 */
package com.galvonex.merchant.business.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.ProductListBean;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.databinding.FragmentGoodsEditBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.utils.permissionutil.PermissionInterface;
import com.galvonex.merchant.utils.permissionutil.PermissionUtil;
import com.yalantis.ucrop.UCrop;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品编辑页面
 */
public class GoodsEditFragment extends BasicFragment<FragmentGoodsEditBinding, ToolbarViewModel>
        implements View.OnClickListener, PermissionInterface {

    /**
     * Returned by getPermissionsRequestCode, and also tags the image picker launch.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * onActivityResult tells crop results apart from picker results by this value.
     */
    private static final int UCROP_REQUEST_CODE = 2001;

    // 当前选择的是哪个图片 1-主图 2-详情图1 3-详情图2 4-详情图3
    private static final int TYPE_MAIN = 1;
    private static final int TYPE_DETAIL1 = 2;
    private static final int TYPE_DETAIL2 = 3;
    private static final int TYPE_DETAIL3 = 4;
    /**
     * Set in onClick and read again when the image is previewed and when its upload response
     * arrives, so the slot written is whichever value this holds at that later moment.
     */
    private int currentImageType;

    // 传入的商品数据
    private ProductListBean product;
    /**
     * Stays null until the first request, which is why onDestroy checks it before disposing.
     */
    private CompositeDisposable disposableManager;

    // 各图片URL
    private String mainImgUrl;
    private String detailImgUrl1;
    private String detailImgUrl2;
    private String detailImgUrl3;

    /**
     * Creates the container on first use, so the upload and save requests can be cancelled
     * together in onDestroy.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("商品编辑");

        // 获取传入的商品数据
        if (getArguments() != null) {
            // Without a "product" argument, product stays null and initProductData returns before
            // touching the form.
            product = (ProductListBean) getArguments().getSerializable("product");
        }

        initProductData();
        initClick();
    }

    private void initProductData() {
        if (product == null) {
            return;
        }

        // 填充价格
        if (product.getAmount() != null) {
            // String concatenation uses the amount's toString, and the selection puts the cursor
            // at the end, e.g. amount 12.50 gives the text "12.50" and cursor position 5.
            binding.etPrice.setText("" + product.getAmount());
            binding.etPrice.setSelection(("" + product.getAmount()).length());
        }

        // 填充描述
        if (!TextUtils.isEmpty(product.getDescription())) {
            binding.etDesc.setText(product.getDescription());
        }

        // 填充排序
        if (product.getSort() != null) {
            binding.etSort.setText("" + product.getSort());
        }

        // 显示现有图片
        mainImgUrl = product.getCoverImageUrl();
        detailImgUrl1 = product.getDetailImageUrl1();
        detailImgUrl2 = product.getDetailImageUrl2();
        detailImgUrl3 = product.getDetailImageUrl3();

        if (!TextUtils.isEmpty(mainImgUrl)) {
            Glide.with(this).load(mainImgUrl).into(binding.ivMain);
        }
        if (!TextUtils.isEmpty(detailImgUrl1)) {
            Glide.with(this).load(detailImgUrl1).into(binding.ivDetail1);
        }
        if (!TextUtils.isEmpty(detailImgUrl2)) {
            Glide.with(this).load(detailImgUrl2).into(binding.ivDetail2);
        }
        if (!TextUtils.isEmpty(detailImgUrl3)) {
            Glide.with(this).load(detailImgUrl3).into(binding.ivDetail3);
        }
    }

    private void initClick() {
        // Every image frame and both buttons route to onClick, which branches on the view id.
        binding.flMainImg.setOnClickListener(this);
        binding.flDetailImg1.setOnClickListener(this);
        binding.flDetailImg2.setOnClickListener(this);
        binding.flDetailImg3.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_main_img) {
            // 主图
            currentImageType = TYPE_MAIN;
            // The slot is recorded before the picker opens, because the picker result carries no
            // hint of which frame was tapped.
            showImagePickDialog();
        } else if (id == R.id.fl_detail_img1) {
            // 详情图1
            currentImageType = TYPE_DETAIL1;
            showImagePickDialog();
        } else if (id == R.id.fl_detail_img2) {
            // 详情图2
            currentImageType = TYPE_DETAIL2;
            showImagePickDialog();
        } else if (id == R.id.fl_detail_img3) {
            // 详情图3
            currentImageType = TYPE_DETAIL3;
            showImagePickDialog();
        } else if (id == R.id.btn_save) {
            // 保存
            submitGoods();
        } else if (id == R.id.btn_cancel) {
            // 取消
            if (getActivity() != null) {
                // Cancel closes the host activity without sending any save request.
                getActivity().finish();
            }
        }
    }

    /**
     * 申请权限后打开图片选择
     */
    private void showImagePickDialog() {
        // The permission check runs before every picker launch; when nothing is denied the picker
        // opens at once.
        requestPermissions();
    }

    public void requestPermissions() {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        // Only permissions still denied are requested; a null or empty list counts as all granted
        // and goes straight to requestPermissionsSuccess.
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions,
                    getPermissionsRequestCode());
        } else {
            requestPermissionsSuccess();
        }
    }

    @Override
    public String[] getPermissions() {
        return new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    public void requestPermissionsSuccess() {
        // The callback can arrive after the fragment is detached; starting the picker then would
        // need a host it no longer has.
        if (!isAdded()) {
            return;
        }
        // 选择图片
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
        // The picker reuses PERMISSION_REQUEST_CODE, so its result is read under that code in
        // onActivityResult. Selection is limited to one image, with the camera allowed and the
        // built-in crop off, since the main image is cropped by UCrop instead.
        ISNav.getInstance().toListActivity(this, config, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null) {
            return;
        }
        // Three cases are handled: picker success, crop success and crop error; cancelled results
        // and other codes fall through with no action.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK && data != null) {
            // 图片选择回调
            List<String> pathList = data.getStringArrayListExtra("result");
            if (pathList != null && !pathList.isEmpty()) {
                // The picker returns paths in the "result" extra; only the first is used because
                // maxNum is 1.
                String path = pathList.get(0);
                // The crop result comes back later under UCROP_REQUEST_CODE and then joins the
                // same compress-and-upload path as the detail images.
                if (currentImageType == TYPE_MAIN) {
                    // 主图走 UCrop 裁剪
                    startUCrop(path);
                } else {
                    // 详情图不裁剪，直接压缩上传
                    File file = new File(path);
                    compressAndUpload(file);
                }
            }
        } else if (requestCode == UCROP_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK && data != null) {
            // UCrop 裁剪回调
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                // A plain file path is available because startUCrop builds the destination with
                // Uri.fromFile.
                String path = resultUri.getPath();
                if (path != null) {
                    File file = new File(path);
                    compressAndUpload(file);
                }
            }
        } else if (requestCode == UCROP_REQUEST_CODE && resultCode == UCrop.RESULT_ERROR) {
            // UCrop 裁剪错误
            if (data != null) {
                final Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    ToastUtils.showShort("裁剪失败：" + cropError.getMessage());
                }
            }
        }
    }

    /**
     * 启动 UCrop 裁剪（主图 1:1）
     */
    private void startUCrop(String sourceFilePath) {
        if (getActivity() == null) {
            return;
        }
        try {
            Uri sourceUri = Uri.fromFile(new File(sourceFilePath));
            // 裁剪后保存的缓存路径
            Uri destinationUri = Uri.fromFile(
                    new File(getActivity().getExternalCacheDir(), "ucrop_" + System.currentTimeMillis() + ".jpg"));

            // 屏幕宽度作为最大输出尺寸
            int screenWidth = getResources().getDisplayMetrics().widthPixels;

            // Square output capped at the screen width, e.g. a 1080-pixel-wide screen allows at
            // most 1080x1080. Passing this fragment sends the result to its own onActivityResult.
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1.0f, 1.0f)
                    .withMaxResultSize(screenWidth, screenWidth)
                    .start(getActivity(), this, UCROP_REQUEST_CODE);
        } catch (Exception e) {
            // On failure only a toast is shown and nothing is uploaded for that pick.
            e.printStackTrace();
            ToastUtils.showShort("启动裁剪失败");
        }
    }

    /**
     * 根据当前选择的 type 预显示图片
     */
    private void showImage(String path) {
        // Only the main image is center-cropped; a type outside 1 to 4 previews nothing.
        switch (currentImageType) {
            case TYPE_MAIN:
                Glide.with(this).load(path).centerCrop().into(binding.ivMain);
                break;
            case TYPE_DETAIL1:
                Glide.with(this).load(path).into(binding.ivDetail1);
                break;
            case TYPE_DETAIL2:
                Glide.with(this).load(path).into(binding.ivDetail2);
                break;
            case TYPE_DETAIL3:
                Glide.with(this).load(path).into(binding.ivDetail3);
                break;
        }
    }

    private void upload(File file) {
        compressAndUpload(file);
    }

    private void compressAndUpload(File file) {
        if (getActivity() == null) {
            return;
        }
        showDialog("上传中...");
        // Decoding and re-encoding run on a new thread. If compression throws, result still points
        // at the picked file, so the original is previewed and uploaded.
        new Thread(() -> {
            File result = file;
            try {
                result = compressImage(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the fragment was detached during compression, the image is neither previewed nor
            // uploaded.
            if (getActivity() == null) {
                return;
            }
            File finalResult = result;
            // Glide's into() and the binding views must be used on the main thread; the request
            // itself is moved off it by the schedulers transformer in doUpload.
            getActivity().runOnUiThread(() -> {
                showImage(finalResult.getAbsolutePath());
                doUpload(finalResult);
            });
        }).start();
    }

    private File compressImage(String path) throws Exception {
        File originalFile = new File(path);
        Bitmap bitmap = ImageUtils.getBitmapByFile(originalFile);
        // A file that cannot be decoded is returned as it is and uploaded unchanged.
        if (bitmap == null) {
            return originalFile;
        }
        int degree = ImageUtils.getBitmapDegree(path);
        // A non-zero degree from ImageUtils.getBitmapDegree is applied to the pixels through a
        // Matrix; zero skips making a rotated copy.
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        Bitmap newBitmap = ImageUtils.reDrawBitMap(getActivity(), bitmap);
        // If reDrawBitMap yields null, the rotated bitmap is saved directly.
        if (newBitmap == null) {
            newBitmap = bitmap;
        }
        String compressPath = getActivity().getExternalCacheDir().getAbsolutePath()
                + "/compress_" + System.currentTimeMillis() + ".jpg";
        // Written as JPEG at quality 80 to a timestamped file in the external cache directory.
        ImageUtils.saveImageToSD(getActivity(), compressPath, newBitmap, 80);
        // The source bitmap is recycled only when it is a separate object, so a bitmap held by
        // both references is recycled once.
        if (newBitmap != bitmap) {
            bitmap.recycle();
        }
        newBitmap.recycle();
        return new File(compressPath);
    }

    private void doUpload(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // Sent as a multipart part named "file" with the compressed file's name and type
        // image/jpeg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addDisposable(Api.apiService().uploadOssImage(part)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(data -> {
                    dismissDialog();
                    // Only code 200 stores the URL and shows success. Any other code shows the
                    // failure, and the slot keeps its previous URL.
                    if (data.code == 200) {
                        String imageUrl = data.data;
                        // 根据 currentImageType 更新对应 URL
                        switch (currentImageType) {
                            case TYPE_MAIN:
                                mainImgUrl = imageUrl;
                                break;
                            case TYPE_DETAIL1:
                                detailImgUrl1 = imageUrl;
                                break;
                            case TYPE_DETAIL2:
                                detailImgUrl2 = imageUrl;
                                break;
                            case TYPE_DETAIL3:
                                detailImgUrl3 = imageUrl;
                                break;
                        }
                        ToastUtils.showShort("上传成功");
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }, throwable -> {
                    dismissDialog();
                    ToastUtils.showShort("上传失败");
                }));
    }

    /**
     * 提交商品编辑（新增或更新商品 SKU）
     */
    private void submitGoods() {
        // Values are trimmed, so whitespace-only input counts as empty.
        String priceStr = binding.etPrice.getText().toString().trim();
        String desc = binding.etDesc.getText().toString().trim();
        String sortStr = binding.etSort.getText().toString().trim();

        if (TextUtils.isEmpty(priceStr)) {
            ToastUtils.showShort("请输入价格");
            return;
        }

        // Passes when any of the four slots holds a non-empty URL.
        boolean hasImage = !TextUtils.isEmpty(mainImgUrl) || !TextUtils.isEmpty(detailImgUrl1)
                || !TextUtils.isEmpty(detailImgUrl2) || !TextUtils.isEmpty(detailImgUrl3);
        if (!hasImage) {
            ToastUtils.showShort("请至少上传一张图片");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The SKU id is sent as "id" only when the product has one; otherwise the key is left out.
        // The amount is sent as the trimmed text, not a parsed number.
        if (product.getGoodsSkuId() != null) {
            params.put("id", product.getGoodsSkuId());
        }
        params.put("goodsId", product.getId());
        params.put("amount", priceStr);
        params.put("description", desc);
        params.put("coverImageUrl", mainImgUrl);
        params.put("detailImageUrl1", detailImgUrl1);
        params.put("detailImageUrl2", detailImgUrl2);
        params.put("detailImageUrl3", detailImgUrl3);
        if (!TextUtils.isEmpty(sortStr)) {
            try {
                // Sort is parsed here so bad text stops the save before any request, e.g. "3a"
                // shows a toast and returns, while empty text leaves "sort" out.
                params.put("sort", Integer.valueOf(sortStr));
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的排序");
                return;
            }
        }

        addDisposable(Api.apiService().addOrUpdateGoodsSku(params)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("保存中..."))
                .subscribe(baseResponse -> {
                    dismissDialog();
                    if (baseResponse.isSuceess()) {
                        ToastUtils.showShort("保存成功");
                        // 更新本地 product 数据并通过 EventBus 发出
                        updateLocalProductData(product);
                        viewModel.finish();
                    } else {
                        ToastUtils.showShort(baseResponse.msg);
                    }
                }, throwable -> {
                    dismissDialog();
                    ToastUtils.showShort("保存失败");
                }));
    }

    /**
     * 更新本地 product 数据并通过 EventBus 发出
     */
    private void updateLocalProductData(ProductListBean product) {
        String priceStr = binding.etPrice.getText().toString().trim();
        try {
            // The price text goes through BigDecimal, e.g. "9.90" becomes 9.90; text that
            // BigDecimal rejects becomes zero.
            product.setAmount(new BigDecimal(priceStr));
        } catch (NumberFormatException e) {
            product.setAmount(BigDecimal.ZERO);
        }
        product.setDescription(binding.etDesc.getText().toString().trim());
        String sortStr = binding.etSort.getText().toString().trim();
        if (!TextUtils.isEmpty(sortStr)) {
            // The same text was already parsed by Integer.valueOf in submitGoods before the
            // request was sent.
            product.setSort(Integer.valueOf(sortStr));
        }
        product.setCoverImageUrl(mainImgUrl);
        product.setDetailImageUrl1(detailImgUrl1);
        product.setDetailImageUrl2(detailImgUrl2);
        product.setDetailImageUrl3(detailImgUrl3);
        // 通过 EventBus 发送更新后的商品数据
        EventBus.getDefault().post(product);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending upload or save, so their callbacks no longer touch the
        // binding after destruction.
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    @Override
    public int getPermissionsRequestCode() {
        // The same code also tags the picker launch in requestPermissionsSuccess.
        return PERMISSION_REQUEST_CODE;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated by BasicFragment for this screen's binding.
        return R.layout.fragment_goods_edit;
    }

    @Override
    public int initVariableId() {
        // Binding variable that receives the ToolbarViewModel, whose title is set in initData.
        return BR.viewModel;
    }
}
