/*
 * Shows a paged, keyword-filtered list of member activity applications fetched from the API, and
 * opens a detail screen when a row is tapped. loadData requests the page held in pageId and writes
 * into the base class's shared datas list, replacing it on the first page and appending on later
 * ones. Resuming, setting a keyword and receiving a refresh event all reset pageId to 1 before
 * reloading. Request subscriptions collect in a CompositeDisposable, and the EventBus registration
 * runs for the same onCreate-to-onDestroy lifetime.
 */
package com.galvonex.merchant.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.MemberActivityApplyBean;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.common.base.BasicListFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.ItemActivityListBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityListFragment extends BasicListFragment<MemberActivityApplyBean> {

    /**
     * Holds every load subscription so onDestroy can cancel them; created in onCreate and
     * re-created lazily by addDisposable if still null.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Starts empty, so loads before any search send an empty keyword; only setSearchKeyword
     * changes it.
     */
    private String searchKeyword = "";

    public static ActivityListFragment newInstance() {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives refresh events for
        // the fragment's whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.toolbarViewModel.toolbarVisibleObservable.set(View.GONE);
        setEmptyView();
    }

    private void setEmptyView() {
        setText("暂无活动数据");
        binding.emptyView.setImageResource(R.mipmap.icon_no_data);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made in the detail screen show on return, from page 1
        // so the rows are replaced, not appended to.
        pageId = 1;
        loadData();
    }

    @Override
    public void loadData() {
        Disposable subscribe = Api.apiService()
                .getMemberActivityApplyList(searchKeyword, pageId, Consts.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(listResponseData -> {
                    // Both callbacks dismiss the dialog, so a loading dialog closes whether the
                    // request succeeds, is refused by the server or fails.
                    dismissDialog();
                    if (listResponseData.isSuceess()) {
                        // On page 1 the old rows are cleared first, so a reload replaces the list;
                        // later pages append, e.g. 10 rows on page 1 then 10 more on page 2 gives
                        // 20.
                        if (this.isFirstPage()) {
                            datas.clear();
                        }
                        datas.addAll(listResponseData.data);
                        notifyDataSetChanged();
                    } else {
                        // A refused response leaves the current rows untouched and only shows the
                        // server's message.
                        ToastUtils.showShort(listResponseData.msg);
                    }
                }, new DefaultErrorConsumer((errorCode, message) -> {
                    dismissDialog();
                    ToastUtils.showShort(message);
                }));
        addDisposable(subscribe);
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
        // Back to page 1 so the new keyword's results replace the old list rather than extending
        // it.
        pageId = 1;
        loadData();
    }

    @Override
    public void initAdapter() {
        adapter = new BaseBindingAdapter<MemberActivityApplyBean, ItemActivityListBinding>(
                getContext(), datas, R.layout.item_activity_list) {
            @Override
            public void onBindViewHolder(BaseBindingVH holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemActivityListBinding db = (ItemActivityListBinding) holder.getBinding();

                // Indexes the fragment's datas, the same list loadData fills, so positions match
                // the rows the adapter was given.
                MemberActivityApplyBean bean = ActivityListFragment.this.datas.get(position);

                db.tvActivityTitle.setText(TextUtils.isEmpty(bean.getActivityTitle()) ? "" : bean.getActivityTitle());
                String statusText = getAuditStatusText(bean.getAuditStatus());
                db.tvAuditStatus.setText(statusText);
                setAuditStatusBackground(db.tvAuditStatus, bean.getAuditStatus());
                db.tvOrderNo.setText("订单号: " + (TextUtils.isEmpty(bean.getOrderNo()) ? "" : bean.getOrderNo()));
                db.tvMemberName.setText("会员: " + (TextUtils.isEmpty(bean.getMemberName()) ? "" : bean.getMemberName()));
                db.tvPhone.setText("订单金额: " + bean.getTotalAmount());
                db.tvCreateTime.setText("申请时间: " + (!TextUtils.isEmpty(bean.getCreateTime()) ? bean.getCreateTime() : ""));

                // Both branches set visibility because recycled row views may still carry the
                // previous row's remark state.
                if (!TextUtils.isEmpty(bean.getAuditRemark())) {
                    db.tvAuditRemark.setText("审核备注: " + bean.getAuditRemark());
                    db.tvAuditRemark.setVisibility(View.VISIBLE);
                } else {
                    db.tvAuditRemark.setVisibility(View.GONE);
                }

                // The tapped row's bean travels as a Serializable under "activityBean" to
                // ActivityDetailFragment, opened in a container activity.
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("activityBean", bean);
                    startContainerActivity(ActivityDetailFragment.class.getCanonicalName(), bundle);
                });
            }
        };
        adapter.setItemPresenter(this);
        setAdapter(adapter);
    }

    /**
     * Maps audit codes 0, 1 and 2 to pending, approved and rejected text; null and any other code
     * fall back to the pending text, e.g. 2 gives "已拒绝", 7 gives "待审核".
     */
    private String getAuditStatusText(Integer auditStatus) {
        if (auditStatus == null) return "待审核";
        switch (auditStatus) {
            case 0: return "待审核";
            case 1: return "已通过";
            case 2: return "已拒绝";
            default: return "待审核";
        }
    }

    /**
     * Picks the badge background by audit code; null and unknown codes take bg_order_ywc, the same
     * background as code 1, and every case sets white text.
     */
    private void setAuditStatusBackground(TextView textView, Integer auditStatus) {
        if (auditStatus == null) {
            textView.setBackgroundResource(R.drawable.bg_order_ywc);
            textView.setTextColor(getResources().getColor(android.R.color.white));
            return;
        }
        switch (auditStatus) {
            case 0:
                textView.setBackgroundResource(R.drawable.bg_order_dfk);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.bg_order_ywc);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.bg_order_yqx);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            default:
                textView.setBackgroundResource(R.drawable.bg_order_ywc);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
        }
    }

    /**
     * Lazy creation keeps loadData usable even if it runs before onCreate has built the container.
     */
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Because the parameter is Object, this subscriber receives every posted event; only a String
     * equal to Consts.onRefresh or "activity_refresh" triggers a reload from page 1.
     */
    @Subscribe
    public void onEvent(Object o) {
        if (o instanceof String) {
            String s = (String) o;
            if (s.equals(Consts.onRefresh) ||
                s.equals("activity_refresh")) {
                pageId = 1;
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Guarded because the container may never have been created.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
