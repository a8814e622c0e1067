/*
 * Shows the payment detail for the RefundRecordBean passed in the arguments. It then loads the
 * member's payee data from the API and lets the user switch between three tabs: indices 0 and 1
 * share the QR image, and index 2 shows the bank-card block. initParam must run before initData,
 * because initData reads refundRecord and returns early when the record or its member ID is
 * missing. The member request is tracked in disposableManager, which is created in onCreate and
 * disposed in onDestroy; the EventBus registration spans the same two calls. currentTab, set by
 * updateTabStatus, later decides what a long press on the QR image does.
 */
package com.galvonex.merchant.business.order;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.MemberInfoBean;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentPayDetailBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.OutputStream;
import java.util.EnumMap;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayDetailFragment extends BasicFragment<FragmentPayDetailBinding, ToolbarViewModel> {
    /**
     * Filled only from the "refundRecord" argument, and read by initData, the upload button and
     * the member lookup.
     */
    RefundRecordBean refundRecord;
    private CompositeDisposable disposableManager;
    private MemberInfoBean memberInfoBean;
    /**
     * Index of the selected tab (0 and 1 are QR tabs, 2 is the bank card); it stays 0 until a
     * successful member response selects 2.
     */
    private int currentTab = 0;

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            // getSerializable returns null when the key is absent, which leaves refundRecord null
            // so initData stops at its guard.
            refundRecord = (RefundRecordBean) getArguments().getSerializable("refundRecord");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before initData runs, so addDisposable has a target for the member
        // request; onDestroy disposes it.
        disposableManager = new CompositeDisposable();
        // Registration lets onEvent receive posts until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("详情");

        // refundRecord is null-checked before getMemberOrderDTO is called on it; on this early
        // return no listeners are attached and no request starts.
        if (refundRecord == null || refundRecord.getMemberOrderDTO().getMemberId() == null) {
            ToastUtils.showShort("订单ID不能为空");
            return;
        }

        if (refundRecord != null) {
            // Amount getters are concatenated as returned, with no formatting.
            binding.tvOrderNo.setText("订单号: " + refundRecord.getId());
            binding.tvOrderAmount.setText("订单金额: ¥" + refundRecord.getRefundTotalAmount());
            binding.tvFreightAmount.setText("运费: ¥" + refundRecord.getFreightAmount());
            binding.tvCarryAmount.setText("搬运费: ¥" + refundRecord.getCarryAmount());
            binding.tvTotalAmount.setText("总金额: ¥" + refundRecord.getRefundPayAmount());
        }

        binding.btnCancel.setOnClickListener(v -> {
            if (getActivity() != null) getActivity().onBackPressed();
        });

        binding.btnUpload.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // orderId comes from the record's id, not from the member id used for the lookup.
            bundle.putString("orderId", refundRecord.getId());
            // The same bundle also becomes this fragment's arguments, so it keeps "refundRecord"
            // for a recreated page.
            bundle.putSerializable("refundRecord", refundRecord);
            setArguments(bundle);
            // Opens PayResultUploadFragment in a container activity by its canonical class name,
            // handing over the same bundle.
            startContainerActivity(PayResultUploadFragment.class.getCanonicalName(), bundle);
        });

        binding.tvCopy.setOnClickListener(v -> copyToClipboard());

        binding.ivQrCode.setOnLongClickListener(v -> {
            // Decoding runs synchronously inside the listener on the UI thread; null means no code
            // was found or decoding failed.
            String qrContent = recognizeQrCodeFromImageView(binding.ivQrCode);
            if (qrContent != null) {
                openQrDirectly(qrContent);
            } else {
                ToastUtils.showShort("未识别到二维码");
            }
            // Returning true marks the long press as consumed.
            return true;
        });

        // Tab listeners are attached only when this request succeeds, so tapping a tab before then
        // does nothing.
        getMemberInfo(refundRecord.getMemberOrderDTO().getMemberId());
    }

    private void addDisposable(Disposable disposable) {
        // When the manager is null the disposable is not tracked, so onDestroy will not dispose
        // it.
        if (disposableManager != null) {
            disposableManager.add(disposable);
        }
    }

    private void getMemberInfo(String memberId) {
        if (memberId == null) {
            ToastUtils.showShort("用户ID不能为空");
            return;
        }
        // doOnSubscribe shows the progress dialog, and both the success and the error callbacks
        // dismiss it.
        addDisposable(Api.apiService()
                .getMemberInfo(memberId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog("正在处理");
                })
                .subscribe(data -> {
                    dismissDialog();
                    // isSuceess is the response's own spelling; when it is false only the server's
                    // msg is shown, and the tabs get no listeners.
                    if (data.isSuceess()) {
                        memberInfoBean = data.data;

                        // 设置姓名
                        binding.tvShopName.setText("姓名: " + (memberInfoBean != null ? memberInfoBean.getRealName() : ""));

                        // 设置银行卡信息
                        if (memberInfoBean != null) {
                            // copyToClipboard reads the card number back from this view, so this
                            // text is what gets copied.
                            binding.tvBankCardNo.setText(memberInfoBean.getBankCardNo());
                            binding.tvReceiverName.setText(memberInfoBean.getRealName());
                        }

                        // 初始化 Tab 点击事件
                        initTabClicks();

                        // 默认显示银行卡信息（index=2），确保三者互斥
                        updateTabStatus(2);

                    } else {
                        ToastUtils.showShort(data.msg);
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissDialog();
                    ToastUtils.showShort(message);
                })));
    }

    /**
     * Each tab passes a fixed index to updateTabStatus; a repeated successful response simply
     * replaces these listeners.
     */
    private void initTabClicks() {
        binding.tvTabWechat.setOnClickListener(v -> updateTabStatus(0));
        binding.tvTabAlipay.setOnClickListener(v -> updateTabStatus(1));
        binding.tvTabBank.setOnClickListener(v -> updateTabStatus(2));
    }

    private void updateTabStatus(int index) {
        // Stored first so a later long press follows the tab now shown.
        currentTab = index;

        final int colorSelectedText = getResources().getColor(R.color.white);
        final int colorNormalText = getResources().getColor(R.color.white);

        // Each tab gets the selected background only when its index matches, so exactly one is
        // selected for 0, 1 or 2. Any other index leaves all three normal and falls into the QR
        // branch below.
        if (index == 0) {
            binding.tvTabWechat.setTextColor(colorSelectedText);
            binding.tvTabWechat.setBackgroundResource(R.drawable.bg_tab_left_selected);
        } else {
            binding.tvTabWechat.setTextColor(colorNormalText);
            binding.tvTabWechat.setBackgroundResource(R.drawable.bg_tab_center_normal);
        }

        if (index == 1) {
            binding.tvTabAlipay.setTextColor(colorSelectedText);
            binding.tvTabAlipay.setBackgroundResource(R.drawable.bg_tab_left_selected);
        } else {
            binding.tvTabAlipay.setTextColor(colorNormalText);
            binding.tvTabAlipay.setBackgroundResource(R.drawable.bg_tab_center_normal);
        }

        if (index == 2) {
            binding.tvTabBank.setTextColor(colorSelectedText);
            binding.tvTabBank.setBackgroundResource(R.drawable.bg_tab_left_selected);
        } else {
            binding.tvTabBank.setTextColor(colorNormalText);
            binding.tvTabBank.setBackgroundResource(R.drawable.bg_tab_center_normal);
        }

        // 切换显示逻辑：彻底分离
        if (index == 2) {
            // —— 银行卡信息模式 ——
            binding.ivQrCode.setVisibility(View.GONE);
            binding.llBankInfo.setVisibility(View.VISIBLE);
        } else {
            // —— 二维码模式（微信 index=0 或 支付宝 index=1，共享同一区域）——
            binding.ivQrCode.setVisibility(View.VISIBLE);
            binding.llBankInfo.setVisibility(View.GONE);

            String qrUrl = "";

            // The long-press decoder and the gallery save both read ivQrCode's drawable, so
            // whatever Glide puts here is what they see.
            Glide.with(this)
                    .load(qrUrl)
                    .into(binding.ivQrCode);
        }
    }

    /**
     * 识别图片中的二维码内容
     */
    private String recognizeQrCodeFromImageView(ImageView imageView) {
        try {
            // Converts whatever drawable is shown; if there is no drawable, the method returns
            // null before ZXing runs.
            Bitmap bitmap = drawableToBitmap(imageView.getDrawable());
            if (bitmap == null) return null;

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel, row by row with stride width; a 300x300 image needs 90,000
            // entries.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            // RGBLuminanceSource turns the ARGB pixels into luminance, and HybridBinarizer
            // thresholds them into the black and white matrix the reader scans.
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

            MultiFormatReader reader = new MultiFormatReader();
            // ZXing throws NotFoundException when no code is present, and the catch below turns
            // that into null.
            Result result = reader.decode(binaryBitmap, hints);
            return result != null ? result.getText() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable already holds a Bitmap, so no drawing is needed.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            // Intrinsic size is -1 for drawables without one; Math.max clamps each side to 1, so a
            // -1 by -1 drawable becomes a 1x1 bitmap instead of making createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds must match the canvas, or draw would paint only part of the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void openQrDirectly(String qrContent) {
        try {
            // The branch follows currentTab, not the decoded content; qrContent is used only on
            // tab 1.
            if (currentTab == 0) {
                // WeChat - 先保存二维码图片到相册，再启动微信
                boolean saved = saveQrCodeToGallery();
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity visible to this app.
                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (launchIntent != null) {
                    // Needed when starting an activity outside the current task stack.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                    if (saved) ToastUtils.showShort("二维码已保存到相册，请打开微信扫一扫，点击右上角从相册选择");
                } else {
                    ToastUtils.showShort("未安装微信");
                }
            } else if (currentTab == 1) {
                // Alipay
                String scheme = qrContent;
                // Text starting with http is URI-encoded and appended as the qrcode parameter of
                // this scheme URI; any other text is parsed as a URI unchanged.
                if (qrContent.startsWith("http")) {
                    scheme = "alipays://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(qrContent);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ToastUtils.showShort("银行卡收款码无法通过长按打开");
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            if (currentTab == 0) {
                ToastUtils.showShort("未安装微信");
            } else if (currentTab == 1) {
                ToastUtils.showShort("未安装支付宝");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("操作失败");
        }
    }

    /**
     * 保存二维码图片到相册
     */
    private boolean saveQrCodeToGallery() {
        try {
            Bitmap bitmap = drawableToBitmap(binding.ivQrCode.getDrawable());
            if (bitmap == null) {
                ToastUtils.showShort("无法保存二维码");
                return false;
            }

            // The millisecond timestamp keeps names distinct between saves.
            String fileName = "wechat_qr_" + System.currentTimeMillis() + ".png";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // RELATIVE_PATH places the file under Pictures; MediaStore has this column from API
            // 29.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures");

            ContentResolver resolver = getContext().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // If insert returns null, nothing is written, no toast is shown and false is returned.
            if (uri != null) {
                // try-with-resources closes the stream after flush, and any exception reaches the
                // outer catch, which shows a toast and returns false.
                try (OutputStream os = resolver.openOutputStream(uri)) {
                    // PNG is lossless, so the quality value 100 is ignored by compress.
                    boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                    return saved;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存二维码失败");
        }
        return false;
    }

    private void copyToClipboard() {
        // Reads the card number from the view filled by getMemberInfo, so it is empty until that
        // response arrives.
        String fullNumber = binding.tvBankCardNo.getText().toString().trim();
        if (fullNumber.isEmpty()) {
            ToastUtils.showShort("暂无银行卡号");
            return;
        }
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "bank_card" is only the clip's user-visible label; the card number is the content.
        ClipData clip = ClipData.newPlainText("bank_card", fullNumber);
        cm.setPrimaryClip(clip);
        ToastUtils.showShort("卡号已复制");
    }

    @Subscribe
    public void onEvent(Object event) {
        // Only a String equal to Consts.onRefresh closes the page; all other posted events are
        // ignored.
        if (event instanceof String && event.equals(Consts.onRefresh)) {
            viewModel.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing cancels a pending member request, so its callbacks no longer touch binding
        // after the view is gone.
        disposableManager.dispose();
    }

    /**
     * Clicks are wired with lambdas in initData, so this required override does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tells the base fragment which layout to inflate for FragmentPayDetailBinding.
        return R.layout.fragment_pay_detail;
    }

    @Override
    public int initVariableId() {
        // Binds the ToolbarViewModel to the layout variable named viewModel.
        return BR.viewModel;
    }
}
