/*
 * Shows one member activity application, passed in as a serialized bean, and lets the merchant
 * approve or reject it while it is still pending. The bean's fields fill the text views and the
 * status badge, and its comma-separated image strings fill a pager and three vertical image lists.
 * Approving opens a dialog in which the merchant picks one image; the image is compressed on a
 * worker thread, uploaded, and the returned URL is kept in merchantPayImg until confirm submits
 * status 1 with it. Rejecting submits status 2 with the typed remark. Upload and audit
 * subscriptions go into one CompositeDisposable that is disposed in onDestroy.
 */
package com.galvonex.merchant.business.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.MemberActivityApplyBean;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.databinding.FragmentActivityDetailBinding;
import com.galvonex.merchant.databinding.ItemAgentAuthorizationImgBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.utils.permissionutil.PermissionInterface;
import com.galvonex.merchant.utils.permissionutil.PermissionUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动报名详情页面
 */
public class ActivityDetailFragment extends BasicFragment<FragmentActivityDetailBinding, ToolbarViewModel> implements PermissionInterface {

    /**
     * Used as the runtime-permission request code; the image selector is started with the literal
     * 1002, the same value, which onActivityResult checks against.
     */
    private static final int PERMISSION_REQUEST_CODE = 1002;
    /**
     * Read back from the arguments in onCreate; stays null if the fragment was built without
     * newInstance, and then initData stops after a toast.
     */
    private MemberActivityApplyBean activityBean;
    /**
     * Holds the upload and audit subscriptions so onDestroy can cancel any still running.
     */
    private CompositeDisposable disposableManager;
    /**
     * Rebuilt on every approve tap; onActivityResult looks up its image view to preview the picked
     * image.
     */
    private Dialog uploadVoucherDialog;
    private ImagePagerAdapter payAdapter;
/**
 * URL returned by a successful upload; reset to null each time the dialog opens, and confirm
 * refuses to submit while it is empty.
 */
private String merchantPayImg;
    // 凭证图片列表
    private List<String> voucherImages = new ArrayList<>();
    // 收款码图片列表
    private List<String> payImages = new ArrayList<>();

