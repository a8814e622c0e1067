/*
 * Collects constants shared across the app: string keys compared by value for bus refresh events
 * and list updates, string type codes for orders, payments, photos and codes, numeric limits and a
 * page size. goToSet opens the app's notification settings, choosing the intent form by platform
 * level. The nested classes only group names, so what matters at runtime is the string or number
 * value itself.
 */
package com.galvonex.merchant.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class Consts {

    public static final String APP_NAME = "yskapp";
    public static final String SOURCE_TYPE = "android";
    /**
     * Posted as a plain String. RefundRecordListFragment.onEvent reloads when it receives an equal
     * string, so any post of this exact text refreshes every list that checks it the same way.
     */
    public static final String onRefresh = "onRefresh";
    /**
     * The number of rows asked for per page request, so a full page is 20 rows and later pages
     * append after them.
     */
    public static final int PAGE_SIZE = 20;
    public static final String NETWORK = "network";
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String PRODUCTS_DATA = "productsData";//产品数据
    public static final String PRODUCTS_TIME = "productsTime";//产品更新时间
    public static final String SERVERS_DATA = "serversData";//服务包数据
    public static final String SERVERS_TIME = "serversTime";//服务包更新时间

    /**
     * Each branch sets a different action or extras, and the resulting intent is started at once.
     */
    public static void goToSet(final Context mContext) {
        Intent localIntent = new Intent();
        // Level 26 and up opens the notification page with the package name under the platform's
        // app-package extra key.
        if (Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", mContext.getPackageName());
            localIntent.putExtra("app_uid", mContext.getApplicationInfo().uid);
        } else {
            // Below level 21 the notification page is not used. The app's details page is opened
            // with a package: URI instead.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        }
        // Android requires NEW_TASK when an activity is started from a non-Activity context, so
        // this lets any Context be passed. setFlags replaces any flags set earlier.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(localIntent);
    }

    /**
     * 考勤
     */
    public static class attendance {
        public static final String ATTENDANCE_WIFI_UPDATE = "attendance_wifi_update";
    }

    /**
     * 公司列表刷新
     */
    public static class ComPany {
        public static final String COMPANY_LIST_UP = "COMPANY_LIST_UP";
    }
    /**
     * 会员列表刷新
     */
    public static class Member {
        public static final String MEMBER_LIST_UP = "MEMBER_LIST_UP";
    }
    /**
     * 押金列表刷新
     */
    public static class Deposit {
        /**
         * Values within the nested groups follow different casing, for example
         * "Deposit_list_update" next to "card_list_up". Matching uses equals, which is
         * case-sensitive, so compare against the constant rather than retyping the text.
         */
        public static final String DEPOSIT_LIST_UPDATE = "Deposit_list_update";
    }
    /**
     * 核销列表刷新
     */
    public static class WriteOff {
        public static final String UP_LIST = "up_list";
    }
    /**
     * 员工状态
     */
    public static class CompanyStaff {
        public static final String DISABLE = "disable";
        public static final String ENABLE = "enable";
        public static final String QUIT = "quit";
    }

    /**
     * 维修洗护标签
     */
    public static class RepairDressing {
        public static final String REPAIR_DRESSING_LIST_UP = "Repair_Dressing_list_up";
        public static final String REPAIR_REVIEW_UP = "Repair_Review_up";

    }
    /**
     * 资金转账
     */
    public static class FundTransfer {
        public static final String FUND_TRANSFER_UP = "fund_transfer_up";

    }
    /**
     * 银联
     */
    public static class yinLian {
        public static final String SMF = "SMF";
        public static final String YHK = "YHK";

    }
    /**
     * 转账列表与详情刷新
     */
    public static class Transfer {
        public static final String TRANSFER_LIST_UP = "Transfer_list_up";
        public static final String TRANSFER_DETAILS_UP = "Transfer_details_up";
    }
    /**
     * 订单状态刷新
     */
    public static class OrderStatus {
        public static final String ORDER_GIVEAWAY_UP = "OrderGiveawayUP";
        public static final String ORDER_CANCELLATION_UP = "OrderCancellationUP";

        public static final String ORDER_CONTENT_CLOSE = "Order_Content_close";
        public static final String ORDER_CONTENT_DATA = "Order_Content_data";
    }

    /**
     * 卡列表刷新
     */
    public static class CardList {
        public static final String CARD_LIST_UP = "card_list_up";
    }
    /**
     * 购买短信刷新
     */
    public static class SMSOrder {
        public static final String sms_order_list = "sms_order_list";
    }
    /**
     * 发送短信成功
     */
    public static class SMS {
        public static final String sms_send_success = "sms_send_success";
    }
    /**
     * 微信支付页相关
     */
    public static class WxPayData {
        public static final String PAY_SUCCESS = "pay_success";
        public static final String PAY_FAIL = "pay_fail";
        public static final String PAY_CANCLE = "pay_cancle";
    }

    /**
     * 支付情况
     */
    public static class PayStatus {
        public static final String WX_DATA = "wx_data";
        public static final String ALIPAY_DATA = "alipay_data";
    }

    /**
     * 授权类型
     */
    public static class Authorized {
        public static final String MEITUAN = "meituan";
    }

    /**
     * 必要的长度限制
     */
    public static class Length {
        /**
         * Each value is a fixed count, for example 11 for a phone number and 6 for a code.
         * Passwords have a minimum of 8 and a maximum of 16, and whether the bounds are inclusive
         * depends on the checking code.
         */
        public static final int PHONELENGTH = 11;//手机号
        public static final int CODELENGTH = 6;//验证码
        public static final int COMPLAINLENGTH = 7;//投诉牌照
        public static final int PASSWORDMAXLENGTH = 16;//密码最大长度
        public static final int PASSWORDLENGTH = 8;//最小密码长度
        public static final int CARNUMLENGTH = 7;//车牌号长度
        public static final int IDCARDLENGTH = 18;//身份证长度


    }

    /**
     * 事件类型
     */
    public static class EventType {
        public static final String CURRENTSTAFF = "currentStaff";
        public static final String COMPANYREFUND = "companyRefund";
        public static final String APPLYRECORDING = "applyRecording";
        public static final String MEMBERLISTFRAGMENT = "memberlistfragment";
        public static final String FILEREPAIRDETAILFRAGMENT = "filerepairdetailfragment";
        public static final String INVOICELISTFRAGMENT = "invoicelistfragment";
        public static final String REFRESHNAME = "refreshName";
        public static final String MYINVOICELISTFRAGMENT = "myinvoicelistfragment";//发票列表刷新
        /**
         * The value keeps its own spelling and casing ("MemberBindMoble"), and a listener must
         * match that exact text.
         */
        public static final String MEMBERBINDMOBLE = "MemberBindMoble";
        public static final String APPLY_COMPANYQUIT = "applyCompanyQuit";
        public static final String SUCCESSFUL_RECHARGE = "successful_recharge";
        public static final String PAPERPACKAGEENTRY = "paperpackageentry";
        public static final String PAPERPEAIRCARDENTRY = "paperpeaircardentry";
        public static final String ORDERTYPEFRAGMENT = "ordertypefragment";
        public static final String SELECTPRODUCTSFINISH = "selectproductsfinish";
    }

    /**
     *   退款类型
     */
    public static class refundType {
        /**
         * Several groups share the same text: "order" appears in refundType, payWay and HeXiao,
         * "repair" appears in refundType, photoType, payWay and SendCodeBizType, and "card",
         * "serve" and "product" appear in more than one group. A subscriber that compares strings
         * cannot tell which group a value came from.
         */
        public static final String ORDER = "order";   //商品
        public static final String REPAIR ="repair";
        public static final String WALLET ="wallet";

    }

    /**
     * oss类型
     */
    public static class ossType {
        public static final String OPEN = "open";//公开
        public static final String PRIVATE = "privated";//私密
    }
    /**
     *   提成配置类型
     */
    public static class commissionAllocation {
        public static final String RECHARGE = "recharge";   //充值
        public static final String SERVE ="serve";
        public static final String CARD ="card";
        public static final String PRODUCT ="product";
    }
    /**
     * 发票状态
     */
    public static class invoiceType {
        public static final String PROCESSING = "processing";//处理中
        public static final String WAIT = "wait";//待审核
        public static final String PASS = "pass";//通过
        public static final String REFUSE = "refuse";//拒绝
    }
    /**
     * 获取对应照片类型
     */
    public static class photoType {
        public static final String CARD = "card";
        public static final String HEAD = "head";
        public static final String IDCARD = "idcard";
        public static final String BUSINESS = "business";
        public static final String agentBook = "agentBook";
        public static final String bankCard = "bankCard";
        public static final String MEMBERMOBILE = "memberMobile";
        public static final String QRCODE = "qrcode";
        public static final String REPAIR = "repair";
        public static final String REPAIRSIGN = "repairSign";//维修签字
        public static final String PAPERSIGN = "paperSign";//服务签字
        public static final String SERVE = "serve";
        public static final String PRODUCT = "product";
        public static final String INVENTORY = "inventory";
        public static final String INVOICE = "invoice";
        public static final String COMPANYLEAVE = "companyLeave";//离职
        public static final String COMPANYQUIT = "companyQuit";//退会
        public static final String SANITARYPERMIT ="sanitarypermit"; //卫生许可证
        public static final String SHOP ="shop"; //门店照

    }

    /**
     * 订单状态
     * ：waitConsume-待消费;waitExtract-待提取;waitPay-待支付;finish-已完成;cancel-已取消;overtime:已超时;invalid:已失效;refund:已退款
     */
    public static class orderType {
        /**
         * These eight codes match the list in the class comment one for one, with the same
         * camel-case spelling.
         */
        public static final String WAITCONSUME = "waitConsume";
        public static final String WAITEXTRACT = "waitExtract";
        public static final String WAITPAY = "waitPay";
        public static final String FINISH = "finish";
        public static final String CANCEL = "cancel";
        public static final String OVERTIME = "overtime";
        public static final String INVALID = "invalid";
        public static final String REFUND = "refund";
    }

    public static class OrderPayType {
        /**
         * These values name how an order is paid and are a separate set from PayType below, whose
         * codes name how a payment is confirmed.
         */
        public static final String CASH = "cash";//现金
        public static final String ALIPAY = "alipay";//支付宝
        public static final String WXPAY = "wxpay";//微信
        public static final String BANK_CARD = "bankcard";//银行卡
        public static final String YUANYUANCARD = "yuanyuancard";
        public static final String TONGLIAN_POS = "tonglianpos";//通联POS
        public static final String YINLIAN_POS = "yinlianpos";//银联POS
        public static final String TONGLIAN_WEIXIN = "tonglianweixin";//通联微信
    }

    public static class payWay {
        public static final String SOURCEFROM_ORDER = "order";//店内支付
        public static final String SOURCEFROM_RECHARGE = "recharge";//充值页面
        public static final String SOURCEFROM_REPAIR = "repair";//维修洗涤
        public static final String SOURCEFROM_CARD = "card";//卡
        public static final String SOURCEFROM_WITHDRAW = "withdraw";//提现
    }

    public static class HeXiao {
        public static final String USER = "user";//会员
        public static final String COUPON = "coupon";//核销券
        public static final String ORDER = "order";//核销订单
        public static final String LOGIN = "login";//登录
    }

    /**
     * 发送验证码业务类型
     */
    public static class SendCodeBizType {
        public static final String PAY = "pay";

        public static final String REPAIR = "repair";
        public static final String ORDERUSE = "orderUse";
        //添加员工
        public static final String ADDSTAFF = "addstaff";
        //添加会员
        public static final String ADD_MEMBER = "addmember";
        //修改登录密码验证码
        public static final String CHANGE_LOGINPWD = "changeloginpwd";
        //卡减次
        public static final String CARDREDUCE = "cardReduce";
        //会员手机号更改
        public static final String CHANGEMOBILE = "changeMobile";
        //会员更新信息
        public static final String MEMBER_UP_INFO = "memberUpInfo";
        //会员无交易密码
        public static final String MEMBER_TRADE_NOPWD = "memberTradeNoPwd";

    }

    /**
     * 支付方式
     */
    public static class PayType {
        public static final String SMSCODE = "smsCode";
        public static final String WEIXIN_CODE = "weixinCode";
        public static final String MEMBER_ACCOUNT_QRCODE = "memberAccountQrCode";
        public static final String TRADEPWD = "tradePwd";//交易密码
        public static final String TONGLIAN_PAY = "tonglianPay";//通联支付
        public static final String TRADENOPWD = "tradeNoPwd";//免密
    }

    /**
     * 列表头部类型
     */
    public static class ItemHeadType {
        /**
         * Used as view-type ids in a RecyclerView adapter, so the two must stay different and the
         * header must keep 0.
         */
        public static final int ITEM_VIEW_TYPE_HEADER = 0;
        public static final int ITEM_VIEW_TYPE_ITEM = 1;
    }

    /**
     * 动作密码选择类型
     */
    public static class ChoseType {
        /**
         * Mixed-case values such as "handFootDetail" must be matched exactly as written.
         */
        public static final String NUMBER = "number";
        public static final String COMMON = "common";
        public static final String HANDFOOT = "handFoot";
        public static final String HANDFOOTDETAIL = "handFootDetail";
        public static final String FINGER = "finger";

    }

}
