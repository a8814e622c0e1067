/*
 * Shows the platform product catalogue as a chain of filters: main-category tabs, a sub-category
 * list, single-choice brand tags, then the product list. Each step's loader saves the chosen entry
 * in one of the current* fields and calls the next loader. So loadMainCategoryData leads to
 * loadSubCategoryData, then loadBrandData, then loadProductData, and each loader needs the fields
 * set by the ones before it. The four lists are the backing data of the adapters, so each loader
 * clears and refills one list and then notifies its adapter. Pull-to-refresh either restarts the
 * chain or only re-queries products. EventBus events patch an edited product or a new sub-category
 * into the lists in place.
 */
package com.galvonex.merchant.business.home;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.AddSubCategoryEvent;
import com.galvonex.merchant.business.bean.MainCategoryBean;
import com.galvonex.merchant.business.bean.ProductBrandListBean;
import com.galvonex.merchant.business.bean.ProductListBean;
import com.galvonex.merchant.business.bean.ProductSubCategoryBean;
import com.galvonex.merchant.common.MyGridLayoutManager;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.base.adapter.BaseItemPresenter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentPlatformGoodsBinding;
import com.galvonex.merchant.databinding.ItemProductBinding;
import com.galvonex.merchant.databinding.ItemSubCategoryBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 商品库页面
 */
public class PlatformGoodsFragment extends BasicFragment<FragmentPlatformGoodsBinding, ToolbarViewModel> {

    // 主分类数据列表
    private List<MainCategoryBean> mainCategoryList = new ArrayList<>();
    // 子分类数据列表
    private List<ProductSubCategoryBean> subCategoryList = new ArrayList<>();
    // 品牌数据列表
    private List<ProductBrandListBean> brandList = new ArrayList<>();
    // 商品数据列表
    private List<ProductListBean> productList = new ArrayList<>();

    // 子分类适配器
    private BaseBindingAdapter<ProductSubCategoryBean, ItemSubCategoryBinding> subCategoryAdapter;
    // TagFlowLayout的TagAdapter
    private TagAdapter<ProductBrandListBean> brandTagAdapter;
    // 商品适配器
    private BaseBindingAdapter<ProductListBean, ItemProductBinding> productAdapter;

    // 当前选中的主分类
    private MainCategoryBean currentMainCategoryBean;
    // 当前选中的子分类
    private ProductSubCategoryBean currentSubCategoryBean;
    // 当前选中的品牌
    private ProductBrandListBean currentBrandBean;

    /**
     * Filled only through addSubscribe and kept apart from disposableManager, which holds the
     * loader subscriptions and is the one disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Holds every subscription made by the four loaders, so onDestroy can cancel requests that are
     * still pending. It is created in initData and also lazily in addDisposable.
     */
    private CompositeDisposable disposableManager;
    private BottomSheetDialog specDialog;
    private ProductListBean currentProductInDialog;
    private int selectedQuantity = 1;
    private AlertDialog downloadProgressDialog;
    private ProgressBar progressBar;
    private TextView tvProgressPercent;
    private TextView tvDownloadStatus;

