/*
 * Shows a merchant's product catalog as a three-level filter: main categories as tabs,
 * subcategories in a vertical list, brands in a wrapping flex list, and the matching products
 * below. Selection cascades. Loading main categories picks the first one and loads its
 * subcategories. That picks the first subcategory and loads its brands, which adds a leading "all"
 * entry, clears the brand choice and loads products. Each step reads the current* fields set by
 * the step before it. Dragging brands reorders brandList in place and sends the whole order to the
 * server when the gesture ends. EventBus events keep products and subcategories in step with edits
 * made on other screens.
 */
package com.galvonex.merchant.business.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.AddSubCategoryEvent;
import com.galvonex.merchant.business.bean.LoginBean;
import com.galvonex.merchant.business.bean.MainCategoryBean;
import com.galvonex.merchant.business.bean.MerchantBrandSortDO;
import com.galvonex.merchant.business.bean.ProductBrandListBean;
import com.galvonex.merchant.business.bean.ProductListBean;
import com.galvonex.merchant.business.bean.ProductSubCategoryBean;
import com.galvonex.merchant.common.MyGridLayoutManager;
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

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapters' bind methods read the four lists below directly by position. So every add, clear
 * or set on a list must be followed by the matching notify call on its adapter, or rows show stale
 * or out-of-range data.
 */
public class HomeFragment extends UpdateCheckFragment<FragmentHomeBinding, ToolbarViewModel> {
    /**
     * Index i here matches tab i, because initMainCategoryTab adds one tab per element in list
     * order.
     */
    private List<MainCategoryBean> mainCategoryList = new ArrayList<>();
    private List<ProductSubCategoryBean> subCategoryList = new ArrayList<>();
    private List<ProductBrandListBean> brandList = new ArrayList<>();
    private List<ProductListBean> productList = new ArrayList<>();

    /**
     * These three selections are the filter for every load. A null currentBrandBean means all
     * brands. Main and subcategory must both be set before brands or products can load.
     */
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
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // for the whole fragment lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The toolbar's right-hand text opens the platform goods library screen in a container
        // activity.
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

        initAdapters();

        // Pull-to-refresh is on and load-more is off, because each list is fetched whole in a
        // single request.
        binding.refreshlayout.setEnableRefresh(true);
        binding.refreshlayout.setEnableLoadmore(false);

        binding.refreshlayout.setOnRefreshListener(refreshLayout -> onRefreshData());

        // A tab change sets the main category and restarts the cascade from subcategories. Brand
        // and product state is then replaced by the later loads.
        binding.tabMainCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position doubles as the list index. This holds only while tabs are
                // rebuilt from mainCategoryList in the same order.
                currentMainCategoryBean = mainCategoryList.get(position);
                loadSubCategoryData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // Starts the cascade: main categories, then subcategories, brands and products, each step
        // triggered by the one before.
        loadMainCategoryData();

