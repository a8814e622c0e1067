/*
 * Presents a set of calls that each return an Observable of ResponseData by passing every call,
 * with the same arguments in the same order, to another ApiRepositoryDelegate set at construction.
 * No method adds scheduling, error handling or unwrapping. Callers still need something like
 * ReturnDataTransformer to get plain data on the main thread. The only state is that delegate
 * reference.
 */
package com.galvonex.merchant.common.http.service;

import com.galvonex.merchant.business.address.AddressBean;
import com.galvonex.merchant.business.address.PageResult;
import com.galvonex.merchant.business.bean.LoginBean;
import com.galvonex.merchant.business.bean.MainCategoryBean;
import com.galvonex.merchant.business.bean.MemberActivityApplyBean;
import com.galvonex.merchant.business.bean.MemberInfoBean;
import com.galvonex.merchant.business.bean.MerchantBrandSortDO;
import com.galvonex.merchant.business.bean.MerchantGoodsApplyBean;
import com.galvonex.merchant.business.bean.MerchantGoodsRequest;
import com.galvonex.merchant.business.bean.MonthSalesBean;
import com.galvonex.merchant.business.bean.OrderDetailBean;
import com.galvonex.merchant.business.bean.OrderItemBean;
import com.galvonex.merchant.business.bean.ProductBrandListBean;
import com.galvonex.merchant.business.bean.ProductListBean;
import com.galvonex.merchant.business.bean.ProductSpecBean;
import com.galvonex.merchant.business.bean.ProductSubCategoryBean;
import com.galvonex.merchant.business.bean.ProductUnitListBean;
import com.galvonex.merchant.business.bean.ReportDataBean;
import com.galvonex.merchant.business.bean.VersionBean;
import com.galvonex.merchant.business.mine.OrderItemData;
import com.galvonex.merchant.business.mine.UpDateBean;
import com.galvonex.merchant.business.order.RefundRecordBean;
import com.galvonex.merchant.business.order.RefundRecordBeanList;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.ResponseData;

import okhttp3.MultipartBody;

/**
 * 描述：业务接口，所有请求转交给 ApiRepositoryDelegate
 */
public class ApiRepository extends BaseModel implements ApiRepositoryDelegate {
    /**
     * Not final and not null-checked, and only assigned in the constructor; a null here makes
     * every method throw NullPointerException on its first call.
     */
    private ApiRepositoryDelegate delegate;


