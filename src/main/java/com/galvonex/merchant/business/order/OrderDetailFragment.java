/*
 * Shows one order's details, loaded by the id passed in the fragment arguments, and offers the
 * actions allowed for its state. fetchOrderDetail calls the API, and fillOrderData spreads the
 * result over header fields, the goods list, the stock-shortage notes and four image grids built
 * from comma-separated URL strings. controlButtonStatus then picks the buttons from the numeric
 * state. The button handlers read the button text to choose between accepting with fees,
 * delivering, cancelling, and approving or refusing a return. Successful actions post
 * Consts.onRefresh on EventBus, which this fragment also receives in onEvent and answers by
 * closing itself. Requests live in one CompositeDisposable, and EventBus registration runs from
 * onCreate to onDestroy.
 */
package com.galvonex.merchant.business.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.OrderDetailBean;
import com.galvonex.merchant.business.bean.StockShortageNoteDTOS;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.dialog.FeeInputDialog;
import com.galvonex.merchant.common.dialog.ReasonInputDialog;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentOrderDetailBinding;
import com.galvonex.merchant.databinding.ItemOrderGoodsBinding;
import com.galvonex.merchant.databinding.ItemPayImageBinding;
import com.galvonex.merchant.databinding.ItemStockOutRecordBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.utils.MapNavUtil;
import com.galvonex.merchant.utils.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情Fragment
 * 分包：business
 */
public class OrderDetailFragment extends BasicFragment<FragmentOrderDetailBinding, ToolbarViewModel> {
    
