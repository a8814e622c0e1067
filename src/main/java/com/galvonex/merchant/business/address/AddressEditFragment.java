/*
 * Form for adding or editing an address: initData switches to edit mode when the arguments carry
 * an "address" bean and prefills the form from it. Region names, codes and coordinates are not
 * typed in; they come from a map point picker that posts a PoiItem over EventBus, which
 * onPoiItemEvent copies into the selected* fields. saveAddress validates the input, then
 * addAddress or updateAddress sends the typed name, phone and detail together with those selected*
 * fields and closes the screen on success. EventBus stays registered from initData to onDestroy,
 * and request subscriptions are disposed in onDestroy.
 */
package com.galvonex.merchant.business.address;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.amap.api.services.core.PoiItem;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentAddressEditBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址添加/编辑页面
 */
public class AddressEditFragment extends BasicFragment<FragmentAddressEditBinding, AddressEditViewModel> {

    private CompositeDisposable compositeDisposable;
    /**
     * Non-null only in edit mode; updateAddress reads its id to tell the server which address to
     * change.
     */
    private AddressBean editAddress;
    private boolean isEditMode = false;

    /**
     * The selected* fields hold what is actually sent, filled either by fillEditData or by the
     * latest picked point, independent of the text shown in tvLocation.
     */
    private String selectedProvince = "";
    private String selectedProvinceCode = "";
    private String selectedCity = "";
    private String selectedCityCode = "";
    private String selectedArea = "";
    private String selectedAreaCode = "";
    /**
     * Stays 0.0 until edit data or a picked point supplies a coordinate.
     */
    private Double selectedLatitude = 0.0;
    private Double selectedLongitude = 0.0;
    /**
     * Gates saving: saveAddress refuses while this is empty; set to the picked point's title or,
     * in edit mode, to the joined region names.
     */
    private String selectedLocationText = "";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_address_edit;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A transparent status bar plus the fullscreen layout flag lets the page draw
                // under the status bar; guarded because setStatusBarColor exists only from
                // Lollipop.
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        // The presence of the "address" key alone decides edit mode.
        if (arguments != null && arguments.containsKey("address")) {
            editAddress = (AddressBean) arguments.getSerializable("address");
            isEditMode = true;
            viewModel.setTitleText("编辑地址");
            fillEditData();
        } else {
            viewModel.setTitleText("添加地址");
        }

