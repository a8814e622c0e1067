/*
 * Loads one refund record by id and shows it, then lets the merchant approve it with editable
 * fees, reject it with a reason, pay for it, share a link to it, or open map navigation to the
 * pickup address. onCreate reads the refund id from the arguments and registers on the EventBus.
 * initData builds both lists, starts the request and wires the fixed listeners. The response
 * reaches fillRefundData, which stores refundRecord; every click handler reads that field when it
 * runs. Approve and reject both go through auditReturn, which on success closes the screen and
 * posts Consts.onRefresh, and all requests are collected in disposableManager so onDestroy can
 * dispose them.
 */
package com.galvonex.merchant.business.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.dialog.FeeInputDialog;
import com.galvonex.merchant.common.dialog.ReasonInputDialog;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentRefundDetailBinding;
import com.galvonex.merchant.databinding.ItemGoodsImageBinding;
import com.galvonex.merchant.databinding.ItemRefundGoodsDetailBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.ui.view.GridSpacingItemDecoration;
import com.galvonex.merchant.utils.MapNavUtil;
import com.galvonex.merchant.utils.UnitConverterUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 退货详情页面
 */
public class RefundDetailFragment extends BasicFragment<FragmentRefundDetailBinding, ToolbarViewModel> {

    // 商品列表适配器
    private BaseBindingAdapter<RefundRecordBean.MemberOrderRefundDetailDTOListDTO, ItemRefundGoodsDetailBinding> goodsListAdapter;
    // 商品图片适配器
    private BaseBindingAdapter<String, ItemGoodsImageBinding> imageAdapter;
    
    // 退货记录数据
    private RefundRecordBean refundRecord;
    // 退货ID
    private String refundId;

    // 数字格式化
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    
    // 图片列表
    private List<String> imageList = new ArrayList<>();
    
    // 用于管理异步任务
    private CompositeDisposable disposableManager;

    /**
     * The base class inflates this layout into binding.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_refund_detail;
    }

    @Override
    public int initVariableId() {
        // The base class binds the ToolbarViewModel to this data-binding variable.
        return BR.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with unregister in onDestroy, and onEvent only receives posts while
        // registered.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // refundId stays null when no argument is given, and loadRefundDetail then shows a
            // toast instead of sending a request; newInstance is the factory that sets this key.
            refundId = getArguments().getString("refundId");
        }
        // This is created here, before initData runs, so addDisposable has a container for the
        // load request.
        disposableManager = new CompositeDisposable();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("退货详情");
        
        // 初始化RecyclerView
        initGoodsListRecyclerView();
        // Both adapters are built before the load starts because fillRefundData calls setDatas on
        // them when the response arrives.
        initImageRecyclerView();
        
        // 加载退货详情
        loadRefundDetail();

        // 初始化分享按钮
        initShareButton();

        // 设置按钮点击事件
        btnSetOnClick();
    }

    /**
     * The handler reads refundRecord at tap time, so a tap before the response arrives only shows
     * a "not loaded yet" toast.
     */
    private void btnSetOnClick() {
        binding.tvPickAddress.setOnClickListener(v -> {
            if (refundRecord == null || refundRecord.getMemberOrderDTO() == null) {
                ToastUtils.showShort("数据未加载完成");
                return;
            }
            MapNavUtil.showSelectMapNav(getActivity(), refundRecord.getMemberOrderDTO().getLatitude(), refundRecord.getMemberOrderDTO().getLongitude(), refundRecord.getMemberOrderDTO().getAddressDetail(), 0);
        });
    }

