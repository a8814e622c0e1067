/*
 * Shows one tab of the goods audit list. Each load requests a page from merchantGoodsApplyList
 * with the current keyword and, when a status is set, keeps only items whose getStatus matches it.
 * Each row shows the audit state taken from getState, the cover image, name, brand, spec, a
 * rejection reason when there is one, and the creation time. Tapping a row opens GoodsAddFragment
 * with the item. A new keyword from the parent, or an EventBus String equal to Consts.onRefresh,
 * reloads from page 1. The EventBus registration and the CompositeDisposable both begin in
 * onCreate and end in onDestroy.
 */
package com.galvonex.merchant.business.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.MerchantGoodsApplyBean;
import com.galvonex.merchant.common.Consts;
import com.galvonex.merchant.common.SpaceItemDecoration;
import com.galvonex.merchant.common.base.BasicListFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentBasicListBinding;
import com.galvonex.merchant.databinding.ItemGoodsAuditListBinding;
import com.galvonex.merchant.utils.UnitConverterUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 子Fragment - 实现分页功能
 */
public class GoodsAuditSubListFragment extends BasicListFragment<MerchantGoodsApplyBean> {
    /**
     * Argument key. When it is absent, the tab shows all statuses.
     */
    private static final String STATUS = "status";
    private CompositeDisposable compositeDisposable;

    // 审核状态 null=全部, 0=审核中, 1=不通过, 2=已完成
    private Integer status;

    // 搜索关键词
    private String searchKeyword = "";

