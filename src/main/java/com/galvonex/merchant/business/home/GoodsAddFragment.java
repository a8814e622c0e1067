/*
 * Runs a form that creates a merchant goods entry or edits one passed in as the "editData"
 * argument. initData fills the fields and stores the saved ids, then loads the category, brand and
 * unit lists. Each load selects the entry whose id matches a stored id, and the category load then
 * starts the subcategory and spec loads, which need a category id. Picker dialogs select or add
 * entries. Images go through a permission check, a picker, a crop step for the cover only,
 * compression and upload. submitGoods validates the form and sends one add-or-update request.
 */
package com.galvonex.merchant.business.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.AddSubCategoryEvent;
import com.galvonex.merchant.business.bean.MainCategoryBean;
import com.galvonex.merchant.business.bean.MerchantGoodsApplyBean;
import com.galvonex.merchant.business.bean.MerchantGoodsRequest;
import com.galvonex.merchant.business.bean.ProductBrandListBean;
import com.galvonex.merchant.business.bean.ProductSpecBean;
import com.galvonex.merchant.business.bean.ProductSubCategoryBean;
import com.galvonex.merchant.business.bean.ProductUnitListBean;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentGoodsAddBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.utils.permissionutil.PermissionInterface;
import com.galvonex.merchant.utils.permissionutil.PermissionUtil;
import com.yalantis.ucrop.UCrop;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing View.OnClickListener lets one onClick route every tappable row, image slot and
 * button. Implementing PermissionInterface lets PermissionUtil read the permission list and
 * request code from here and report success or failure back through the callbacks below.
 */
