/*
 * Declares the merchant app's server API as Retrofit method signatures. It covers login and
 * passwords, image upload, buyer orders and refunds, store profile, sales reports, shipping
 * addresses, member activity applications and the product catalog. Retrofit generates the
 * implementation, and each method maps to one HTTP request. Each returns an RxJava Observable that
 * emits a single ResponseData wrapper around the typed payload. With Retrofit's RxJava adapter,
 * the request is sent only when that Observable is subscribed.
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

import me.goldze.mvvmhabit.http.ResponseData;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiRepositoryDelegate {
    //获取验证码

    @FormUrlEncoded
    @POST("/api/merchant/getSmsCode")
    Observable<ResponseData<Boolean>> getSmsCode(@Field("phone") String phone);

    /**
     * The part is sent exactly as the caller built it, so the MultipartBody.Part must already
     * carry its form name, file name and media type.
     */
    @Multipart
    @POST("/api/common/oss/upload")
    Observable<ResponseData<String>> uploadOssImage(@Part MultipartBody.Part img);

    //忘记密码

    @FormUrlEncoded
    @POST("/api/merchant/forgetPassword")
    Observable<ResponseData<UpDateBean>> forgetPassword(@Field("phone") String phone, @Field("code") String code, @Field("newPassword") String newPassword);

    //登录

    @FormUrlEncoded
    @POST("/api/merchant/login")
    Observable<ResponseData<LoginBean>> login(@Field("password") String password, @Field("phone") String phone);

    //反馈建议

    @FormUrlEncoded
    @POST("/api/merchant/feedback/add")
    Observable<ResponseData<OrderItemData>> feedBack(@Field("img") String img, @Field("content") String content);

    //修改密码

    @FormUrlEncoded
    @POST("/api/merchant/changePassword")
    Observable<ResponseData<UpDateBean>> changePassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    //退出登陆

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/merchant/logout")
    Observable<ResponseData<Boolean>> signOut();

    //检查更新

    @GET("/api/merchant/appVersion/getByAppNameAndPlatform")
    Observable<ResponseData<VersionBean>> getByAppNameAndPlatform(@Query("appName") String appName, @Query("platform") int platform);
    //获取商家品牌

    @GET("/api/merchant/productBrand/list")
    Observable<ResponseData<List<ProductBrandListBean>>> productBrandList(@Query("categoryId") String categoryId, @Query("subcategoryId") String subcategoryId, @Query("isPlatform") boolean isPlatform);

    /***
     * 添加品牌
     */
    @POST("/api/merchant/productBrand/add")
    @FormUrlEncoded
    Observable<ResponseData<ProductBrandListBean>> productBrandAdd(@Field("brandName") String brandName);

    /**
     * 品牌排序修改
     */
    @POST("/api/merchant/merchantBrandSort/addOrUpdate")
    Observable<ResponseData<String>> productBrandSortUpdate(@Body List<MerchantBrandSortDO> merchantBrandSortDOList);

    //买家订单列表

    @GET("/api/merchant/memberOrder/list")
    Observable<ResponseData<List<OrderItemBean>>> getMemberOrderList(@Query("state") Integer state, @Query("query") String query, @Query("current") int page, @Query("size") int size);

    //买家取消订单

    @GET("/api/merchant/memberOrder/cancel/{id}")
    Observable<ResponseData<ReportDataBean>> cancel(@Path("id") String id);

    /**
     * Shares its URL with getMemberOrderRefundList below. This variant filters by memberOrderId
     * and parses elements as RefundRecordBeanList, so the two differ only in query parameters and
     * element type.
     */
    @GET("/api/merchant/memberOrderRefund/list")
    Observable<ResponseData<List<RefundRecordBeanList>>> getMemberOrderRefundListId(@Query("memberOrderId") String memberOrderId, @Query("current") int current, @Query("size") int size);

    /**
     * Same endpoint as the call above, but filtered by free text and parsed as RefundRecordBean. A
     * null query is dropped, leaving only current and size in the URL.
     */
    @GET("/api/merchant/memberOrderRefund/list")
    Observable<ResponseData<List<RefundRecordBean>>> getMemberOrderRefundList(@Query("query") String query, @Query("current") int current, @Query("size") int size);

    /**
     * Retrofit URL-encodes the id before substituting it for {id} in the path.
     */
    @GET("/api/merchant/memberOrderRefund/getById/{id}")
    Observable<ResponseData<RefundRecordBean>> getMemberOrderRefundById(@Path("id") String id);

    /**
     * 审核退货退款
     */
    @FormUrlEncoded
    @POST("/api/merchant/memberOrderRefund/agreeRefund")
    Observable<ResponseData<Object>> auditRefund(@Field("state") int state, @Field("id") String id, @Field("refundRemark") String refundRemark, @Field("carryAmount") Number carryAmount, @Field("freightAmount") Number freightAmount);

    //买家加入购物车
    @FormUrlEncoded
    @POST("/api/member/memberCart/selectionAddCart")
    Observable<ResponseData<Boolean>> selectionAddCart(@Field("goodsId") int goodsId, @Field("quantity") int quantity, @Field("memberOrderId") long memberOrderId);

    //买家确认支付

    @FormUrlEncoded
    @POST("/api/merchant/memberOrder/pay")
    Observable<ResponseData<Boolean>> memberOrderPay(@Field("payImg") String payImg, @Field("payRemark") String payRemark, @Field("id") long id);

    //卖家订单确认收货

    @GET("/api/merchant/memberOrder/receiving")
    Observable<ResponseData<ReportDataBean>> receiving(@Query("id") String id, @Query("freightAmount") BigDecimal freightAmount, @Query("carryAmount") BigDecimal carryAmount);

    //卖家确认发货

    @FormUrlEncoded
    @POST("/api/merchant/memberOrder/deliver")
    Observable<ResponseData<Boolean>> memberDeliver(@Field("deliverRemark") String remark, @Field("deliverImg") String deliverImg, @Field("id") String id);


    //获取商家店铺信息

    @GET("/api/merchant/merchantInfo/getInfo")
    Observable<ResponseData<LoginBean.MerchantInfoDTODTO>> getInfo();

    //修改信息

    @FormUrlEncoded
    @POST("/api/merchant/merchantInfo/update")
    Observable<ResponseData<LoginBean.MerchantInfoDTODTO>> updateInfo(@Field("doorImg") String doorImg, @Field("merchantName") String merchantName);

    /**
     * Both dates go out exactly as the caller formatted them, since no format is applied here. A
     * null date drops that parameter.
     */
    @GET("/api/merchant/report/getOrderData")
    Observable<ResponseData<ReportDataBean>> getOrderData(@Query("startDate") String startDate, @Query("endDate") String endDate);

    //获取图表数据

    @GET("/api/merchant/report/getMonthSalesData")
    Observable<ResponseData<List<MonthSalesBean>>> getMonthSalesData(@Query("startDate") String startDate, @Query("endDate") String endDate);

    //获取会员信息

    @GET("/api/merchant/memberInfo/getInfo")
    Observable<ResponseData<MemberInfoBean>> getMemberInfo(@Query("memberId") String memberId);

    /**
     * 获取地址列表
     */
    @GET("/api/merchant/merchantAddress/page")
    Observable<ResponseData<PageResult<AddressBean>>> getAddressList(@Query("current") int current, @Query("size") int pageSize);

    /**
     * 添加地址
     */
    @FormUrlEncoded
    @POST("/api/merchant/merchantAddress/add")
    Observable<ResponseData<AddressBean>> addAddress(@Field("name") String name, @Field("phone") String phone, @Field("province") String province, @Field("provinceCode") String provinceCode, @Field("city") String city, @Field("cityCode") String cityCode, @Field("area") String area, @Field("areaCode") String areaCode, @Field("detailAddress") String detailAddress, @Field("latitude") Double latitude, @Field("longitude") Double longitude, @Field("isDefault") Integer isDefault);

    /**
     * 编辑地址
     */
    @FormUrlEncoded
    @POST("/api/merchant/merchantAddress/update")
    Observable<ResponseData<AddressBean>> updateAddress(@Field("id") String id, @Field("name") String name, @Field("phone") String phone, @Field("province") String province, @Field("provinceCode") String provinceCode, @Field("city") String city, @Field("cityCode") String cityCode, @Field("area") String area, @Field("areaCode") String areaCode, @Field("detailAddress") String detailAddress, @Field("latitude") Double latitude, @Field("longitude") Double longitude, @Field("isDefault") Integer isDefault);

    /**
     * 删除地址
     */
    @DELETE("/api/merchant/merchantAddress/remove/{id}")
    Observable<ResponseData<AddressBean>> deleteAddress(@Path("id") String id);

    /**
     * 修改默认地址
     */
    @FormUrlEncoded
    @POST("/api/merchant/merchantAddress/updateIsDefault")
    Observable<ResponseData<AddressBean>> updateIsDefault(@Field("id") String id, @Field("isDefault") Integer isDefault);

    /**
     * isPlatform is a primitive boolean, so the query always carries it as "true" or "false".
     */
    @GET("/api/merchant/productCategory/list")
    Observable<ResponseData<List<MainCategoryBean>>> getProductMainCategory(@Query("isPlatform") boolean isPlatform);

    /**
     * Passing a null categoryId drops that parameter, so the query then carries only isPlatform.
     */
    @GET("/api/merchant/productSubcategory/list")
    Observable<ResponseData<List<ProductSubCategoryBean>>> getProductSubCategory(@Query("categoryId") String categoryId, @Query("isPlatform") boolean isPlatform);

    /**
     * The Java parameter name is sent under the form key subcategoryName, and categoryId links the
     * new subcategory to its parent.
     */
    @FormUrlEncoded
    @POST("/api/merchant/productSubcategory/add")
    Observable<ResponseData<ProductSubCategoryBean>> productSubcategoryAdd(@Field("categoryId") String categoryId, @Field("subcategoryName") String name);

    /**
     * Takes no parameters, so every call requests the same list.
     */
    @GET("/api/merchant/productUnit/list")
    Observable<ResponseData<List<ProductUnitListBean>>> productUnitList();

    /**
     * Form-encoded with a single unitName field, and the created unit comes back as a
     * ProductUnitListBean.
     */
    @FormUrlEncoded
    @POST("/api/merchant/productUnit/add")
    Observable<ResponseData<ProductUnitListBean>> productUnitAdd(@Field("unitName") String unitName);

    /**
     * Either ID may be null; Retrofit then omits it, and the query carries only the other ID or
     * none.
     */
    @GET("/api/merchant/productSpec/list")
    Observable<ResponseData<List<ProductSpecBean>>> getProductSpecCategory(@Query("categoryId") String categoryId, @Query("subcategoryId") String subcategoryId);

    /**
     * Unlike the spec list call, only categoryId is sent, with no subcategoryId. The name goes out
     * under the form key specName.
     */
    @FormUrlEncoded
    @POST("/api/merchant/productSpec/add")
    Observable<ResponseData<ProductSpecBean>> productSpecAdd(@Field("categoryId") String categoryId, @Field("specName") String name);

    /**
     * auditStatus is a primitive int and is always sent. A null id, auditRemark or merchantPayImg
     * is left out of the form body. The payload is typed as Object, so its shape depends on the
     * converter.
     */
    @FormUrlEncoded
    @POST("/api/merchant/memberActivityApply/update")
    Observable<ResponseData<Object>> updateMemberActivityApply(@Field("id") String id, @Field("auditRemark") String auditRemark, @Field("auditStatus") int auditStatus, @Field("merchantPayImg") String merchantPayImg);

    /**
     * The Java parameter page is sent under the query name current, matching the paging names of
     * the other list calls.
     */
    @GET("/api/merchant/memberActivityApply/list")
    Observable<ResponseData<List<MemberActivityApplyBean>>> getMemberActivityApplyList(@Query("query") String query, @Query("current") int page, @Query("size") int size);

    /**
     * Overloads memberOrderPay. Java picks this method when id is a String, and the earlier one
     * when id is a long. They post to different paths (agreeRefundAmount versus memberOrder/pay)
     * with different image keys (refundImg versus payImg).
     */
    @FormUrlEncoded
    @POST("/api/merchant/memberOrderRefund/agreeRefundAmount")
    Observable<ResponseData<Boolean>> memberOrderPay(@Field("refundImg") String refundImg, @Field("refundRemark") String refundRemark, @Field("id") String id);

    /**
     * state is a boxed Integer, so null leaves the field out of the form body instead of sending a
     * default.
     */
    @FormUrlEncoded
    @POST("/api/merchant/goodsSku/updateState")
    Observable<ResponseData<Object>> updateState(@Field("id") String id, @Field("state") Integer state);

    //获取订单详情

    @GET("/api/merchant/memberOrder/getById/{id}")
    Observable<ResponseData<OrderDetailBean>> getOrderDetailById(@Path("id") String id);

    /**
     * Differs from memberOrderPay only in letter case, and posts under /api/member rather than
     * /api/merchant. The map is serialized as the request body by the Retrofit instance's
     * converter, so the caller decides every key.
     */
    @POST("/api/member/memberOrder/pay")
    Observable<ResponseData<Object>> memberOrderpay(@Body Map<String, Object> body);

    @POST("/api/merchant/goodsSku/addOrUpdate")
    Observable<ResponseData<Object>> addOrUpdateGoodsSku(@Body Map<String, Object> body);

    /**
     * Each of the three ID filters is omitted when null, while isPlatform is always sent. No
     * current or size paging parameters exist here.
     */
    @GET("/api/merchant/goods/list")
    Observable<ResponseData<List<ProductListBean>>> getGoodsList(@Query("categoryId") String categoryId, @Query("subcategoryId") String subcategoryId, @Query("brandId") String brandId, @Query("isPlatform") boolean isPlatform);

    /**
     * goodsName is dropped when null, and page is sent as current.
     */
    @GET("/api/merchant/merchantGoodsApply/list")
    Observable<ResponseData<List<MerchantGoodsApplyBean>>> merchantGoodsApplyList(@Query("goodsName") String goodsName, @Query("current") int page, @Query("size") int size);

    /**
     * Same filters as productBrandList but without isPlatform, served from the separate list2
     * path.
     */
    @GET("/api/merchant/productBrand/list2")
    Observable<ResponseData<List<ProductBrandListBean>>> productBrandList2(@Query("categoryId") String categoryId, @Query("subcategoryId") String subcategoryId);

    /**
     * The whole MerchantGoodsRequest is serialized as the body by the configured converter.
     * Retrofit rejects a null request.
     */
    @POST("/api/merchant/merchantGoodsApply/addOrUpdate")
    Observable<ResponseData<Object>> addOrUpdate(@Body MerchantGoodsRequest request);


}