    /**
     * A Bundle cannot store a null int, so a null status is encoded by leaving the key out.
     * onCreate tells the two cases apart with containsKey.
     */
    public static GoodsAuditSubListFragment newInstance(Integer status) {
        GoodsAuditSubListFragment fragment = new GoodsAuditSubListFragment();
        Bundle bundle = new Bundle();
        if (status != null) {
            bundle.putInt(STATUS, status);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Both must stay in these two callbacks so each
        // instance is registered once.
        EventBus.getDefault().register(this);
        // addDisposable also creates the container lazily, so requests are collected even if it is
        // still null here.
        compositeDisposable = new CompositeDisposable();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(STATUS)) {
                status = bundle.getInt(STATUS);
            } else {
                status = null;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Hides this page's own toolbar, since the parent page already shows one.
        viewModel.toolbarViewModel.toolbarVisibleObservable.set(View.GONE);
        setEmptyView();
    }

    private void setEmptyView() {
        setText("暂无审核数据");
        binding.emptyView.setImageResource(R.mipmap.icon_no_data);
    }

    /**
     * Paging uses pageId and Consts.PAGE_SIZE. The status filter runs on the client after paging,
     * so a page can add fewer rows than PAGE_SIZE, or none. For example, if 10 items come back and
     * 3 have status 1, the "不通过" tab gains 3 rows.
     */
    @Override
    public void loadData() {
        // 调用接口获取数据，支持搜索关键词
        addDisposable(Api.apiService().merchantGoodsApplyList(searchKeyword, pageId, Consts.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(merchantGoodsApplyBeanResponseData -> {
                    dismissDialog();
                    if (merchantGoodsApplyBeanResponseData.isSuceess()) {
                        // On the first page the old rows are cleared, so the new results replace
                        // them instead of being appended.
                        if (isFirstPage()) {
                            datas.clear();
                        }
                        List<MerchantGoodsApplyBean> newDatas = merchantGoodsApplyBeanResponseData.data;
                        // A null or empty page adds nothing, but the adapter is still notified.
                        // After a first-page reload this shows an empty list.
                        if (newDatas != null && !newDatas.isEmpty()) {
                            // 根据status筛选数据
                            if (status != null) {
                                for (MerchantGoodsApplyBean bean : newDatas) {
                                    if (bean.getStatus() == status.intValue()) {
                                        datas.add(bean);
                                    }
                                }
                            } else {
                                datas.addAll(newDatas);
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        // When the response reports failure, the server message is shown and the
                        // current rows are left as they were.
                        ToastUtils.showShort(merchantGoodsApplyBeanResponseData.msg);
                    }
                }, new DefaultErrorConsumer((code, msg) -> {
                    dismissDialog();
                    ToastUtils.showShort(msg);
                })));
    }

    /**
     * 设置搜索关键词并重新加载数据
     */
    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
        // Resetting to page 1 makes loadData clear the previous results before adding the searched
        // ones.
        pageId = 1;
        loadData();
    }

    @Override
    public void initAdapter() {
        adapter = new BaseBindingAdapter<MerchantGoodsApplyBean, ItemGoodsAuditListBinding>(
                getContext(), datas, R.layout.item_goods_audit_list
        ) {
            @Override
            public void onBindViewHolder(BaseBindingVH holder, int position) {
                super.onBindViewHolder(holder, position);
                MerchantGoodsApplyBean data = GoodsAuditSubListFragment.this.datas.get(position);
                ItemGoodsAuditListBinding binding = (ItemGoodsAuditListBinding) holder.getBinding();

                // 设置审核状态
                String auditStatusText = getAuditStatusText(data.getState());
                binding.tvAuditStatus.setText(auditStatusText);

                // 设置状态标签背景和颜色
                setAuditStatusBackground(binding.tvAuditStatus, data.getState());

                // 加载商品图片
                if (!TextUtils.isEmpty(data.getCoverImageUrl())) {
                    Glide.with(GoodsAuditSubListFragment.this.getContext())
                            .load(data.getCoverImageUrl())
                            .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                            .into(binding.ivGoods);
                }

                // 设置商品名称
                String goodsNameText = "商品名称: " + (TextUtils.isEmpty(data.getGoodsName()) ? "" : data.getGoodsName());
                binding.tvGoodsName.setText(goodsNameText);

                // 设置品牌（总是显示）
                String brandText = "品牌:" + getBrandName(data.getBrandName());
                binding.tvBrand.setText(brandText);
                binding.tvBrand.setVisibility(View.VISIBLE);

                // 设置规格（总是显示）
                String specText = "规格:" + (TextUtils.isEmpty(data.getSpecName()) ? "" : data.getSpecName());
                binding.tvSpec.setText(specText);
                binding.tvSpec.setVisibility(View.VISIBLE);

                // 设置拒绝原因（仅当state=2且remark不为空时显示）
                if (data.getState() == 2 && !TextUtils.isEmpty(data.getRemark())) {
                    String rejectReasonText = "拒绝原因:" + data.getRemark();
                    binding.tvRejectReason.setText(rejectReasonText);
                    binding.tvRejectReason.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRejectReason.setVisibility(View.GONE);
                }

                // 设置创建时间
                String createTimeText = "创建时间:" + (TextUtils.isEmpty(data.getCreateTime()) ? "" : data.getCreateTime());
                binding.tvCreateTime.setText(createTimeText);

                // 设置点击事件
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The bean goes across as a Serializable under "editData" for the add page to
                    // edit.
                    bundle.putSerializable("editData", data);
                    startContainerActivity(GoodsAddFragment.class.getCanonicalName(), bundle);
                });
            }
        };
        adapter.setItemPresenter(this);
        super.setAdapter(adapter);
    }

    /**
     * 获取审核状态文本
     * state: 0=待审核, 1=审核通过, 2=审核拒绝
     */
    private String getAuditStatusText(Integer state) {
        // Null and any value other than 0, 1 or 2 both map to "未知".
        if (state == null) {
            return "未知";
        }
        switch (state) {
            case 0:
                return "待审核";
            case 1:
                return "审核通过";
            case 2:
                return "审核拒绝";
            default:
                return "未知";
        }
    }

    /**
     * 获取品牌名称
     */
    private String getBrandName(String brandName) {
        return TextUtils.isEmpty(brandName) ? "" : brandName;
    }

    /**
     * Every branch sets white text; only the background drawable changes. Null and unknown states
     * share bg_blue.
     */
    private void setAuditStatusBackground(TextView textView, Integer state) {
        if (state == null) {
            textView.setBackgroundResource(R.drawable.bg_blue);
            textView.setTextColor(getResources().getColor(android.R.color.white));
            return;
        }

        switch (state) {
            case 0:
                // 待审核
                textView.setBackgroundResource(R.drawable.bg_order_yqx);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 1:
                // 审核通过
                textView.setBackgroundResource(R.drawable.bg_order_psz);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 2:
                // 审核拒绝
                textView.setBackgroundResource(R.drawable.bg_order_ywc);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            default:
                textView.setBackgroundResource(R.drawable.bg_blue);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
        }
    }

    @Override
    public void addItemDecoration() {
        super.addItemDecoration();
        // The count check stops the 1dp spacing from being added again when this method runs more
        // than once on the same RecyclerView.
        if (binding.recycleview.getItemDecorationCount() == 0) {
            int dp_1 = (int) UnitConverterUtils.dip2px(getActivity(), 1f);
            binding.recycleview.addItemDecoration(new SpaceItemDecoration(dp_1, dp_1));
        }
    }

    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Subscribe
    public void onEvent(Object event) {
        // The Object parameter means every posted event reaches this method. Only a String equal
        // to Consts.onRefresh triggers a reload from page 1, and all other events are ignored.
        if (event instanceof String && event.equals(Consts.onRefresh)) {
            pageId = 1;
            loadData();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and disposing here stop events and pending responses from touching this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
