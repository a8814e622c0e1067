/*
 * Shows a paged list of return requests for one order. Each row shows the state label and colour,
 * contact, amounts and creation time, and tapping a row opens RefundDetailFragment with that
 * record's id. loadData fetches page pageId of Consts.PAGE_SIZE rows for orderId; it replaces
 * datas on the first page and appends otherwise. The fragment is subscribed to EventBus from
 * onCreate to onDestroy, and any String event reloads from page 1.
 */
package com.galvonex.merchant.business.order;

import android.os.Bundle;
import android.view.View;

import com.galvonex.merchant.R;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.common.base.BasicListFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.ItemRefundRecordBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 退货申请记录列表页
 */
public class RefundApplyRecordListFragment extends BasicListFragment<RefundRecordBeanList> {

    /**
     * Created in onCreate and disposed in onDestroy. Requests made while it is null are not
     * tracked.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Two fixed decimals; 12.5 prints as "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Read from the "orderId" argument; null when none is passed.
     */
    private String orderId;
    private BaseBindingAdapter<RefundRecordBeanList, ItemRefundRecordBinding> adapter;

    public static RefundApplyRecordListFragment newInstance() {
        return new RefundApplyRecordListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
        if (getArguments() != null) {
            this.orderId = getArguments().getString("orderId");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("退货记录");
        initRecyclerView();
    }

    private void initRecyclerView() {
        (adapter = new BaseBindingAdapter<RefundRecordBeanList, ItemRefundRecordBinding>(getContext(), datas, R.layout.item_refund_record) {
            
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemRefundRecordBinding> holder, final int position) {
                super.onBindViewHolder(holder, position);
                ItemRefundRecordBinding binding = holder.getBinding();
                // Null text fields show as empty, and null amounts as ¥0.00.
                final RefundRecordBeanList item = getItem(position);
                
                // 退货单号
                binding.tvOrderNo.setText(item.getRefundNo() != null ? item.getRefundNo() : "");
                
                // 状态
                String stateText = getStateText(item.getState());
                binding.tvState.setText(stateText);
                setStateBackground(binding.tvState, item.getState());
                
                // 联系人
                binding.tvContactPerson.setText(item.getMemberName() != null ? item.getMemberName() : "");
                
                // 联系电话
                binding.tvContactPhone.setText(item.getMemberPhone() != null ? item.getMemberPhone() : "");
                
                // 退款金额
                binding.tvRefundAmount.setText("¥" + priceFormat.format(item.getRefundTotalAmount() != null ? item.getRefundTotalAmount() : BigDecimal.ZERO));
                
                // 运费
                binding.tvFreight.setText("¥" + priceFormat.format(item.getFreightAmount() != null ? item.getFreightAmount() : BigDecimal.ZERO));
                
                // 手续费
                binding.tvHandlingFee.setText("¥" + priceFormat.format(item.getCarryAmount() != null ? item.getCarryAmount() : BigDecimal.ZERO));
                
                // 原单实付
                binding.tvOrderSj.setText("¥" + priceFormat.format(item.getRefundPayAmount() != null ? item.getRefundPayAmount() : BigDecimal.ZERO));
                
                // 退单时间
                binding.tvRefundTime.setText(item.getCreateTime() != null ? item.getCreateTime() : "");
                
                // 点击事件
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the record id as a string under "refundId".
                    bundle.putString("refundId", String.valueOf(item.getId()));
                    startContainerActivity(RefundDetailFragment.class.getCanonicalName(), bundle);
                });
            }

            @Override
            public int getItemCount() {
                // Treats a null data list as empty.
                return getDatas() == null ? 0 : getDatas().size();
            }
        }).setItemPresenter(this);
        // The adapter is built here, in initData, rather than in the empty initAdapter override.
        super.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        addDisposable(Api.apiService().getMemberOrderRefundListId(orderId, pageId,Consts.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog("正在加载");
                })
                .subscribe(responseData -> {
                    dismissDialog();
                    if (responseData.isSuceess()) {
                        // The first page replaces the list, and later pages append to it.
                        if(isFirstPage()){
                            datas.clear();
                        }
                        datas.addAll(responseData.data);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(responseData.msg);
                    }
                }, new DefaultErrorConsumer(((errorCode, errorMsg) -> {
                    dismissDialog();
                    ToastUtils.showShort(errorMsg);
                }))));
    }

    /**
     * Maps state codes to labels: 0 pending review, 3 refunding, 1 refund succeeded, 2 rejected,
     * -1 cancelled. Null and any other value show "未知".
     */
    private String getStateText(Integer state) {
        if (state == null) return "未知";
        switch (state) {
            case 0:
                return "待审核";
            case 3:
                return "退款中";
            case 1:
                return "退款成功";
            case 2:
                return "拒绝";
            case -1:
                return "已取消";
            default:
                return "未知";
        }
    }

    /**
     * Uses the same codes as getStateText, one background per state, so the two switches must
     * change together. Null and unknown states get bg_blue.
     */
    private void setStateBackground(View view, Integer state) {
        if (view == null) return;
        if (state == null) {
            view.setBackgroundResource(R.drawable.bg_blue);
            return;
        }
        switch (state) {
            case 0:
                view.setBackgroundResource(R.drawable.bg_order_thsqz);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.bg_order_psz);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.bg_order_yzf);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.bg_order_ywc);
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
     * Drops the disposable untracked when the container was not yet created.
     */
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Subscribe
    public void onEvent(Object event) {
        // Any String event triggers the reload, not one specific value.
        if (event instanceof String) {
            // Paging is reset before reloading, so the list restarts from the first page.
            pageId = 1;
            loadData();
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed fragment no longer receives events and reloads.
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
