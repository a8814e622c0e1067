/*
 * Shows a paged list of member orders, filtered by an optional state and a search keyword. Pages
 * are loaded from the order-list API into the inherited datas list. Each order is drawn in one of
 * two row layouts: a single-goods row with one thumbnail, or a multi-goods row with a horizontal
 * strip of goods when the order has more than one goods item. Row buttons change with the order
 * state and start accept, deliver, cancel or return-record actions. Every request's Disposable
 * joins one CompositeDisposable that onDestroy disposes. Page 1 is reloaded from onResume,
 * setSearchKeyword, a successful cancel, and the onRefresh event this fragment posts and receives
 * through EventBus.
 */
package com.galvonex.merchant.business.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.business.bean.OrderItemBean;
import com.galvonex.merchant.common.SpaceItemDecoration;
import com.galvonex.merchant.common.base.BasicListFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.dialog.FeeInputDialog;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.ItemOrderGoodsThumbBinding;
import com.galvonex.merchant.databinding.ItemOrderListBinding;
import com.galvonex.merchant.databinding.ItemOrderListMultiGoodsBinding;
import com.galvonex.merchant.utils.StringUtils;
import com.galvonex.merchant.utils.UnitConverterUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * pageId, datas, adapter, binding and viewModel are inherited from BasicListFragment; this class
 * only fills them and reacts to row actions.
 */
public class OrderSubListFragment extends BasicListFragment<OrderItemBean> {

    /**
     * Starts empty, not null, so the first load sends an empty keyword; setSearchKeyword replaces
     * it.
     */
    private String searchKeyword = "";

    /**
     * Bundle key under which newInstance stores the state and onCreate reads it back.
     */
    private static final String STATE = "state";
    /**
     * Boxed so that null can mean no state was supplied; it is passed unchanged to
     * getMemberOrderList.
     */
    private Integer state;

    // 使用组合式 CompositeDisposable 管理所有 Disposable
    private CompositeDisposable compositeDisposable;