        bindClickEvents();
    }

    /**
     * 接收地图选点返回的poi数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoiItemEvent(PoiItem poiItem) {
        if (poiItem == null) return;
        selectedLatitude = poiItem.getLatLonPoint().getLatitude();
        selectedLongitude = poiItem.getLatLonPoint().getLongitude();

        String name = poiItem.getTitle();
        String snippet = poiItem.getSnippet();
        String province = poiItem.getProvinceName();
        String city = poiItem.getCityName();
        String area = poiItem.getAdName();
        String provinceCode = poiItem.getProvinceCode();
        String cityCode = poiItem.getCityCode();
        String areaCode = poiItem.getAdCode();

        // The point's title becomes the location text, so a picked point with a non-empty title
        // alone satisfies saveAddress's location check.
        selectedLocationText = name;
        selectedProvince = province != null ? province : "";
        selectedCity = city != null ? city : "";
        selectedArea = area != null ? area : "";
        selectedProvinceCode = provinceCode != null ? provinceCode : "";
        selectedCityCode = cityCode != null ? cityCode : "";
        selectedAreaCode = areaCode != null ? areaCode : "";

        // The label joins province, city and area without separators; detail is snippet then
        // title, e.g. snippet "X Road" and title "Y Tower" give "X RoadY Tower", replacing
        // whatever was typed in the detail box.
        String locationText = "";
        if (!TextUtils.isEmpty(province)) locationText += province;
        if (!TextUtils.isEmpty(city)) locationText += city;
        if (!TextUtils.isEmpty(area)) locationText += area;

        String detailAddress = "";
        if (!TextUtils.isEmpty(snippet)) detailAddress += snippet;
        if (!TextUtils.isEmpty(name)) detailAddress += name;

        binding.tvLocation.setText(locationText);
        binding.etDetailAddress.setText(detailAddress);

        ToastUtils.showShort("位置选择成功");
    }

    /**
     * 编辑时填充数据
     */
    private void fillEditData() {
        if (editAddress == null) return;

        binding.etName.setText(editAddress.getName());
        binding.etPhone.setText(editAddress.getPhone());
        binding.etDetailAddress.setText(editAddress.getDetailAddress());

        // AddressBean's getters turn null into "" or 0.0, so these fields are never null after
        // prefilling.
        selectedProvince = editAddress.getProvince();
        selectedCity = editAddress.getCity();
        selectedArea = editAddress.getArea();
        selectedProvinceCode = editAddress.getProvinceCode();
        selectedCityCode = editAddress.getCityCode();
        selectedAreaCode = editAddress.getAreaCode();
        selectedLatitude = editAddress.getLatitude();
        selectedLongitude = editAddress.getLongitude();
        // Only an isDefault of exactly 1 turns the switch on.
        binding.swDefault.setChecked(editAddress.getIsDefault() == 1);

        // E.g. province "P", city "C" and area "" give "PC"; if all are empty,
        // selectedLocationText keeps its earlier value, so saving still requires a point to be
        // picked.
        String locationText = selectedProvince + selectedCity + selectedArea;
        if (!TextUtils.isEmpty(locationText)) {
            binding.tvLocation.setText(locationText);
            selectedLocationText = locationText;
        }
        binding.tvLocation.setText(locationText);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickEvents() {
        // The label and the icon open the same picker, named by class string; its result returns
        // through onPoiItemEvent rather than a callback here.
        binding.tvLocation.setOnClickListener(v -> {
            // 跳转到地图选点页面
            startContainerActivity("com.galvonex.merchant.business.address.LocationPOIFragment");
        });

        binding.ivLoc.setOnClickListener(v -> {
            startContainerActivity("com.galvonex.merchant.business.address.LocationPOIFragment");
        });

        binding.btnSave.setOnClickListener(v -> saveAddress());
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // Trimmed so input made only of spaces counts as empty in the checks below.
        String name = binding.etName.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String detailAddress = binding.etDetailAddress.getText().toString().trim();

        // Checks run in order and stop at the first failure, so only one message shows at a time.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!isValidPhone(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }
        // Checks the picked location, not the label text, so prefilled or picked data is what
        // counts.
        if (TextUtils.isEmpty(selectedLocationText)) {
            ToastUtils.showShort("请选择位置");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }

        // Both a new and an edited address are sent with the 设为默认地址 switch's state.
        int isDefault = binding.swDefault.isChecked() ? 1 : 0;
        if (isEditMode) {
            updateAddress(name, phone, detailAddress, isDefault);
        } else {
            addAddress(name, phone, detailAddress, isDefault);
        }
    }

    /**
     * 添加地址
     */
    private void addAddress(String name, String phone, String detailAddress, int isDefault) {
        Disposable subscribe = Api.apiService()
                .addAddress(name, phone, selectedProvince, selectedProvinceCode,
                        selectedCity, selectedCityCode, selectedArea, selectedAreaCode,
                        detailAddress, selectedLatitude, selectedLongitude, isDefault)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("保存中..."))
                .subscribe(responseData -> {
                    dismissDialog();
                    if (responseData.isSuceess()) {
                        ToastUtils.showShort("添加成功");
                        // Finishing the host activity returns to the previous screen once the
                        // server accepts the address.
                        getActivity().finish();
                    } else {
                        // On a refused save the form stays open with its input intact, so the user
                        // can correct it and retry.
                        ToastUtils.showLong(responseData.msg);
                    }
                }, new DefaultErrorConsumer((errorCode, message) -> {
                    dismissDialog();
                    ToastUtils.showLong("添加失败：" + message);
                }));
        addSubscribe(subscribe);
    }

    /**
     * 编辑地址
     */
    private void updateAddress(String name, String phone, String detailAddress, int isDefault) {
        Disposable subscribe = Api.apiService()
                .updateAddress(editAddress.getId(), name, phone, selectedProvince, selectedProvinceCode,
                        selectedCity, selectedCityCode, selectedArea, selectedAreaCode,
                        detailAddress, selectedLatitude, selectedLongitude, isDefault)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("保存中..."))
                .subscribe(responseData -> {
                    dismissDialog();
                    if (responseData.isSuceess()) {
                        ToastUtils.showShort("修改成功");
                        getActivity().finish();
                    } else {
                        ToastUtils.showLong(responseData.msg);
                    }
                }, new DefaultErrorConsumer((errorCode, message) -> {
                    dismissDialog();
                    ToastUtils.showLong("修改失败：" + message);
                }));
        addSubscribe(subscribe);
    }

    private boolean isValidPhone(String phone) {
        // Requires exactly 11 digits, starting with 1 and then 3 to 9: "13812345678" passes,
        // "12812345678" fails on the second digit, and the 10-digit "1381234567" fails on length.
        String regex = "^1[3-9]\\d{9}$";
        return phone.matches(regex);
    }

    /**
     * Creates the container on first use so subscriptions can be added before any other setup.
     */
    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event arrives mid-teardown; the isDisposed check skips a
        // container already disposed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