    /**
     * 初始化分享按钮
     */
    private void initShareButton() {
        // This handler needs both refundRecord and its MemberOrderDTO, and fillRefundData makes
        // the button visible only for state 3.
        binding.btnShare.setOnClickListener(v -> {
            if (refundRecord == null || refundRecord.getMemberOrderDTO() == null) {
                ToastUtils.showShort("数据未加载完成");
                return;
            }
            
            // 构建H5页面路径
            String h5BaseUrl = "https://shop.example";
            String targetPath = "/#/pages/orderDetail/index";
            // The path begins with a hash fragment, so the query string appended after it ends up
            // inside the fragment of the final link.
            String h5Url = h5BaseUrl + targetPath;
            
            // URLEncoder.encode with a charset name declares UnsupportedEncodingException, which
            // this catch also covers; any failure ends in a "share failed" toast and nothing is
            // shared.
            try {
                // 构建订单数据参数，包括订单号、地址、经纬度、取件时间、收件人、收件电话
                RefundRecordBean.MemberOrderDTODTO orderDto = refundRecord.getMemberOrderDTO();
                
                // The orderNo parameter carries the refund number. Every value falls back to ""
                // when null and is form-encoded as UTF-8, so an address "A B" becomes "A+B". The
                // time parameter is filled only when both delivery ends exist, as their date parts
                // joined by " 至 ".
                String params = "?orderNo=" + URLEncoder.encode(refundRecord.getRefundNo() != null ? refundRecord.getRefundNo() : "", "UTF-8") +
                        "&name=" + URLEncoder.encode(orderDto.getContactPerson() != null ? orderDto.getContactPerson() : "", "UTF-8") +
                        "&phone=" + URLEncoder.encode(orderDto.getContactPhone() != null ? orderDto.getContactPhone() : "", "UTF-8") +
                        "&address=" + URLEncoder.encode(orderDto.getAddressDetail() != null ? orderDto.getAddressDetail() : "", "UTF-8") +
                        "&lat=" + URLEncoder.encode(orderDto.getLatitude() != null ? String.valueOf(orderDto.getLatitude()) : "", "UTF-8") +
                        "&lng=" + URLEncoder.encode(orderDto.getLongitude() != null ? String.valueOf(orderDto.getLongitude()) : "", "UTF-8") +
                        "&time=" + (orderDto.getExpectedDeliveryStart() != null && orderDto.getExpectedDeliveryEnd() != null 
                                ? URLEncoder.encode(extractDate(orderDto.getExpectedDeliveryStart()) + " 至 " + extractDate(orderDto.getExpectedDeliveryEnd()), "UTF-8") 
                                : URLEncoder.encode("", "UTF-8"));
                
                // The shared text is this title, two spaces and then the full link, so receiving
                // apps get one plain-text string.
                String title = "退货订单号：" + (refundRecord.getRefundNo() != null ? refundRecord.getRefundNo() : "");
                shareLink(title+"  "+h5Url+params);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("分享失败");
            }
        });
    }