    /**
     * Stores the bean under the "activityBean" key that onCreate reads; putSerializable requires
     * the bean to be Serializable.
     */
    public static ActivityDetailFragment newInstance(MemberActivityApplyBean bean) {
        ActivityDetailFragment fragment = new ActivityDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("activityBean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and recreated lazily by addDisposable if it is ever null.
        disposableManager = new CompositeDisposable();
        if (getArguments() != null) {
            activityBean = (MemberActivityApplyBean) getArguments().getSerializable("activityBean");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("活动详情");
        
        // With no bean, no views are filled and no button listeners are set, so the page shows
        // only its title.
        if (activityBean == null) {
            Toast.makeText(getContext(), "数据加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 活动名称
        binding.tvActivityTitle.setText(TextUtils.isEmpty(activityBean.getActivityTitle()) ? "" : activityBean.getActivityTitle());
        
        // 金额
        binding.tvPay.setText(activityBean.getTotalAmount()+"");

        
        // 审核状态
        Integer auditStatus = activityBean.getAuditStatus();
        // A null status is allowed here; setAuditStatus falls back to the pending text and
        // background.
        setAuditStatus(auditStatus);
        
        // 订单信息
        binding.tvOrderNo.setText(TextUtils.isEmpty(activityBean.getOrderNo()) ? "暂无" : activityBean.getOrderNo());
        // Empty or null values show the placeholder text instead of a blank line.
        binding.tvMemberName.setText(TextUtils.isEmpty(activityBean.getMemberName()) ? "暂无" : activityBean.getMemberName());
        binding.tvCreateTime.setText(TextUtils.isEmpty(activityBean.getCreateTime()) ? "暂无" : activityBean.getCreateTime());

        // 有审核备注时显示
        if (!TextUtils.isEmpty(activityBean.getAuditRemark())) {
            // The remark row is shown only for a non-empty remark and hidden otherwise, so an
            // empty row never takes up space.
            binding.llAuditRemark.setVisibility(View.VISIBLE);
            binding.tvAuditRemark.setText(activityBean.getAuditRemark());
        } else {
            binding.llAuditRemark.setVisibility(View.GONE);
        }
        
        // 初始化图片
        initImages();
        
        // 审核按钮显示控制
        if (activityBean.getAuditStatus() != null && activityBean.getAuditStatus() == 0) {
            // Reached only when the status is exactly 0; the null check before it stops a null
            // Integer from being unboxed, which would throw.
            binding.llAudit.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            binding.llAudit.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
        }
        
        // 设置事件
        binding.btnApprove.setOnClickListener(v -> showUploadVoucherDialog());
        // Reject submits status 2 straight away, and auditActivity refuses it without a remark;
        // approve instead goes through the dialog and submits status 1 from its confirm button.
        binding.btnReject.setOnClickListener(v -> auditActivity(2, null));
    }

    /**
     * 设置审核状态
     */
    private void setAuditStatus(Integer auditStatus) {
        // These defaults are kept when the status is null or matches no case, e.g. 3, so the badge
        // then reads as pending.
        String statusText = "待审核";
        int bgResId = R.drawable.bg_order_dfk;
        
        if (auditStatus != null) {
            switch (auditStatus) {
                case 0:
                    statusText = "待审核";
                    bgResId = R.drawable.bg_order_dfk;
                    break;
                case 1:
                    statusText = "已通过";
                    bgResId = R.drawable.bg_order_ywc;
                    break;
                case 2:
                    statusText = "已拒绝";
                    bgResId = R.drawable.bg_order_yqx;
                    break;
            }
        }
        
        binding.tvAuditStatus.setText(statusText);
        binding.tvAuditStatus.setBackgroundResource(bgResId);
    }



    /**
     * 初始化图片
     */
    private void initImages() {
        // 解析收款码图片
        payImages.clear();
        // Example: " a.png, ,b.png " is trimmed and split into "a.png", " ", "b.png"; each part is
        // trimmed and blanks are dropped, leaving [a.png, b.png]. The list was cleared first, so a
        // repeat call does not add duplicates.
        if (!TextUtils.isEmpty(activityBean.getReceiptQrcodeImg())) {
            String[] images = activityBean.getReceiptQrcodeImg().trim().split(",");
            for (String img : images) {
                String trimmedImg = img.trim();
                if (!TextUtils.isEmpty(trimmedImg)) {
                    payImages.add(trimmedImg);
                }
            }
        }

        // 设置收款码图片
        if (!payImages.isEmpty()) {
            binding.llPayImages.setVisibility(View.VISIBLE);
            // The pager is built only when at least one non-blank entry exists; otherwise the
            // whole group is hidden.
            payAdapter = new ImagePagerAdapter(getContext(), payImages);
            binding.vpPay.setAdapter(payAdapter);
        } else {
            binding.llPayImages.setVisibility(View.GONE);
        }
        // 凭证图片
        bindVoucherImages();
        // 活动规则详情
        bindActivityRuleImage();
        //支付凭证
        bindMerchantPayImages();


    }
    /**
     * 绑定凭证图片
     */
    private void bindVoucherImages() {
        String imgDetail = null;
        // Takes the voucher string only when the bean exists and the string is non-empty;
        // otherwise imgDetail stays null and the group is hidden.
        if (activityBean != null && !TextUtils.isEmpty(activityBean.getVoucherImg())) {
            imgDetail = activityBean.getVoucherImg();
        }

        if (!TextUtils.isEmpty(imgDetail)) {
            binding.llVoucherImages.setVisibility(View.VISIBLE);
            // The group is shown on the raw string alone, so an input such as ", ," keeps the
            // group visible while fillVoucherImages hides only the list inside it.
            fillVoucherImages(imgDetail);
        } else {
            binding.llVoucherImages.setVisibility(View.GONE);
        }
    }
    /**
     * 绑定商家支付凭证图片
     */
    private void bindMerchantPayImages() {
        String imgDetail = null;
        // Same rule as the voucher images: a null bean or an empty string leaves imgDetail null
        // and hides the group.
        if (activityBean != null && !TextUtils.isEmpty(activityBean.getMerchantPayImg())) {
            imgDetail = activityBean.getMerchantPayImg();
        }

        if (!TextUtils.isEmpty(imgDetail)) {
            binding.llPay.setVisibility(View.VISIBLE);
            fillMerchantPayImages(imgDetail);
        } else {
            binding.llPay.setVisibility(View.GONE);
        }
    }
    /**
     * 绑定活动规则详情图片
     */
    private void bindActivityRuleImage() {
        String imgDetail = null;
        if (activityBean != null && !TextUtils.isEmpty(activityBean.getImgDetail())) {
            imgDetail = activityBean.getImgDetail();
        }

        if (!TextUtils.isEmpty(imgDetail)) {
            // ivActivityRule is the list itself, so this visibility and the one set in
            // fillActivityRuleImages act on the same view.
            binding.ivActivityRule.setVisibility(View.VISIBLE);
            fillActivityRuleImages(imgDetail);
        } else {
            binding.ivActivityRule.setVisibility(View.GONE);
        }
    }
    /**
     * Splits on commas, trims each part and drops blanks, then shows the URLs in a vertical list
     * where each row loads its image with Glide and a placeholder. The voucher and rule methods
     * below follow the same steps with their own lists.
     */
    private void fillMerchantPayImages(String imgurl) {
        List<String> imgList = Arrays.asList(imgurl.split(","));
        List<String> validImgs = new ArrayList<>();
        for (String s : imgList) {
            if (!TextUtils.isEmpty(s.trim())) {
                validImgs.add(s.trim());
            }
        }
        if (!validImgs.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.pay.setLayoutManager(layoutManager);
            BaseBindingAdapter<String, ItemAgentAuthorizationImgBinding> adapter = new BaseBindingAdapter<String, ItemAgentAuthorizationImgBinding>(getContext(), validImgs, R.layout.item_agent_authorization_img) {
                @Override
                public void onBindViewHolder(@NonNull BaseBindingVH<ItemAgentAuthorizationImgBinding> holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ItemAgentAuthorizationImgBinding itemBinding = holder.getBinding();
                    // The anonymous adapter captures validImgs, the same list handed to its
                    // constructor, so position indexes the URLs it was built with.
                    String imgUrl = validImgs.get(position);
                    Glide.with(ActivityDetailFragment.this.getContext())
                            .load(imgUrl)
                            .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                            .into(itemBinding.ivAgentImg);
                }
            };
            binding.pay.setAdapter(adapter);
        } else {
            // Only the list is hidden here; its group was already made visible by the caller.
            binding.pay.setVisibility(View.GONE);
        }
    }
    /**
     * Same parsing and row binding as fillMerchantPayImages, but fills the voucher list ivPz.
     */
    private void fillVoucherImages(String imgurl) {
        List<String> imgList = Arrays.asList(imgurl.split(","));
        List<String> validImgs = new ArrayList<>();
        for (String s : imgList) {
            if (!TextUtils.isEmpty(s.trim())) {
                validImgs.add(s.trim());
            }
        }
        if (!validImgs.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.ivPz.setLayoutManager(layoutManager);
            BaseBindingAdapter<String, ItemAgentAuthorizationImgBinding> adapter = new BaseBindingAdapter<String, ItemAgentAuthorizationImgBinding>(getContext(), validImgs, R.layout.item_agent_authorization_img) {
                @Override
                public void onBindViewHolder(@NonNull BaseBindingVH<ItemAgentAuthorizationImgBinding> holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ItemAgentAuthorizationImgBinding itemBinding = holder.getBinding();
                    String imgUrl = validImgs.get(position);
                    Glide.with(ActivityDetailFragment.this.getContext())
                            .load(imgUrl)
                            .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                            .into(itemBinding.ivAgentImg);
                }
            };
            binding.ivPz.setAdapter(adapter);
        } else {
            binding.ivPz.setVisibility(View.GONE);
        }
    }
    /**
     * Same parsing and row binding, filling the rule list; an all-blank string hides that list.
     */
    private void fillActivityRuleImages(String imgurl) {
        List<String> imgList = Arrays.asList(imgurl.split(","));
        List<String> validImgs = new ArrayList<>();
        for (String s : imgList) {
            if (!TextUtils.isEmpty(s.trim())) {
                validImgs.add(s.trim());
            }
        }
        if (!validImgs.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.ivActivityRule.setLayoutManager(layoutManager);
            BaseBindingAdapter<String, ItemAgentAuthorizationImgBinding> adapter = new BaseBindingAdapter<String, ItemAgentAuthorizationImgBinding>(getContext(), validImgs, R.layout.item_agent_authorization_img) {
                @Override
                public void onBindViewHolder(@NonNull BaseBindingVH<ItemAgentAuthorizationImgBinding> holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ItemAgentAuthorizationImgBinding itemBinding = holder.getBinding();
                    String imgUrl = validImgs.get(position);
                    Glide.with(ActivityDetailFragment.this.getContext())
                            .load(imgUrl)
                            .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                            .into(itemBinding.ivAgentImg);
                }
            };
            binding.ivActivityRule.setAdapter(adapter);
        } else {
            binding.ivActivityRule.setVisibility(View.GONE);
        }
    }

    /**
     * 显示上传凭证弹窗
     */
    private void showUploadVoucherDialog() {
        // A detached fragment has no context, and the dialog cannot be built without one.
        if (getContext() == null) return;
        
        // Each call replaces the previous dialog reference, so onActivityResult and onDestroy see
        // only the newest dialog.
        uploadVoucherDialog = new Dialog(getContext(), R.style.BottomDialogStyle);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_upload_voucher, null);
        
        uploadVoucherDialog.setContentView(contentView);
        
        Window window = uploadVoucherDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // horizontalMargin is a fraction of the container width, so 0.06 keeps a margin of 6%
            // of the width between the full-width dialog and the screen edge.
            params.horizontalMargin = 0.06f;
            window.setAttributes(params);
        }
        
        // 绑定视图
        ImageView ivVoucher = contentView.findViewById(R.id.iv_voucher);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        
        // 存储当前上传的凭证图片URL
         merchantPayImg = null;
        
        // 点击上传图片
        ivVoucher.setOnClickListener(v -> {
            // Picking an image first makes sure the camera and storage permissions are granted;
            // the selector opens only after that.
            checkAndRequestPermissions();
        });
        
        // 取消
        tvCancel.setOnClickListener(v -> {
            if (uploadVoucherDialog != null) {
                uploadVoucherDialog.dismiss();
            }
        });
        
        // 确定
        tvConfirm.setOnClickListener(v -> {
            // The URL is set only by a successful upload, so a failed upload, or one still
            // running, blocks confirm.
            if (TextUtils.isEmpty(merchantPayImg)) {
                ToastUtils.showShort("请上传支付凭证");
                return;
            }
            
            if (uploadVoucherDialog != null) {
                uploadVoucherDialog.dismiss();
            }
            // Passes the uploaded URL as the payment image, together with approve status 1.
            auditActivity(1, merchantPayImg);
        });
        
        uploadVoucherDialog.show();
    }

    /**
     * 检查权限并请求
     */
    private void checkAndRequestPermissions() {
        // Asks only for the permissions not yet granted; when none are missing, the image selector
        // opens at once.
        String[] permissions = getPermissions();
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), permissions);
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, getPermissionsRequestCode());
        } else {
            requestPermissionsSuccess();
        }
    }

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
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
    public void requestPermissionsSuccess() {
        // The callback can arrive after the fragment has been detached, and starting the selector
        // needs an attached fragment.
        if (!isAdded()) return;
        
        // Single selection with at most one image, camera allowed and no cropping, so the result
        // holds at most one path.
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
        
        // Request code 1002 must match the check in onActivityResult, or the picked image is
        // ignored.
        ISNav.getInstance().toListActivity(this, config, 1002);
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returned data is handled; the chosen paths come back as a
        // string list under "result".
        if (requestCode == 1002 && resultCode == getActivity().RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            if (pathList != null && !pathList.isEmpty()) {
                // Only the first path is used, which matches the single-selection setting.
                String imagePath = pathList.get(0);
                // The preview appears only while the dialog is showing, but the upload below
                // starts either way.
                if (uploadVoucherDialog != null && uploadVoucherDialog.isShowing()) {
                    ImageView ivVoucher = uploadVoucherDialog.findViewById(R.id.iv_voucher);
                    if (ivVoucher != null) {
                        Glide.with(this).load(imagePath).into(ivVoucher);
                    }
                }
                File imageFile = new File(imagePath);
                uploadVoucherImage(imageFile);
            }
        }
    }

    /**
     * 上传凭证图片
     */
    private void uploadVoucherImage(File imageFile) {
        // 先压缩图片再上传
        compressAndUploadVoucher(imageFile);
    }

    /**
     * 压缩并上传凭证图片
     */
    private void compressAndUploadVoucher(File imageFile) {
        // Without an activity there is no cache directory and no UI thread to return to, so
        // nothing starts and no loading dialog is shown.
        if (getActivity() == null) return;
        
        // The loading dialog stays up until the upload subscriber dismisses it on success or
        // error.
        showDialog("上传中...");
        
        // Decoding, rotating and saving the bitmap happen off the main thread; only the network
        // call is started back on the UI thread.
        new Thread(() -> {
            File fileToUpload = imageFile;
            try {
                // 压缩图片
                String imagePath = imageFile.getAbsolutePath();
                // If compressImage throws, fileToUpload still points at the original file, so the
                // upload goes ahead with the full image.
                fileToUpload = compressImage(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
                // 压缩失败则使用原图
            }
            
            // 确保Activity仍然存在
            if (getActivity() == null) return;
            
            // fileToUpload is reassigned above, so an effectively final copy is needed for the
            // lambda to capture.
            final File finalFile = fileToUpload;
            getActivity().runOnUiThread(() -> {
                doUploadVoucher(finalFile);
            });
        }).start();
    }

    /**
     * 压缩图片
     */
    private File compressImage(String imgPath) throws Exception {
        // Reads the image, turns it upright using the degree that ImageUtils reads for the path,
        // redraws it, and writes a JPEG at quality 80 to the external cache under a timestamped
        // name. If decoding fails, the original file is returned unchanged.
        File imgFile = new File(imgPath);
        
        // 读取原图
        Bitmap srcBitmap = ImageUtils.getBitmapByFile(imgFile);
        if (srcBitmap == null) {
            return imgFile; // 读取失败返回原文件
        }
        
        // 修复图片旋转
        int degree = ImageUtils.getBitmapDegree(imgPath);
        // A degree of 0 needs no transform, so the extra bitmap copy is skipped.
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // The rotated copy replaces srcBitmap; filter=true smooths the pixels when the matrix
            // transforms them.
            srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
        }
        
        // 重绘图片，失败时使用原图
        Bitmap processedBitmap = ImageUtils.reDrawBitMap(getActivity(), srcBitmap);
        // If the redraw gives nothing back, the rotated or original bitmap is saved instead.
        if (processedBitmap == null) {
            processedBitmap = srcBitmap;
        }
        
        // 保存到SD卡
        String outPath = getActivity().getExternalCacheDir().getAbsolutePath() + "/compress_" + System.currentTimeMillis() + ".jpg";
        // Quality 80 on a 0–100 scale, so the file comes out smaller than at full quality.
        ImageUtils.saveImageToSD(getActivity(), outPath, processedBitmap, 80);
        
        // 回收内存
        if (processedBitmap != srcBitmap) {
            // srcBitmap is recycled separately only when it is a different object from
            // processedBitmap; when they are the same bitmap, the recycle below covers it.
            srcBitmap.recycle();
        }
        processedBitmap.recycle();
        
        // The returned file is the new cache copy, not the picked original.
        return new File(outPath);
    }

    /**
     * 执行上传凭证
     */
    private void doUploadVoucher(File imageFile) {
        // 使用RequestBody构建Multipart请求
        RequestBody requestFile = RequestBody.create(
            MediaType.parse("image/jpeg"),
            imageFile
        );
        
        // The file is sent as a multipart part named "file" with its own file name and an
        // image/jpeg body.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);
        
        // 调用上传接口
        Disposable disposable = Api.apiService().uploadOssImage(body)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(
                response -> {
                    dismissDialog();
                    // Both code 200 and non-null data are needed; the data string becomes the URL
                    // that the confirm button submits.
                    if (response.code == 200 && response.data != null) {
                        // 返回图片URL
                        merchantPayImg= response.data;
                        ToastUtils.showShort("上传成功");
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                },
                throwable -> {
                    dismissDialog();
                    ToastUtils.showShort("上传失败");
                }
            );
        
        // Tracked so that onDestroy cancels the request if the page closes mid-upload.
        addDisposable(disposable);
    }

    /**
     * 审核活动
     * @param auditStatus 审核状态：1-通过，2-驳回
     * @param merchantPayImg 凭证图片URL（驳回时可空）
     */
    private void auditActivity(int auditStatus, String merchantPayImg) {
        // 获取审核备注
        String auditRemark = binding.etAuditRemark.getText().toString().trim();
        
        // 驳回时必须填写备注
        if (auditStatus == 2 && TextUtils.isEmpty(auditRemark)) {
            // Rejecting needs a reason; the check uses the trimmed text, so whitespace alone does
            // not count.
            ToastUtils.showShort("请输入驳回原因");
            return;
        }
        
        // The loading dialog is dismissed in both the success and error branches.
        showDialog("审核中...");
        
        // 调用审核接口
        Disposable disposable = Api.apiService().updateMemberActivityApply(
                activityBean.getId(),
            auditRemark,
            auditStatus,
            merchantPayImg
        )
        .compose(RxUtils.schedulersTransformer())
        .subscribe(
            response -> {
                dismissDialog();
                // On success the "activity_refresh" string is posted on the default EventBus for
                // any listener to reload, and the page then goes back.
                if (response.isSuceess()) {
                    ToastUtils.showShort("审核成功");
                    // 通知列表刷新
                    EventBus.getDefault().post("activity_refresh");
                    getActivity().onBackPressed();
                } else {
                    // On a business failure the server's message is shown and the page stays open,
                    // so the merchant can retry.
                    ToastUtils.showShort(response.msg);
                }
            },
            throwable -> {
                dismissDialog();
                ToastUtils.showShort("审核失败");
            }
        );
        
        addDisposable(disposable);
    }

    /**
     * 添加Disposable
     */
    private void addDisposable(Disposable disposable) {
        // Makes sure a subscription is never added to a null container.
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout whose generated binding class FragmentActivityDetailBinding gives the views
        // used throughout.
        return R.layout.fragment_activity_detail;
    }

    /**
     * Ties the viewModel layout variable to ToolbarViewModel, which supplies the page title.
     */
    @Override
    public int initVariableId() {
        // 数据绑定变量ID
        return BR.viewModel;
    }

    /**
     * No shared click handler is needed; each button gets its own lambda in initViews and
     * showUploadVoucherDialog.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        // Disposing stops pending upload or audit callbacks from touching views, or showing
        // toasts, after the fragment is destroyed.
        super.onDestroy();
        if (disposableManager != null) {
            disposableManager.dispose();
        }
        // An open dialog is dismissed here so its window does not outlive the fragment.
        if (uploadVoucherDialog != null && uploadVoucherDialog.isShowing()) {
            uploadVoucherDialog.dismiss();
        }
    }
}
