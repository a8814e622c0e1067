/*
 * Holds the endpoint paths that network requests in the app use, plus one base server address. The
 * paths are grouped by area: product search and detail, home page, member login and account,
 * addresses, cart, and orders with payment. Every path begins with the segment v1/app and none
 * begins with a slash. Account, address, cart and order paths sit under v1/app/authority/, while
 * login, register, send code, logout, product, activity, home page and pay paths do not.
 */
package com.galvonex.merchant.common.constant;

/**
 * BASE_API_URL is public static but not final, so any code can reassign it at run time and every
 * later read sees the new value. The path constants are static final strings, so they are
 * compile-time constants copied into the classes that use them. Several constants reach product
 * details through different paths (product-detail, find-product, find-product-data), so a caller
 * has to choose the exact constant and cannot go by topic alone.
 */
public class ApiConsts {

    /**
     * 正式发布服务器地址
     */
    public static String BASE_API_URL = "https://app.shop.example";


    //商品分类
    public static final String SEARCH = "v1/app/product/search";
    //商品详情页
    public static final String GET_PRODUCT_DETAIL = "v1/app/product/product-detail";

    // 获取首页数据
    public static final String GET_HOMEPAGE = "v1/app/homePage/getHomePage";

    //登录
    public static final String LOGIN = "v1/app/member/login";
    //注册
    public static final String REGISTER = "v1/app/member/register";
    // 发送验证码
    public static final String SENDCODE = "v1/app/send/sendCode";
    // 微信登陆
    public static final String WECHATLOGIN = "v1/app/member/wechatLogin";
    // 设置密码
    public static final String SETLOGINPWD = "v1/app/member/setLoginPwd";
    // 查看用户信息
    public static final String GETMEMBERUSER = "v1/app/authority/member/getMemberUser";
    // 根据用户ID，查看赠送积分
    public static final String GETINTEGRAL = "v1/app/authority/member/getIntegral";
    //微信绑定
    public static final String BINGDING = "v1/app/authority/member/bingding";
    // 微信解绑
    public static final String UNBINDING = "v1/app/authority/member/un-binding";
    // 退出登陆
    public static final String LOGOUT = "v1/app/member/logout";
    // 判断用户是否已经购买过商品，或者参与市场活动
    public static final String CONCERNLOG = "v1/app/authority/member/concernLog";
    // 查询有根据用户ID查询是否关注的长期活动列表
    public static final String CONCERNLOGLIST = "v1/app/authority/member/concernLog-list";
    // 保存用户基本信息
    public static final String MEMBERUPDATE = "v1/app/authority/member/member-update";
    // 积分变动记录
    public static final String INTEGRALRECORD = "v1/app/authority/member/integral-record";


    // 查询默认地址
    public static final String DEFAULTADDRESS = "v1/app/authority/address/default-address";
    // 添加地址
    public static final String FINDADDRESS = "v1/app/authority/address/find-address";
    // 地址列表
    public static final String FINDLISTADDRESS = "v1/app/authority/address/find-list-address";
    // 修改地址
    public static final String UPDATEADDRESS = "v1/app/authority/address/update-address";
    // 删除地址
    public static final String DELETEADDRESS = "v1/app/authority/address/delete-address";

    // 查询商品详情
    public static final String FINDPRODUCT = "v1/app/product/find-product";
    // 后台商品详情
    public static final String FINDPRODUCTDATA = "v1/app/product/find-product-data";
    // 所有活动
    public static final String ACTIVITYPRODUCTLIST = "v1/app/activity/activity-product-list";


    // 购物车列表
    public static final String FINDCART = "v1/app/authority/cart/find-cart";
    // 添加购物车
    public static final String ADDCART = "v1/app/authority/cart/add-cart";
    // 商品列表
    public static final String PRODUCTLIST = "v1/app/product/product-list";
    // 修改购物车
    public static final String UPDATECART = "v1/app/authority/cart/update-cart";
    // 购物车选中商品数量
    public static final String FINDCARTCOUNT = "v1/app/authority/cart/find-cart-count";
    // 删除购物车
    public static final String DELETECART = "v1/app/authority/cart/delete-cart";


    // 操作后订单列表
    public static final String ORDERLIST = "v1/app/authority/order/order-list";
    // 结算后订单列表
    public static final String ORDEROK = "v1/app/authority/order/order-ok";
    // 立即购买
    public static final String ORDEROKCONTINUE = "v1/app/authority/order/order-ok-continue";
    // 取消订单
    public static final String ORDERCANCEL = "v1/app/authority/order/order-cancel";
    // 订单详情
    public static final String ORDERDETAIL = "v1/app/authority/order/order-detail";
    // 支付完成，订单确认
    public static final String ORDERAFFIRM = "v1/app/authority/order/order-affirm";
    // 查询订单是否支付完成
    public static final String ISPAY = "v1/app/pay/is-pay";
    // 微信支付
    public static final String WXPAY = "v1/app/pay/wx-pay";
    // 获取用户订单
    public static final String GETORDER = "v1/app/authority/order/getOrder";
    // 获取用户订单 根据活动商品id
    public static final String GET_HOMEPAGEPRODUCT = "v1/app/homePage/getHomePageProduct";







}
