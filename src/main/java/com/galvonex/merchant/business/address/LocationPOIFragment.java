/*
 * Lets the user pick a nearby place. After location permission is granted, it gets one
 * high-accuracy fix from the AMap location client, then runs AMap POI keyword searches around that
 * point as the search text changes. The first search uses an empty keyword right after the fix.
 * Tapping a result posts the PoiItem on the default EventBus and closes the host activity. The fix
 * is kept in the static currentLatLonPoint, which PoiAdapter also reads to show distances. initPOI
 * runs before the location request so a search object exists when the fix arrives.
 */
package com.galvonex.merchant.business.address;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.databinding.FragmentLocationPOIBinding;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LocationPOIFragment extends BasicFragment<FragmentLocationPOIBinding, LocationPOIViewModel> implements AMapLocationListener{

    /**
     * Created in startLocation for a single fix, then stopped and released in onDestroy.
     */
    private AMapLocationClient locationClient;
    /**
     * Stays null if construction throws, in which case searchPoi returns without searching.
     */
    private PoiSearch poiSearch;
    private PoiAdapter poiAdapter;
    /**
     * The same list instance is handed to the adapter and refilled in place by the search
     * callback.
     */
    private List<PoiItem> poiList = new ArrayList<>();
    private EditText etSearch;

    /**
     * Static, so it outlives this fragment; on a later visit, typing can search around the
     * previous fix before a new one arrives.
     */
    public static LatLonPoint currentLatLonPoint;

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this fragment's request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    private final String[] PERMISSIONS = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("选择位置");

        // Marks the privacy notice as shown and agreed for both the AMap location and search SDKs
        // before any of their clients is constructed.
        try{
            AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
            AMapLocationClient.updatePrivacyAgree(getActivity(), true);
            ServiceSettings.updatePrivacyShow(getActivity(), true, true);
            ServiceSettings.updatePrivacyAgree(getActivity(), true);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Assigned before the adapter is created, so the adapter and the search callback share
        // this list.
        poiList = new ArrayList<>();
        poiAdapter = new PoiAdapter(poiList);
        binding.rvPoi.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvPoi.setAdapter(poiAdapter);
        // Whatever is subscribed to PoiItem events on the default bus gets the choice; the
        // activity is then closed.
        poiAdapter.setOnItemClickListener(poiItem ->{
            EventBus.getDefault().post(poiItem);
            getActivity().finish();
        });

        etSearch = binding.etSearch;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change starts a new asynchronous search with the trimmed text; an empty box
                // searches with no keyword, and nothing is searched before the first fix.
                if (currentLatLonPoint != null) {
                    searchPoi(currentLatLonPoint, s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must come before the location request so poiSearch already exists when onLocationChanged
        // calls searchPoi.
        initPOI();
        checkAndRequestPermissions();
    }

    private void initPOI() {
        // 初始化POI搜索
        try {
            // Starts without a query; searchPoi sets a new one for every search.
            poiSearch = new PoiSearch(getActivity(), null);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // Each result replaces the whole list whatever rCode is; a null result or null
                    // POI list leaves it empty.
                    poiList.clear();
                    if (poiResult != null && poiResult.getPois() != null) {
                        poiList.addAll(poiResult.getPois());
                    }
                    poiAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void searchPoi(LatLonPoint center, String keyword) {
        if (center == null || poiSearch == null) return;
        // 关键字搜索
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setLocation(center);
        // Asks for up to 40 places centred on the fix; only the first page is requested.
        query.setPageSize(40);
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    private void checkAndRequestPermissions() {
        // Only fine location is checked, but both coarse and fine are requested when it is
        // missing.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is read, which is coarse location given the order of
            // PERMISSIONS.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                ToastUtils.showShort("请开启定位权限");
            }
        }
    }

    /**
     * Each call builds a new client set to a single high-accuracy fix; the answer arrives in
     * onLocationChanged.
     */
    private void startLocation() {
        try {
            locationClient = new AMapLocationClient(getActivity());
            locationClient.setLocationListener(this);

            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);

            locationClient.setLocationOption(option);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means the fix succeeded; the point is saved and a search with no
        // keyword fills the list.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            currentLatLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
            searchPoi(currentLatLonPoint, "");
        } else {
            ToastUtils.showShort("定位失败：" + (amapLocation != null ? amapLocation.getErrorInfo() : ""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Stops and releases the location client if startLocation created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_location_p_o_i;
    }

    @Override
    public int initVariableId() {
        // 数据绑定中 ViewModel 变量的 ID
        return BR.viewModel;
    }

    @Override
    public void onClick(View v) {

    }
}
