/*
 * Shows a paged list of refund records that match a search keyword. Each page comes from the
 * refund list request. Each row is bound into a card showing the refund number, a state label with
 * a matching background, four amounts and the creation time, and tapping a row opens the refund
 * detail screen. The list reloads from page 1 on resume, on a keyword change and on the refresh
 * string posted to the default EventBus. Request subscriptions go into one CompositeDisposable,
 * which is disposed in onDestroy when the fragment also unregisters from the bus.
 */
package com.galvonex.merchant.business.order;

import android.os.Bundle;
import android.view.View;

import com.galvonex.merchant.R;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.common.SpaceItemDecoration;
import com.galvonex.merchant.common.base.BasicListFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.ItemRefundRecordBinding;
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
 * 退款记录列表
 */
public class RefundRecordListFragment extends BasicListFragment<RefundRecordBean> {

    /**
     * The "0.00" pattern always prints two decimals and rounds half-even, so 12.5 becomes "12.50"
     * and 0.125 becomes "0.12". One instance is shared by every row bind.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Starts empty and is sent as-is with every page request until setSearchKeyword replaces it.
     */
    private String searchKeyword = "";
    /**
     * Holds every request subscription so that onDestroy can cancel loads still in flight.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus throws if the same object registers
        // twice, so move both calls together.
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * This takes Object, so every event posted to the default bus arrives here on the posting
     * thread. Only the Consts.onRefresh string causes a reload from page 1; all other events are
     * ignored.
     */
    @Subscribe
    public void onEvent(Object event) {
        // The match is by string content, so a String with the same text posted from anywhere in
        // the app triggers a reload.
        if (event instanceof String && Consts.onRefresh.equals(event)) {
            pageId = 1;
            loadData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base setup and hides the toolbar bound to this fragment's view model.
        viewModel.toolbarViewModel.toolbarVisibleObservable.set(View.GONE);
    }

    @Override
    public void loadData() {
        // Each request carries the current keyword, pageId and a page size of 20. The library
        // transformer sets the schedulers for the request and its callbacks.
        addDisposable(Api.apiService().getMemberOrderRefundList(searchKeyword, pageId, Consts.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(data -> {
                    dismissDialog();
                    // Only a successful response changes the rows. A failed one shows the server
                    // message and keeps the current list.
                    if (data.isSuceess()) {
                        // On the first page the old rows are dropped before appending, so a reload
                        // replaces the list. On later pages rows are appended, for example rows 21
                        // to 40 after the first 20.
                        if (isFirstPage()) {
                            datas.clear();
                        }
                        datas.addAll(data.data);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(data.msg);
                    }
                }, new DefaultErrorConsumer((code, error) -> {
                    dismissDialog();
                    ToastUtils.showShort(error);
                })));
    }

    /**
     * 设置搜索关键字并刷新列表
     */
    public void setSearchKeyword(String searchKeyword) {
        // Resetting to page 1 stops results for the new keyword from being appended after the rows
        // for the old one.
        this.searchKeyword = searchKeyword;
        pageId = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the fragment resumes.
        pageId = 1;
        loadData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initAdapter() {
        adapter = new BaseBindingAdapter<RefundRecordBean, ItemRefundRecordBinding>(getContext(), datas, R.layout.item_refund_record) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemRefundRecordBinding> holder, int position) {
                // The base bind runs first, and the fields below then overwrite what this layout
                // shows.
                super.onBindViewHolder(holder, position);
                ItemRefundRecordBinding binding = holder.getBinding();
                RefundRecordBean item = getItem(position);

                // 退款编号
                binding.tvOrderNo.setText(item.getRefundNo());

                // 状态
                String stateText = getStateText(item.getState());
                // The label and the background both come from the same state code, so a new state
                // must be added to both helpers.
                binding.tvState.setText(stateText);
                setStateBackground(binding.tvState, item.getState());

                // 退款金额
                binding.tvRefundAmount.setText("¥" + priceFormat.format(item.getRefundTotalAmount() != null ? item.getRefundTotalAmount() : BigDecimal.ZERO));

                // 运费
                binding.tvFreight.setText("¥" + priceFormat.format(item.getFreightAmount() != null ? item.getFreightAmount() : BigDecimal.ZERO));

                // 搬运费
                binding.tvHandlingFee.setText("¥" + priceFormat.format(item.getCarryAmount() != null ? item.getCarryAmount() : BigDecimal.ZERO));

                // 实际退款
                binding.tvOrderSj.setText("¥" + priceFormat.format(item.getRefundPayAmount() != null ? item.getRefundPayAmount() : BigDecimal.ZERO));

                // 退款时间
                String refundTime = item.getCreateTime();
                // A null time leaves the field empty so it does not show stale text from a
                // recycled row.
                binding.tvRefundTime.setText(refundTime != null ? refundTime : "");

                // 点击事件
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The id is passed as a String under the key "refundId", so the receiving side
                    // must read it with getString and that key.
                    bundle.putString("refundId", String.valueOf(item.getId()));
                    startContainerActivity(RefundDetailFragment.class.getCanonicalName(), bundle);
                });
            }
        };
        // Makes this fragment the presenter for item clicks routed through the adapter.
        adapter.setItemPresenter(this);
        super.setAdapter(adapter);
    }

    /**
     * 获取状态文字
     */
    private String getStateText(Integer state) {
        // Null, and any code other than 0, 1, 2, 3 or -1, falls back to "未知".
        if (state == null) return "未知";
        switch (state) {
            case 0: return "申请中";
            case 1: return "退款成功";
            case 2: return "已拒绝";
            case 3: return "待付款";
            case -1: return "已取消";
            default: return "未知";
        }
    }

    /**
     * 设置状态背景
     */
    private void setStateBackground(View view, Integer state) {
        // A null view is ignored. A null or unlisted state gets bg_blue, the same fallback case as
        // the "未知" label.
        if (view == null) return;
        if (state == null) {
            view.setBackgroundResource(R.drawable.bg_blue);
            return;
        }
        
        switch (state) {
            case 0: // 申请中
                view.setBackgroundResource(R.drawable.bg_order_thsqz);
                break;
            case 1: // 退款成功
                view.setBackgroundResource(R.drawable.bg_order_yzf);
                break;
            case 2: // 已拒绝
                view.setBackgroundResource(R.drawable.bg_order_ywc);
                break;
            case 3: // 待付款
                view.setBackgroundResource(R.drawable.bg_order_psz);
                break;
            case -1: // 已取消
                view.setBackgroundResource(R.drawable.bg_order_yqx);
                break;
            default:
                view.setBackgroundResource(R.drawable.bg_blue);
                break;
        }
    }

    @Override
    public void addItemDecoration() {
        super.addItemDecoration();
        // The count check keeps a single decoration. Each repeat call would otherwise add another
        // one and double the gaps.
        if (binding.recycleview.getItemDecorationCount() == 0) {
            int space = UnitConverterUtils.dip2px(getActivity(), 8);
            // The same value serves as the bottom gap and both side gaps. The top gap is added for
            // the first item because isTop defaults to true.
            binding.recycleview.addItemDecoration(new SpaceItemDecoration(space, space));
        }
    }

    private void addDisposable(Disposable disposable) {
        // Creates the container lazily in case a load is started before onCreate has created it.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the composite is disposed, RxJava disposes any subscription added to it later
        // straight away, so a late load is cancelled at once.
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