        getVersionInfo();
    }
    // ==================== EventBus接收 ====================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductUpdateEvent(ProductListBean data) {
        // Replaces only the first product whose id equals the event's id and rebinds just that
        // row. Items with a null id never match, and an event for a product not in the list is
        // ignored.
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
        // Events without a subcategory or without a category id cannot be placed, so they are
        // dropped.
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

        // The new subcategory is inserted only when its main category is the one currently shown.
        // Otherwise nothing changes locally. Inserting at index 0 puts it at the top, and the
        // current subcategory selection stays as it was.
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
    /**
     * Creates the composite lazily on first use, so the first call works even though the field
     * starts null.
     */
    public void addSubscribe(Disposable disposable) {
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

                // The highlight comes from comparing the row with currentSubCategoryBean, not from
                // the bean's selected flag set in onItemClick.
                boolean selected = item.equals(currentSubCategoryBean);
                adapterBinding.getRoot().setSelected(selected);
                adapterBinding.tvSubCategory.setSelected(selected);
            }
        }).setItemPresenter(new BaseItemPresenter<ProductSubCategoryBean>() {
            @Override
            public void onItemClick(ProductSubCategoryBean bean, int position) {
                // Sets the selected flag on the clicked bean only and clears it on all others,
                // then requests a rebind of every row. currentSubCategoryBean is set right after;
                // notifyDataSetChanged rebinds on the next layout pass, so rows see the new value.
                for (int i = 0; i < subCategoryList.size(); i++) {
                    subCategoryAdapter.getItem(i).setSelected(i == position);
                }
                subCategoryAdapter.notifyDataSetChanged();

                currentSubCategoryBean = bean;
                // Choosing a subcategory reloads brands, which also resets the brand choice to all
                // and reloads products.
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
                // A null brand name shows the fallback text instead of the word null.
                adapterBinding.tvProductBrand.setText("品牌：" + (item.getBrandName() == null ? "无" : item.getBrandName()));
                adapterBinding.tvProductSpe.setText("规格：" + item.getSpecName());
                // The price and currency sign are hidden with INVISIBLE rather than GONE, so rows
                // without a price keep the same layout as priced rows.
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
                        // Toggles between the two states: 1 becomes 0 and any other value becomes
                        // 1. For example, state 0 sends 1, and state 2 would also send 1.
                        int newState = item.getState() == 1 ? 0 : 1;
                        // The position captured at bind time is what updateProductState rebinds
                        // after the server confirms.
                        updateProductState(item, newState, position);
                    }
                });
                adapterBinding.edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The editor gets the product under the key "product". The same bundle is
                        // also set as this fragment's arguments.
                        Bundle data = new Bundle();
                        data.putSerializable("product", item);
                        HomeFragment.this.setArguments(data);
                        startContainerActivity(GoodsEditFragment.class.getCanonicalName(), data);
                    }
                });
                // Loads the cover image with a placeholder shown until the image arrives or when
                // the load fails.
                Glide.with(HomeFragment.this.getContext()).load(item.getCoverImageUrl()).apply(RequestOptions.placeholderOf(R.mipmap.youqi)).into(adapterBinding.ivProduct);

                // 点击条目进入商品详情
                adapterBinding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

        // A one-column grid with vertical scrolling forced on, so the product list behaves as a
        // plain scrolling list.
        binding.rvProduct.setLayoutManager(new MyGridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        binding.rvProduct.setAdapter(productAdapter);

        // 品牌Adapter（FlexboxLayout）
        brandListAdapter = new BrandListAdapter(getContext(), brandList);
        // Picking a brand reloads products only. The synthetic all entry has no id set here, so
        // loadProductData sends a null brandId for it.
        brandListAdapter.setOnItemClickListener((brand, position) -> {
            currentBrandBean = brand;
            loadProductData();
        });

        // Wrapping lets brand chips flow onto several lines, which is why the drag callback below
        // allows moves in all four directions.
        FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(getContext());
        flexLayoutManager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        binding.rvBrand.setLayoutManager(flexLayoutManager);

        binding.rvBrand.setAdapter(brandListAdapter);


        // The first argument allows drag in every direction. Swipe directions are 0, so onSwiped
        // is never reached by a gesture.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                0) {

            // These hold the from and to positions of the latest onMove step of the current drag.
            // -1 means no move happened; clearView reads them and then resets them.
            private int lastFromPosition = -1;
            private int lastToPosition = -1;

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            // 添加canDropOver方法，防止拖动到第一个位置
            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                // Refusing drops onto position 0 keeps the synthetic all entry first.
                int targetPosition = target.getAdapterPosition();
                // 阻止第一个位置可以被拖入
                return targetPosition != 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();

                // Also refuses moving the item at position 0, so the all entry itself cannot be
                // dragged.
                if (fromPos == 0 || toPos == 0) {
                    return false;
                }

                // 记录拖动前后的位置
                lastFromPosition = fromPos;
                lastToPosition = toPos;

                // Swapping neighbours one step at a time shifts the dragged item to its target and
                // moves the items between by one. Example: [A,B,C,D] moving 1 to 3 gives
                // [A,C,B,D], then [A,C,D,B].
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
                // The adapter is told of exactly the move just applied to brandList, so its
                // positions stay consistent during the drag.
                brandListAdapter.notifyItemMoved(fromPos, toPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs once when the gesture ends. The order is uploaded only if at least one
                // onMove step succeeded, not after every step.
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
        // Sends one entry per brand with an id, in current list order, scoped to the current
        // subcategory and merchant. A failed upload does not roll back the local order.
        List<MerchantBrandSortDO> list = new ArrayList<>();

        // 获取商户ID
        LoginBean loginVo = UserUtils.getLoginVo();
        Long merchantId = null;
        // With no login or no merchant id, merchantId stays null and is simply not set on the
        // entries.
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
            // Ids must be numeric strings. Otherwise Long.valueOf throws NumberFormatException and
            // no request is sent.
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
                    // Only failure is reported. On success the local list already matches the
                    // uploaded order.
                    if (!responseData.isSuceess()) {
                        ToastUtils.showShort("排序更新失败");
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    ToastUtils.showShort("排序更新失败：" + message);
                })));
    }

    // ==================== 数据加载 ====================
    private void onRefreshData() {
        // If no full selection exists, for example after an empty subcategory load, refresh
        // restarts the cascade from the top. Otherwise it reloads products only and keeps the
        // category and brand choice.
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
                    // An empty list counts as failure: the server message is shown and the old
                    // tabs and lists are kept.
                    if (responseData.isSuceess() && responseData.data != null && !responseData.data.isEmpty()) {
                        mainCategoryList.clear();
                        mainCategoryList.addAll(responseData.data);
                        initMainCategoryTab();
                        // The first main category becomes current and subcategories are loaded for
                        // it.
                        currentMainCategoryBean = mainCategoryList.get(0);
                        loadSubCategoryData();
                    } else {
                        ToastUtils.showLong(responseData.msg);
                        binding.refreshlayout.finishRefresh();
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载主分类失败：" + message);
                    binding.refreshlayout.finishRefresh();
                })));
    }

    private void initMainCategoryTab() {
        // Tabs are cleared before rebuilding, so a refresh does not append a second set of tabs.
        binding.tabMainCategory.removeAllTabs();
        for (int i = 0; i < mainCategoryList.size(); i++) {
            binding.tabMainCategory.addTab(binding.tabMainCategory.newTab().setText(mainCategoryList.get(i).getCategoryName()));
        }
    }

    private void loadSubCategoryData() {
        // Needs currentMainCategoryBean to be set. Both callers set it first.
        addDisposable(Api.apiService()
                .getProductSubCategory(currentMainCategoryBean.getId(), false)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    dismissLoadingDialog();
                    if (responseData.isSuceess() && responseData.data != null && !responseData.data.isEmpty()) {
                        subCategoryList.clear();
                        subCategoryList.addAll(responseData.data);
                        subCategoryAdapter.notifyDataSetChanged();
                        // The first subcategory becomes current. It is the same object as the list
                        // element, so the equals check in the bind highlights that row.
                        currentSubCategoryBean = subCategoryList.get(0);
                        loadBrandData();
                    } else {
                        // No subcategories means nothing below can be shown. Selection and all
                        // lower lists are cleared, and the empty view appears. A later refresh
                        // restarts from main categories because currentSubCategoryBean is null.
                        currentSubCategoryBean = null;
                        subCategoryList.clear();
                        brandList.clear();
                        productList.clear();
                        subCategoryAdapter.notifyDataSetChanged();
                        brandListAdapter.notifyDataSetChanged();
                        productAdapter.notifyDataSetChanged();
                        showEmptyView(true);
                        binding.refreshlayout.finishRefresh();
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载子分类失败：" + message);
                    currentSubCategoryBean = null;
                    subCategoryList.clear();
                    brandList.clear();
                    productList.clear();
                    subCategoryAdapter.notifyDataSetChanged();
                    brandListAdapter.notifyDataSetChanged();
                    productAdapter.notifyDataSetChanged();
                    showEmptyView(true);
                    binding.refreshlayout.finishRefresh();
                })));
    }

    private void loadBrandData() {
        addDisposable(Api.apiService()
                .productBrandList(currentMainCategoryBean.getId(), currentSubCategoryBean.getId(), false)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    // An empty but successful brand list still counts as success here. The list
                    // then holds only the all entry, and products load unfiltered by brand.
                    if (responseData.isSuceess() && responseData.data != null) {
                        brandList.clear();
                        ProductBrandListBean allBrand = new ProductBrandListBean();
                        allBrand.setBrandName("全部");
                        brandList.addAll(responseData.data);
                        // The all entry is inserted after the server brands, at index 0, so it is
                        // always first. Drag callbacks rely on this.
                        brandList.add(0, allBrand);
                        brandListAdapter.notifyDataSetChanged();
                        // Resetting to null selects all brands, and position 0 highlights the
                        // matching entry.
                        currentBrandBean = null;
                        brandListAdapter.setSelectedPosition(0);
                        loadProductData();
                    } else {
                        brandList.clear();
                        productList.clear();
                        brandListAdapter.notifyDataSetChanged();
                        productAdapter.notifyDataSetChanged();
                        showEmptyView(true);
                        binding.refreshlayout.finishRefresh();
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    ToastUtils.showLong("加载品牌失败：" + message);
                    brandList.clear();
                    productList.clear();
                    brandListAdapter.notifyDataSetChanged();
                    productAdapter.notifyDataSetChanged();
                    showEmptyView(true);
                    binding.refreshlayout.finishRefresh();
                })));
    }

    private void loadProductData() {
        // Stops before the request if either category is missing, since both ids are required by
        // the query.
        if (currentMainCategoryBean == null || currentSubCategoryBean == null) {
            ToastUtils.showShort("筛选条件不完整");
            return;
        }
        // brandId is null for the all entry or a brand without an id, which asks for products of
        // every brand.
        String brandId = (currentBrandBean != null && currentBrandBean.getId() != null)
                ? currentBrandBean.getId() : null;

        addDisposable(Api.apiService()
                .getGoodsList(currentMainCategoryBean.getId(), currentSubCategoryBean.getId(), brandId, false)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    dismissLoadingDialog();
                    // The refresh spinner stops on any success response, whether or not it holds
                    // data.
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
                        // An unsuccessful or empty response clears the list and shows the empty
                        // view instead.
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
                    binding.refreshlayout.finishRefresh();
                })));
    }
    /**
     * Toggles between the placeholder and the product list, so only one of the two is visible at a
     * time.
     */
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
        // The loading dialog is dismissed in both the success and the error callback.
        showLoadingDialog("更新中...");
        addDisposable(Api.apiService()
                .updateState(item.getGoodsSkuId(), newState)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseData -> {
                    dismissLoadingDialog();
                    if (responseData.isSuceess()) {
                        // Local state changes only after the server accepts it. Then only that row
                        // is rebound, so its button label flips. The toast text is chosen from
                        // newState.
                        item.setState(newState);
                        productAdapter.notifyItemChanged(position);
                        ToastUtils.showShort(newState == 1 ? "已上架" : "已下架");
                    } else {
                        ToastUtils.showLong("请求失败！");
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("请求失败：" + message);
                    // After an error the list is unchanged, so the empty view is set again from
                    // whether the list is empty.
                    showEmptyView(productList.isEmpty());
                })));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override public void onClick(View view) {}

    /**
     * Id of the binding variable through which the layout reaches the view model.
     */
    @Override public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Layout resource that holds the tabs, the three RecyclerViews, the refresh layout and the
     * empty view.
     */
    @Override public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }
}