    // 价格格式化工具，统一保留两位小数
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * A null state is left out of the Bundle because putInt takes a primitive int, and unboxing
     * null would throw a NullPointerException. For example, newInstance(null) produces a Bundle
     * without the key, so onCreate leaves state null.
     */
    public static OrderSubListFragment newInstance(Integer state) {
        OrderSubListFragment tabFragment = new OrderSubListFragment();
        Bundle bundle = new Bundle();
        if (state != null) {           // 只有非 null 才放入 Bundle
            bundle.putInt(STATE, state);
        }
        tabFragment.setArguments(bundle);
        return tabFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus registration here is paired with unregister in onDestroy; both calls must stay
        // in these two callbacks so the fragment is registered exactly once per lifetime.
        super.onCreate(savedInstanceState);

        // 注册 EventBus
        EventBus.getDefault().register(this);

        // 初始化组合式 Disposable
        compositeDisposable = new CompositeDisposable();

        if (getArguments() != null) {
            // The containsKey check is needed because getInt returns 0 for a missing key, and 0
            // would be read as the "待接单" state instead of no state.
            if (getArguments().containsKey(STATE)) {
                state = getArguments().getInt(STATE);
            } else {
                state = null;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.toolbarViewModel.toolbarVisibleObservable.set(View.GONE);
        setEmptyView();
    }

    /**
     * 设置空视图的文本和图标
     */
    private void setEmptyView() {
        // 设置空视图文本
        setText("暂无订单数据");
        // 设置空视图图标
        binding.emptyView.setImageResource(R.mipmap.icon_no_data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the fragment returns to the foreground, so the
        // page loaded last is not appended again.
        pageId = 1;
        loadData();
    }

    /**
     * Requests the page in pageId with the current state, keyword and Consts.PAGE_SIZE. On
     * success, page 1 replaces the list and later pages are appended. A failed response or a
     * network error only shows a toast and leaves the list as it was. The subscription goes
     * through addDisposable so that onDestroy can cancel it.
     */
    @Override
    public void loadData() {
        addDisposable(Api.apiService()
                .getMemberOrderList(state, searchKeyword, pageId, Consts.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(data -> {
                    // Closes any loading dialog opened by a caller; this method opens none itself.
                    dismissDialog();
                    if (data.isSuceess()) {
                        // Clearing only on the first page is what lets a reload replace the rows
                        // while pageId 2 and later add to them.
                        if (isFirstPage()) {
                            datas.clear();
                        }
                        datas.addAll(data.data);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(data.msg);
                    }
                }, new DefaultErrorConsumer((code, msg) -> {
                    dismissDialog();
                    ToastUtils.showShort(msg);
                })));
    }

    /**
     * Resets to page 1 before loading, so results for the new keyword replace the old rows instead
     * of being appended after them.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        this.pageId = 1;
        loadData();
    }

    @Override
    public void initAdapter() {
        // item_order_list is the layout the base adapter inflates for view type 0; type 1 is
        // inflated in onCreateViewHolder below.
        adapter = new BaseBindingAdapter<OrderItemBean, ItemOrderListBinding>(getContext(), datas, R.layout.item_order_list) {
            @Override
            public int getItemViewType(int position) {
                OrderItemBean bean = datas.get(position);
                if (bean.getMemberOrderDetailDTOS() != null && bean.getMemberOrderDetailDTOS().size() > 1) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public BaseBindingVH onCreateViewHolder(ViewGroup parent, int viewType) {
                // Type 1 inflates the multi-goods binding directly; type 0 falls back to the base
                // adapter with item_order_list.
                if (viewType == 1) {
                    return new BaseBindingVH<>(ItemOrderListMultiGoodsBinding.inflate(getLayoutInflater(), parent, false));
                } else {
                    return super.onCreateViewHolder(parent, viewType);
                }
            }

            @Override
            public void onBindViewHolder(BaseBindingVH holder, int position) {
                OrderItemBean bean = datas.get(position);
                if (getItemViewType(position) == 1) {
                    bindMultiGoodsLayout(holder, position, bean);
                } else {
                    bindSingleGoodsLayout(holder, position, bean);
                }
            }

            // 单商品布局绑定
            private void bindSingleGoodsLayout(BaseBindingVH holder, int position, OrderItemBean orderData) {
                ItemOrderListBinding binding = (ItemOrderListBinding) holder.getBinding();

                // 订单号
                binding.tvOrderNo.setText("订单号: " + (TextUtils.isEmpty(orderData.getOrderNo()) ? "" : orderData.getOrderNo()));

                // 订单状态
                String statusText = getOrderStatusText(orderData.getState());
                binding.tvOrderStatus.setText(statusText);
                setStatusBackground(binding.tvOrderStatus, orderData.getState());

                // 店铺
                binding.tvShopName.setText("店铺：" + (TextUtils.isEmpty(orderData.getMerchantName()) ? "" : orderData.getMerchantName()));

                // 送货地址
                binding.tvDeliveryAddress.setText("送货地址:" + (TextUtils.isEmpty(orderData.getAddressDetail()) ? "" : orderData.getAddressDetail()));

                // 送达时间
                String deliveryTimeText = "";
                // Both bounds must be present; if either is null the label shows only its prefix.
                if (orderData.getExpectedDeliveryStart() != null && orderData.getExpectedDeliveryEnd() != null) {
                    String startDate = StringUtils.extractDate(orderData.getExpectedDeliveryStart());
                    String endDate = StringUtils.extractDate(orderData.getExpectedDeliveryEnd());
                    deliveryTimeText = startDate + " 至 " + endDate;
                }
                binding.tvDeliveryTime.setText("送达时间:" + deliveryTimeText);

                // 总价
                binding.tvTotalAmount.setText("¥" + priceFormat.format(orderData.getTotalAmount()));
                // 运费
                if (orderData.getFreightAmount() != null && orderData.getFreightAmount().compareTo(BigDecimal.ZERO) > 0) {
                    binding.tvFreight.setVisibility(View.VISIBLE);
                    binding.tvFreight.setText("运费：" + priceFormat.format(orderData.getFreightAmount()) + "元");
                } else {
                    binding.tvFreight.setVisibility(View.GONE);
                }
                // 搬运费
                if (orderData.getCarryAmount() != null && orderData.getCarryAmount().compareTo(BigDecimal.ZERO) > 0) {
                    String carryText = "搬运费：" + priceFormat.format(orderData.getCarryAmount()) + "元";
                    binding.tvCarryAmount.setText(carryText);
                    binding.tvCarryAmount.setVisibility(View.VISIBLE); // 有数据才显示
                } else {
                    binding.tvCarryAmount.setVisibility(View.GONE); // 不占位
                }
                // 下单时间
                binding.tvCreateTime.setText("下单时间:" + (TextUtils.isEmpty(orderData.getPlaceOrderTime()) ? "" : orderData.getPlaceOrderTime()));

                // 商品缩略图
                if (orderData.getMemberOrderDetailDTOS() != null && !orderData.getMemberOrderDetailDTOS().isEmpty()) {
                    // The thumbnail comes from the first goods item only. With no items, the
                    // recycled row's image is cleared to the placeholder.
                    Glide.with(getContext())
                            .load(orderData.getMemberOrderDetailDTOS().get(0).getGoodsImg())
                            .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                            .into(binding.ivGoods);
                } else {
                    Glide.with(getContext()).clear(binding.ivGoods);
                    binding.ivGoods.setImageResource(R.mipmap.youqi);
                }

                // 售后记录入口
                if (orderData.getMemberOrderRefundCount() != null && orderData.getMemberOrderRefundCount() > 0) {
                    binding.tvSh.setVisibility(View.VISIBLE);
                    binding.tvSh.setText(orderData.getMemberOrderRefundCount() + "笔售后");
                    binding.tvSh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderData.getId());
                            startContainerActivity(RefundApplyRecordListFragment.class.getCanonicalName(), bundle);
                        }
                    });
                } else {
                    binding.tvSh.setVisibility(View.GONE);
                }


                // 订单状态按钮
                updateButtonByStatus(binding.btnPay, binding.btnCancel, orderData.getState());

                // 点击条目跳转订单详情
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderData.getId());
                    startContainerActivity(OrderDetailFragment.class.getCanonicalName(), bundle);

                });
                // 按钮事件绑定

                binding.btnPay.setOnClickListener(v -> handlePayButtonClick(orderData, binding.btnPay));

                binding.btnCancel.setOnClickListener(v -> handleCancelButtonClick(orderData));
            }

            // 按钮点击事件处理
            private void handlePayButtonClick(OrderItemBean orderData, TextView btnPay) {
                String buttonText = btnPay.getText().toString();
                if ("接单".equals(buttonText) || "待支付".equals(buttonText)) {
                    showReceivingFeeDialog(orderData);
                } else if ("配送中".equals(buttonText)) {
                    addDisposable(Api.apiService().memberDeliver("", null, orderData.getId())
                            .compose(RxUtils.schedulersTransformer())
                            .doOnSubscribe(disposable -> showDialog("配送中..."))
                            .subscribe(response -> {
                                dismissDialog();
                                if (response.isSuceess()) {
                                    ToastUtils.showShort("配送成功");
                                    // Posting onRefresh makes this fragment's onEvent reload page
                                    // 1.
                                    EventBus.getDefault().post(Consts.onRefresh);
                                } else {
                                    ToastUtils.showShort(response.msg);
                                }
                            }, throwable -> {
                                dismissDialog();
                                ToastUtils.showShort("配送失败");
                            }));
                }
            }

            // 显示接单费用对话框
            private void showReceivingFeeDialog(OrderItemBean orderData) {
                if (orderData == null) {
                    ToastUtils.showShort("订单数据未加载");
                    return;
                }

                String initialShipping = orderData.getFreightAmount() != null ?
                        String.valueOf(orderData.getFreightAmount()) : "0";
                String initialLabor = orderData.getCarryAmount() != null ?
                        String.valueOf(orderData.getCarryAmount()) : "0";

                FeeInputDialog dialog = new FeeInputDialog(
                        getContext(),
                        initialShipping,
                        initialLabor
                );

                // On confirm, the edited fee strings go to receivingOrder unparsed; parsing and
                // checks happen there.
                dialog.setOnConfirmListener((shipping, labor) -> {
                    receivingOrder(orderData.getId(), shipping, labor);
                });
                dialog.show();
            }

            // 接单操作
            private void receivingOrder(String orderId, String shipping, String labor) {
                if (orderId == null) {
                    ToastUtils.showShort("订单ID不能为空");
                    return;
                }
                try {
                    BigDecimal freight = new BigDecimal(shipping);
                    BigDecimal carry = new BigDecimal(labor);
                    if (freight.compareTo(BigDecimal.ZERO) < 0 || carry.compareTo(BigDecimal.ZERO) < 0) {
                        ToastUtils.showShort("费用不能为负数");
                        return;
                    }
                    addDisposable(Api.apiService().receiving(orderId, freight, carry)
                            .compose(RxUtils.schedulersTransformer())
                            .doOnSubscribe(disposable -> showDialog("正在接单"))
                            .subscribe(response -> {
                                dismissDialog();
                                if (response.isSuceess()) {
                                    // Success posts onRefresh rather than reloading directly;
                                    // onEvent then resets to page 1.
                                    EventBus.getDefault().post(Consts.onRefresh);
                                    ToastUtils.showShort("接单成功");
                                } else {
                                    ToastUtils.showShort(response.msg);
                                }
                            }, new DefaultErrorConsumer((code, msg) -> {
                                dismissDialog();
                                ToastUtils.showShort(msg);
                            })));
                } catch (Exception e) {
                    ToastUtils.showShort("输入格式不正确");
                }
            }

            // 取消订单处理
            private void handleCancelButtonClick(OrderItemBean orderData) {
                // In state 7 the button reads "退货申请" and opens the order's return records.
                if (orderData.getState() == 7) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderData.getId());
                    startContainerActivity(RefundApplyRecordListFragment.class.getCanonicalName(), bundle);
                    return;
                }
                addDisposable(Api.apiService().cancel(orderData.getId())
                        .compose(RxUtils.schedulersTransformer())
                        .doOnSubscribe(disposable -> showDialog("正在加载"))
                        .subscribe(response -> {
                            dismissDialog();
                            if (response.isSuceess()) {
                                // Reset to page 1 so the reload replaces the list, and the
                                // cancelled order shows with its new state or drops out of the
                                // filtered list.
                                pageId = 1;
                                loadData();
                                ToastUtils.showShort("取消订单成功");
                            } else {
                                ToastUtils.showShort(response.msg);
                            }
                        }, new DefaultErrorConsumer((code, msg) -> {
                            dismissDialog();
                            ToastUtils.showShort(msg);
                        })));
            }

            // 多商品布局绑定
            private void bindMultiGoodsLayout(BaseBindingVH holder, int position, OrderItemBean orderData) {
                ItemOrderListMultiGoodsBinding binding = (ItemOrderListMultiGoodsBinding) holder.getBinding();

                // 订单号
                binding.tvOrderNo.setText("订单号: " + (TextUtils.isEmpty(orderData.getOrderNo()) ? "" : orderData.getOrderNo()));

                // 订单状态
                String statusText = getOrderStatusText(orderData.getState());
                binding.tvOrderStatus.setText(statusText);
                setStatusBackground(binding.tvOrderStatus, orderData.getState());

                // 店铺
                binding.tvShopName.setText("店铺：" + (TextUtils.isEmpty(orderData.getMerchantName()) ? "" : orderData.getMerchantName()));

                // 送货地址
                binding.tvDeliveryAddress.setText("送货地址:" + (TextUtils.isEmpty(orderData.getAddressDetail()) ? "" : orderData.getAddressDetail()));

                // 送达时间
                binding.tvDeliveryTime.setText("送达时间:" + (TextUtils.isEmpty(orderData.getExpectedDeliveryStart()) ? "" : orderData.getExpectedDeliveryStart()));

                // 总金额
                binding.tvTotalAmount.setText("¥" + priceFormat.format(orderData.getTotalAmount()));

                // 商品总数
                int totalQty = 0;
                // Only positive quantities are summed. For example, quantities 2, 0 and 3 give
                // "共5件", and a null goods list gives "共0件".
                if (orderData.getMemberOrderDetailDTOS() != null) {
                    for (OrderItemBean.MemberOrderDetailDTOS goodsInfo : orderData.getMemberOrderDetailDTOS()) {
                        if (goodsInfo.getQuantity() > 0) {
                            totalQty += goodsInfo.getQuantity();
                        }
                    }
                }
                binding.tvGoodsCount.setText("共" + totalQty + "件");
                // 搬运费
                if (orderData.getCarryAmount() != null && orderData.getCarryAmount().compareTo(BigDecimal.ZERO) > 0) {
                    String carryText = "搬运费：" + priceFormat.format(orderData.getCarryAmount()) + "元";
                    binding.tvCarryAmount.setText(carryText);
                    binding.tvCarryAmount.setVisibility(View.VISIBLE); // 有数据才显示
                } else {
                    binding.tvCarryAmount.setVisibility(View.GONE); // 不占位
                }


                // 运费
                if (orderData.getFreightAmount() != null && orderData.getFreightAmount().compareTo(BigDecimal.ZERO) > 0) {
                    binding.tvFreight.setVisibility(View.VISIBLE);
                    binding.tvFreight.setText("运费：" + priceFormat.format(orderData.getFreightAmount()) + "元");
                } else {
                    binding.tvFreight.setVisibility(View.GONE);
                }

                // 售后记录入口
                if (orderData.getMemberOrderRefundCount() != null && orderData.getMemberOrderRefundCount() > 0) {
                    binding.tvSh.setVisibility(View.VISIBLE);
                    binding.tvSh.setText(orderData.getMemberOrderRefundCount() + "笔售后");
                    binding.tvSh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderData.getId());
                            startContainerActivity(RefundApplyRecordListFragment.class.getCanonicalName(), bundle);
                        }
                    });
                } else {
                    binding.tvSh.setVisibility(View.GONE);
                }


                // 下单时间
                binding.tvCreateTime.setText("下单时间:" + (TextUtils.isEmpty(orderData.getCreateTime()) ? "" : orderData.getCreateTime()));

                // 商品列表横向排列
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.rvGoodsList.setLayoutManager(layoutManager);

                // 点击事件（多商品版本）
                binding.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderData.getId());
                        startContainerActivity(OrderDetailFragment.class.getCanonicalName(), bundle);
                    }
                });

                // 订单状态按钮（多商品版本）
                updateButtonByStatus(binding.btnPay, binding.btnCancel, orderData.getState());
                binding.btnPay.setOnClickListener(v -> handlePayButtonClick(orderData, binding.btnPay));

                binding.btnCancel.setOnClickListener(v -> handleCancelButtonClick(orderData));

                // 商品列表适配器（多商品项）
                BaseBindingAdapter<OrderItemBean.MemberOrderDetailDTOS, ItemOrderGoodsThumbBinding> orderGoodsInfoAdapter =
                        new BaseBindingAdapter<OrderItemBean.MemberOrderDetailDTOS, ItemOrderGoodsThumbBinding>(
                                getContext(), orderData.getMemberOrderDetailDTOS(), R.layout.item_order_goods_thumb) {
                            @Override
                            public void onBindViewHolder(BaseBindingVH<ItemOrderGoodsThumbBinding> holder, int position) {
                                super.onBindViewHolder(holder, position);
                                ItemOrderGoodsThumbBinding b = holder.getBinding();
                                OrderItemBean.MemberOrderDetailDTOS goodsInfo = orderData.getMemberOrderDetailDTOS().get(position);

                                // The thumbnail placeholder shows while each goods image loads.
                                Glide.with(getContext())
                                        .load(goodsInfo.getGoodsImg())
                                        .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                                        .into(b.ivGoods);

                                b.tvGoodsName.setText(goodsInfo.getGoodsName());
                            }
                        };

                binding.rvGoodsList.setAdapter(orderGoodsInfoAdapter);


                // 列表点击跳转
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderData.getId());
                    startContainerActivity(OrderDetailFragment.class.getCanonicalName(), bundle);
                });
            }

        };



        // Registers the fragment as the item presenter, then hands the adapter to the base class,
        // which attaches it to the list.
        adapter.setItemPresenter(OrderSubListFragment.this);
        super.setAdapter(adapter);
    }

    /**
     * State to buttons: 0 shows both ("接单" and "取消订单"); 1 shows cancel only; 2 shows pay
     * relabelled "配送中"; 7 shows cancel as "退货申请". States 3, 4 and any other value hide both. Each
     * branch sets both buttons' visibility because rows are recycled.
     */
    private void updateButtonByStatus(TextView btnPay, TextView btnCancel, int state) {
        switch (state) {
            case 0: // 待接单
                btnPay.setVisibility(View.VISIBLE);
                btnPay.setText("接单");
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText("取消订单");
                break;
            case 1: // 待付款
                btnPay.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText("取消订单");
                break;
            case 2: // 已支付
                btnPay.setVisibility(View.VISIBLE);
                btnPay.setText("配送中");
                btnCancel.setVisibility(View.GONE);
                break;
            case 3: // 配送中
            case 4: // 已完成
                btnPay.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                break;
            case 7: // 退货申请中
                btnPay.setVisibility(View.GONE);
                // handleCancelButtonClick opens the order's return records for state 7.
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText("退货申请");
                break;
            default:
                btnPay.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * States 0 to 7 each get their own drawable, and any other value, including -1, gets the
     * default blue one. The text colour is white in every branch.
     */
    private void setStatusBackground(TextView tv, int status) {
        switch (status) {
            case 0:
                tv.setBackgroundResource(R.drawable.bg_order_djd); // 待接单
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 1:
                tv.setBackgroundResource(R.drawable.bg_order_dfk); // 待付款
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 2:
                tv.setBackgroundResource(R.drawable.bg_order_yzf); // 已支付
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 3:
                tv.setBackgroundResource(R.drawable.bg_order_psz); // 配送中
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 4:
                tv.setBackgroundResource(R.drawable.bg_order_ywc); // 已完成
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 5:
                tv.setBackgroundResource(R.drawable.bg_order_yqx); // 已取消
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 6:
                tv.setBackgroundResource(R.drawable.bg_order_tyth); // 同意退货
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 7:
                tv.setBackgroundResource(R.drawable.bg_order_thsqz); // 退货申请中
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            default:
                tv.setBackgroundResource(R.drawable.bg_blue); // 默认蓝
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
        }
    }

    @Override
    public void addItemDecoration() {
        super.addItemDecoration();
        if (binding.recycleview.getItemDecorationCount() == 0) {
            int space = UnitConverterUtils.dip2px(getActivity(), 1);
            binding.recycleview.addItemDecoration(new SpaceItemDecoration(space, space));
        }
    }

    // 使用组合式 Disposable 管理
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 接收刷新事件
     *
     * @param event 事件
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof String) {
            if (event.equals(Consts.onRefresh)) {
                pageId = 1;
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
        // 清理所有 Disposable
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Required by the fragment's click-listener role; it has no action of its own.
     */
    @Override
    public void onClick(View v) {
        // 空实现
    }

    /**
     * Maps -1 to 7 to their labels, and any other value to "未知状态"; the label is used as the status
     * badge text in both row layouts.
     */
    private String getOrderStatusText(int status) {
        switch (status) {
            case -1:
                return "待选品";
            case 0:
                return "待接单";
            case 1:
                return "待付款";
            case 2:
                return "已支付";
            case 3:
                return "配送中";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
            case 6:
                return "同意退货";
            case 7:
                return "退货申请中";
            default:
                return "未知状态";
        }
    }
}
