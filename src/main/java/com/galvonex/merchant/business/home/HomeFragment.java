package com.galvonex.merchant.business.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.AddSubCategoryEvent;
import com.galvonex.merchant.business.bean.LoginBean;
import com.galvonex.merchant.business.bean.MainCategoryBean;
import com.galvonex.merchant.business.bean.MerchantBrandSortDO;
import com.galvonex.merchant.business.bean.ProductBrandListBean;
import com.galvonex.merchant.business.bean.ProductListBean;
import com.galvonex.merchant.business.bean.ProductSubCategoryBean;
import com.galvonex.merchant.business.bean.VersionBean;
import com.galvonex.merchant.common.MyGridLayoutManager;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.base.adapter.BaseItemPresenter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentHomeBinding;
import com.galvonex.merchant.databinding.ItemProductHomeBinding;
import com.galvonex.merchant.databinding.ItemSubCategoryBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.utils.UnitConverterUtils;
import com.galvonex.merchant.utils.UserUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BasicFragment<FragmentHomeBinding, ToolbarViewModel> {
    private CompositeDisposable disposableManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private static final String APK_NAME = "update_merchant.apk";

    // 下载配置
    private static final int TIME_OUT_CONNECT = 30 * 1000;
    private static final int TIME_OUT_READ = 30 * 1000;
    private static final int BUFFER_SIZE = 8192; // 8KB缓冲区
    private static final long PROGRESS_UPDATE_INTERVAL = 200; // 进度更新间隔 200ms

    private VersionBean versionInfo = null;
    private int localVersionCode = 0;

    private List<MainCategoryBean> mainCategoryList = new ArrayList<>();
    private List<ProductSubCategoryBean> subCategoryList = new ArrayList<>();
    private List<ProductBrandListBean> brandList = new ArrayList<>();
    private List<ProductListBean> productList = new ArrayList<>();

    private MainCategoryBean currentMainCategoryBean;
    private ProductSubCategoryBean currentSubCategoryBean;
    private ProductBrandListBean currentBrandBean;

    private BaseBindingAdapter<ProductSubCategoryBean, ItemSubCategoryBinding> subCategoryAdapter;
    private BaseBindingAdapter<ProductListBean, ItemProductHomeBinding> productAdapter;
    private BrandListAdapter brandListAdapter;

    private BottomSheetDialog specDialog;
    private ProductListBean currentProductInDialog;
    private int selectedQuantity = 1;

    private CompositeDisposable compositeDisposable;

    private AlertDialog downloadProgressDialog;

    private ProgressBar progressBar;
    private TextView tvProgressPercent;
    private TextView tvDownloadStatus;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.rightTextOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                startContainerActivity(PlatformGoodsFragment.class.getCanonicalName());
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("商品分类");
        viewModel.rightTextVisibleObservable.set(View.VISIBLE);
        viewModel.setBackVisible(false);
        disposableManager = new CompositeDisposable();
        viewModel.setRightText("平台商品库");

        // The adapters must exist before any load starts, because every load callback notifies
        // them.
        initAdapters();

        // Only pull-down refresh is used. Each list loads in full, so load-more stays off.
        binding.refreshlayout.setEnableRefresh(true);
        binding.refreshlayout.setEnableLoadmore(false);

        binding.refreshlayout.setOnRefreshListener(refreshLayout -> onRefreshData());

        binding.tabMainCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match mainCategoryList indexes because initMainCategoryTab adds
                // one tab per entry in list order. The two must always be rebuilt together.
                int position = tab.getPosition();
                currentMainCategoryBean = mainCategoryList.get(position);
                loadSubCategoryData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        loadMainCategoryData();

        getVersionInfo();
    }
    // ==================== EventBus接收 ====================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductUpdateEvent(ProductListBean data) {
        // Replaces the first product with the same id and redraws only that row. Products with a
        // null id are never matched, and an event for a product not in the list is ignored.
        for (int i = 0; i < productList.size(); i++) {
            ProductListBean bean = productList.get(i);
            if (bean.getId() != null && bean.getId().equals(data.getId())) {
                productList.set(i, data);
                productAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    // 监听添加子分类事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSubCategoryEvent(AddSubCategoryEvent event) {
        ProductSubCategoryBean newSubCategory = event.getSubCategory();
        if (newSubCategory == null || newSubCategory.getCategoryId() == null) {
            return;
        }

        // 查找对应的主分类
        MainCategoryBean targetCategory = null;
        for (MainCategoryBean mainCategory : mainCategoryList) {
            if (newSubCategory.getCategoryId().equals(mainCategory.getId())) {
                targetCategory = mainCategory;
                break;
            }
        }

        // A sub category for a main category that is not on screen is dropped here; it appears the
        // next time that category's list is loaded. The new entry goes to the top, and the current
        // selection is kept.
        if (targetCategory != null) {
            // 如果是当前选中的主分类，则添加到当前列表
            if (currentMainCategoryBean != null &&
                    currentMainCategoryBean.getId().equals(targetCategory.getId())) {
                // 添加到列表开头
                subCategoryList.add(0, newSubCategory);
                subCategoryAdapter.notifyDataSetChanged();
            }
        }
    }
    public void addSubscribe(Disposable disposable) {
        // Keeps a container separate from disposableManager, created on first use.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    private void initAdapters() {
        // 二级分类Adapter（竖向RecyclerView）
        int dividerHeight = UnitConverterUtils.dip2px(getActivity(), 5);
        (subCategoryAdapter = new BaseBindingAdapter<ProductSubCategoryBean, ItemSubCategoryBinding>(getContext(), subCategoryList, R.layout.item_sub_category) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemSubCategoryBinding> baseBindingVH, int position) {
                super.onBindViewHolder(baseBindingVH, position);
                ItemSubCategoryBinding adapterBinding = baseBindingVH.getBinding();
                ProductSubCategoryBean item = subCategoryList.get(position);
                adapterBinding.tvSubCategory.setText(item.getSubcategoryName());

                // The selection is drawn from currentSubCategoryBean by equals, not from the
                // selected flag that onItemClick sets on each bean.
                boolean selected = item.equals(currentSubCategoryBean);
                adapterBinding.getRoot().setSelected(selected);
                adapterBinding.tvSubCategory.setSelected(selected);
            }
        }).setItemPresenter(new BaseItemPresenter<ProductSubCategoryBean>() {
            @Override
            public void onItemClick(ProductSubCategoryBean bean, int position) {
                for (int i = 0; i < subCategoryList.size(); i++) {
                    subCategoryAdapter.getItem(i).setSelected(i == position);
                }
                // Only the clicked entry is flagged selected before its brands are loaded.
                subCategoryAdapter.notifyDataSetChanged();

                currentSubCategoryBean = bean;
                loadBrandData();
            }

            @Override
            public boolean onItemLongClick(ProductSubCategoryBean bean, int position) {
                return false;
            }
        });
        binding.rvSubCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSubCategory.setBackgroundColor(Color.parseColor("#FFFFFF"));
        binding.rvSubCategory.setAdapter(subCategoryAdapter);

        // 商品列表Adapter（竖向RecyclerView）
        (productAdapter = new BaseBindingAdapter<ProductListBean, ItemProductHomeBinding>(getContext(), productList, R.layout.item_product_home) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemProductHomeBinding> baseBindingVH, int position) {
                super.onBindViewHolder(baseBindingVH, position);
                ItemProductHomeBinding adapterBinding = baseBindingVH.getBinding();
                ProductListBean item = productList.get(position);

                adapterBinding.tvProductName.setText(item.getGoodsName());
                adapterBinding.tvProductBrand.setText("品牌：" + (item.getBrandName() == null ? "无" : item.getBrandName()));
                adapterBinding.tvProductSpe.setText("规格：" + item.getSpecName());
                if (item.getAmount() != null) {
                    adapterBinding.tvProductPrice.setText(item.getAmount() + "");
                    adapterBinding.tvProductPrice.setVisibility(View.VISIBLE);
                    adapterBinding.rmb.setVisibility(View.VISIBLE);
                } else {
                    adapterBinding.tvProductPrice.setVisibility(View.INVISIBLE);
                    adapterBinding.rmb.setVisibility(View.INVISIBLE);
                }

                // 状态按钮逻辑
                if (item.getState() == 1) {
                    adapterBinding.tvState.setText("下架");
                    adapterBinding.tvState.setBackgroundResource(R.drawable.bg_red_5);
                } else {
                    adapterBinding.tvState.setText("上架");
                    adapterBinding.tvState.setBackgroundResource(R.drawable.bg_green);
                }
                adapterBinding.tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item and position are captured at bind time. updateProductState redraws
                        // that same position after the server accepts the change.
                        int newState = item.getState() == 1 ? 0 : 1;
                        updateProductState(item, newState, position);
                    }
                });
                adapterBinding.edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle data = new Bundle();
                        data.putSerializable("product", item);
                        // The product is also stored as this fragment's own arguments, replacing
                        // any earlier ones.
                        HomeFragment.this.setArguments(data);
                        startContainerActivity(GoodsEditFragment.class.getCanonicalName(), data);
                    }
                });
                Glide.with(HomeFragment.this.getContext()).load(item.getCoverImageUrl()).apply(RequestOptions.placeholderOf(R.mipmap.youqi)).into(adapterBinding.ivProduct);

                // 点击条目进入商品详情
                adapterBinding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The product comes from the clicked view's tag, not from item, so this
                        // depends on that tag being set on the view.
                        ProductListBean product = (ProductListBean) v.getTag();
                        Bundle data = new Bundle();
                        data.putSerializable("productData", product);
                        startContainerActivity(GoodsDetailFragment.class.getCanonicalName(), data);
                    }
                });
            }
        }).setItemPresenter(new BaseItemPresenter<ProductListBean>() {
            @Override
            public void onItemClick(ProductListBean bean, int position) {
            }

            @Override
            public boolean onItemLongClick(ProductListBean bean, int position) {
                return false;
            }
        });

        // One column, with vertical scrolling forced on.
        binding.rvProduct.setLayoutManager(new MyGridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        binding.rvProduct.setAdapter(productAdapter);

        // 品牌Adapter（FlexboxLayout）
        brandListAdapter = new BrandListAdapter(getContext(), brandList);
        brandListAdapter.setOnItemClickListener((brand, position) -> {
            currentBrandBean = brand;
            loadProductData();
        });

        FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(getContext());
        // Wrapping lets brand entries flow onto new lines.
        flexLayoutManager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        binding.rvBrand.setLayoutManager(flexLayoutManager);

        binding.rvBrand.setAdapter(brandListAdapter);


        // Long press drags in all four directions because the brand list wraps like a grid. The
        // swipe flags are 0, so onSwiped is never called.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                0) {

            // These hold the positions of the latest onMove step only, not the start of the whole
            // drag. -1 means no move has happened since the last clearView.
            private int lastFromPosition = -1;
            private int lastToPosition = -1;

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            // 添加canDropOver方法，防止拖动到第一个位置
            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                int targetPosition = target.getAdapterPosition();
                // 阻止第一个位置可以被拖入
                return targetPosition != 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();

                // Index 0 holds the 全部 entry that loadBrandData inserts. It may not be dragged and
                // may not be displaced; canDropOver also enforces this for drop targets.
                if (fromPos == 0 || toPos == 0) {
                    return false;
                }

                // 记录拖动前后的位置
                lastFromPosition = fromPos;
                lastToPosition = toPos;

                // Moves the dragged brand by swapping neighbours one step at a time, so the other
                // brands keep their order. For example, [全部, A, B, C] with fromPos 1 and toPos 3
                // becomes [全部, B, C, A]. The list is changed before notifyItemMoved so the adapter
                // already sees the new order.
                if (fromPos < toPos) {
                    for (int i = fromPos; i < toPos; i++) {
                        ProductBrandListBean temp = brandList.get(i);
                        brandList.set(i, brandList.get(i + 1));
                        brandList.set(i + 1, temp);
                    }
                } else {
                    for (int i = fromPos; i > toPos; i--) {
                        ProductBrandListBean temp = brandList.get(i);
                        brandList.set(i, brandList.get(i - 1));
                        brandList.set(i - 1, temp);
                    }
                }
                brandListAdapter.notifyItemMoved(fromPos, toPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs when the finger is lifted, so the server gets one sort request per drag
                // rather than one per step. The positions are then reset for the next drag.
                if (lastFromPosition != -1 && lastFromPosition != lastToPosition) {
                    updateBrandSort(lastToPosition);
                }
                lastFromPosition = -1;
                lastToPosition = -1;
            }
        };

        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.rvBrand);
    }
    /**
     * 更新品牌排序到服务器
     */
    private void updateBrandSort(int newPosition) {
        // Sends the full current order, not just the moved brand. The sort value is the list
        // index, so real brands start at 1 behind the 全部 entry. Entries with a null or empty id
        // are skipped and leave a gap in the numbers. Ids must be numeric, or Long.valueOf throws
        // NumberFormatException.
        List<MerchantBrandSortDO> list = new ArrayList<>();

        // 获取商户ID
        LoginBean loginVo = UserUtils.getLoginVo();
        Long merchantId = null;
        if (loginVo != null && loginVo.getMerchantInfoDTO().getMerchantId() != null) {
            merchantId = Long.valueOf(loginVo.getMerchantInfoDTO().getMerchantId());
        }

        // 构建品牌排序数据
        for (int i = 0; i < brandList.size(); i++) {
            ProductBrandListBean bean = brandList.get(i);

            // 空值检查
            if (bean.getId() == null || "".equals(bean.getId())) {
                continue;
            }

            MerchantBrandSortDO sortDO = new MerchantBrandSortDO();
            sortDO.setId(Long.valueOf(bean.getId()));
            sortDO.setSort(i);

            sortDO.setCreateTime(bean.getCreateTime());
            sortDO.setUpdateTime(bean.getUpdateTime());
            sortDO.setBrandId(Long.valueOf(bean.getId()));

            // 获取子分类ID
            if (currentSubCategoryBean != null && currentSubCategoryBean.getId() != null) {
                sortDO.setSubcategoryId(Long.valueOf(currentSubCategoryBean.getId()));
            }

            if (merchantId != null) {
                sortDO.setMerchantId(merchantId);
            }
            list.add(sortDO);
        }

        // 检查列表是否为空
        if (list.isEmpty()) {
            return;
        }

        // 发送请求到服务器
        addDisposable(Api.apiService()
                .productBrandSortUpdate(list)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    if (!responseData.isSuceess()) {
                        ToastUtils.showShort("排序更新失败");
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    ToastUtils.showShort("排序更新失败：" + message);
                })));
    }

    // ==================== 数据加载 ====================
    private void onRefreshData() {
        // Without a selected main and sub category there is nothing to filter by. In that case the
        // refresh restarts the whole chain: main, then sub, then brand, then products.
        if (currentMainCategoryBean == null || currentSubCategoryBean == null) {
            loadMainCategoryData();
            return;
        }
        loadProductData();
    }

    private void loadMainCategoryData() {
        addDisposable(Api.apiService()
                .getProductMainCategory(false)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    dismissLoadingDialog();
                    if (responseData.isSuceess() && responseData.data != null && !responseData.data.isEmpty()) {
                        mainCategoryList.clear();
                        mainCategoryList.addAll(responseData.data);
                        // Order matters here. The list must be filled before the tabs are built,
                        // because adding the first tab to an empty TabLayout selects it, and the
                        // listener reads mainCategoryList by tab position.
                        initMainCategoryTab();
                        // The first main category is selected by default.
                        currentMainCategoryBean = mainCategoryList.get(0);
                        loadSubCategoryData();
                    } else {
                        ToastUtils.showLong(responseData.msg);
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载主分类失败：" + message);
                })));
    }

    private void initMainCategoryTab() {
        binding.tabMainCategory.removeAllTabs();
        for (int i = 0; i < mainCategoryList.size(); i++) {
            binding.tabMainCategory.addTab(binding.tabMainCategory.newTab().setText(mainCategoryList.get(i).getCategoryName()));
        }
    }

    private void loadSubCategoryData() {
        addDisposable(Api.apiService()
                .getProductSubCategory(currentMainCategoryBean.getId(), false)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    dismissLoadingDialog();
                    // An empty or failed result clears the sub, brand and product lists together,
                    // so no stale rows from the previous main category remain.
                    if (responseData.isSuceess() && responseData.data != null && !responseData.data.isEmpty()) {
                        subCategoryList.clear();
                        subCategoryList.addAll(responseData.data);
                        subCategoryAdapter.notifyDataSetChanged();
                        currentSubCategoryBean = subCategoryList.get(0);
                        loadBrandData();
                    } else {
                        subCategoryList.clear();
                        brandList.clear();
                        productList.clear();
                        subCategoryAdapter.notifyDataSetChanged();
                        brandListAdapter.notifyDataSetChanged();
                        productAdapter.notifyDataSetChanged();
                        showEmptyView(true);
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载子分类失败：" + message);
                    subCategoryList.clear();
                    brandList.clear();
                    productList.clear();
                    subCategoryAdapter.notifyDataSetChanged();
                    brandListAdapter.notifyDataSetChanged();
                    productAdapter.notifyDataSetChanged();
                    showEmptyView(true);
                })));
    }

    private void loadBrandData() {
        addDisposable(Api.apiService()
                .productBrandList(currentMainCategoryBean.getId(), currentSubCategoryBean.getId(), false)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    if (responseData.isSuceess() && responseData.data != null) {
                        brandList.clear();
                        // The 全部 entry gets only a name and always sits at index 0. Selecting it
                        // leaves currentBrandBean null, which loadProductData sends as no brand
                        // filter. An empty but non-null server list still yields this entry and a
                        // product load.
                        ProductBrandListBean allBrand = new ProductBrandListBean();
                        allBrand.setBrandName("全部");
                        brandList.addAll(responseData.data);
                        brandList.add(0, allBrand);
                        brandListAdapter.notifyDataSetChanged();
                        currentBrandBean = null;
                        // Highlights the 全部 entry to match the null currentBrandBean set just
                        // above.
                        brandListAdapter.setSelectedPosition(0);
                        loadProductData();
                    } else {
                        brandList.clear();
                        productList.clear();
                        brandListAdapter.notifyDataSetChanged();
                        productAdapter.notifyDataSetChanged();
                        showEmptyView(true);
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    ToastUtils.showLong("加载品牌失败：" + message);
                    brandList.clear();
                    productList.clear();
                    brandListAdapter.notifyDataSetChanged();
                    productAdapter.notifyDataSetChanged();
                    showEmptyView(true);
                })));
    }

    private void loadProductData() {
        if (currentMainCategoryBean == null || currentSubCategoryBean == null) {
            ToastUtils.showShort("筛选条件不完整");
            return;
        }
        // A null brandId means no brand filter, as for the 全部 entry or a brand without an id.
        String brandId = (currentBrandBean != null && currentBrandBean.getId() != null)
                ? currentBrandBean.getId() : null;

        addDisposable(Api.apiService()
                .getGoodsList(currentMainCategoryBean.getId(), currentSubCategoryBean.getId(), brandId, false)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    dismissLoadingDialog();
                    // Ends the pull-down refresh animation started through onRefreshData.
                    binding.refreshlayout.finishRefresh();
                    if (responseData.isSuceess() && responseData.data != null && !responseData.data.isEmpty()) {
                        productList.clear();
                        productList.addAll(responseData.data);
                        productAdapter.notifyDataSetChanged();
                        if (productList.isEmpty()) {
                            showEmptyView(true);
                        } else {
                            showEmptyView(false);
                        }
                    } else {
                        productList.clear();
                        productAdapter.notifyDataSetChanged();
                        showEmptyView(true);
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载商品失败：" + message);
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    showEmptyView(true);
                })));
    }
    private void showEmptyView(boolean show) {
        if (show) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setImageResource(R.mipmap.icon_no_data);
            binding.emptyView.setMessage("暂无商品数据");
            binding.rvProduct.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.rvProduct.setVisibility(View.VISIBLE);
        }
    }

    private void updateProductState(ProductListBean item, int newState, int position) {
        showLoadingDialog("更新中...");
        addDisposable(Api.apiService()
                .updateState(item.getGoodsSkuId(), newState)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    dismissLoadingDialog();
                    if (responseData.isSuceess()) {
                        // The local state changes only after the server confirms, so a rejected
                        // request leaves the row as it was.
                        item.setState(newState);
                        productAdapter.notifyItemChanged(position);
                        ToastUtils.showShort(newState == 1 ? "已上架" : "已下架");
                    } else {
                        ToastUtils.showLong("请求失败！");
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("请求失败：" + message);
                    showEmptyView(true);
                })));
    }

    /**
     * Created on first use, so subscriptions made before initData are still tracked. onDestroy
     * disposes everything added here.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    private void showLoadingDialog(String message) {
        showDialog(message);
    }

    private void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    @Override public void onClick(View view) {}

    @Override public int initVariableId() {
        return 11;
    }

    @Override public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    // 版本检测方法

    private void getLocalVersion() {
        try {
            Context context = getContext();
            if (context == null) return;
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // compareVersion runs from here, so the comparison only happens once both the server
            // answer and the local code are known.
            localVersionCode = pi.versionCode;
            compareVersion();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void getVersionInfo() {
        addDisposable(Api.apiService()
                .getByAppNameAndPlatform("材汇通商户端", 1)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showLoadingDialog("检查更新中..."))
                .subscribe(responseData -> {
                    dismissLoadingDialog();
                    // The platform argument is 1.
                    if (responseData.isSuceess() && responseData.data != null) {
                        versionInfo = responseData.data;
                        getLocalVersion();
                    } else {
                        ToastUtils.showLong(responseData.msg);
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("获取版本信息失败：" + message);
                })));
    }

    private void compareVersion() {
        if (versionInfo == null) return;
        int serverVersionCode = versionInfo.getVersionCode();
        // Only a strictly higher server code opens the dialog. An equal or lower code is ignored.
        if (serverVersionCode > localVersionCode) {
            showUpdateDialog();
        }
    }

    // 安装 APK（兼容 Android 7/8/9+）

    private void installApk(File apkFile) {
        try {
            if (!apkFile.exists()) {
                ToastUtils.showShort("安装包不存在");
                return;
            }

            // 校验安装包与当前应用包名、签名一致
            if (!matchesInstalledSignature(apkFile)) {
                apkFile.delete();
                ToastUtils.showShort("安装包校验失败");
                return;
            }

            // 创建安装 Intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri apkUri;
            // From Android 7.0 a file Uri handed to another app throws FileUriExposedException. A
            // FileProvider content Uri is used instead, and the installer is granted read access
            // to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android 7.0+ 使用 FileProvider
                apkUri = FileProvider.getUriForFile(getContext(),
                        "com.galvonex.merchant.fileprovider", // 要与 AndroidManifest 中的 authorities 一致
                        apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // Android 7.0 以下直接使用文件 Uri
                apkUri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            // 启动安装界面
            if (getActivity() != null) {
                getActivity().startActivity(intent);
            } else {
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("安装失败：" + e.getMessage());
            // 尝试使用另一种方式安装
            try {
                // The fallback uses a plain file Uri. If that also fails, the user is told to
                // install by hand.
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                fallbackIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(fallbackIntent);
            } catch (Exception e2) {
                e2.printStackTrace();
                ToastUtils.showShort("请前往下载目录手动安装");
            }
        }
    }

    private boolean matchesInstalledSignature(File apkFile) {
        Context context = getContext();
        if (context == null) return false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A null archive means the file could not be read as an APK. An unsigned file or a
            // different package name is rejected as well.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Certificates are compared as sets, so order does not matter, but every certificate
            // must appear on both sides. Any exception counts as a mismatch.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // ==================== 弹窗（加宽版本）====================


    private void showUpdateDialog() {
        if (getContext() == null) return;

        // ✅ 关键点：使用透明主题（TransparentDialog）
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.TransparentDialog);

        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_update, null);
        builder.setView(dialogView);

        // 创建对话框
        AlertDialog dialog = builder.create();

        // 设置对话框背景为透明（配合主题，避免系统白色框）
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // 点击外部不可关闭
        dialog.setCanceledOnTouchOutside(false);

        // 设置 dim 透明度（背景遮罩）
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }

        // A forceUpdate of 1 blocks Back and hides both cancel and close, leaving update as the
        // only way out. Any other value allows dismissal.
        dialog.setCancelable(versionInfo.getForceUpdate() != 1);

        // 初始化控件
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvAppName = dialogView.findViewById(R.id.tv_app_name);
        TextView tvVersionInfo = dialogView.findViewById(R.id.tv_version_info);
        TextView tvUpdateContent = dialogView.findViewById(R.id.tv_update_content);
        TextView tvForceTip = dialogView.findViewById(R.id.tv_force_tip);
        TextView tvTagNew = dialogView.findViewById(R.id.tv_tag_new);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);

        Button btnUpdate = dialogView.findViewById(R.id.btn_update);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

        // 设置数据
        String appName = "材汇通商户端";
        tvAppName.setText(appName);
        // 版本号
        String versionName = versionInfo.getVersionCode() + "";
        tvVersionInfo.setText("新版本 " + versionName);

        // 更新内容格式化
        String updateContent = versionInfo.getUpdateContent();
        if (updateContent != null && !updateContent.isEmpty()) {
            // The server text may hold literal backslash-n pairs; they are turned into real line
            // breaks before splitting.
            if (updateContent.contains("\\n")) {
                updateContent = updateContent.replace("\\n", "\n");
            }
            // Content that does not start with a digit, whitespace, bullet or hyphen is numbered
            // per line. For example, "Fix A\nFix B" becomes "1. Fix A\n2. Fix B". Blank lines are
            // dropped.
            if (!updateContent.matches("^[\\d\\s•\\-].*")) {
                String[] lines = updateContent.split("\n");
                StringBuilder formattedContent = new StringBuilder();
                for (int i = 0; i < lines.length; i++) {
                    if (!lines[i].trim().isEmpty()) {
                        formattedContent.append((i + 1)).append(". ").append(lines[i].trim()).append("\n");
                    }
                }
                updateContent = formattedContent.toString().trim();
            }
            tvUpdateContent.setText(updateContent);
        } else {
            // Fixed default text when the server sends no update content.
            tvUpdateContent.setText("1. 优化用户体验\n2. 修复已知问题");
        }

        // 强制更新设置
        boolean isForceUpdate = versionInfo.getForceUpdate() == 1;
        if (isForceUpdate) {
            tvForceTip.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        } else {
            tvForceTip.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(v -> dialog.dismiss());
        }

        // 按钮事件
        btnUpdate.setOnClickListener(v -> {
            dialog.dismiss();
            startDownloadApk();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // 显示
        dialog.show();

        // 设置宽度（必须保留！）
        if (dialog.getWindow() != null) {
            // The width is applied after show(), once the window exists. For example, a 1080 px
            // wide screen gives a dialog 918 px wide.
            dialog.getWindow().setLayout(
                    (int) (getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }
    // ==================== 下载 ====================
    private void startDownloadApk() {
        // 显示下载进度弹窗
        showDownloadProgressDialog();

        // Network and file work run on a separate thread. Every UI change goes back through
        // runOnUi.
        new Thread(() -> {
            HttpURLConnection connection = null;
            InputStream input = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(versionInfo.getDownloadUrl());
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(TIME_OUT_CONNECT);
                connection.setReadTimeout(TIME_OUT_READ);
                connection.connect();

                int responseCode = connection.getResponseCode();
                // Any status other than 200 ends the download.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        ToastUtils.showShort("下载失败：服务器异常");
                    });
                    return;
                }

                // 获取存储目录
                Context context = getContext();
                // This is app-specific external storage, which needs no storage permission.
                File outputFile = new File(context.getExternalFilesDir(null), APK_NAME);
                // An earlier download is deleted first. If it cannot be deleted, the download
                // stops.
                if (outputFile.exists() && !outputFile.delete()) {
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        ToastUtils.showShort("文件占用，无法继续下载");
                    });
                    return;
                }

                input = connection.getInputStream();
                fileOutputStream = new FileOutputStream(outputFile);

                byte[] buffer = new byte[BUFFER_SIZE];
                // getContentLength returns -1 when the server sends no length. Progress then stays
                // at 0 and the total shows as "0 B".
                long totalLength = connection.getContentLength();
                long currentProgress = 0;

                // 进度更新相关
                long lastUpdateTime = System.currentTimeMillis();
                DecimalFormat df = new DecimalFormat("#.##");

                // 读取数据并写入文件
                int readLen;
                while ((readLen = input.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, readLen);
                    currentProgress += readLen;

                    // 计算进度
                    int progress = totalLength > 0 ? (int) ((currentProgress * 100) / totalLength) : 0;

                    // 格式化文件大小
                    String currentSize = formatFileSize(currentProgress);
                    String totalSize = formatFileSize(totalLength);

                    // 每隔一定时间更新进度，避免UI更新过于频繁
                    long now = System.currentTimeMillis();
                    // The UI is updated at most every 200 ms, plus once at 100 so the bar visibly
                    // completes.
                    if (now - lastUpdateTime >= PROGRESS_UPDATE_INTERVAL || progress == 100) {
                        lastUpdateTime = now;

                        final String finalCurrentSize = currentSize;
                        final String finalTotalSize = totalSize;
                        runOnUi(() -> {
                            updateDownloadProgress(progress, finalCurrentSize, finalTotalSize);
                        });
                    }
                }

                // 确保数据写入磁盘
                fileOutputStream.flush();

                // A file that exists and is non-empty counts as complete. installApk then checks
                // its package and signature.
                if (outputFile.exists() && outputFile.length() > 0) {
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        installApk(outputFile);
                    });
                } else {
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        ToastUtils.showShort("下载完成，但安装包损坏");
                    });
                }

            } catch (IOException e) {
                e.printStackTrace();
                runOnUi(() -> {
                    dismissDownloadProgressDialog();
                    ToastUtils.showShort("下载异常：网络或文件错误");
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUi(() -> {
                    dismissDownloadProgressDialog();
                    ToastUtils.showShort("下载失败：" + e.getMessage());
                });
            } finally {
                // Runs on every path, including the early returns, so the streams and the
                // connection are always released.
                try {
                    if (fileOutputStream != null) fileOutputStream.close();
                    if (input != null) input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (connection != null) connection.disconnect();
            }
        }, "apk-download-thread").start();
    }

    private void runOnUi(Runnable r) {
        // Runs at once when already on the main thread, otherwise posts to it, since view and
        // dialog calls must happen there.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mMainHandler.post(r);
    }

    // ==================== 下载进度弹窗方法 ====================
    private void showDownloadProgressDialog() {
        if (getContext() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.TransparentDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_download_progress, null);
        builder.setView(dialogView);

        downloadProgressDialog = builder.create();
        downloadProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        // The download cannot be cancelled, so the dialog stays until success or failure closes
        // it.
        downloadProgressDialog.setCancelable(false); // 禁止取消

        // 设置背景遮罩透明度
        downloadProgressDialog.getWindow().setDimAmount(0.5f);

        // 初始化控件
        progressBar = dialogView.findViewById(R.id.progress_bar);
        tvProgressPercent = dialogView.findViewById(R.id.tv_progress_percent);
        tvDownloadStatus = dialogView.findViewById(R.id.tv_download_status);

        downloadProgressDialog.show();

        // 设置宽度（75% of screen width）
        if (downloadProgressDialog.getWindow() != null) {
            downloadProgressDialog.getWindow().setLayout(
                    (int) (getResources().getDisplayMetrics().widthPixels * 0.75),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

    private void updateDownloadProgress(int progress, String currentSize, String totalSize) {
        // The views may be null when no progress dialog was built, for example with no context.
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (tvProgressPercent != null) {
            tvProgressPercent.setText(progress + "%");
        }
        if (tvDownloadStatus != null) {
            tvDownloadStatus.setText(currentSize + " / " + totalSize);
        }
    }

    private void dismissDownloadProgressDialog() {
        // The reference is cleared only when the dialog was showing.
        if (downloadProgressDialog != null && downloadProgressDialog.isShowing()) {
            downloadProgressDialog.dismiss();
            downloadProgressDialog = null;
        }
    }

    /**
     * 格式化文件大小，自动转换为 KB、MB 等
     */
    private String formatFileSize(long size) {
        // Zero and the unknown length -1 both show as "0 B", since log10 gives no usable result
        // for them.
        if (size <= 0) return "0 B";

        String[] units = new String[]{"B", "KB", "MB", "GB"};
        // The unit is the whole power of 1024 at or below size. For example, 1536 gives index 1
        // and "1.5 KB", and 5,242,880 gives index 2 and "5 MB".
        int unitIndex = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(size / Math.pow(1024, unitIndex)) + " " + units[unitIndex];
    }
}
