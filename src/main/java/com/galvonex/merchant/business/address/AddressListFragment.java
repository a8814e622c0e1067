/*
 * Shows the merchant's saved addresses as a paged list, loaded from the API ten at a time, with
 * pull-to-refresh, scroll-to-bottom loading, and row actions to edit, delete or set a default. The
 * addresses live in one list that the adapter displays. The fields currentPage, hasMore and
 * isLoading decide which page is asked for next and whether another request may start. Every full
 * reload goes through resetAndLoad. That happens on each resume, on pull-to-refresh and after a
 * successful delete or set-default. Each request is added to compositeDisposable, which is
 * disposed in onDestroy.
 */
package com.galvonex.merchant.business.address;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentAddressListBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 地址列表 Fragment
 */
public class AddressListFragment extends BasicFragment<FragmentAddressListBinding, AddressViewModel> {

    /**
     * Built over addressList in initAdapter; after addressList changes, it has to be told through
     * notifyDataSetChanged.
     */
    private AddressListAdapter adapter;
    /**
     * The list the adapter displays; it is only cleared and appended to, never replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    /**
     * One-based number of the next page to request; it moves forward only after a full page that
     * is not the last one.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Set when a list request starts and cleared on success, on error, or when resetAndLoad drops
     * the request, so overlapping scroll events start one request.
     */
    private boolean isLoading = false;
    /**
     * Becomes false after a short, empty, missing or final page, which stops the scroll listener
     * from calling loadMore until the next reset.
     */
    private boolean hasMore = true;
    /** The list request in flight, so a reload from page 1 can drop a later page's. */
    private Disposable loadDisposable;

    /**
     * Changes the host activity's window, so the transparent status bar and fullscreen layout
     * apply to the whole activity, not just this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏为透明
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设置状态栏为透明色
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                // 让布局延伸到状态栏下方
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * No data is requested here; the first load comes from onResume, which also runs when the page
     * first appears.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("地址管理");

        // 初始化适配器
        initAdapter();

        // 绑定点击事件
        bindClickEvents();

        // 初始化下拉刷新与滚动加载
        initRefreshLayout();
    }

    /**
     * Runs again when the user comes back from the edit page, so added or edited addresses show up
     * without a manual refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 返回页面时刷新列表
        resetAndLoad();

    }

    private void initRefreshLayout() {
        binding.swipeRefresh.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.red)
        );
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetAndLoad();
            }
        });

        // RecyclerView滚动监听
        binding.rvAddressList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging; upward scrolls and the dy of 0
                // reported after layout are ignored.
                if (dy > 0) {
                    // 向下滚动
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading && hasMore) {
                        // Fires when the last item is on screen. For example, with 10 items, first
                        // visible position 4 and 6 rows shown, 4 + 6 = 10 >= 10, so the next page
                        // loads.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            // 滚动到底部，加载更多
                            loadMore();
                        }
                    }
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new AddressListAdapter(getContext(), addressList);
        adapter.setOnAddressActionListener(new AddressListAdapter.OnAddressActionListener() {
            @Override
            public void onEdit(AddressBean address) {
                // 跳转到编辑页面
                Bundle bundle = new Bundle();
                // The edit page gets the existing bean under the key "address"; the add button
                // opens the same page with no bundle.
                bundle.putSerializable("address", address);
                startContainerActivity(AddressEditFragment.class.getCanonicalName(), bundle);
            }

            @Override
            public void onDelete(AddressBean address) {
                // 显示删除确认对话框
                showDeleteConfirmDialog(address);
            }

            @Override
            public void onSetDefault(AddressBean address) {
                // 设置为默认地址
                setDefaultAddress(address);
            }
        });
        binding.rvAddressList.setAdapter(adapter);
    }

    /**
     * 更新空状态视图显示
     */
    private void updateEmptyView() {
        // Shows the empty placeholder in place of the list whenever nothing is loaded, including
        // the moment resetAndLoad clears the old rows.
        if (addressList == null || addressList.isEmpty()) {
            binding.llEmptyView.setVisibility(View.VISIBLE);
            binding.rvAddressList.setVisibility(View.GONE);
        } else {
            binding.llEmptyView.setVisibility(View.GONE);
            binding.rvAddressList.setVisibility(View.VISIBLE);
        }
    }


    private void bindClickEvents() {
        // 添加地址按钮
        binding.btnAddAddress.setOnClickListener(view -> {
            startContainerActivity(AddressEditFragment.class.getCanonicalName());
        });
    }

    /**
     * 重置并加载第一页
     */
    private void resetAndLoad() {
        currentPage = 1;
        hasMore = true;
        // A later page still loading is dropped, or page 1 would not be asked for and that answer
        // would be taken as page 1.
        if (loadDisposable != null) loadDisposable.dispose();
        // The disposed request will never reach its callbacks to clear this flag, so it is cleared
        // here; otherwise loadAddressList would return at once and page 1 would never load.
        isLoading = false;
        addressList.clear();
        updateEmptyView(); // 刷新前先更新空状态，隐藏旧数据
        loadAddressList();
    }