    public ApiRepository(ApiRepositoryDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Remark, image, then id, all Strings, so a caller that swaps two of them still compiles and
     * the delegate gets them swapped.
     */
    @Override
    public Observable<ResponseData<Boolean>> memberDeliver(String deliverRemark, String deliverImg, String id) {
        return delegate.memberDeliver(deliverRemark, deliverImg, id);
    }

    /**
     * Overloaded with the long-id version below, and Java picks by the third argument:
     * memberOrderPay(img, remark, "7") lands here, while memberOrderPay(img, remark, 7) widens 7
     * to long and goes there.
     */
    @Override
    public Observable<ResponseData<Boolean>> memberOrderPay(String refundImg, String refundRemark, String id) {
        return delegate.memberOrderPay(refundImg, refundRemark, id);
    }

    /**
     * Paging values are not bounds-checked, so current 0 or a negative size reaches the delegate
     * as is.
     */
    @Override
    public Observable<ResponseData<List<RefundRecordBean>>> getMemberOrderRefundList(String query, int current, int size) {
        return delegate.getMemberOrderRefundList(query, current, size);
    }

    @Override
    public Observable<ResponseData<RefundRecordBean>> getMemberOrderRefundById(String id) {
        return delegate.getMemberOrderRefundById(id);
    }

    /**
     * Unlike getMemberOrderRefundById, this also takes paging values and returns a list of
     * RefundRecordBeanList rather than one record.
     */
    @Override
    public Observable<ResponseData<List<RefundRecordBeanList>>> getMemberOrderRefundListId(String id, int current, int size) {
        return delegate.getMemberOrderRefundListId(id, current, size);
    }

    /**
     * Both passwords are plain Strings forwarded old first, then new; nothing here compares or
     * transforms them.
     */
    @Override
    public Observable<ResponseData<UpDateBean>> changePassword(String oldPassword, String newPassword) {
        return delegate.changePassword(oldPassword, newPassword);
    }

    /**
     * The amounts go through as BigDecimal with no rounding or scale change. Freight comes before
     * carry here; auditRefund takes them the other way round.
     */
    @Override
    public Observable<ResponseData<ReportDataBean>> receiving(String id, BigDecimal freightAmount, BigDecimal carryAmount) {
        // A null for either amount is not caught here and reaches the delegate unchanged.
        return delegate.receiving(id, freightAmount, carryAmount);
    }

    @Override
    public Observable<ResponseData<OrderItemData>> feedBack(String img, String content) {
        return delegate.feedBack(img, content);
    }

    /**
     * Image first, then name; the reply is the same nested merchant info type that getInfo
     * returns.
     */
    @Override
    public Observable<ResponseData<LoginBean.MerchantInfoDTODTO>> updateInfo(String doorImg, String merchantName) {
        return delegate.updateInfo(doorImg, merchantName);
    }

    @Override
    public Observable<ResponseData<Boolean>> signOut() {
        return delegate.signOut();
    }

    @Override
    public Observable<ResponseData<LoginBean.MerchantInfoDTODTO>> getInfo() {
        return delegate.getInfo();
    }

    /**
     * Password comes before phone, both Strings, so a swapped call still compiles.
     */
    @Override
    public Observable<ResponseData<LoginBean>> login(String password, String phone) {
        return delegate.login(password, phone);
    }

    /**
     * platform is a raw int passed on with no range check.
     */
    @Override
    public Observable<ResponseData<VersionBean>> getByAppNameAndPlatform(String appName, int platform) {
        return delegate.getByAppNameAndPlatform(appName, platform);
    }

    /**
     * goodsId and quantity are int while memberOrderId is long, so an int order id widens
     * silently.
     */
    @Override
    public Observable<ResponseData<Boolean>> selectionAddCart(int goodsId, int quantity, long memberOrderId) {
        return delegate.selectionAddCart(goodsId, quantity, memberOrderId);
    }

    /**
     * The isPlatform flag, also taken by getProductSubCategory, productBrandList and getGoodsList,
     * is forwarded unchanged.
     */
    @Override
    public Observable<ResponseData<List<MainCategoryBean>>> getProductMainCategory(boolean isPlatform) {
        return delegate.getProductMainCategory(isPlatform);
    }

    @Override
    public Observable<ResponseData<List<ProductSubCategoryBean>>> getProductSubCategory(String categoryId, boolean isPlatform) {
        return delegate.getProductSubCategory(categoryId, isPlatform);
    }

    @Override
    public Observable<ResponseData<ProductSubCategoryBean>> productSubcategoryAdd(String categoryId, String subcategoryName) {
        return delegate.productSubcategoryAdd(categoryId, subcategoryName);
    }

    @Override
    public Observable<ResponseData<List<ProductSpecBean>>> getProductSpecCategory(String categoryId, String subcategoryId) {
        return delegate.getProductSpecCategory(categoryId, subcategoryId);
    }

    @Override
    public Observable<ResponseData<ProductSpecBean>> productSpecAdd(String categoryId, String specName) {
        return delegate.productSpecAdd(categoryId, specName);
    }

    /**
     * Differs from productBrandList2 only by the isPlatform argument, and both return the same
     * list type.
     */
    @Override
    public Observable<ResponseData<List<ProductBrandListBean>>> productBrandList(String categoryId, String subcategoryId, boolean isPlatform) {
        return delegate.productBrandList(categoryId, subcategoryId, isPlatform);
    }

    @Override
    public Observable<ResponseData<List<ProductBrandListBean>>> productBrandList2(String categoryId, String subcategoryId) {
        return delegate.productBrandList2(categoryId, subcategoryId);
    }

    @Override
    public Observable<ResponseData<ProductBrandListBean>> productBrandAdd(String brandName) {
        return delegate.productBrandAdd(brandName);
    }

    /**
     * The list is handed over as is, with no check here for empty input, duplicates or order.
     */
    @Override
    public Observable<ResponseData<String>> productBrandSortUpdate(List<MerchantBrandSortDO> sortDOList) {
        return delegate.productBrandSortUpdate(sortDOList);
    }

    @Override
    public Observable<ResponseData<List<ProductUnitListBean>>> productUnitList() {
        return delegate.productUnitList();
    }

    @Override
    public Observable<ResponseData<ProductUnitListBean>> productUnitAdd(String unitName) {
        return delegate.productUnitAdd(unitName);
    }

    /**
     * state is a boxed Integer, so null is accepted and forwarded unchanged.
     */
    @Override
    public Observable<ResponseData<Object>> updateState(String id, Integer state) {
        return delegate.updateState(id, state);
    }

    @Override
    public Observable<ResponseData<Object>> addOrUpdate(MerchantGoodsRequest request) {
        return delegate.addOrUpdate(request);
    }

    /**
     * Number lets Integer, Double or BigDecimal through with no conversion, so a Double 0.1
     * reaches the delegate as a binary double, not as the exact decimal 0.1.
     */
    @Override
    public Observable<ResponseData<Object>> auditRefund(int state, String orderId, String refundRemark, Number carryAmount, Number freightAmount) {
        return delegate.auditRefund(state, orderId, refundRemark, carryAmount, freightAmount);
    }

    /**
     * The phone comes first, then the SMS code and the new password. All three are Strings, so a wrong
     * order still compiles.
     */
    @Override
    public Observable<ResponseData<UpDateBean>> forgetPassword(String phone, String code, String newPassword) {
        // No format check on the phone or the code happens here.
        return delegate.forgetPassword(phone, code, newPassword);
    }

    @Override
    public Observable<ResponseData<Boolean>> getSmsCode(String phone) {
        return delegate.getSmsCode(phone);
    }

    @Override
    public Observable<ResponseData<MemberInfoBean>> getMemberInfo(String memberId) {
        return delegate.getMemberInfo(memberId);
    }

    /**
     * The name filter may be null or empty, and like the other list calls the paging values go
     * through untouched.
     */
    @Override
    public Observable<ResponseData<List<MerchantGoodsApplyBean>>> merchantGoodsApplyList(String goodsName, int current, int size) {
        return delegate.merchantGoodsApplyList(goodsName, current, size);
    }

    /**
     * Four filters in fixed order: category, subcategory, brand, then the isPlatform flag; null
     * ids are forwarded unchanged.
     */
    @Override
    public Observable<ResponseData<List<ProductListBean>>> getGoodsList(String categoryId, String subcategoryId, String brandId, boolean isPlatform) {
        return delegate.getGoodsList(categoryId, subcategoryId, brandId, isPlatform);
    }

    @Override
    public Observable<ResponseData<OrderDetailBean>> getOrderDetailById(String id) {
        return delegate.getOrderDetailById(id);
    }

    /**
     * Dates are Strings with no parsing here, so any format check is left to the caller or the
     * delegate.
     */
    @Override
    public Observable<ResponseData<List<MonthSalesBean>>> getMonthSalesData(String startDate, String endDate) {
        return delegate.getMonthSalesData(startDate, endDate);
    }

    /**
     * Uses pageNum and pageSize where other list calls use current and size; state, being an
     * Integer, may be null.
     */
    @Override
    public Observable<ResponseData<List<OrderItemBean>>> getMemberOrderList(Integer state, String query, int pageNum, int pageSize) {
        return delegate.getMemberOrderList(state, query, pageNum, pageSize);
    }

    /**
     * The caller builds the multipart part, and this method neither creates nor inspects it.
     */
    @Override
    public Observable<ResponseData<String>> uploadOssImage(MultipartBody.Part file) {
        return delegate.uploadOssImage(file);
    }

    /**
     * The same map object is passed on, so keys and value types are whatever the caller put in.
     */
    @Override
    public Observable<ResponseData<Object>> addOrUpdateGoodsSku(Map<String, Object> params) {
        return delegate.addOrUpdateGoodsSku(params);
    }

    @Override
    public Observable<ResponseData<ReportDataBean>> getOrderData(String startDate, String endDate) {
        return delegate.getOrderData(startDate, endDate);
    }

    /**
     * Returns ReportDataBean, the same reply type as receiving and getOrderData.
     */
    @Override
    public Observable<ResponseData<ReportDataBean>> cancel(String id) {
        return delegate.cancel(id);
    }

    /**
     * Counterpart of the String-id memberOrderPay above; the type of the third argument decides
     * which one a call reaches.
     */
    @Override
    public Observable<ResponseData<Boolean>> memberOrderPay(String payImg, String payRemark, long id) {
        return delegate.memberOrderPay(payImg, payRemark, id);
    }

    /**
     * The only list call here whose reply is wrapped in PageResult instead of a bare List.
     */
    @Override
    public Observable<ResponseData<PageResult<AddressBean>>> getAddressList(int current, int size) {
        return delegate.getAddressList(current, size);
    }

    /**
     * Twelve positional arguments, many of them Strings, so a shifted name or code still compiles;
     * latitude, longitude and isDefault are boxed and may be null.
     */
    @Override
    public Observable<ResponseData<AddressBean>> addAddress(String name, String phone, String province, String provinceCode, String city, String cityCode, String area, String areaCode, String detailAddress, Double latitude, Double longitude, Integer isDefault) {
        return delegate.addAddress(name, phone, province, provinceCode, city, cityCode, area, areaCode, detailAddress, latitude, longitude, isDefault);
    }

    /**
     * Same arguments as addAddress with the id first, thirteen in all.
     */
    @Override
    public Observable<ResponseData<AddressBean>> updateAddress(String id, String name, String phone, String province, String provinceCode, String city, String cityCode, String area, String areaCode, String detailAddress, Double latitude, Double longitude, Integer isDefault) {
        return delegate.updateAddress(id, name, phone, province, provinceCode, city, cityCode, area, areaCode, detailAddress, latitude, longitude, isDefault);
    }

    @Override
    public Observable<ResponseData<AddressBean>> deleteAddress(String id) {
        return delegate.deleteAddress(id);
    }

    /**
     * isDefault is a boxed Integer forwarded as is, and no other address is touched here.
     */
    @Override
    public Observable<ResponseData<AddressBean>> updateIsDefault(String id, Integer isDefault) {
        return delegate.updateIsDefault(id, isDefault);
    }

    @Override
    public Observable<ResponseData<List<MemberActivityApplyBean>>> getMemberActivityApplyList(String query, int current, int size) {
        return delegate.getMemberActivityApplyList(query,current,size);
    }

    /**
     * auditStatus is a plain int, unlike the boxed state in updateState, so it cannot be null.
     */
    @Override
    public Observable<ResponseData<Object>> updateMemberActivityApply(String id, String auditRemark, int auditStatus, String merchantPayImg) {
        return delegate.updateMemberActivityApply(id, auditRemark, auditStatus, merchantPayImg);
    }

    /**
     * The lowercase p makes this a separate method, not an overload of memberOrderPay, and it
     * takes a parameter map instead of fixed fields.
     */
    @Override
    public Observable<ResponseData<Object>> memberOrderpay(Map<String, Object> params) {
        return delegate.memberOrderpay(params);
    }
}
