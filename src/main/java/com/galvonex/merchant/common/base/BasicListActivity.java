/*
 * Base activity for paged, pull-to-refresh lists. initData prepares the subscription container,
 * item decoration, layout manager and the subclass adapter, then attaches itself to the refresh
 * layout and starts an automatic refresh. A refresh resets pageId to 1 and a load-more advances
 * it, and both call the subclass's loadData. Results come back through setData or addData, which
 * also toggle the empty view. Subscriptions registered through addSubscribe are cleared and
 * disposed in onDestroy.
 */
package com.galvonex.merchant.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.app.AppViewModelFactory;
import com.galvonex.merchant.common.base.adapter.BaseItemPresenter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.databinding.ActivityBasicListBinding;
import com.galvonex.merchant.viewmodel.BasicListViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicListActivity<T> extends BasicActivity<ActivityBasicListBinding,BasicListViewModel> implements  OnRefreshLoadmoreListener,BaseItemPresenter<T> {
    /**
     * Page for loadData to request: a refresh followed by two load-mores leaves it at 3.
     */
    protected int pageId = 1;
    /** 获取的数据 */
    protected List<T> datas = new ArrayList<>();
    /**
     * Null until setAdapter runs, which is why every data mutator and notifyDataSetChanged checks
     * it first.
     */
    protected BaseBindingAdapter adapter;
    /**
     * Created lazily here and in addSubscribe, so a subscription added before initData is still
     * kept.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public void initData() {
        super.initData();
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        // Both hooks run before initAdapter, so decorations and the layout manager are on
        // recycleview before any adapter is attached.
        addItemDecoration();
        setLayoutManager();

        //初始化adapter
        initAdapter();
        // The listener is attached before autoRefresh so that the first automatic refresh reaches
        // onRefresh and therefore loadData.
        binding.refreshlayout.setOnRefreshLoadmoreListener(this);
        binding.refreshlayout.setEnableRefresh(true);
        binding.refreshlayout.autoRefresh();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_basic_list;
    }

    @Override
    public BasicListViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建BasicListViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // Uses the app factory, and the provider scopes the instance to this activity.
        return ViewModelProviders.of(this, factory).get(BasicListViewModel.class);
    }

    /**
     * Implementations fetch page pageId, hand results to setData or addData, and then call
     * notifyDataSetChanged or finishRefresh, which are the methods here that stop the indicators.
     */
    public abstract void loadData();

    /**
     * 设置adapter
     * @param adapter
     */
    protected void setAdapter(BaseBindingAdapter adapter) {
        this.adapter = adapter;
        binding.recycleview.setAdapter(adapter);
        // This first notify runs before any data has arrived, so it draws the adapter's current
        // contents.
        adapter.notifyDataSetChanged();
    }

    public abstract void initAdapter();

    /**
     * Chooses the empty view from the adapter's item count rather than from datas. It stops both
     * indicators even when no adapter is set.
     */
    public void notifyDataSetChanged(){
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        }
        binding.refreshlayout.finishLoadmore();
        binding.refreshlayout.finishRefresh();

    }

    /**
     * Empty hook; override it to add item decorations.
     */
    public void addItemDecoration(){
    }

    /**
     * Default single-column linear list; override for other layouts.
     */
    public void setLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recycleview.setLayoutManager(linearLayoutManager);
    }

    public void setData(List<T> data) {
        // Replaces the whole list, as for a first page; a null argument throws from addAll.
        datas.clear();
        datas.addAll(data);
        if (adapter != null) adapter.notifyDataSetChanged();
        showOrHideEmptyView();
    }

    public void addData(T data) {
        datas.add(data);
        if (adapter != null) adapter.notifyDataSetChanged();
        showOrHideEmptyView();
    }

    public void addData(List<T> data) {
        // Appends a page after the existing items, as for a load-more.
        datas.addAll(data);
        if (adapter != null) adapter.notifyDataSetChanged();
        showOrHideEmptyView();
    }

    public void clearData() {
        datas.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        showOrHideEmptyView();
    }

    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Looks only at datas and leaves the refresh indicators running.
     */
    private void showOrHideEmptyView() {
        if (datas.size() > 0) binding.emptyView.setVisibility(View.GONE);
        else binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageId = 1;
        loadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageId ++ ;
        loadData();
    }

    /**
     * True for page 1 or lower, so loadData can pick setData on the first page and addData
     * afterwards.
     */
    public boolean isFirstPage(){
        return pageId <=1;
    }

    @Override
    public void onItemClick(T t, int position) {

    }

    @Override
    public boolean onItemLongClick(T t, int position) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null){
            // Clears the pending subscriptions, then disposes the container so later additions are
            // dropped.
            compositeDisposable.clear();
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void setBackgroundColor(int colorId){
        // Takes a resolved color int, not a resource id.
        binding.getRoot().setBackgroundColor(colorId);
    }

    /**
     * Stops both indicators without touching the empty view.
     */
    public void finishRefresh() {
        binding.refreshlayout.finishRefresh();
        binding.refreshlayout.finishLoadmore();
    }

    public void setEnableLoadmore(boolean enabled) {
        // Can be turned off once the last page has been loaded.
        binding.refreshlayout.setEnableLoadmore(enabled);
    }
}