    /**
     * 加载地址列表
     */
    private void loadAddressList() {
        // Keeps a second call from starting another request while one is still running.
        if (isLoading) {
            return;
        }
        isLoading = true;

        // The request is kept in loadDisposable so resetAndLoad can cancel it, and in the
        // composite so onDestroy can cancel it.
        addSubscribe(loadDisposable = Api.apiService().getAddressList(currentPage, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> {
                    // Only the first page shows the blocking dialog; later pages load while the
                    // list stays usable.
                    if (currentPage == 1) {
                        showDialog("加载中...");
                    }
                })
                .subscribe(data -> {
                    dismissDialog();
                    isLoading = false;
                    binding.swipeRefresh.setRefreshing(false);

                    if (data.isSuceess()) {
                        PageResult<AddressBean> pageResult = data.data;
                        if (pageResult != null && pageResult.getRecords() != null) {
                            List<AddressBean> records = pageResult.getRecords();
                            if (!records.isEmpty()) {
                                // 如果是第一页，清空列表
                                if (currentPage == 1) {
                                    // resetAndLoad already emptied the list, so this clear matters
                                    // only if page 1 is loaded by some other path.
                                    addressList.clear();
                                }
                                addressList.addAll(records);

                                // 判断是否还有更多数据
                                if (records.size() >= pageSize && currentPage < pageResult.getPages()) {
                                    currentPage++;
                                } else {
                                    hasMore = false;
                                }
                                adapter.notifyDataSetChanged();
                                updateEmptyView(); // 数据加载完毕后更新空视图状态
                            } else {
                                // 没有更多数据
                                hasMore = false;
                                adapter.notifyDataSetChanged();
                                updateEmptyView(); // 即使没有数据，也需要更新空视图状态
                            }
                        } else {
                            hasMore = false;
                            updateEmptyView(); // 确保列表为空时显示空视图
                        }
                    } else {
                        // On a failed response, currentPage and hasMore stay as they were, so the
                        // next scroll to the bottom asks for the same page again.
                        ToastUtils.showLong(data.msg);
                    }
                }, new DefaultErrorConsumer((code, errorMsg) -> {
                    dismissDialog();
                    binding.swipeRefresh.setRefreshing(false);
                    isLoading = false;
                    ToastUtils.showLong("获取地址列表失败：" + errorMsg);
                }))
        );
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Repeats the scroll listener's check, so calling this directly still respects an
        // in-flight request and the end of the data.
        if (hasMore && !isLoading) {
            loadAddressList();
        }
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(AddressBean address) {
        // On success the whole list is reloaded from page 1, so every row shows the server's
        // default state, not just the tapped one.
        addSubscribe(Api.apiService().updateIsDefault(address.getId(), 1)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("设置中..."))
                .subscribe(data -> {
                    dismissDialog();
                    if (data.isSuceess()) {
                        ToastUtils.showShort("设置成功");
                        // 刷新列表
                        resetAndLoad();
                    } else {
                        ToastUtils.showLong(data.msg);
                    }
                }, new DefaultErrorConsumer((code, errorMsg) -> {
                    dismissDialog();
                    ToastUtils.showLong("设置失败：" + errorMsg);
                }))
        );
    }

    /**
     * 删除地址
     */
    private void deleteAddress(AddressBean address) {
        // The deleted row is not removed locally; the list is rebuilt from page 1 once the server
        // confirms the delete.
        addSubscribe(Api.apiService().deleteAddress(address.getId())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("删除中..."))
                .subscribe(data -> {
                    dismissDialog();
                    if (data.isSuceess()) {
                        ToastUtils.showShort("删除成功");
                        // 刷新列表
                        resetAndLoad();
                    } else {
                        ToastUtils.showLong(data.msg);
                    }
                }, new DefaultErrorConsumer((code, errorMsg) -> {
                    dismissDialog();
                    ToastUtils.showLong("删除失败：" + errorMsg);
                }))
        );
    }

    /**
     * 显示删除确认对话框
     */
    private void showDeleteConfirmDialog(AddressBean address) {
        // The delete request is sent only from the positive button; the negative button has no
        // listener and just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("删除地址")
                .setMessage("确定要删除该地址吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    deleteAddress(address);
                })
                .show();
    }





    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_address_list;
    }

    @Override
    public int initVariableId() {
        // 数据绑定中 ViewModel 变量的 ID
        return BR.viewModel;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Created on the first addSubscribe and holds every request this fragment starts.
     */
    private CompositeDisposable compositeDisposable;

    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    /**
     * Cancels outstanding requests so their callbacks do not touch views after the fragment is
     * gone; anything added to the composite afterwards is disposed at once by RxJava.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