public class GoodsAddFragment extends BasicFragment<FragmentGoodsAddBinding, ToolbarViewModel>
        implements View.OnClickListener, PermissionInterface {

    /**
     * These four values name the image slots. currentImageType holds one of them from the slot tap
     * until the upload response, so showImage and doUpload both read it to choose the preview view
     * and the URL field.
     */
    private static final int TYPE_MAIN = 1;
    private static final int TYPE_DETAIL1 = 2;
    private static final int TYPE_DETAIL2 = 3;
    private static final int TYPE_DETAIL3 = 4;

    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * onActivityResult uses this code to tell crop results apart from image picker results, which
     * arrive under 1001.
     */
    private static final int UCROP_REQUEST_CODE = 2001;

    /**
     * The default 0 matches none of the TYPE_ constants, so until a slot is tapped showImage draws
     * nothing and doUpload stores no URL.
     */
    private int currentImageType;

    /**
     * The four image URLs come from the edit data or from upload responses. submitGoods needs at
     * least one of them to be non-empty and sends all four as they are, null ones included.
     */
    private String mainImgUrl;
    private String detailImgUrl1;
    private String detailImgUrl2;
    private String detailImgUrl3;

    /**
     * This is created lazily by addDisposable and disposed in onDestroy, so network callbacks that
     * are still pending stop once the fragment is destroyed.
     */
    private CompositeDisposable disposableManager;

    /**
     * When a list is null, dialogs show a toast instead of opening. The subcategory, spec and
     * brand loaders reset their list to null on an empty or failed response. mainCategoryList and
     * unitList keep their previous value in that case.
     */
    private List<MainCategoryBean> mainCategoryList;
    private List<ProductSubCategoryBean> subCategoryList;
    private List<ProductSpecBean> specList;
    /**
     * This is the subset of specList that the spec dialog shows. Item clicks index into this list
     * rather than specList, so a tapped position matches the row the user saw after filtering.
     */
    private List<ProductSpecBean> filteredSpecList;
    private List<ProductBrandListBean> brandList;
    private List<ProductUnitListBean> unitList;
    /**
     * These hold the current selections. submitGoods requires the main category and subcategory
     * beans. For spec, brand and unit it falls back to the pending id when the bean is null.
     */
    private MainCategoryBean currentMainCategoryBean;
    private ProductSubCategoryBean currentSubCategoryBean;
    private ProductSpecBean currentSpecBean;
    private ProductBrandListBean currentBrandBean;
    private ProductUnitListBean currentUnitBean;
    /**
     * This holds the index chosen in showAccessoryDialog, 0 or 1, or the edit data's linkageState.
     * It is sent unchanged as linkageState.
     */
    private int accessoryStatus = 0;
    // 编辑模式：保存编辑数据中的 id，提交时传入 addOrUpdate 接口
    private String currentEditId = null;
    // 暂存编辑数据的 id，等列表加载后用于回显
    private String pendingCategoryId = null;
    /**
     * Choosing or adding an entry of a kind clears that kind's pending id. Until then, submitGoods
     * sends the pending spec, brand or unit id whenever no loaded bean matched it, so a saved
     * value absent from the list is still kept.
     */
    private String pendingSubcategoryId = null;
    private String pendingSpecId = null;
    private String pendingBrandId = null;
    private String pendingUnitId = null;

    /**
     * Every request subscription passes through here, so the single dispose call in onDestroy
     * cancels them all.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public void initData() {
        super.initData();

        // A missing arguments bundle or a missing "editData" key gives null, which selects create
        // mode. Otherwise the serializable is cast to MerchantGoodsApplyBean and the form switches
        // to edit mode.
        MerchantGoodsApplyBean editData = (getArguments() != null) ? (MerchantGoodsApplyBean) getArguments().getSerializable("editData") : null;

        if (editData != null) {
            viewModel.setTitleText("编辑商品");
            fillEditData(editData);
        } else {
            viewModel.setTitleText("新增商品");
        }

        // fillEditData has already run when the loads below start, so the pending ids are in place
        // when the responses are matched against them.
        initClick();
        loadMainCategoryData();
        loadBrandData();
        loadUnitData();
    }

    /**
     * This copies one saved goods entry into the form. It loads previews for the non-empty image
     * URLs and stores the five selection ids as pending, because the lists they refer to are not
     * loaded yet.
     */
    private void fillEditData(MerchantGoodsApplyBean editData) {

        currentEditId = editData.getId();
        binding.etGoodsName.setText(editData.getGoodsName());
        if (editData.getSort() != null) {
            binding.etSort.setText(String.valueOf(editData.getSort()));
        }
        // Objects.toString with "" turns a null amount, size, weight or fee into an empty field
        // instead of the text "null". The sort value is null-checked separately and gets the same
        // result.
        binding.etAmount.setText(Objects.toString(editData.getAmount(), ""));
        binding.etLength.setText(Objects.toString(editData.getLength(), ""));
        binding.etWidth.setText(Objects.toString(editData.getWidth(), ""));
        binding.etHeight.setText(Objects.toString(editData.getHeight(), ""));
        binding.etWeight.setText(Objects.toString(editData.getWeight(), ""));
        binding.etElevatorFee.setText(Objects.toString(editData.getElevatorTransportationFee(), ""));
        binding.etStairsFee.setText(Objects.toString(editData.getStaircaseTransportationFee(), ""));
        binding.etDesc.setText(editData.getDescription());
        // The label follows the option order of showAccessoryDialog: 1 shows the option at index 1
        // and any other value shows the one at index 0. The raw value is kept for submit.
        accessoryStatus = editData.getLinkageState();
        binding.tvAccessory.setText(accessoryStatus == 1 ? "是" : "否");

        // Keeping the saved URLs means an edit that uploads no new image still submits the
        // existing images.
        mainImgUrl = editData.getCoverImageUrl();
        // A null detail image URL stays null, so no preview is loaded for it.
        detailImgUrl1 = editData.getDetailImageUrl1();
        detailImgUrl2 = editData.getDetailImageUrl2();
        detailImgUrl3 = editData.getDetailImageUrl3();

        if (!TextUtils.isEmpty(mainImgUrl)) {
            Glide.with(getActivity()).load(mainImgUrl).into(binding.ivMain);
        }
        if (!TextUtils.isEmpty(detailImgUrl1)) {
            Glide.with(this).load(detailImgUrl1).into(binding.ivDetail1);
        }
        if (!TextUtils.isEmpty(detailImgUrl2)) {
            Glide.with(this).load(detailImgUrl2).into(binding.ivDetail2);
        }
        if (!TextUtils.isEmpty(detailImgUrl3)) {
            Glide.with(this).load(detailImgUrl3).into(binding.ivDetail3);
        }

        // These ids are resolved to beans only when the matching list response arrives. If a list
        // has no matching id, the label stays empty.
        pendingCategoryId = editData.getCategoryId();
        pendingSubcategoryId = editData.getSubcategoryId();
        pendingSpecId = editData.getSpecId();
        pendingBrandId = editData.getBrandId();
        pendingUnitId = editData.getUnitId();

    }

    /**
     * Every listener is this fragment, so onClick tells the views apart by id.
     */
    private void initClick() {

        binding.flMainImg.setOnClickListener(this);
        binding.flDetailImg1.setOnClickListener(this);
        binding.flDetailImg2.setOnClickListener(this);
        binding.flDetailImg3.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        binding.llMainCategory.setOnClickListener(this);
        binding.llSubCategory.setOnClickListener(this);
        binding.llSpec.setOnClickListener(this);
        binding.llBrand.setOnClickListener(this);
        binding.llUnit.setOnClickListener(this);
        binding.llAccessory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Each image slot records its type before the permission and picker flow starts, because
        // the type has to survive until the upload callback.
        if (id == R.id.fl_main_img) {
            currentImageType = TYPE_MAIN;
            showImagePickDialog();
        } else if (id == R.id.fl_detail_img1) {
            currentImageType = TYPE_DETAIL1;
            showImagePickDialog();
        } else if (id == R.id.fl_detail_img2) {
            currentImageType = TYPE_DETAIL2;
            showImagePickDialog();
        } else if (id == R.id.fl_detail_img3) {
            currentImageType = TYPE_DETAIL3;
            showImagePickDialog();
        } else if (id == R.id.btn_save) {
            submitGoods();
        } else if (id == R.id.btn_cancel) {
            // Cancel closes the host activity without saving.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.ll_main_category) {
            showMainCategoryDialog();
        } else if (id == R.id.ll_sub_category) {
            // The subcategory and spec lists are loaded per main category id, so both pickers
            // require a main category first.
            if (currentMainCategoryBean == null) {
                ToastUtils.showShort("请先选择商品大类");
                return;
            }
            showSubCategoryDialog();
        } else if (id == R.id.ll_spec) {
            if (currentMainCategoryBean == null) {
                ToastUtils.showShort("请先选择商品大类");
                return;
            }
            showSpecDialog();
        } else if (id == R.id.ll_brand) {
            showBrandDialog();
        } else if (id == R.id.ll_unit) {
            showUnitDialog();
        } else if (id == R.id.ll_accessory) {
            showAccessoryDialog();
        }
    }

    /**
     * The list is fetched with the flag true. Only a successful, non-empty response replaces
     * mainCategoryList. In edit mode the first bean whose id equals pendingCategoryId becomes the
     * selection. For example, with pendingCategoryId "c2" and list ids c1, c2, c3, the c2 bean is
     * selected, its name is shown and the two dependent loads start. With no match, neither load
     * starts until the user picks a category.
     */
    private void loadMainCategoryData() {
        addDisposable(Api.apiService()
                .getProductMainCategory(true)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("加载中..."))
                .subscribe(
                        data -> {
                            dismissDialog();
                            if (data.isSuceess() && data.data != null && !data.data.isEmpty()) {
                                mainCategoryList = data.data;
                                // 编辑模式：若有暂存的 categoryId，回显主分类
                                if (pendingCategoryId != null && mainCategoryList != null) {
                                    for (MainCategoryBean bean : mainCategoryList) {
                                        if (bean.getId().equals(pendingCategoryId)) {
                                            currentMainCategoryBean = bean;
                                            binding.tvMainCategory.setText(bean.getCategoryName());
                                            // 主分类确定后，加载子分类和规格（这些接口依赖 categoryId）
                                            loadSubCategoryData();
                                            loadSpecData();
                                            break;
                                        }
                                    }
                                }
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissDialog();
                            ToastUtils.showLong("加载主分类失败：" + message);
                        }))
        );
    }

    /**
     * The names array is built in list order, so the clicked index "which" maps straight back to
     * the same bean in mainCategoryList.
     */
    private void showMainCategoryDialog() {
        if (mainCategoryList == null || mainCategoryList.isEmpty()) {
            ToastUtils.showShort("暂无商品大类数据");
            return;
        }

        String[] names = new String[mainCategoryList.size()];
        for (int i = 0; i < mainCategoryList.size(); i++) {
            names[i] = mainCategoryList.get(i).getCategoryName();
        }

        new AlertDialog.Builder(getContext())
                .setTitle("选择商品大类")
                .setItems(names, (dialog, which) -> {
                    currentMainCategoryBean = mainCategoryList.get(which);
                    binding.tvMainCategory.setText(currentMainCategoryBean.getCategoryName());
                    // 用户主动切换大类时清除暂存的大类、小类和规格 id 以及已选的子分类和规格
                    pendingCategoryId = null;
                    pendingSubcategoryId = null;
                    pendingSpecId = null;
                    currentSubCategoryBean = null;
                    binding.tvSubCategory.setText("");
                    currentSpecBean = null;
                    binding.tvSpec.setText("");
                    loadSubCategoryData();
                    loadSpecData();
                })
                .show();
    }

    /**
     * Without a main category this returns without a request. Otherwise it fetches the
     * subcategories of the selected category. When pendingSubcategoryId is set, the bean with that
     * id becomes the selection. An empty or failed response sets the list to null, so the picker
     * shows its empty-data toast rather than entries from another category.
     */
    private void loadSubCategoryData() {
        if (currentMainCategoryBean == null) {
            return;
        }

        addDisposable(Api.apiService()
                .getProductSubCategory(currentMainCategoryBean.getId(), true)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("加载中..."))
                .subscribe(
                        data -> {
                            dismissDialog();
                            if (data.isSuceess() && data.data != null && !data.data.isEmpty()) {
                                subCategoryList = data.data;
                                // 编辑模式：若有暂存的 subcategoryId，回显子分类
                                if (pendingSubcategoryId != null && subCategoryList != null) {
                                    for (ProductSubCategoryBean bean : subCategoryList) {
                                        if (bean.getId().equals(pendingSubcategoryId)) {
                                            currentSubCategoryBean = bean;
                                            binding.tvSubCategory.setText(bean.getSubcategoryName());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                subCategoryList = null;
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissDialog();
                            ToastUtils.showLong("加载子分类失败：" + message);
                            subCategoryList = null;
                        }))
        );
    }

    /**
     * The dialog uses a custom layout. Its window background is made transparent so only the
     * layout's own background shows. Adapter rows follow subCategoryList order, so a clicked
     * position indexes that list directly.
     */
    private void showSubCategoryDialog() {
        if (subCategoryList == null || subCategoryList.isEmpty()) {
            ToastUtils.showShort("暂无商品小类数据");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_subcategory_search, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ListView lvSubCategoryList = dialogView.findViewById(R.id.lv_subcategory_list);
        TextView tvAdd = dialogView.findViewById(R.id.tv_add_subcategory);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        lvSubCategoryList.setAdapter(adapter);

        updateSubCategoryAdapter(adapter);

        // The picker is dismissed before the add dialog opens, so only one dialog is on screen.
        tvAdd.setOnClickListener(v -> {
            dialog.dismiss();
            showAddSubCategoryDialog();
        });

        lvSubCategoryList.setOnItemClickListener((parent, view, position, id) -> {
            currentSubCategoryBean = subCategoryList.get(position);
            binding.tvSubCategory.setText(currentSubCategoryBean.getSubcategoryName());
            // 用户主动选择时清除暂存 id
            pendingSubcategoryId = null;
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * This rebuilds the rows from subCategoryList. A null list leaves the adapter empty.
     */
    private void updateSubCategoryAdapter(ArrayAdapter<String> adapter) {
        adapter.clear();
        if (subCategoryList != null) {
            for (ProductSubCategoryBean bean : subCategoryList) {
                adapter.add(bean.getSubcategoryName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Confirm checks that the trimmed name is not empty and that a main category is chosen, then
     * starts the request and closes the dialog without waiting for the result. The outcome is
     * reported by a toast from addSubCategory.
     */
    private void showAddSubCategoryDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_subcategory, null);
        EditText etSubCategoryName = dialogView.findViewById(R.id.et_subcategory_name);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            String subCategoryName = etSubCategoryName.getText().toString().trim();
            if (TextUtils.isEmpty(subCategoryName)) {
                ToastUtils.showShort("请输入小类名称");
                return;
            }

            if (currentMainCategoryBean == null) {
                ToastUtils.showShort("请先选择商品大类");
                return;
            }

            addSubCategory(subCategoryName);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * On success the new subcategory is inserted at index 0, so it heads the picker next time. It
     * is also selected, and an AddSubCategoryEvent carrying it is posted on the default EventBus
     * for other subscribers. A failure leaves the list and the selection unchanged.
     */
    private void addSubCategory(String subCategoryName) {
        addDisposable(Api.apiService()
                .productSubcategoryAdd(currentMainCategoryBean.getId(), subCategoryName)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("新增中..."))
                .subscribe(
                        data -> {
                            dismissDialog();
                            if (data.isSuceess() && data.data != null) {
                                ProductSubCategoryBean newSubCategory = data.data;
                                if (subCategoryList == null) {
                                    subCategoryList = new ArrayList<>();
                                }
                                subCategoryList.add(0, newSubCategory);
                                currentSubCategoryBean = newSubCategory;
                                binding.tvSubCategory.setText(newSubCategory.getSubcategoryName());
                                // 用户主动选择时清除暂存 id
                                pendingSubcategoryId = null;
                                ToastUtils.showShort("新增小类成功");
                                // 新增小类成功后发布事件
                                EventBus.getDefault().post(new AddSubCategoryEvent(newSubCategory));
                            } else {
                                ToastUtils.showShort("新增小类失败");
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissDialog();
                            ToastUtils.showLong("新增小类失败：" + message);
                        }))
        );
    }

    /**
     * This fetches the specs of the selected main category, with "" as the second argument. When
     * pendingSpecId is set, the bean with that id is selected. An empty or failed response sets
     * specList to null.
     */
    private void loadSpecData() {
        if (currentMainCategoryBean == null) {
            return;
        }

        addDisposable(Api.apiService()
                .getProductSpecCategory(currentMainCategoryBean.getId(), "")
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("加载中..."))
                .subscribe(
                        data -> {
                            dismissDialog();
                            if (data.isSuceess() && data.data != null && !data.data.isEmpty()) {
                                specList = data.data;
                                // 编辑模式：若有暂存的 specId，回显规格
                                if (pendingSpecId != null && specList != null) {
                                    for (ProductSpecBean bean : specList) {
                                        if (bean.getId().equals(pendingSpecId)) {
                                            currentSpecBean = bean;
                                            binding.tvSpec.setText(bean.getSpecName());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                specList = null;
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissDialog();
                            ToastUtils.showLong("加载规格失败：" + message);
                            specList = null;
                        }))
        );
    }

    /**
     * filteredSpecList starts as a full copy each time the dialog opens, so a search typed in an
     * earlier dialog does not carry over.
     */
    private void showSpecDialog() {
        if (specList == null || specList.isEmpty()) {
            ToastUtils.showShort("暂无规格数据");
            return;
        }

        filteredSpecList = new ArrayList<>(specList);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_spec_search, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        EditText etSearch = dialogView.findViewById(R.id.et_search);
        ListView lvSpecList = dialogView.findViewById(R.id.lv_spec_list);
        TextView tvAdd = dialogView.findViewById(R.id.tv_add_spec);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        lvSpecList.setAdapter(adapter);

        updateAdapter(adapter);

        tvAdd.setOnClickListener(v -> {
            dialog.dismiss();
            showAddSpecDialog();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter trims the keyword and matches case-insensitive substrings. For spec
                // names "Red", "Blue" and "DARK RED", typing " red " keeps "Red" and "DARK RED",
                // so tapping row 1 selects "DARK RED". Clearing the text restores the full list.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    filteredSpecList = new ArrayList<>(specList);
                } else {
                    filteredSpecList = new ArrayList<>();
                    for (ProductSpecBean bean : specList) {
                        if (bean.getSpecName().toLowerCase().contains(keyword.toLowerCase())) {
                            filteredSpecList.add(bean);
                        }
                    }
                }
                updateAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The position refers to the filtered rows, so it indexes filteredSpecList rather than
        // specList.
        lvSpecList.setOnItemClickListener((parent, view, position, id) -> {
            currentSpecBean = filteredSpecList.get(position);
            binding.tvSpec.setText(currentSpecBean.getSpecName());
            // 用户主动选择时清除暂存 id
            pendingSpecId = null;
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * There is no null check here because showSpecDialog and the text watcher both assign
     * filteredSpecList before calling this.
     */
    private void updateAdapter(ArrayAdapter<String> adapter) {
        adapter.clear();
        for (ProductSpecBean bean : filteredSpecList) {
            adapter.add(bean.getSpecName());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * This follows the same steps as the subcategory add dialog: a non-empty trimmed name and a
     * chosen main category are required, and the dialog closes as soon as the request starts.
     */
    private void showAddSpecDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_spec, null);
        EditText etSpecName = dialogView.findViewById(R.id.et_spec_name);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            String specName = etSpecName.getText().toString().trim();
            if (TextUtils.isEmpty(specName)) {
                ToastUtils.showShort("请输入规格名称");
                return;
            }

            if (currentMainCategoryBean == null) {
                ToastUtils.showShort("请先选择商品大类");
                return;
            }

            addSpec(specName);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * On success the new spec is inserted at the front of specList and selected. Unlike
     * addSubCategory, no event is posted. A failure changes nothing.
     */
    private void addSpec(String specName) {
        addDisposable(Api.apiService()
                .productSpecAdd(currentMainCategoryBean.getId(), specName)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("新增中..."))
                .subscribe(
                        data -> {
                            dismissDialog();
                            if (data.isSuceess() && data.data != null) {
                                ProductSpecBean newSpec = data.data;
                                if (specList == null) {
                                    specList = new ArrayList<>();
                                }
                                specList.add(0, newSpec);
                                currentSpecBean = newSpec;
                                binding.tvSpec.setText(newSpec.getSpecName());
                                // 用户主动选择时清除暂存 id
                                pendingSpecId = null;
                                ToastUtils.showShort("新增规格成功");
                            } else {
                                ToastUtils.showShort("新增规格失败");
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissDialog();
                            ToastUtils.showLong("新增规格失败：" + message);
                        }))
        );
    }

    /**
     * The brand list does not depend on the category, so initData starts it directly, passing ""
     * for both arguments. Matching pendingBrandId selects the saved brand. An empty or failed
     * response sets brandList to null.
     */
    private void loadBrandData() {
        addDisposable(Api.apiService()
                .productBrandList2("", "")
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("加载中..."))
                .subscribe(
                        data -> {
                            dismissDialog();
                            if (data.isSuceess() && data.data != null && !data.data.isEmpty()) {
                                brandList = data.data;
                                // 编辑模式：若有暂存的 brandId，回显品牌
                                if (pendingBrandId != null && brandList != null) {
                                    for (ProductBrandListBean bean : brandList) {
                                        if (bean.getId().equals(pendingBrandId)) {
                                            currentBrandBean = bean;
                                            binding.tvBrand.setText(bean.getBrandName());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                brandList = null;
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissDialog();
                            ToastUtils.showLong("加载品牌失败：" + message);
                            brandList = null;
                        }))
        );
    }

    /**
     * This uses the same dialog layout pattern as the subcategory picker. Rows follow brandList
     * order, so a clicked position indexes brandList directly.
     */
    private void showBrandDialog() {
        if (brandList == null || brandList.isEmpty()) {
            ToastUtils.showShort("暂无品牌数据");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_brand_search, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ListView lvBrandList = dialogView.findViewById(R.id.lv_brand_list);
        TextView tvAdd = dialogView.findViewById(R.id.tv_add_brand);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        lvBrandList.setAdapter(adapter);

        updateBrandAdapter(adapter);

        tvAdd.setOnClickListener(v -> {
            dialog.dismiss();
            showAddBrandDialog();
        });

        lvBrandList.setOnItemClickListener((parent, view, position, id) -> {
            currentBrandBean = brandList.get(position);
            binding.tvBrand.setText(currentBrandBean.getBrandName());
            // 用户主动选择时清除暂存 id
            pendingBrandId = null;
            dialog.dismiss();
        });

        dialog.show();
    }

    private void updateBrandAdapter(ArrayAdapter<String> adapter) {
        adapter.clear();
        if (brandList != null) {
            for (ProductBrandListBean bean : brandList) {
                adapter.add(bean.getBrandName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the trimmed name is checked, because the brand request takes no category id.
     */
    private void showAddBrandDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_brand, null);
        EditText etBrandName = dialogView.findViewById(R.id.et_brand_name);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            String brandName = etBrandName.getText().toString().trim();
            if (TextUtils.isEmpty(brandName)) {
                ToastUtils.showShort("请输入品牌名称");
                return;
            }

            addBrand(brandName);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * On success the new brand is inserted at index 0 and selected. A failure leaves brandList and
     * the selection unchanged.
     */
    private void addBrand(String brandName) {
        addDisposable(Api.apiService()
                .productBrandAdd(brandName)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("新增中..."))
                .subscribe(
                        data -> {
                            dismissDialog();
                            if (data.isSuceess() && data.data != null) {
                                ProductBrandListBean newBrand = data.data;
                                if (brandList == null) {
                                    brandList = new ArrayList<>();
                                }
                                brandList.add(0, newBrand);
                                currentBrandBean = newBrand;
                                binding.tvBrand.setText(newBrand.getBrandName());
                                // 用户主动选择时清除暂存 id
                                pendingBrandId = null;
                                ToastUtils.showShort("新增品牌成功");
                            } else {
                                ToastUtils.showShort("新增品牌失败");
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissDialog();
                            ToastUtils.showLong("新增品牌失败：" + message);
                        }))
        );
    }

    /**
     * The unit list does not depend on the category, so initData loads it. Matching pendingUnitId
     * selects the saved unit. Unlike the brand loader, an empty or failed response leaves any
     * previous unitList in place.
     */
    private void loadUnitData() {
        addDisposable(Api.apiService()
                .productUnitList()
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("加载中..."))
                .subscribe(
                        data -> {
                            dismissDialog();
                            if (data.isSuceess() && data.data != null && !data.data.isEmpty()) {
                                unitList = data.data;
                                // 编辑模式：若有暂存的 unitId，回显单位
                                if (pendingUnitId != null && unitList != null) {
                                    for (ProductUnitListBean bean : unitList) {
                                        if (bean.getId().equals(pendingUnitId)) {
                                            currentUnitBean = bean;
                                            binding.tvUnit.setText(bean.getUnitName());
                                            break;
                                        }
                                    }
                                }
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissDialog();
                            ToastUtils.showLong("加载单位失败：" + message);
                        }))
        );
    }

    /**
     * This uses the same dialog pattern as the brand picker. Rows follow unitList order, so a
     * clicked position indexes unitList directly.
     */
    private void showUnitDialog() {
        if (unitList == null || unitList.isEmpty()) {
            ToastUtils.showShort("暂无单位数据");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_unit_search, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ListView lvUnitList = dialogView.findViewById(R.id.lv_unit_list);
        TextView tvAdd = dialogView.findViewById(R.id.tv_add_unit);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        lvUnitList.setAdapter(adapter);

        updateUnitAdapter(adapter);

        tvAdd.setOnClickListener(v -> {
            dialog.dismiss();
            showAddUnitDialog();
        });

        lvUnitList.setOnItemClickListener((parent, view, position, id) -> {
            currentUnitBean = unitList.get(position);
            binding.tvUnit.setText(currentUnitBean.getUnitName());
            // 用户主动选择时清除暂存 id
            pendingUnitId = null;
            dialog.dismiss();
        });

        dialog.show();
    }

    private void updateUnitAdapter(ArrayAdapter<String> adapter) {
        adapter.clear();
        if (unitList != null) {
            for (ProductUnitListBean bean : unitList) {
                adapter.add(bean.getUnitName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the trimmed name is checked, and the dialog closes once addUnit has started the
     * request.
     */
    private void showAddUnitDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_unit, null);
        EditText etUnitName = dialogView.findViewById(R.id.et_unit_name);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            String unitName = etUnitName.getText().toString().trim();
            if (TextUtils.isEmpty(unitName)) {
                ToastUtils.showShort("请输入单位名称");
                return;
            }

            addUnit(unitName);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * On success the new unit is inserted at the front of unitList and selected. Failure only
     * shows a toast.
     */
    private void addUnit(String unitName) {
        addDisposable(Api.apiService()
                .productUnitAdd(unitName)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("新增中..."))
                .subscribe(
                        data -> {
                            dismissDialog();
                            if (data.isSuceess() && data.data != null) {
                                ProductUnitListBean newUnit = data.data;
                                if (unitList == null) {
                                    unitList = new ArrayList<>();
                                }
                                unitList.add(0, newUnit);
                                currentUnitBean = newUnit;
                                binding.tvUnit.setText(newUnit.getUnitName());
                                // 用户主动选择时清除暂存 id
                                pendingUnitId = null;
                                ToastUtils.showShort("新增单位成功");
                            } else {
                                ToastUtils.showShort("新增单位失败");
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissDialog();
                            ToastUtils.showLong("新增单位失败：" + message);
                        }))
        );
    }

    /**
     * The option index itself is stored, so picking the first option gives 0 and the second gives
     * 1. submitGoods sends that number as linkageState.
     */
    private void showAccessoryDialog() {
        String[] options = {"否", "是"};
        new AlertDialog.Builder(getContext())
                .setTitle("是否开启配件关联")
                .setItems(options, (dialog, which) -> {
                    accessoryStatus = which;
                    binding.tvAccessory.setText(options[which]);
                })
                .show();
    }

    /**
     * The picker does not open here. It opens from requestPermissionsSuccess once every permission
     * is granted.
     */
    private void showImagePickDialog() {
        requestPermissions();
    }

    public void requestPermissions() {
        // Permissions that are already granted are left out. When any are still denied, the system
        // request goes out under PERMISSION_REQUEST_CODE. Otherwise the picker opens at once.
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, getPermissionsRequestCode());
        } else {
            requestPermissionsSuccess();
        }
    }

    @Override
    public String[] getPermissions() {
        // The camera permission goes with the picker's camera option. The storage permissions
        // cover reading the chosen file and writing crop and compression output files.
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }


    @Override
    public void requestPermissionsSuccess() {
        // The isAdded check stops the picker from launching for a fragment that is no longer
        // attached. The config allows a single image, offers the camera and turns off the picker's
        // own crop, because only the cover is cropped, by UCrop. Results come back under request
        // code 1001.
        if (!isAdded()) return;
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#CC0000"))
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#CC0000"))
                .needCamera(true)
                .needCrop(false)
                .maxNum(1)
                .build();
        ISNav.getInstance().toListActivity(this, config, 1001);
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result branches need the activity, for RESULT_OK and for the crop and compression
        // steps that follow.
        if (getActivity() == null) return;
        // ISNav 选图的请求码为 1001
        if (requestCode == 1001 && getActivity() != null && resultCode == getActivity().RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra("result");
            if (result == null || result.isEmpty()) return;
            // Only the first path is used, because the picker allows one image. The cover goes to
            // the square crop first, while detail images go straight to compression and upload.
            String path = result.get(0);
            if (currentImageType == TYPE_MAIN) {
                startUCrop(path);
            } else {
                File file = new File(path);
                compressAndUpload(file);
            }
        } else if (requestCode == UCROP_REQUEST_CODE) {
            if (resultCode == getActivity().RESULT_OK && data != null) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    String croppedPath = resultUri.getPath();
                    if (croppedPath != null) {
                        File croppedFile = new File(croppedPath);
                        compressAndUpload(croppedFile);
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
                Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    ToastUtils.showShort("裁剪失败：" + cropError.getMessage());
                }
            }
        }
    }

    /**
     * Each crop writes to a new file in the external cache, named with the current millisecond
     * time. The result is square and at most the screen width on each side; for example, a
     * 1080-pixel-wide screen caps it at 1080 by 1080. Any exception while building or starting the
     * crop shows a toast.
     */
    private void startUCrop(String sourcePath) {
        if (getActivity() == null) return;
        try {
            Uri sourceUri = Uri.fromFile(new File(sourcePath));
            Uri destinationUri = Uri.fromFile(new File(getActivity().getExternalCacheDir(),
                    "ucrop_" + System.currentTimeMillis() + ".jpg"));
            int maxSize = getResources().getDisplayMetrics().widthPixels;

            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(maxSize, maxSize)
                    .start(getActivity(), this, UCROP_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("启动裁剪失败");
        }
    }

    /**
     * Only the cover preview uses centerCrop. The detail previews use Glide's default scaling.
     */
    private void showImage(String path) {
        switch (currentImageType) {
            case TYPE_MAIN:
                Glide.with(this).load(path).centerCrop().into(binding.ivMain);
                break;
            case TYPE_DETAIL1:
                Glide.with(this).load(path).into(binding.ivDetail1);
                break;
            case TYPE_DETAIL2:
                Glide.with(this).load(path).into(binding.ivDetail2);
                break;
            case TYPE_DETAIL3:
                Glide.with(this).load(path).into(binding.ivDetail3);
                break;
        }
    }

    private void upload(File file) {
        compressAndUpload(file);
    }

    /**
     * The loading dialog is shown on the UI thread, then decoding and compression run on a plain
     * worker thread. If compression throws, the original file is uploaded instead. The preview and
     * the upload start back on the UI thread, and doUpload's callbacks dismiss the dialog.
     */
    private void compressAndUpload(File file) {
        if (getActivity() == null) {
            return;
        }
        showDialog("上传中...");
        new Thread(() -> {
            File compressedFile = file;
            try {
                String srcPath = file.getAbsolutePath();
                compressedFile = compressImage(srcPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final File finalFile = compressedFile;
            // The activity is checked again because it may have gone while compression ran. In
            // that case runOnUiThread is not reached.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                showImage(finalFile.getAbsolutePath());
                doUpload(finalFile);
            });
        }).start();
    }

    /**
     * A file that cannot be decoded is returned unchanged. Otherwise the bitmap is rotated by the
     * degree ImageUtils reports, so an image tagged 90 degrees at 4000 by 3000 becomes 3000 by
     * 4000. It is then redrawn, with the rotated bitmap used if redraw returns null, and saved at
     * quality 80 to a new cache file.
     */
    private File compressImage(String srcPath) throws Exception {
        File originalFile = new File(srcPath);
        Bitmap bitmap = ImageUtils.getBitmapByFile(originalFile);
        if (bitmap == null) {
            return originalFile;
        }
        int degree = ImageUtils.getBitmapDegree(srcPath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        Bitmap newBitmap = ImageUtils.reDrawBitMap(getActivity(), bitmap);
        Bitmap finalBitmap = newBitmap != null ? newBitmap : bitmap;
        String compressPath = getActivity().getExternalCacheDir().getAbsolutePath()
                + "/compress_" + System.currentTimeMillis() + ".jpg";
        ImageUtils.saveImageToSD(getActivity(), compressPath, finalBitmap, 80);
        // The source bitmap is recycled only when the redraw produced a separate bitmap, so the
        // same object is never recycled twice. The final bitmap is recycled after it has been
        // written to disk.
        if (finalBitmap != bitmap) {
            bitmap.recycle();
        }
        finalBitmap.recycle();
        return new File(compressPath);
    }

    private void doUpload(File file) {
        // The file goes up as a single multipart part named "file", with type image/jpeg and the
        // file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        addDisposable(Api.apiService()
                .uploadOssImage(part)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        data -> {
                            dismissDialog();
                            // Only code 200 stores the returned URL. Any other code shows the
                            // failure and leaves the stored URLs as they were, while the preview
                            // already shows the new image.
                            if (data.code == 200) {
                                String url = data.data;
                                // currentImageType is read when the response arrives, not when the
                                // upload started.
                                switch (currentImageType) {
                                    case TYPE_MAIN:
                                        mainImgUrl = url;
                                        break;
                                    case TYPE_DETAIL1:
                                        detailImgUrl1 = url;
                                        break;
                                    case TYPE_DETAIL2:
                                        detailImgUrl2 = url;
                                        break;
                                    case TYPE_DETAIL3:
                                        detailImgUrl3 = url;
                                        break;
                                }
                                ToastUtils.showShort("上传成功");
                            } else {
                                ToastUtils.showShort("上传失败");
                            }
                        },
                        throwable -> {
                            dismissDialog();
                            ToastUtils.showShort("上传失败");
                        })
        );
    }

    /**
     * Checks run in order: name, main category, subcategory, amount, at least one image, then
     * number parsing. The first failing check shows a toast and stops, so for example a malformed
     * amount is reported only once an image URL exists.
     */
    private void submitGoods() {
        String goodsName = binding.etGoodsName.getText().toString().trim();
        String sort = binding.etSort.getText().toString().trim();
        String amount = binding.etAmount.getText().toString().trim();
        String length = binding.etLength.getText().toString().trim();
        String width = binding.etWidth.getText().toString().trim();
        String height = binding.etHeight.getText().toString().trim();
        String weight = binding.etWeight.getText().toString().trim();
        String elevatorFee = binding.etElevatorFee.getText().toString().trim();
        String staircaseFee = binding.etStairsFee.getText().toString().trim();
        String desc = binding.etDesc.getText().toString().trim();

        if (TextUtils.isEmpty(goodsName)) {
            ToastUtils.showShort("请输入商品名称");
            return;
        }

        if (currentMainCategoryBean == null) {
            ToastUtils.showShort("请选择商品大类");
            return;
        }

        if (currentSubCategoryBean == null) {
            ToastUtils.showShort("请选择商品小类");
            return;
        }

        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShort("请输入金额");
            return;
        }

        boolean hasImage = !TextUtils.isEmpty(mainImgUrl)
                || !TextUtils.isEmpty(detailImgUrl1)
                || !TextUtils.isEmpty(detailImgUrl2)
                || !TextUtils.isEmpty(detailImgUrl3);
        if (!hasImage) {
            ToastUtils.showShort("请至少上传一张图片");
            return;
        }

        BigDecimal amountVal;
        Integer sortVal;
        try {
            amountVal = new BigDecimal(amount);
            // An empty sort becomes null. A value such as "3a", or one beyond the int range such
            // as "3000000000", throws NumberFormatException, and the same toast covers both amount
            // and sort. An amount of "12.50" becomes BigDecimal 12.50.
            sortVal = TextUtils.isEmpty(sort) ? null : Integer.valueOf(sort);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的金额和排序");
            return;
        }

        MerchantGoodsRequest request = new MerchantGoodsRequest();
        // 编辑模式时传入 id
        if (currentEditId != null) {
            request.setId(currentEditId);
        }
        request.setGoodsName(goodsName);
        request.setSort(sortVal);
        request.setAmount(amountVal);
        // The main category and subcategory always come from the selected beans, because both are
        // required above.
        request.setCategoryId(currentMainCategoryBean.getId());
        request.setSubcategoryId(currentSubCategoryBean.getId());
        // 编辑模式下用户未重新选择时使用暂存的 id
        request.setSpecId(currentSpecBean != null ? currentSpecBean.getId() : pendingSpecId);
        request.setBrandId(currentBrandBean != null ? currentBrandBean.getId() : pendingBrandId);
        // Empty optional size, weight and fee fields are sent as null rather than as empty
        // strings. The description is sent even when it is empty.
        request.setLength(TextUtils.isEmpty(length) ? null : length);
        request.setWidth(TextUtils.isEmpty(width) ? null : width);
        request.setHeight(TextUtils.isEmpty(height) ? null : height);
        request.setWeight(TextUtils.isEmpty(weight) ? null : weight);
        request.setUnitId(currentUnitBean != null ? currentUnitBean.getId() : pendingUnitId);
        request.setElevatorTransportationFee(TextUtils.isEmpty(elevatorFee) ? null : elevatorFee);
        request.setStaircaseTransportationFee(TextUtils.isEmpty(staircaseFee) ? null : staircaseFee);
        request.setLinkageState(accessoryStatus);
        request.setDescription(desc);
        request.setCoverImageUrl(mainImgUrl);
        request.setDetailImageUrl1(detailImgUrl1);
        request.setDetailImageUrl2(detailImgUrl2);
        request.setDetailImageUrl3(detailImgUrl3);

        // When the response flag shows failure, the server message is shown and the form stays
        // open for another try. On success, viewModel.finish closes the screen. A thrown error
        // shows a generic save failure toast.
        addDisposable(Api.apiService()
                .addOrUpdate(request)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("保存中..."))
                .subscribe(
                        responseData -> {
                            dismissDialog();
                            if (!responseData.isSuceess()) {
                                ToastUtils.showShort(responseData.msg);
                                return;
                            }
                            ToastUtils.showShort("保存成功");
                            viewModel.finish();
                        },
                        throwable -> {
                            dismissDialog();
                            ToastUtils.showShort("保存失败");
                        })
        );
    }

    @Override
    public void onDestroy() {
        // Disposing stops every pending request callback, so none of them updates the views after
        // the fragment is destroyed.
        super.onDestroy();
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_goods_add;
    }

    @Override
    public int initVariableId() {
        // BR.viewModel is the data-binding variable that BasicFragment binds the ToolbarViewModel
        // to in fragment_goods_add.
        return BR.viewModel;
    }
}