    /**
     * Read from the "orderId" argument in onCreate. While it is null, fetching and the accept and
     * return calls stop with a toast. It is also sent, URL-encoded, as the orderNo query value in
     * the share text.
     */
    private String orderId = null;
    /**
     * Assigned from each successful response in fetchOrderDetail. The rest of the class reads
     * currentOrderData, which fillOrderData sets to the same non-null object.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Created with no data. fillOrderData fills it only when the order has at least one goods
     * entry.
     */
    private BaseBindingAdapter<OrderDetailBean.MemberOrderDetailDTOSDTO, ItemOrderGoodsBinding> goodsAdapter;
    /**
     * The four image adapters wrap the list fields below by reference. fillOrderData clears and
     * refills those same lists and then hands them back through setDatas.
     */
    private BaseBindingAdapter<String, ItemPayImageBinding> payImageAdapter;
    private BaseBindingAdapter<String, ItemPayImageBinding> deliverImageAdapter;
    private BaseBindingAdapter<String, ItemPayImageBinding> driverImageAdapter;
    private BaseBindingAdapter<String, ItemPayImageBinding> finishImageAdapter;
    /**
     * Holds the stock-shortage notes. It starts empty and gets data only when the order carries a
     * non-empty note list.
     */
    private BaseBindingAdapter<StockShortageNoteDTOS, ItemStockOutRecordBinding> recordAdapter;
    /**
     * These four lists are owned by the fragment and rebuilt on every fill. Click handlers copy
     * them into a new ArrayList before putting them into an Intent.
     */
    private List<String> payImageList = new ArrayList<>();
    private List<String> deliverImageList = new ArrayList<>();
    private List<String> finishImageList = new ArrayList<>();
    private List<String> driverImageList = new ArrayList<>();
    /**
     * Collects every request subscription so that onDestroy can cancel them together.
     * addDisposable silently drops a subscription while this is null.
     */
    private CompositeDisposable disposableManager;
    /**
     * Null until the first non-null order arrives. Export, the fee dialogs and address navigation
     * check it and show "订单数据未加载" instead of acting.
     */
    private OrderDetailBean currentOrderData;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy. EventBus accepts it because
        // onEvent carries @Subscribe.
        EventBus.getDefault().register(this);
        // Without arguments orderId stays null, and fetchOrderDetail then only shows a toast.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }
        // Created in onCreate, which Android runs before the fragment's view exists, so the
        // container is ready before any request is subscribed.
        disposableManager = new CompositeDisposable();
    }
    
    @Override
    public void initViewObservable() {
        // The toolbar command is replaced here, but the right-hand text only becomes visible and
        // labelled in controlButtonStatus, after an order has loaded.
        super.initViewObservable();
        // 设置导出订单点击事件
        viewModel.rightTextOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                exportOrderToExcel();
            }
        });
    }
    
    /**
     * 导出订单到Excel
     */
    private void exportOrderToExcel() {
        // Export works only on a loaded order. Before the first successful response the tap only
        // shows a toast.
        if (currentOrderData == null) {
            ToastUtils.showShort("订单数据未加载");
            return;
        }
        
        // 收集商品数据
        List<OrderDetailBean.MemberOrderDetailDTOSDTO> goodsList = currentOrderData.getMemberOrderDetailDTOS();
        // An order with no goods produces no export, because the rows come solely from the goods
        // entries.
        if (goodsList == null || goodsList.isEmpty()) {
            ToastUtils.showShort("订单没有商品数据");
            return;
        }
        
        // 转换为OrderItem列表
        List<ExcelExportUtils.OrderItem> orderItems = new ArrayList<>();
        // Builds one export row per goods entry, in the same order as the order's list.
        for (OrderDetailBean.MemberOrderDetailDTOSDTO goods : goodsList) {
            String specs = "";
            // Specs prefer length*width*height when all three are present. For example, 1200, 600
            // and 9 give "1200*600*9". Otherwise the spec name is used, and with neither the text
            // is empty.
            if (goods.getLength() != null && goods.getWidth() != null && goods.getHeight() != null) {
                specs = goods.getLength() + "*" + goods.getWidth() + "*" + goods.getHeight();
            } else if (goods.getSpecName() != null) {
                specs = goods.getSpecName();
            }
            
            // The line total is price times quantity in BigDecimal, so 12.50 × 4 gives 50.00 with
            // no floating-point rounding. It stays zero when either value is missing.
            BigDecimal total = BigDecimal.ZERO;
            if (goods.getPrice() != null && goods.getQuantity() != null) {
                total = goods.getPrice().multiply(new BigDecimal(goods.getQuantity()));
            }
            
            // Missing text becomes "" and a missing quantity or price becomes 0. The unit price
            // goes over as a double while the total stays BigDecimal, and the remark column is
            // always empty.
            ExcelExportUtils.OrderItem item = new ExcelExportUtils.OrderItem(
                goods.getGoodsName() != null ? goods.getGoodsName() : "",
                goods.getBrandName() != null ? goods.getBrandName() : "",
                specs,
                goods.getUnitName() != null ? goods.getUnitName() : "",
                goods.getQuantity() != null ? goods.getQuantity() : 0,
                goods.getPrice() != null ? goods.getPrice().doubleValue() : 0,
                total,
                ""  // 备注
            );
            orderItems.add(item);
        }
        
        // 获取创建时间
        String createTime = currentOrderData.getCreateTime();
        // Without a creation time, today's date is used, formatted as year/month/day with no
        // leading zeros on month or day.
        if (createTime == null) {
            // 如果创建时间为空，使用当前日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d");
            createTime = sdf.format(new Date());
        }
        
        // 获取联系人（默认使用联系人字段，如果为空则使用联系电话）
        String contact = currentOrderData.getContactPerson();
        // The contact falls back to the phone number when no contact person is set.
        if (contact == null) {
            contact = currentOrderData.getContactPhone();
        }
        
        // 导出Excel
        ExcelExportUtils.exportOrderExcel(
            getContext(),
            currentOrderData.getOrderNo(),
            currentOrderData.getAddressDetail(),
            createTime,
            currentOrderData.getContactPhone(),
            currentOrderData.getContactPerson(),
            contact,  // 联系人
            orderItems,
            currentOrderData.getFreightAmount(),
            currentOrderData.getCarryAmount()
        );
    }
    
    @Override
    public void initData() {
        // The order of the steps below matters. fillOrderData calls setDatas on every adapter, so
        // all of them must exist by the time the response is handled.
        super.initData();
        viewModel.setTitleText("订单详情");
        
        // 初始化商品列表
        initGoodsRecyclerView();
        
        // 加载订单数据
        fetchOrderDetail();

        initPayImageRecyclerView();

        initDeliverImageRecyclerView();

        initDriverImageRecyclerView();

        initFinishImageRecyclerView();

        // The listeners set here read the button text at tap time, so they can be installed before
        // the order state is known.
        bindButtonClick();

        bindButtonClick();

        // recordAdapter is filled from fillOrderData, so it must exist before the order response
        // is handled.
        initStockShortageNoteRecyclerView();
    }

    private void initStockShortageNoteRecyclerView(){
        // Starts with null data. Each row shows one shortage note's image and remark.
        recordAdapter = new BaseBindingAdapter<StockShortageNoteDTOS, ItemStockOutRecordBinding>(getContext(), null, R.layout.item_stock_out_record) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemStockOutRecordBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemStockOutRecordBinding itemBinding = holder.getBinding();
                StockShortageNoteDTOS stockShortageNoteDTOS = getItem(position);

                // With an image URL, the row loads it and a tap opens the viewer on a one-item
                // list at position 0. Without one, the drawable is cleared so a recycled row does
                // not keep the previous note's picture.
                if(!TextUtils.isEmpty(stockShortageNoteDTOS.getImageUrl())){
                    Glide.with(OrderDetailFragment.this.getContext())
                            .load(stockShortageNoteDTOS.getImageUrl())
                            .into(itemBinding.ivRecordImage);
                    itemBinding.ivRecordImage.setOnClickListener(view -> {
                        ArrayList<String> arrayList = new ArrayList<String>();
                        arrayList.add(stockShortageNoteDTOS.getImageUrl());
                        Intent intent = new Intent(OrderDetailFragment.this.getContext(), ImageViewerActivity.class);
                        intent.putStringArrayListExtra("images", arrayList);
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    });
                }else {
                    itemBinding.ivRecordImage.setImageDrawable(null);
                }

                // The remark always carries the "备注：" prefix, with an empty tail when the note has
                // no description.
                itemBinding.tvRecordRemark.setText("备注："+(TextUtils.isEmpty(stockShortageNoteDTOS.getShortageDesc()) ? "" : stockShortageNoteDTOS.getShortageDesc()));
                // 删除按钮始终隐藏
                itemBinding.ivDelete.setVisibility(View.GONE);
            }
        };
        // Vertical list. With nested scrolling off, drags on it are not dispatched as nested
        // scrolls; the image grids use the same setting.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvStockshortagenotedtos.setLayoutManager(layoutManager);
        binding.rvStockshortagenotedtos.setAdapter(recordAdapter);
        binding.rvStockshortagenotedtos.setNestedScrollingEnabled(false);
    }

    private void initFinishImageRecyclerView() {
        // 初始化送达完成图片列表
        finishImageAdapter = new BaseBindingAdapter<String, ItemPayImageBinding>(getContext(), finishImageList, R.layout.item_pay_image) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemPayImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemPayImageBinding itemBinding = holder.getBinding();
                String url = getItem(position);
                
                // The placeholder shows while the image loads and stays if loading fails.
                Glide.with(OrderDetailFragment.this.getContext())
                    .load(url)
                    .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                    .into(itemBinding.ivPayImage);
                
                // 点击查看大图
                itemBinding.getRoot().setOnClickListener(v -> {
                    // The viewer gets the whole list plus the tapped position, so it can page
                    // through every photo. The copy is needed because the field is typed List and
                    // putStringArrayListExtra takes an ArrayList.
                    Intent intent = new Intent(OrderDetailFragment.this.getContext(), ImageViewerActivity.class);
                    intent.putStringArrayListExtra("images", new ArrayList<>(finishImageList));
                    intent.putExtra("position", position);
                    startActivity(intent);
                });
            }
            
            @Override
            public int getItemCount() {
                // Reports zero instead of failing when the adapter holds no list.
                return getDatas() == null ? 0 : getDatas().size();
            }
        };
        
        // Three columns, the same as the other image grids.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvFinnish.setLayoutManager(layoutManager);
        binding.rvFinnish.setAdapter(finishImageAdapter);
        binding.rvFinnish.setNestedScrollingEnabled(false);
    }

    private void initDeliverImageRecyclerView() {
        // 初始化发货图片列表
        deliverImageAdapter = new BaseBindingAdapter<String, ItemPayImageBinding>(getContext(), deliverImageList, R.layout.item_pay_image) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemPayImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemPayImageBinding itemBinding = holder.getBinding();
            String url = getItem(position);
            
            Glide.with(OrderDetailFragment.this.getContext())
                .load(url)
                .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                .into(itemBinding.ivPayImage);
            
                itemBinding.getRoot().setOnClickListener(v -> {
                    Intent intent = new Intent(OrderDetailFragment.this.getContext(), ImageViewerActivity.class);
                // Sends a copy of the whole shipping list with the tapped index, so the viewer
                // opens on that photo.
                intent.putStringArrayListExtra("images", new ArrayList<>(deliverImageList));
                intent.putExtra("position", position);
                    startActivity(intent);
                });
            }
            
            @Override
            public int getItemCount() {
                // Reports zero when no list is set.
                return getDatas() == null ? 0 : getDatas().size();
            }
        };
        
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvDeliver.setLayoutManager(layoutManager);
        binding.rvDeliver.setAdapter(deliverImageAdapter);
        binding.rvDeliver.setNestedScrollingEnabled(false);
    }

    private void initDriverImageRecyclerView() {
        // 初始化司机图片列表
        driverImageAdapter = new BaseBindingAdapter<String, ItemPayImageBinding>(getContext(), driverImageList, R.layout.item_pay_image) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemPayImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemPayImageBinding itemBinding = holder.getBinding();
                String url = getItem(position);
                
                Glide.with(OrderDetailFragment.this.getContext())
                    .load(url)
                    .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                    .into(itemBinding.ivPayImage);
                
                itemBinding.getRoot().setOnClickListener(v -> {
                    Intent intent = new Intent(OrderDetailFragment.this.getContext(), ImageViewerActivity.class);
                    // Sends a copy of the whole driver list with the tapped index, so the viewer
                    // opens on that photo.
                    intent.putStringArrayListExtra("images", new ArrayList<>(driverImageList));
                    intent.putExtra("position", position);
                    startActivity(intent);
                });
            }
            
            @Override
            public int getItemCount() {
                // Reports zero when no list is set.
                return getDatas() == null ? 0 : getDatas().size();
            }
        };
        
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvDriver.setLayoutManager(layoutManager);
        binding.rvDriver.setAdapter(driverImageAdapter);
        binding.rvDriver.setNestedScrollingEnabled(false);
    }

    private void initPayImageRecyclerView() {
        // 初始化支付图片列表
        payImageAdapter = new BaseBindingAdapter<String, ItemPayImageBinding>(getContext(), payImageList, R.layout.item_pay_image) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemPayImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemPayImageBinding itemBinding = holder.getBinding();
            String url = getItem(position);
            
            Glide.with(OrderDetailFragment.this.getContext())
                .load(url)
                .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                .into(itemBinding.ivPayImage);
            
            // 点击查看大图
                itemBinding.getRoot().setOnClickListener(v -> {
                    Intent intent = new Intent(OrderDetailFragment.this.getContext(), ImageViewerActivity.class);
                // Sends a copy of the whole payment list with the tapped index, so the viewer
                // opens on that image.
                intent.putStringArrayListExtra("images", new ArrayList<>(payImageList));
                intent.putExtra("position", position);
                    startActivity(intent);
                });
            }
            
            @Override
            public int getItemCount() {
                // Reports zero when no list is set.
                return getDatas() == null ? 0 : getDatas().size();
            }
        };
        
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvPay.setLayoutManager(layoutManager);
        binding.rvPay.setAdapter(payImageAdapter);
        binding.rvPay.setNestedScrollingEnabled(false);
    }

    private void initGoodsRecyclerView() {
        // 初始化商品列表
        goodsAdapter = new BaseBindingAdapter<OrderDetailBean.MemberOrderDetailDTOSDTO, ItemOrderGoodsBinding>(
            getContext(), null, R.layout.item_order_goods) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemOrderGoodsBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemOrderGoodsBinding itemBinding = holder.getBinding();
                OrderDetailBean.MemberOrderDetailDTOSDTO goods = getItem(position);
                
                // 设置商品名称
                String goodsName = goods.getGoodsName() != null ? goods.getGoodsName() : "";
                
                // 获取品牌名称
                String brandName = "";
                if (goods.getBrandName() != null) {
                    brandName = goods.getBrandName();
                }
                
                // 获取规格名称
                String specName = "";
                if (goods.getSpecName() != null) {
                    specName = goods.getSpecName();
                }
                
                // 拼接显示：商品名称 + 品牌名称（【】） + 规格名称
                String displayName = goodsName;
                if (!brandName.isEmpty()) {
                    displayName += "【" + brandName + "】";
                }
                if (!specName.isEmpty()) {
                    displayName += specName;
                }
                
                // 获取数量
                String quantityStr = "1"; // 默认数量为1
                // The count label shows ×1 when quantity is missing, but the total below is then
                // ¥0.00, because it needs both price and quantity.
                if (goods.getQuantity() != null) {
                    quantityStr = String.valueOf(goods.getQuantity());
                }
                
                itemBinding.tvGoodsName.setText(displayName);
                
                // 单价
                String priceText = "¥0.00";
                if (goods.getPrice() != null) {
                    // %.2f accepts the BigDecimal directly, so 12.5 shows as "¥12.50".
                    priceText = String.format("¥%.2f", goods.getPrice());
                }
                itemBinding.tvPrice.setText(priceText);
                
                // 设置数量
                itemBinding.tvCount.setText("×" + quantityStr);
                
                // 总价 = 单价 × 数量
                BigDecimal price = BigDecimal.ZERO;
                BigDecimal total = BigDecimal.ZERO;
                // Uses the same price × quantity rule as the export rows. For example, 12.50 × 4
                // is shown as "总价：¥50.00".
                if (goods.getPrice() != null && goods.getQuantity() != null) {
                    price = goods.getPrice();
                    BigDecimal quantity = new BigDecimal(goods.getQuantity());
                    total = price.multiply(quantity);
                }
                String totalPriceText = "总价：" + String.format("¥%.2f", total);
                itemBinding.tvTotalPrice.setText(totalPriceText);
            }
        };
        
        // The goods list uses a plain vertical layout and keeps nested scrolling, unlike the
        // shortage notes list and the image grids.
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGoods.setAdapter(goodsAdapter);
    }
    
    /**
     * 获取订单详情
     */
    private void fetchOrderDetail() {
        // Without an id no request is made. The page keeps its empty layout and shows a toast.
        if (orderId == null) {
            ToastUtils.showShort("订单ID不能为空");
            return;
        }
        
        // The loading dialog opens on subscribe. Both the success and the error path close it
        // before showing any result or message.
        addDisposable(Api.apiService()
            .getOrderDetailById(orderId)
            .compose(RxUtils.schedulersTransformer())
            .doOnSubscribe(disposable -> showDialog("正在加载"))
            .subscribe(data -> {
                dismissDialog();
                // A response can arrive without a transport error and still fail. Then only the
                // server message is shown and the page keeps its previous content.
                if (data.isSuceess()) {
                    orderDetailBean = data.data;
                    // 填充数据到界面
                    fillOrderData(data.data);
        } else {
            ToastUtils.showShort(data.msg);
        }
    }, new DefaultErrorConsumer((code, msg) -> {
        dismissDialog();
        ToastUtils.showShort(msg);
    })));
    }
    

    
    /**
     * 填充订单数据到界面
     */
    private void fillOrderData(OrderDetailBean orderData) {
        // A null order changes nothing, so currentOrderData and the views keep whatever the last
        // fill set.
        if (orderData == null) return;

        // Assigned before any view work, so export, the dialogs and navigation see the new order
        // as soon as the fill has run.
        currentOrderData = orderData;
        // 设置订单号
        binding.tvOrderNo.setText("" + (orderData.getOrderNo() != null ? orderData.getOrderNo() : ""));
        
        // 设置订单状态
        String statusStr = getOrderStatusStr(orderData.getState());
        binding.tvOrderStatus.setText(statusStr);
        setStatusBackground(binding.tvOrderStatus, orderData.getState());
        
        // 设置店铺名称
        binding.tvShopName.setText("店铺：" + (orderData.getMerchantName() != null ? orderData.getMerchantName() : ""));
        
        // 设置送货地址
        binding.tvDeliveryAddress.setText("" + (orderData.getAddressDetail() != null ? orderData.getAddressDetail() : ""));
        
        // 设置送达时间

        String dateTimeRange = "";
        // The range is shown only when both ends exist. Each end passes through
        // StringUtils.extractDate and the two are joined with " 至 ".
        if (orderData.getExpectedDeliveryStart() != null && orderData.getExpectedDeliveryEnd() != null) {
            dateTimeRange = StringUtils.extractDate(orderData.getExpectedDeliveryStart())
                    + " 至 " + StringUtils.extractDate(orderData.getExpectedDeliveryEnd());
        }
        binding.tvDeliveryTime.setText("送达时间:" + dateTimeRange);
        
        // 设置店铺门头照片
        if (orderData.getMerchantInfoDTO() != null) {
            String doorImgUrl = orderData.getMerchantInfoDTO().getDoorImg();
            Glide.with(this)
                .load(doorImgUrl)
                .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                .into(binding.ivGoods);
        }
        
        // 设置进入口令
        binding.tvPassword.setText(orderData.getEntryPassword() != null ? orderData.getEntryPassword() : "");
        // Only the value 1 reads as "是"; every other value shows "否".
        binding.tvHasElevator.setText(orderData.getHasElevator() == 1 ? "是" : "否");
        binding.tvContactPerson.setText(orderData.getContactPerson() != null ? orderData.getContactPerson() : "");
        binding.tvContactPhone.setText(orderData.getContactPhone() != null ? orderData.getContactPhone() : "");
        // Each fill installs a new listener bound to that fill's order. ACTION_DIAL opens the
        // dialer with the number filled in and places no call itself.
        binding.tvContactCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderData != null && orderData.getContactPhone() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + orderData.getContactPhone());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("暂无商家联系电话");
                }
            }
        });
        // These yes/no fields use the same rule: 1 shows "是", anything else "否".
        binding.tvIsUrgent.setText(orderData.getIsUrgent() == 1 ? "是" : "否");
        binding.tvCanOsb.setText(orderData.getCanGypsumBoardOsb() == 1 ? "是" : "否");
        binding.tvNeedCut.setText(orderData.getNeedCut() == 1 ? "是" : "否");
        binding.tvCutLength.setText(orderData.getDrainPipeCutNote() != null ? orderData.getDrainPipeCutNote() : "");
        binding.tvRemark.setText(orderData.getRemark() != null ? orderData.getRemark() : "");
        binding.tvGarageHeight.setText(orderData.getGarageHeightLimit() != null ? orderData.getGarageHeightLimit() : "");
        
        // 设置运费 - 结算金额信息
        String freightText = "¥0.00";
        if (orderData.getFreightAmount() != null) {
            freightText = String.format("¥%.2f", orderData.getFreightAmount());
        }
        binding.tvFreight.setText(freightText);
        
        // 设置搬运费
        String handlingFeeText = "¥0.00";
        if (orderData.getCarryAmount() != null) {
            handlingFeeText = String.format("¥%.2f", orderData.getCarryAmount());
        }
        binding.tvHandlingFee.setText(handlingFeeText);
        
        // 设置创建时间
        binding.tvCreateTime.setText(orderData.getCreateTime() != null ? orderData.getCreateTime() : "");
        
        // 设置总金额
        String totalAmountText = "¥0.00";
        if (orderData.getTotalAmount() != null) {
            totalAmountText = String.format("¥%.2f", orderData.getTotalAmount());
        }

        // The notes section is shown only with at least one note. When hidden, the adapter keeps
        // its earlier data.
        List<StockShortageNoteDTOS> stockShortageNoteDTOSList = orderData.getStockShortageNoteDTOS();
        if (stockShortageNoteDTOSList != null && !stockShortageNoteDTOSList.isEmpty()) {
            recordAdapter.setDatas(stockShortageNoteDTOSList);
            binding.llStockshortagenotedtos.setVisibility(View.VISIBLE);
        } else {
            // 没有缺货记录
            binding.llStockshortagenotedtos.setVisibility(View.GONE);
        }

        binding.tvTotalAmount.setText(totalAmountText);
        // The vehicle block is shown only when both the transport summary and its vehicle exist,
        // and it is never hidden here. Load values are joined as Double text, so 1500.0 shows
        // "载重1500.0 kg".
        if (orderData.getOrderTransportSummaryDTO() != null
                && orderData.getOrderTransportSummaryDTO().getCarVehicleDTO() != null){
            binding.llCx.setVisibility(View.VISIBLE);
            String imgUrl = orderData.getOrderTransportSummaryDTO().getCarVehicleDTO().getImgUrl();
            Glide.with(getActivity())
                    .load(imgUrl)
                    .into(binding.ivCx);
            Double loadWeight = orderData.getOrderTransportSummaryDTO().getCarVehicleDTO().getLoadWeight();
            binding.zz.setText("载重"+loadWeight+" kg");
            binding.zf.setText("载方"+orderData.getOrderTransportSummaryDTO().getCarVehicleDTO().getLoadVolume()+"方");
        }
        
        // 设置商品列表
        List<OrderDetailBean.MemberOrderDetailDTOSDTO> goodsList = orderData.getMemberOrderDetailDTOS();
        // An empty or missing goods list leaves the adapter's earlier items in place.
        if (goodsList != null && !goodsList.isEmpty()) {
            goodsAdapter.setDatas(goodsList);
        }

        // 支付图片：按逗号分割 payImg
        payImageList.clear();
        String rawPayImgs = orderData.getPayImg();
        if (!TextUtils.isEmpty(rawPayImgs)) {
            String[] parts = rawPayImgs.split(",");
            for (String p : parts) {
                String item = p.trim();
                if (TextUtils.isEmpty(item)) continue;
                payImageList.add(item);
            }
        }
        // The section is shown only with at least one URL. The adapter receives the same list
        // object it was built with.
        if (!payImageList.isEmpty()) {
            binding.llPayImages.setVisibility(View.VISIBLE);
            payImageAdapter.setDatas(payImageList);
        } else {
            binding.llPayImages.setVisibility(View.GONE);
        }

        // The payment remark is shown with its "备注：" prefix only when it is non-empty, and hidden
        // otherwise.
        String payRemark = orderData.getPayRemark();
        if(!TextUtils.isEmpty(payRemark)){
            binding.beizhu.setText("备注："
                    +payRemark);
            binding.beizhu.setVisibility(View.VISIBLE);
        } else {
            binding.beizhu.setVisibility(View.GONE);
        }

        // Shipping photos are parsed the same way, from a comma-separated string with trimming and
        // skipping of blank pieces.
        deliverImageList.clear();
        String deliverImg = orderData.getDeliverImg();
        if (!TextUtils.isEmpty(deliverImg)) {
            String[] parts = deliverImg.split(",");
            for (String p : parts) {
                String item = p.trim();
                if (TextUtils.isEmpty(item)) continue;
                deliverImageList.add(item);
            }
        }
        if (!deliverImageList.isEmpty()) {
            binding.llDeliverImages.setVisibility(View.VISIBLE);
            deliverImageAdapter.setDatas(deliverImageList);
        } else {
            binding.llDeliverImages.setVisibility(View.GONE);
        }

        // The shipping remark is shown only when it is non-empty.
        String deliverRemark = orderData.getDeliverRemark();
        if(!TextUtils.isEmpty(deliverRemark)){
            binding.beizhufh.setText("备注："
                    +deliverRemark);
            binding.beizhufh.setVisibility(View.VISIBLE);
        } else {
            binding.beizhufh.setVisibility(View.GONE);
        }

        // Driver photos use the same comma-split, trim and skip-blank parsing.
        driverImageList.clear();
        String driverImg = orderData.getDriverImg();
        if (!TextUtils.isEmpty(driverImg)) {
            String[] parts = driverImg.split(",");
            for (String p : parts) {
                String item = p.trim();
                if (TextUtils.isEmpty(item)) continue;
                driverImageList.add(item);
            }
        }
        if (!driverImageList.isEmpty()) {
            binding.llDriverImages.setVisibility(View.VISIBLE);
            driverImageAdapter.setDatas(driverImageList);
        } else {
            binding.llDriverImages.setVisibility(View.GONE);
        }

        // The driver remark is shown only when it is non-empty.
        String driverRemark = orderData.getDriverRemark();
        if(!TextUtils.isEmpty(driverRemark)){
            binding.beizhusj.setText("备注："
                    +driverRemark);
            binding.beizhusj.setVisibility(View.VISIBLE);
        } else {
            binding.beizhusj.setVisibility(View.GONE);
        }

        // Completion photos use the same parsing into finishImageList.
        finishImageList.clear();
        String deliverFinnishImg = orderData.getDeliverFinnishImg();
        if (!TextUtils.isEmpty(deliverFinnishImg)) {
            String[] parts = deliverFinnishImg.split(",");
            for (String p : parts) {
                String item = p.trim();
                if (TextUtils.isEmpty(item)) continue;
                finishImageList.add(item);
            }
        }
        if (!finishImageList.isEmpty()) {
            binding.llFinnishImages.setVisibility(View.VISIBLE);
            finishImageAdapter.setDatas(finishImageList);
        } else {
            binding.llFinnishImages.setVisibility(View.GONE);
        }

        // The completion remark is shown only when it is non-empty.
        String deliverFinnishRemark = orderData.getDeliverFinnishRemark();
        if(!TextUtils.isEmpty(deliverFinnishRemark)){
            binding.beizhush.setText("备注："
                    +deliverFinnishRemark);
            binding.beizhush.setVisibility(View.VISIBLE);
        } else {
            binding.beizhush.setVisibility(View.GONE);
        }

        // 根据状态控制按钮显示
        controlButtonStatus(orderData.getState());
    }

    /**
     * 设置状态背景
     * @param tv 状态文本控件
     * @param state 订单状态
     */
    private void setStatusBackground(TextView tv,int state){

        // Each known state from 0 to 7 picks its own drawable. Any other value, including -1,
        // falls back to bg_blue, and the text is white in every case.
        switch (state) {
            case 0: // 待接单
                tv.setBackgroundResource(R.drawable.bg_order_djd);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 1: // 待付款
                tv.setBackgroundResource(R.drawable.bg_order_dfk);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 2: // 已支付
                tv.setBackgroundResource(R.drawable.bg_order_yzf);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 3: // 配送中
                tv.setBackgroundResource(R.drawable.bg_order_psz);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 4: // 已完成
                tv.setBackgroundResource(R.drawable.bg_order_ywc);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 5: // 已取消
                tv.setBackgroundResource(R.drawable.bg_order_yqx);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 6: // 同意退货
                tv.setBackgroundResource(R.drawable.bg_order_tyth);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 7: // 退货申请中
                tv.setBackgroundResource(R.drawable.bg_order_thsqz);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
            default: // 未知状态
                tv.setBackgroundResource(R.drawable.bg_blue);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                break;
        }

    }
    
    /**
     * 根据状态码获取状态字符串
     * -1 待选品 0 待接单 1 待付款 2已支付 3 配送中 4 已完成 5 已取消 6 同意退货 7 退货申请中
     */
    private String getOrderStatusStr(Integer status) {
        // A null status reads "未知状态". -1 has a label here, although setStatusBackground gives it
        // the fallback background.
        if (status == null) return "未知状态";
        
        switch (status) {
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
            case -1:
                return "待选品";
            default:
                return "未知状态";
        }
    }
    
    /**
     * 控制按钮状态
     */
    private void controlButtonStatus(Integer status) {
        // A null state returns before anything else, leaving the toolbar text and the buttons as
        // they were.
        if (status == null) return;

        // Every non-null state turns on the export text, so export can be used in any state.
        viewModel.rightTextVisibleObservable.set(View.VISIBLE);
        // 设置右上角文本为"导出订单"
        viewModel.setRightText("导出订单");

        // The texts set here ("接单", "配送", "取消订单", "拒绝", "同意退货") must match the comparisons in
        // bindButtonClick exactly, or taps do nothing.
        switch (status) {
            case 0: // 待接单
                binding.btnCancel.setVisibility(View.VISIBLE);
                binding.btnPay.setVisibility(View.VISIBLE);
                binding.btnPay.setText("接单");
                binding.btnCancel.setText("取消订单");
                binding.btnShare.setVisibility(View.GONE);
                break;
            case 1: // 待付款
                binding.btnCancel.setText("取消订单"); // 取消订单按钮
                binding.btnCancel.setVisibility(View.VISIBLE);
                binding.btnPay.setVisibility(View.GONE); // 付款按钮
                binding.btnShare.setVisibility(View.GONE); // 分享按钮
                break;
            case 2: // 已支付
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.VISIBLE);
                binding.btnPay.setText("配送");
                binding.btnShare.setVisibility(View.VISIBLE);
                break;
            case 3: // 配送中
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                binding.btnShare.setVisibility(View.VISIBLE);
                break;
            case 4: // 已完成
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                binding.btnShare.setVisibility(View.GONE);
                break;
            case 5: // 已取消
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                binding.btnShare.setVisibility(View.GONE);
                break;
            case 6: // 同意退货
                binding.btnCancel.setVisibility(View.VISIBLE);
                binding.btnCancel.setText("拒绝");
                binding.btnPay.setVisibility(View.VISIBLE);
                binding.btnPay.setText("同意退货");
                binding.btnShare.setVisibility(View.GONE);
                break;
            case 7: // 退货申请中
                // State 7 does not touch btnCancel, so it keeps whatever visibility and text it
                // had before.
                binding.btnPay.setVisibility(View.GONE);
                binding.btnShare.setVisibility(View.GONE);
                break;
            // Unknown states, including -1, hide all three buttons.
            default: // 其他状态
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                binding.btnShare.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 绑定按钮点击事件
     */
    private void bindButtonClick() {
        // 取消订单按钮点击事件
        binding.btnCancel.setOnClickListener(v -> {
            ToastUtils.showShort("取消订单功能待实现");
        });
        // The share text has the URL-encoded orderId as the orderNo value and repeats it in the
        // title. A checked exception from encoding, or a null orderId, ends in the catch block and
        // nothing is shared.
        binding.btnShare.setOnClickListener(v -> {

            String h5Home = "https://h5.example";
            String target = h5Home + "/#/pages/orderDetail/index";
            try {
                String content = URLEncoder.encode(orderId, "UTF-8");
                String params = "?orderNo=" + content ;
                String finalUrl = target + params;
                String title = "订单详情（订单号：" + content + "）";
                shareLink(title + "  " + finalUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // 付款按钮点击事件
        binding.btnPay.setOnClickListener(v -> {
            // 如果是待接单状态（btnPay显示"接单"），打开运费/搬运费录入对话框，然后执行接单接口
            if (binding.btnPay.getText().equals("接单")) {
                showReceivingFeeDialog();
                return;
            } else if (binding.btnPay.getText().equals("配送")) {
                // Delivery sends an empty string, a null and the order id. On success the order is
                // fetched again and the refresh event is posted.
                addDisposable(Api.apiService()
                        .memberDeliver("", null, orderId)
                        .compose(RxUtils.schedulersTransformer())
                        .doOnSubscribe(disposable -> showDialog("配送中..."))
                        .subscribe(data -> {
                            dismissDialog();
                            if (!data.isSuceess()) {
                                ToastUtils.showShort(data.msg);
                                return;
                            }
                            ToastUtils.showShort("配送成功");
                            fetchOrderDetail();
                            // This fragment is itself subscribed, so the event also reaches
                            // onEvent here and closes the page.
                            EventBus.getDefault().post(Consts.onRefresh);
                        }, throwable -> {
                            // Any failure shows the same fixed message rather than the server's
                            // text.
                            dismissDialog();

                            ToastUtils.showShort("配送失败");
                        }));
                return;
            } else if (binding.btnPay.getText().equals("同意退货")) {
                // Approving a return first asks for freight and carry amounts.
                showFeeInputDialog();
                return;
            }
        });

        binding.btnCancel.setOnClickListener(v -> {
            // 如果是取消订单按钮，调用取消订单接口
            if (binding.btnCancel.getText().equals("取消订单")) {
                addDisposable(Api.apiService()
                    .cancel(orderId)
                        .compose(RxUtils.schedulersTransformer())
                        .doOnSubscribe(disposable -> showDialog("正在加载"))
                        .subscribe(data -> {
                            dismissDialog();
                            if (data.isSuceess()) {
                                viewModel.finish();
                                EventBus.getDefault().post(Consts.onRefresh);
                            } else {
                                ToastUtils.showShort(data.msg);
                            }
                        }, new DefaultErrorConsumer((code, msg) -> {
                            dismissDialog();
                            ToastUtils.showShort(msg);
                        })));
            } else if (binding.btnCancel.getText().equals("拒绝")) {
                showReasonInputDialog();
                return;
            }
        });

        // Navigation needs loaded coordinates, so it is refused until an order exists.
        binding.tvDeliveryAddress.setOnClickListener(v -> {
            if (currentOrderData == null) {
                ToastUtils.showShort("订单数据未加载");
                return;
            }
            MapNavUtil.showSelectMapNav(getActivity(),currentOrderData.getLatitude(),currentOrderData.getLongitude(),currentOrderData.getAddressDetail(),0);
        });

    }

    private void showReceivingFeeDialog() {
        // 显示运费和搬运费输入对话框，确认后执行接单接口
        if (currentOrderData == null) {
            ToastUtils.showShort("订单数据未加载");
            return;
        }

        // The dialog is prefilled with the current amounts as text, or "0" when an amount is
        // missing.
        String freightAmount = currentOrderData.getFreightAmount() != null ? String.valueOf(currentOrderData.getFreightAmount()) : "0";
        String carryAmount = currentOrderData.getCarryAmount() != null ? String.valueOf(currentOrderData.getCarryAmount()) : "0";

        FeeInputDialog dialog = new FeeInputDialog(getContext(), freightAmount, carryAmount);
        // The dialog passes freight first and carry second as raw strings, and receivingOrder
        // parses them.
        dialog.setOnConfirmListener((f, c) -> receivingOrder(f, c));
        dialog.show();
    }

    private void receivingOrder(String freightInput, String carryInput) {

        // 实际执行接单接口调用
        if (orderId == null) {
            ToastUtils.showShort("订单ID不能为空");
            return;
        }

        // Non-numeric input, including an empty string, throws in the BigDecimal constructor and
        // shows "输入格式不正确". The try also covers building the request.
        try {
            BigDecimal freight = new BigDecimal(freightInput);
            BigDecimal carry = new BigDecimal(carryInput);
            // Zero is accepted and negatives are rejected, so "-1" shows "费用不能为负数" and sends
            // nothing.
            if (freight.compareTo(BigDecimal.ZERO) < 0 || carry.compareTo(BigDecimal.ZERO) < 0) {
                ToastUtils.showShort("费用不能为负数");
                return;
            }

            addDisposable(Api.apiService()
                    .receiving(orderId, freight, carry)
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(disposable -> showDialog("正在接单"))
                    .subscribe(data -> {
                        dismissDialog();
                        // Success posts the refresh event, which closes this page through onEvent,
                        // and then shows "接单成功".
                        if (data.isSuceess()) {
                            EventBus.getDefault().post(Consts.onRefresh);
                            ToastUtils.showShort("接单成功");
                        } else {
                            ToastUtils.showShort(data.msg);
                        }
                    }, new DefaultErrorConsumer((code, msg) -> {
                        dismissDialog();
                        ToastUtils.showShort(msg);
                    })));
        } catch (Exception e) {
            ToastUtils.showShort("输入格式不正确");
        }
    }

    private void showReasonInputDialog() {
        ReasonInputDialog dialog = new ReasonInputDialog(getContext());
        // State 2 means refusal. The current carry and freight go unchanged in auditReturn's
        // carry-then-freight order. currentOrderData is read without a check, because "拒绝" is set
        // in this class only by controlButtonStatus, which runs after fillOrderData has assigned
        // it.
        dialog.setOnConfirmListener(reason -> auditReturn(2,orderId, reason, currentOrderData.getCarryAmount(), currentOrderData.getFreightAmount()));
        dialog.show();
    }

    private void showFeeInputDialog() {
        if (currentOrderData == null) {
            ToastUtils.showShort("订单数据未加载");
            return;
        }

        // Prefilled the same way as the accept dialog, with "0" for a missing amount.
        String freightAmount = currentOrderData.getFreightAmount() != null ? String.valueOf(currentOrderData.getFreightAmount()) : "0";
        String carryAmount = currentOrderData.getCarryAmount() != null ? String.valueOf(currentOrderData.getCarryAmount()) : "0";

        FeeInputDialog dialog = new FeeInputDialog(getContext(), freightAmount, carryAmount);
        // On confirm, the two strings go to agreeReturn for parsing and submission.
        dialog.setOnConfirmListener((f, c) -> agreeReturn(f, c));
        dialog.show();
    }

    private void agreeReturn(String freightInput, String carryInput) {

        if (orderId == null) {
            ToastUtils.showShort("订单ID不能为空");
            return;
        }
        // A non-numeric amount shows "输入格式不正确" and submits nothing.
        try {
            BigDecimal freight = new BigDecimal(freightInput);
            BigDecimal carry = new BigDecimal(carryInput);
                // auditReturn takes carry before freight, while the dialog hands over freight
                // first. The swap here keeps each amount in its own parameter.
                auditReturn(1,orderId,"", carry, freight);
        } catch (Exception e) {
            ToastUtils.showShort("输入格式不正确");
        }
    }

    /**
     * 处理退货申请（state 1 同意，2 拒绝）
     */
    private void auditReturn(int state, String orderId, String refundRemark, Number carry, Number freight) {
        // Refusal and approval both end here; state 1 approves and 2 refuses. Carry and freight
        // are typed Number so that both the parsed BigDecimals and the bean's stored amounts can
        // be passed.
        if (orderId == null) {
            ToastUtils.showShort("订单ID不能为空");
            return;
        }
        addDisposable(Api.apiService()
                .auditRefund(state, orderId, refundRemark, carry, freight)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("正在处理"))
                .subscribe(data -> {
                    dismissDialog();
                    // Success shows a message that depends on the state, closes the page and posts
                    // the refresh event.
                    if (data.isSuceess()) {
                        ToastUtils.showShort(state == 1 ? "已同意退货" : "已拒绝退货");
                        viewModel.finish();
                        EventBus.getDefault().post(Consts.onRefresh);
                    } else {
                        ToastUtils.showShort(data.msg);
                    }
                }, new DefaultErrorConsumer((code, msg) -> {
                    dismissDialog();
                    ToastUtils.showShort(msg);
                })));
    }

    /**
     * Sends the text through the system chooser as plain text with a fixed subject. The new-task
     * flag is set on the inner intent.
     */
    void shareLink(String url) {
        // 使用系统分享
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "订单详情分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * Puts the code on the clipboard under the given label and confirms it with a toast that shows
     * the code.
     */
    void copyInviteCode(String label, String code) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(label, code));
        Toast.makeText(getContext(), "复制成功：" + code, Toast.LENGTH_SHORT).show();
    }
    /**
     * Returns the type followed by the current millisecond count. A null type gives only the
     * count.
     */
    private String buildTransaction(final String type) {
        return (type == null ? "" : type) + System.currentTimeMillis();
    }
    /**
     * Typed Object, so EventBus delivers every posted event here. Only a String equal to
     * Consts.onRefresh closes the page, and that includes the ones this fragment posts itself.
     */
    @Subscribe
    public void onEvent(Object event) {
        // 处理 EventBus 事件
        if (event instanceof String) {
            String action = (String) event;
            if (action.equals(Consts.onRefresh)) {
                // 关闭页面
                viewModel.finish();
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated by the base class for this fragment.
        return R.layout.fragment_order_detail;
    }
    
    @Override
    public int initVariableId() {
        // Binding variable through which the layout reaches the toolbar view model.
        return BR.viewModel;
    }

    @Override
    public void onClick(View v) {
        // Fragment类型不使用此方法
    }

    /**
     * Subscriptions added here are cancelled together in onDestroy.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager != null) {
            disposableManager.add(disposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate. Disposing the subscriptions stops
        // their callbacks, so they do not touch views after destruction.
        EventBus.getDefault().unregister(this);
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }
}