    /**
     * Returns the layout whose generated binding class is FragmentPlatformGoodsBinding, the type
     * that the binding field is declared with.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_platform_goods;
    }

    /**
     * Returns the generated data-binding id of the layout variable named viewModel.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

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
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        // The order matters. The adapters must exist before any load callback calls notify on
        // them, and loadMainCategoryData comes last because it starts the filter chain.
        super.initData();

        // 设置标题
        viewModel.setTitleText("平台商品库");

        // 初始化disposable管理器
        disposableManager = new CompositeDisposable();

        // 初始化Adapter
        initAdapters();
        // 初始化刷新控件
        binding.refreshlayout.setEnableRefresh(true);
        // The product query has no paging, so each load replaces the whole list and load-more
        // stays off.
        binding.refreshlayout.setEnableLoadmore(false);
        binding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // onRefreshData decides whether the refresh restarts from the main categories or
                // only reloads products.
                onRefreshData();
            }
        });
        // 添加主分类Tab选中监听
        binding.tabMainCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab indices match mainCategoryList one for one, because initMainCategoryTab adds
                // one tab per entry in list order.
                int position = tab.getPosition();
                // 加载对应主分类的数据
                currentMainCategoryBean = mainCategoryList.get(position);
                loadSubCategoryData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 加载主分类数据
        loadMainCategoryData();
    }

    /**
     * Creates compositeDisposable on first use and then collects the given subscription in it.
     */
    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    /**
     * 初始化所有Adapter
     */
    private void initAdapters() {

        // 初始化子分类Adapter
        (subCategoryAdapter = new BaseBindingAdapter<ProductSubCategoryBean, ItemSubCategoryBinding>(getContext(), subCategoryList, R.layout.item_sub_category) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemSubCategoryBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                // Rows are rebound from subCategoryList, the same list that onAddSubCategoryEvent
                // prepends to and that the loaders clear.
                ItemSubCategoryBinding binding = holder.getBinding();
                ProductSubCategoryBean item = subCategoryList.get(position);
                binding.tvSubCategory.setText(item.getSubcategoryName());
                // The highlight comes from equality with currentSubCategoryBean and not from the
                // bean's own selected flag. A row is therefore highlighted only if it matches the
                // stored selection.
                boolean selected = item.equals(currentSubCategoryBean);
                binding.getRoot().setSelected(selected);
                binding.tvSubCategory.setSelected(selected);
            }
        }).setItemPresenter(new BaseItemPresenter<ProductSubCategoryBean>() {
            @Override
            public void onItemClick(ProductSubCategoryBean item, int position) {
                // 设置当前选中项
                for (int i = 0; i < subCategoryList.size(); i++) {
                    // Sets the selected flag on every bean so that only the clicked index is true;
                    // the binding above reads currentSubCategoryBean instead.
                    subCategoryAdapter.getItem(i).setSelected(i == position);
                }
                // The rebind happens on a later layout pass, after currentSubCategoryBean has been
                // assigned below, so the new row is drawn highlighted.
                subCategoryAdapter.notifyDataSetChanged();
                // 保存当前选中的子分类
                currentSubCategoryBean = item;
                // 加载该子分类下的品牌
                loadBrandData();
            }

            @Override
            public boolean onItemLongClick(ProductSubCategoryBean item, int position) {
                return false;
            }
        });
        // Draws the sub-categories as a single vertical column beside the brand and product areas.
        binding.rvSubCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSubCategory.setBackgroundColor(Color.parseColor("#FFFFFF"));
        binding.rvSubCategory.setAdapter(subCategoryAdapter);

        // 初始化商品Adapter
        (productAdapter = new BaseBindingAdapter<ProductListBean, ItemProductBinding>(getContext(), productList, R.layout.item_product) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemProductBinding> holder, int position) {
                super.onBindViewHolder(holder, position);

                ItemProductBinding binding = holder.getBinding();
                // The item is read from productList by position, so onProductUpdateEvent only
                // needs to replace the list entry and notify that position.
                ProductListBean item = productList.get(position);
                binding.tvProductName.setText(item.getGoodsName());

                // A null brand name shows the placeholder text. For example, a null brand shows
                // "品牌：无", and brand "X" shows "品牌：X".
                binding.tvProductBrand.setText("品牌：" + (item.getBrandName() == null ? "无" : item.getBrandName()));
                binding.tvProductSpe.setText("规格：" +(item.getSpecName()));
                // A null amount hides both the price and the currency views. INVISIBLE keeps their
                // space, so rows with and without a price line up the same way.
                if (item.getAmount() != null) {
                    binding.tvProductPrice.setText(item.getAmount() + "");
                    binding.tvProductPrice.setVisibility(View.VISIBLE);
                    binding.rmb.setVisibility(View.VISIBLE);

                } else {
                    binding.tvProductPrice.setVisibility(View.INVISIBLE);
                    binding.rmb.setVisibility(View.INVISIBLE);
                }

                // 编辑按钮点击
                binding.edit.setOnClickListener(v -> {
                    // Passes the product to GoodsEditFragment under the key "product". The same
                    // bundle is also set as this fragment's own arguments before the container
                    // activity starts.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product", item);
                    setArguments(bundle);
                    startContainerActivity(GoodsEditFragment.class.getCanonicalName(), bundle);
                });

                // 加载商品图片
                Glide.with(PlatformGoodsFragment.this.getContext())
                        .load(item.getCoverImageUrl())
                        .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                        .into(binding.ivProduct);

                // The whole row opens GoodsDetailFragment under the key "productData". The product
                // comes from the clicked view's tag and not from the captured item, so that tag
                // must hold a ProductListBean or the cast fails.
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListBean tag = (ProductListBean) v.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("productData", tag);
                        startContainerActivity(GoodsDetailFragment.class.getCanonicalName(), bundle);
                    }

                });
            }
        }).setItemPresenter(new BaseItemPresenter<ProductListBean>() {
            @Override
            public void onItemClick(ProductListBean item, int position) {

            }

            @Override
            public boolean onItemLongClick(ProductListBean item, int position) {
                return false;
            }
        });

        // A grid with a span count of 1 behaves as a single-column list, and vertical scrolling is
        // forced on.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.rvProduct.setLayoutManager(layoutManager);
        binding.rvProduct.setAdapter(productAdapter);

        // 初始化品牌 TagAdapter
        brandTagAdapter = new TagAdapter<ProductBrandListBean>(brandList) {
            // Inflates a new tag view for each position from brandList. The styling for the
            // selected and unselected states is applied in the two callbacks below.
            @Override
            public View getView(FlowLayout parent, int position, ProductBrandListBean brandBean) {
                TextView tv = (TextView) LayoutInflater.from(PlatformGoodsFragment.this.getContext()).inflate(R.layout.item_brand_tag, parent, false);
                tv.setText(brandBean.getBrandName());
                tv.setTextSize(14f);
                return tv;
            }

            // Called by TagFlowLayout when a tag becomes checked, either through a click or
            // through setSelectedList in loadBrandData.
            @Override
            public void onSelected(int position, View view) {
                // 选中状态样式
                view.setBackgroundResource(R.drawable.bg_yellew_bt);
                ((TextView) view).setTextColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void unSelected(int position, View view) {
                // 未选中状态样式
                view.setBackgroundResource(R.drawable.bg_gray_bt);
                ((TextView) view).setTextColor(Color.parseColor("#333333"));
            }
        };

        // 设置 adapter 到 TagFlowLayout
        binding.tflBrand.setAdapter(brandTagAdapter);
        // A maximum of one selection makes the brand tags single-choice, which matches the single
        // currentBrandBean.
        binding.tflBrand.setMaxSelectCount(1);

        // 绑定点击事件，记录选中品牌
        binding.tflBrand.setOnTagClickListener((view, position, parent) -> {
            // Position 0 is the "全部" placeholder that loadBrandData adds. No id is set on it
            // there, so if it has none, loadProductData queries without a brand filter. Returning
            // true consumes the click.
            currentBrandBean = brandList.get(position);
            // 加载商品数据
            loadProductData();
            return true;
        });
    }


    /**
     * 刷新数据方法
     */
    private void onRefreshData() {
        // 判断当前分类状态
        if (currentMainCategoryBean == null || currentSubCategoryBean == null) {
            // If either selection is missing, as after a failed or empty sub-category load, the
            // whole chain is rebuilt. Otherwise only products are re-queried with the current
            // filters, and categories and brands are kept as they are.
            loadMainCategoryData();
        } else {
            loadProductData(); // 直接加载商品
        }
    }

    /**
     * 加载主分类数据
     */
    private void loadMainCategoryData() {
        // Only a successful, non-empty response replaces the tabs and starts the next step. An
        // empty response or an error shows a toast and stops the refresh spinner, and the existing
        // tabs and selections stay as they were.
        addDisposable(Api.apiService()
                .getProductMainCategory(true)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    if (response.isSuceess() && response.data != null && !response.data.isEmpty()) {
                        mainCategoryList.clear();
                        mainCategoryList.addAll(response.data);
                        // 初始化TabLayout
                        initMainCategoryTab();
                        // 设置默认加载第一个主分类
                        currentMainCategoryBean = mainCategoryList.get(0);
                        loadSubCategoryData();
                    } else {
                        ToastUtils.showLong(response.msg);
                        binding.refreshlayout.finishRefresh();
                    }
                }, new DefaultErrorConsumer((code, msg) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载主分类失败：" + msg);
                    binding.refreshlayout.finishRefresh();
                })));
    }

    /**
     * 初始化主分类Tab
     */
    private void initMainCategoryTab() {
        // Clears the old tabs first, so a refresh that reloads the main categories does not add a
        // duplicate set.
        binding.tabMainCategory.removeAllTabs();

        for (int i = 0; i < mainCategoryList.size(); i++) {
            binding.tabMainCategory.addTab(binding.tabMainCategory.newTab()
                    .setText(mainCategoryList.get(i).getCategoryName()));
        }
        // Posted so the width change runs after the tabs just added have their views in the
        // layout.
        binding.tabMainCategory.post(new Runnable() {
            @Override
            public void run() {
                // 设置每个Tab的宽度为屏幕宽度的均分
                if (mainCategoryList.isEmpty()) return;

                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // Integer division gives every tab the same width. For example, 1080 px over 4
                // categories gives 270 px each. With 7 categories each gets 154 px and the
                // leftover 6 px are not assigned.
                int tabWidth = screenWidth / mainCategoryList.size();

                for (int i = 0; i < binding.tabMainCategory.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.tabMainCategory.getTabAt(i);
                    if (tab != null) {
                        // 获取Tab的视图并设置布局参数
                        try {
                            // Reads the private "view" field of TabLayout.Tab by reflection. Any
                            // failure, such as a missing field or null layout params, is caught
                            // and printed, and that tab keeps its default width.
                            Field viewField = TabLayout.Tab.class.getDeclaredField("view");
                            viewField.setAccessible(true);
                            View tabView = (View) viewField.get(tab);
                            if (tabView != null) {
                                ViewGroup.LayoutParams params = tabView.getLayoutParams();
                                params.width = tabWidth;
                                tabView.setLayoutParams(params);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }


    /**
     * 加载子分类数据
     */
    private void loadSubCategoryData() {
        // Uses currentMainCategoryBean.getId(), so callers must set that field first, as the tab
        // listener and loadMainCategoryData do.
        addDisposable(Api.apiService()
                .getProductSubCategory(currentMainCategoryBean.getId(), true)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    // On success the first sub-category becomes the selection and the chain moves
                    // on to brands. An empty list is treated the same as a failure.
                    if (response.isSuceess() && response.data != null && !response.data.isEmpty()) {
                        subCategoryList.clear();
                        subCategoryList.addAll(response.data);
                        subCategoryAdapter.notifyDataSetChanged();

                        // 设置默认加载第一个子分类
                        currentSubCategoryBean = subCategoryList.get(0);
                        loadBrandData();
                    } else {
                        // 子分类为空，清空所有
                        currentSubCategoryBean = null;
                        // Clears the sub-category, brand and product levels and the sub-category
                        // selection. With currentSubCategoryBean null, the next refresh goes back
                        // to loadMainCategoryData.
                        subCategoryList.clear();
                        brandList.clear();
                        productList.clear();
                        subCategoryAdapter.notifyDataSetChanged();
                        brandTagAdapter.notifyDataChanged();
                        productAdapter.notifyDataSetChanged();
                        showEmptyView(true);
                        binding.refreshlayout.finishRefresh();
                    }
                }, new DefaultErrorConsumer((code, msg) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载子分类失败：" + msg);
                    // 子分类加载失败，清空所有
                    currentSubCategoryBean = null;
                    subCategoryList.clear();
                    brandList.clear();
                    productList.clear();
                    subCategoryAdapter.notifyDataSetChanged();
                    brandTagAdapter.notifyDataChanged();
                    productAdapter.notifyDataSetChanged();
                    showEmptyView(true);
                    binding.refreshlayout.finishRefresh();
                })));
    }

    /**
     * 加载品牌数据
     */
    private void loadBrandData() {
        // Needs both currentMainCategoryBean and currentSubCategoryBean to be set. Unlike the
        // other loaders, an empty brand list still counts as success here.
        addDisposable(Api.apiService()
                .productBrandList(currentMainCategoryBean.getId(), currentSubCategoryBean.getId(), true)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    if (response.isSuceess() && response.data != null) {
                        brandList.clear();

                        // A synthetic "全部" entry is put at index 0. For example, a server list [A,
                        // B] becomes [全部, A, B], so tag positions map straight onto brandList.
                        ProductBrandListBean defBean = new ProductBrandListBean();
                        defBean.setBrandName("全部");

                        brandList.addAll(response.data);
                        brandList.add(0, defBean);
                        brandTagAdapter.notifyDataChanged();

                        // The brand selection is reset, so the first product load after a
                        // sub-category change has no brand filter.
                        currentBrandBean = null;
                        // Posted so that TagFlowLayout has rebuilt its tags after
                        // notifyDataChanged before tag 0 is checked. The product load follows the
                        // selection.
                        binding.tflBrand.post(() -> {
                            brandTagAdapter.setSelectedList(0);
                            loadProductData();
                        });

                    } else {
                        // 品牌数据无效，清空商品
                        brandList.clear();
                        productList.clear();
                        brandTagAdapter.notifyDataChanged();
                        productAdapter.notifyDataSetChanged();
                        showEmptyView(true);
                        binding.refreshlayout.finishRefresh();
                    }
                }, new DefaultErrorConsumer((code, msg) -> {
                    ToastUtils.showLong("加载品牌失败：" + msg);
                    // 品牌加载失败，清空商品
                    brandList.clear();
                    productList.clear();
                    brandTagAdapter.notifyDataChanged();
                    productAdapter.notifyDataSetChanged();
                    showEmptyView(true);
                    binding.refreshlayout.finishRefresh();
                })));
    }

    /**
     * 加载商品数据（核心筛选方法）
     */
    private void loadProductData() {
        // Products are filtered by both category levels, so without them no request is sent and
        // the user only sees a toast.
        if (currentMainCategoryBean == null || currentSubCategoryBean == null) {
            ToastUtils.showShort("筛选条件不完整");
            return;
        }
        // A brand id of null, from the "全部" tag or from no selection, asks for every brand in the
        // sub-category.
        String currentBrandId = null;
        if (currentBrandBean != null && currentBrandBean.getId() != null) {
            currentBrandId = currentBrandBean.getId();
        }
        addDisposable(Api.apiService()
                .getGoodsList(currentMainCategoryBean.getId(), currentSubCategoryBean.getId(), currentBrandId, true)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    // Stops the refresh spinner before either branch, so a success and an empty
                    // result both end the pull-to-refresh.
                    binding.refreshlayout.finishRefresh();
                    if (response.isSuceess() && response.data != null && !response.data.isEmpty()) {
                        productList.clear();
                        productList.addAll(response.data);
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
                }, new DefaultErrorConsumer((code, msg) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载商品失败：" + msg);
                    // 商品加载失败，显示空页面
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    showEmptyView(true);
                    binding.refreshlayout.finishRefresh();
                })));
    }

    /**
     * 显示/隐藏空页面
     */
    private void showEmptyView(boolean show) {
        // Used for every empty state, including category and brand failures, so the message always
        // speaks of missing products. The empty view and the product list are never shown
        // together.
        if (show) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setImageResource(R.mipmap.icon_no_data);
            binding.emptyView.setMessage( "暂无商品数据");
            binding.rvProduct.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.rvProduct.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加Disposable到管理器
     */
    private void addDisposable(Disposable disposable) {
        // Creates the manager lazily, so a subscription added before initData has run is still
        // collected.
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    /**
     * Shows the loading dialog through the base class's showDialog; the loaders close it again
     * through dismissLoadingDialog.
     */
    private void showLoadingDialog(String msg) {
        showDialog(msg);
    }

    private void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消EventBus注册
        EventBus.getDefault().unregister(this);
        // 取消网络请求
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    /**
     * EventBus接收商品更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductUpdateEvent(ProductListBean updatedProduct) {
        // 查找并更新列表中的对应商品
        for (int i = 0; i < productList.size(); i++) {
            // Delivered on the main thread because it changes productList and the adapter.
            ProductListBean product = productList.get(i);
            // Matches by id, and only the first match is replaced. Products without an id never
            // match, and an update for a product that is not listed is ignored.
            if (product.getId() != null && product.getId().equals(updatedProduct.getId())) {
                // 使用更新后的商品数据
                productList.set(i, updatedProduct);
                // 通知Adapter刷新单个位置
                productAdapter.notifyItemChanged(i);
                // Only one row is refreshed, so the scroll position and the other rows stay as
                // they are.
                break;
            }
        }
    }

    /**
     * EventBus接收添加子分类事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSubCategoryEvent(AddSubCategoryEvent event) {
        // Events with no sub-category or no categoryId are dropped before any lookup.
        ProductSubCategoryBean newSubCategory = event.getSubCategory();
        if (newSubCategory == null || newSubCategory.getCategoryId() == null) {
            return;
        }

        // 先根据categoryId找到对应的主分类
        MainCategoryBean targetMainCategory = null;
        // Looks up the parent category in the loaded mainCategoryList by comparing categoryId with
        // each id.
        for (MainCategoryBean mainCategory : mainCategoryList) {
            if (newSubCategory.getCategoryId().equals(mainCategory.getId())) {
                targetMainCategory = mainCategory;
                break;
            }
        }

        // The new entry is shown only if its parent is the main category on screen. Otherwise it
        // will appear the next time that category's sub-categories are loaded.
        if (targetMainCategory == null) {
            return; // 找不到对应的主分类，直接返回
        }

        // 检查目标主分类是否是当前显示的分类
        if (currentMainCategoryBean == null ||
                !currentMainCategoryBean.getId().equals(targetMainCategory.getId())) {
            return; // 不是当前显示的主分类，不需要更新
        }

        // 将新分类添加到列表第一个位置，不改变当前选中项，不加载数据
        subCategoryList.add(0, newSubCategory);
        // The entry is prepended without changing the selection or loading anything. The highlight
        // is matched by equality, so it stays on the same sub-category even though every index
        // shifts by one.
        subCategoryAdapter.notifyDataSetChanged();
    }

}