    /**
     * 分享链接到其他应用
     * @param link 要分享的链接
     */
    void shareLink(String link) {
        // 创建分享Intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // A plain-text type lets any app that accepts text appear in the chooser.
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "退货订单详情分享");
        // EXTRA_TEXT carries the whole string, title included, while the subject is a fixed label.
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 弹出系统分享选择界面
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * 复制邀请码到剪贴板
     * @param tag 标签
     * @param content 要复制的内容
     */
    void copyInviteCode(String tag, String content) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(tag, content);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), "复制成功：" + content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化商品列表RecyclerView
     */
    private void initGoodsListRecyclerView() {
        // The adapter starts with an empty list that fillRefundData replaces with the record's
        // detail list. Each row shows "" for missing text, "0" for a missing quantity or weight,
        // and ¥0.00 for missing money.
        goodsListAdapter = new BaseBindingAdapter<RefundRecordBean.MemberOrderRefundDetailDTOListDTO, ItemRefundGoodsDetailBinding>(getContext(), new ArrayList<>(), R.layout.item_refund_goods_detail) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemRefundGoodsDetailBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemRefundGoodsDetailBinding binding = holder.getBinding();
                RefundRecordBean.MemberOrderRefundDetailDTOListDTO item = getItem(position);
                
                // 设置商品信息
                binding.tvGoodsName.setText(item.getGoodsName() != null ? item.getGoodsName() : "");
                binding.tvBrand.setText(item.getBrandName() != null ? item.getBrandName() : "");
                binding.tvSpec.setText(item.getSpecName() != null ? item.getSpecName() : "");
                binding.tvUnit.setText(item.getUnitName() != null ? item.getUnitName() : "");
                binding.tvQuantity.setText(item.getRefundQuantity() != null ? String.valueOf(item.getRefundQuantity()) : "0");
                // The size is shown only when all three dimensions exist: 10, 20 and 30 give
                // "10*20*30", and a null in any of them leaves the field empty.
                binding.tvSize.setText((item.getLength() != null && item.getWidth() != null && item.getHeight() != null ? item.getLength() + "*" + item.getWidth() + "*" + item.getHeight() : ""));
                binding.tvWeight.setText(item.getWeight() != null ? String.valueOf(item.getWeight()) : "0");
                // The "0.00" pattern always prints two decimals with DecimalFormat's default
                // half-even rounding, so 12.5 shows "¥12.50" and a null price shows "¥0.00".
                binding.tvPrice.setText("¥" + priceFormat.format(item.getRefundPrice() != null ? item.getRefundPrice() : BigDecimal.ZERO));
                binding.tvTotalAmount.setText("¥" + priceFormat.format(item.getRefundAmount() != null ? item.getRefundAmount() : BigDecimal.ZERO));
            }

            @Override
            public int getItemCount() {
                // A null data list counts as zero rows, so the RecyclerView never reads the size
                // of null.
                return getDatas() == null ? 0 : getDatas().size();
            }
        };
        binding.rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGoodsList.setAdapter(goodsListAdapter);
        binding.rvGoodsList.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化图片列表RecyclerView
     */
    private void initImageRecyclerView() {
        // The grid's data is the list of trimmed URLs that fillRefundData splits out of
        // refundGoodsImg.
        imageAdapter = new BaseBindingAdapter<String, ItemGoodsImageBinding>(getContext(), new ArrayList<>(), R.layout.item_goods_image) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemGoodsImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemGoodsImageBinding binding = holder.getBinding();
                String imageUrl = getItem(position);

                // 使用Glide加载图片
                Glide.with(RefundDetailFragment.this.getContext())
                        .load(imageUrl)
                        .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                        .into(binding.ivGoodsImage);
                
                // 设置点击事件，点击后跳转到图片查看页面
                binding.getRoot().setOnClickListener(v -> {
                    // 跳转到图片查看页面
                    Intent intent = new Intent(RefundDetailFragment.this.getContext(), ImageViewerActivity.class);
                    // 传递图片列表和当前位置
                    intent.putStringArrayListExtra("images", new ArrayList<>(imageList));
                    intent.putExtra("position", position);
                    RefundDetailFragment.this.startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return getDatas() == null ? 0 : getDatas().size();
            }
        };
        // Four columns, so six images fill one row of four and a second row of two.
        binding.rvGoodsImages.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvGoodsImages.setAdapter(imageAdapter);
        binding.rvGoodsImages.setNestedScrollingEnabled(false);
        // 添加间距装饰器
        int horizontalSpacing = UnitConverterUtils.dip2px(getActivity(), 6.0F);
        int verticalSpacing = UnitConverterUtils.dip2px(getActivity(), 5.0F);
        // The decoration gets the same span count, 4, as the layout manager, with the 5dp value
        // passed before the 6dp one; keep the two spans in step when changing columns.
        binding.rvGoodsImages.addItemDecoration(new GridSpacingItemDecoration(4, verticalSpacing, horizontalSpacing, false));
    }

    /**
     * 加载退货详情数据
     */
    private void loadRefundDetail() {
        // 检查refundId是否为null
        if (refundId == null) {
            // refundId was not set in the arguments, so no request is made and refundRecord stays
            // null.
            ToastUtils.showShort("退货ID不能为空");
            return;
        }
        
        // 添加到CompositeDisposable
        addDisposable(Api.apiService().getMemberOrderRefundById(refundId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("正在加载"))
                .subscribe(
                        responseData -> {
                            dismissDialog();
                            // On a failure flag only the server message is shown, so refundRecord
                            // stays null and the click handlers keep answering with "not loaded"
                            // toasts.
                            if (responseData.isSuceess()) {
                                fillRefundData(responseData.data);
                            } else {
                                ToastUtils.showShort(responseData.msg);
                            }
                        },
                        new DefaultErrorConsumer((code, msg) -> {
                            dismissDialog();
                            ToastUtils.showShort(msg);
                        })
                ));
    }

    /**
     * 填充退货详情数据
     */
    private void fillRefundData(RefundRecordBean refundRecord) {
        // A null payload leaves every view and refundRecord untouched.
        if (refundRecord == null) {
            return;
        }

        // 保存refundRecord实例变量
        this.refundRecord = refundRecord;

        // 设置基本信息
        binding.tvOrderNo.setText(refundRecord.getRefundNo() != null ? refundRecord.getRefundNo() : "");
        // Text, background and action buttons all follow the same state code: 0 shows agree and
        // reject, 3 shows pay and share, and other codes hide them. For a null state the text
        // reads "未知" and both helper calls return early, leaving the background and buttons as
        // they were.
        binding.tvState.setText(getStateText(refundRecord.getState()));
        setStateBackground(binding.tvState,refundRecord.getState());

        setStateButton(refundRecord.getState());

        // 设置分享按钮的显示状态（当订单状态为待支付时显示）
        if (refundRecord.getState() != null && refundRecord.getState() == 3) { // 3表示待支付状态
            binding.btnShare.setVisibility(View.VISIBLE);
        } else {
            binding.btnShare.setVisibility(View.GONE);
        }

        // 设置取货信息
        if (refundRecord.getMemberOrderDTO() != null) {
            RefundRecordBean.MemberOrderDTODTO orderDto = refundRecord.getMemberOrderDTO();
            // Only the address is shown here; the coordinates are read later by the address tap
            // and share handlers.
            binding.tvPickAddress.setText("" + (orderDto.getAddressDetail() != null ? orderDto.getAddressDetail() : ""));
            String pickTime = "";
            // The pick time needs both ends. A start of "D1 10:00" and an end of "D2 12:00" give
            // "D1 至 D2"; otherwise only the label prefix is shown.
            if (orderDto.getExpectedDeliveryStart() != null && orderDto.getExpectedDeliveryEnd() != null) {
                pickTime = extractDate(orderDto.getExpectedDeliveryStart()) + " 至 " + extractDate(orderDto.getExpectedDeliveryEnd());
            }
            binding.tvPickTime.setText("取货时间：" + pickTime);
        }

        // 设置更多信息
        if (refundRecord.getMemberOrderDTO() != null) {
            RefundRecordBean.MemberOrderDTODTO orderDto = refundRecord.getMemberOrderDTO();
            binding.tvEntryPassword.setText(orderDto.getEntryPassword() != null ? orderDto.getEntryPassword() : "");
            // Only the value 1 shows "是"; null or any other value shows "否". The urgent flag below
            // is read the same way.
            binding.tvHasElevator.setText(orderDto.getHasElevator() != null && orderDto.getHasElevator() == 1 ? "是" : "否");
            binding.tvContactPerson.setText(orderDto.getContactPerson() != null ? orderDto.getContactPerson() : "");
            binding.tvContactPhone.setText(orderDto.getContactPhone() != null ? orderDto.getContactPhone() : "");
            // 联系电话点击拨打
            binding.tvContactCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still has to place the call.
                    intent.setData(Uri.parse("tel:" + orderDto.getContactPhone()));
                    startActivity(intent);
                }
            });

            binding.tvIsUrgent.setText((orderDto.getIsUrgent() == null || orderDto.getIsUrgent() != 1) ? "否":"是");
            binding.tvGarageHeight.setText(orderDto.getGarageHeightLimit() != null ? orderDto.getGarageHeightLimit() : "");
        }

        // 设置费用信息
        binding.tvRefundAmount.setText("¥" + priceFormat.format(refundRecord.getRefundTotalAmount() != null ? refundRecord.getRefundTotalAmount() : BigDecimal.ZERO));
        binding.tvFreight.setText("¥" + priceFormat.format(refundRecord.getFreightAmount() != null ? refundRecord.getFreightAmount() : BigDecimal.ZERO));
        binding.tvHandlingFee.setText("¥" + priceFormat.format(refundRecord.getCarryAmount() != null ? refundRecord.getCarryAmount() : BigDecimal.ZERO));
        binding.tvCreateTime.setText(refundRecord.getCreateTime() != null ? refundRecord.getCreateTime() : "");
        // tvOrderSj shows refundPayAmount, which is a separate field from the refund total shown
        // above.
        binding.tvOrderSj.setText("¥" + priceFormat.format(refundRecord.getRefundPayAmount() != null ? refundRecord.getRefundPayAmount() : BigDecimal.ZERO));

        // 处理退货商品图片字段
        List<String> images = new ArrayList<>();
        // Splitting "a.jpg, ,b.jpg" gives ["a.jpg", "b.jpg"]: entries are trimmed and blank ones
        // are dropped. A null or empty field gives an empty grid.
        if (!TextUtils.isEmpty(refundRecord.getRefundGoodsImg())) {
            String[] imageArray = refundRecord.getRefundGoodsImg().split(",");
            for (String img : imageArray) {
                if (!TextUtils.isEmpty(img.trim())) {
                    images.add(img.trim());
                }
            }
        }
        // imageList and the adapter now hold the same list object, which the viewer click handler
        // relies on.
        imageList = images;
        imageAdapter.setDatas(images);

        // 设置商品列表
        if (refundRecord.getMemberOrderRefundDetailDTOList() != null) {
            // A null detail list keeps whatever the goods adapter already held, which is empty
            // after the first load.
            goodsListAdapter.setDatas(refundRecord.getMemberOrderRefundDetailDTOList());
        }

        // 设置拒绝、同意按钮的点击事件
        binding.btnCancel.setOnClickListener(v -> {
            // These listeners are set only after refundRecord is stored, so the dialogs always
            // open with a loaded record.
            showReasonInputDialog();
        });

        binding.btnAgree.setOnClickListener(v -> {
            showFeeInputDialog();
        });

        // 设置待支付按钮的点击事件
        binding.btnPay.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The whole record is passed as a Serializable and the pay screen is opened in a
            // container activity by its canonical class name.
            bundle.putSerializable("refundRecord", refundRecord);
            startContainerActivity(PayDetailFragment.class.getCanonicalName(), bundle);
        });
    }

    /**
     * 从日期时间字符串中提取日期部分
     */
    private String extractDate(String dateTime) {
        // Null or empty input gives "".
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        // 处理不同格式的日期时间字符串
        if (dateTime.contains(" ")) {
            // Keeps the text before the first space, so "D 10:00" gives "D"; input without a space
            // is returned unchanged.
            return dateTime.split(" ")[0];
        } else {
            return dateTime;
        }
    }

    /**
     * 获取状态文本
     */
    private String getStateText(Integer state) {
        // These labels cover the same codes that setStateBackground maps: 0, 1, 2, 3 and -1.
        if (state == null) {
            return "未知";
        }
        switch (state) {
            case 0:
                return "申请中";
            case 1:
                return "退款成功";
            case 2:
                return "已拒绝";
            case 3:
                return "待付款";
            case -1:
                return "已取消";
            default:
                return "未知";
        }
    }

    /**
     * 设置状态按钮
     */
    private void setStateButton(Integer state) {
        // A null state leaves the three buttons as they were.
        if (state == null) {
            return;
        }
        switch (state) {
            case 0:
                binding.btnAgree.setVisibility(View.VISIBLE);
                binding.btnCancel.setVisibility(View.VISIBLE);
                binding.btnPay.setVisibility(View.GONE);
                break;
            case 3:
                binding.btnAgree.setVisibility(View.GONE);
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.VISIBLE);
                break;
            default:
                binding.btnAgree.setVisibility(View.GONE);
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 设置状态背景
     */
    private void setStateBackground(View view, Integer state) {
        if (view == null) {
            return;
        }
        if (state == null) {
            return;
        }
        // Each known state code gets its own drawable, and any other code falls back to bg_blue.
        switch (state) {
            case 0:
                view.setBackgroundResource(R.drawable.bg_order_thsqz);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.bg_order_yzf);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.bg_order_ywc);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.bg_order_psz);
                break;
            case -1:
                view.setBackgroundResource(R.drawable.bg_order_yqx);
                break;
            default:
                view.setBackgroundResource(R.drawable.bg_blue);
                break;
        }
    }

    /**
     * 显示拒绝原因输入弹窗
     */
    private void showReasonInputDialog() {
        ReasonInputDialog dialog = new ReasonInputDialog(getContext());
        dialog.setOnConfirmListener(reason -> {
            // Rejecting sends check 2 with the typed reason and sends the record's current carry
            // and freight amounts back unchanged.
            auditReturn(2, refundRecord.getId(), reason, refundRecord.getCarryAmount(), refundRecord.getFreightAmount());
        });
        dialog.show();
    }

    /**
     * 显示费用输入弹窗
     */
    private void showFeeInputDialog() {
        if (refundRecord == null) {
            ToastUtils.showShort("订单数据未加载");
            return;
        }

        // The dialog is prefilled with the current amounts as text, and a null amount shows as
        // "0".
        String freightAmount = refundRecord.getFreightAmount() != null ? String.valueOf(refundRecord.getFreightAmount()) : "0";
        String carryAmount = refundRecord.getCarryAmount() != null ? String.valueOf(refundRecord.getCarryAmount()) : "0";

        FeeInputDialog dialog = new FeeInputDialog(getContext(), freightAmount, carryAmount);
        // The dialog returns both amounts as strings, and agreeReturn parses them.
        dialog.setOnConfirmListener((freight, carry) -> {
            agreeReturn(freight, carry);
        });
        dialog.show();
    }

    /**
     * 同意退货
     */
    private void agreeReturn(String freight, String carry) {
        if (refundRecord.getId() == null) {
            ToastUtils.showShort("订单ID不能为空");
            return;
        }

        try {
            // new BigDecimal accepts "12.50" but throws on "" or "1,5"; the catch turns that into
            // a "bad input format" toast and no request is sent.
            BigDecimal freightAmount = new BigDecimal(freight);
            BigDecimal carryAmount = new BigDecimal(carry);
            // Approval is check 3 with an empty remark; carry is passed before freight to match
            // the parameter order of auditReturn.
            auditReturn(3, refundRecord.getId(), "", carryAmount, freightAmount);
        } catch (Exception e) {
            ToastUtils.showShort("输入格式不正确");
        }
    }

    /**
     * 审核退货（2为拒绝，3为同意）
     */
    private void auditReturn(int check, String memberOrderRefundId, String auditRemark, Number carryAmount, Number freightAmount) {
        // Both the approve and reject paths reach this guard, so no request is sent without a
        // refund id.
        if (memberOrderRefundId == null) {
            ToastUtils.showShort("订单ID不能为空");
            return;
        }

        
        // 添加到CompositeDisposable
        addDisposable(Api.apiService().auditRefund(check, memberOrderRefundId, auditRemark, carryAmount, freightAmount)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("正在处理"))
                .subscribe(
                        responseData -> {
                            // The loading dialog is closed before either outcome is handled.
                            dismissDialog();
                            if (responseData.isSuceess()) {
                                // On success the screen closes, and Consts.onRefresh is posted so
                                // that registered subscribers can reload.
                                ToastUtils.showShort(check == 3 ? "已同意退货" : "已拒绝退货");
                                // 返回上一页
                                viewModel.finish();
                                // 通知刷新列表
                                EventBus.getDefault().post(Consts.onRefresh);
                            } else {
                                ToastUtils.showShort(responseData.msg);
                            }
                        },
                        new DefaultErrorConsumer((code, msg) -> {
                            dismissDialog();
                            ToastUtils.showShort(msg);
                        })
                ));
    }

    /**
     * 订阅事件处理
     * 
     * @param event 事件数据
     */
    @Subscribe
    public void onEvent(Object event) {
        // Any String event equal to Consts.onRefresh closes this screen, whichever screen posted
        // it.
        if (event instanceof String && event.equals(Consts.onRefresh)) {
            viewModel.finish();
        }
    }

    /**
     * 添加Disposable到CompositeDisposable
     */
    private void addDisposable(Disposable disposable) {
        // disposableManager is null only before onCreate; a subscription passed in before then is
        // not tracked.
        if (disposableManager != null) {
            disposableManager.add(disposable);
        }
    }

    /**
     * 生命周期方法
     */
    @Override
    public void onDestroy() {
        // Unregistering first stops event delivery, and disposing afterwards cancels any pending
        // request so its callback never touches the binding of a destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        
        // 清理所有异步任务
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    /**
     * The base class requires this handler, but all of this screen's clicks are wired with
     * per-view listeners.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Stores refundId under the key that onCreate reads, so a fragment created this way loads that
     * refund.
     */
    public static RefundDetailFragment newInstance(String refundId) {
        RefundDetailFragment fragment = new RefundDetailFragment();
        Bundle args = new Bundle();
        args.putString("refundId", refundId);
        fragment.setArguments(args);
        return fragment;
    }
}
