/*
 * Builds each server endpoint URL as a static string from one host plus one of three path
 * prefixes: app/, tyApp/ and wealthApp/. The host is read from the xiaozhi.api.host system
 * property, with a built-in fallback. Each endpoint is joined once, at class initialisation, from
 * the prefix value at that moment.
 */
package com.unicom.xiaozhi.network;

/**
 * 所有接口的路径
 */
public class Apis {

    /**
     * The property value must end with a slash, because the prefix is appended directly. For
     * example, a host of "x/" gives "x/app/", and LOGIN becomes "x/app/login". Under this prefix,
     * UPLOAD_PIC and UPLOAD_TODAY_PIC resolve to the same upload path.
     */
    public static String APP_URL = System.getProperty("xiaozhi.api.host", "http://api.example/") + "app/";
    /**
     * The tyApp/ prefix serves the group-purchase endpoints below: task products, started groups,
     * the share link and easy recommendations.
     */
    public static String TY_APP_URL = System.getProperty("xiaozhi.api.host", "http://api.example/") + "tyApp/";
    /**
     * The wealthApp/ prefix serves the fuel-pack product list and detail, message sending, the
     * bank-info check and the commission queries. The endpoint strings copy their prefix during
     * class initialisation. Assigning a new value to any of these three fields later therefore
     * leaves the endpoints unchanged.
     */
    public static String WEALTH_APP_URL = System.getProperty("xiaozhi.api.host", "http://api.example/") + "wealthApp/";

    //获取登录验证码
    public static String GET_VERIFICATION_CODE = APP_URL + "getLoginIcode";
    //营业员登录
    public static String LOGIN = APP_URL + "login";
    /**
     * 无限制请求
     */
    public static String NO_LIMIT_LOGIN = APP_URL + "access";
    //营业员注销
    public static String LOGIN_OUT = APP_URL + "logout";
    //获取首页功能入口信息
    public static String GET_FUNCTION_ENTRANCE_MSG = APP_URL + "getIndexIcon";
    //获取首页上新信息
    public static String GET_HOME_PRODUCT = APP_URL + "getIndexProducts";
    //拼团任务座减接口
    public static String GET_GROUP_PURCHASE_TASKS = TY_APP_URL + "getGrouponTaskProducts";
    //获取我发起的拼团
    public static String GET_MY_SPONSOR = TY_APP_URL + "getGrouponStartedProducts";
    //获取分享的链接
    public static String GET_SHARE_URL = TY_APP_URL + "launch";
    //获取模查推荐产品
    public static String GET_EASY_RECOMMEND = TY_APP_URL + "getEasyPsuhProducts";
    //获取周边营业厅信息
    public static String GET_SURROUNDING_BUSINESS_HALL_DATA = APP_URL + "getAroundIndex";
    //获取周边基站信息
    public static String GET_SURROUNDING_BASE_STATION_DATA = APP_URL + "getAroundBase";
    //头像接口
    public static String UPLOAD_PIC = APP_URL + "upload";
    //相关营业厅上传图片
    public static String CORRELATION_HALL_VIEW_UPLOAD_PIC = APP_URL + "putAwayPhoto";
    //今日活动回显
    public static String CORRELATION_TODAY_ACTIVITY_UPLOAD_PIC = APP_URL + "putAwayTodayActivity";
    //获取上新产品接口
    public static String GET_GROUNDING_PRODUCTS = APP_URL + "getPutAwayProduct";
    //修改上新产品接口
    public static String MODIFY_GROUNDING_PRODUCTS = APP_URL + "surePutAway";
    //获取已上传图片
    public static String GET_UPLOADED_PIC = APP_URL + "getImg";
    //删除图片
    public static String DELETE_PIC = APP_URL + "deleteHallImg";
    //删除今日活动图片
    public static String DELETE_TODAY_PIC = APP_URL + "deleteTodayImg";
    //上传今日图片
    public static String UPLOAD_TODAY_PIC = APP_URL + "upload";
    //获取我的任务
    public static String MYTASK = APP_URL + "getMyTaskIcon";
    //获取我的推荐任务
    public static String MYRECOMMEND = APP_URL + "getMyRecommentIcon";
    //获取积分信息
    public static String SCORE = APP_URL + "getTDScoreMCount";
    // 版本更新
    public static String GET_APP_VERSION = APP_URL + "getAppVersion";
    //获取公告接口
    public static String GET_ANNOUMCEMENT = APP_URL + "getAnnoumcement";
    //公告详情接口
    public static String TO_ANNOUMCEMENT_DETAIL = APP_URL + "toAnnoumcementDetail";

    //获取加油包列表接口
    public static String GET_FLOW_PRODUCTS = WEALTH_APP_URL + "getWealthProducts";
    //获取加油包产品详情
    public static String GET_FLOW_PRODUCTS_DETAIL = WEALTH_APP_URL + "getWealthProductDetail";
    //发送验证码接口
    public static String SEND_MESSAGE = WEALTH_APP_URL + "sendWealthMessage";
    //查询是否已绑定提现银行卡及身份证信息接口
    public static String IS_EXIST_BANK_INFO = WEALTH_APP_URL + "isExistBankInfo";
    //上月佣金及共计进账金额接口
    public static String THIS_MONTH_COMMISSION = WEALTH_APP_URL + "thisMonthCommission";
    //实时进账佣金明细接口
    public static String REAL_TIME_COMMISSION = WEALTH_APP_URL + "realTimeCommission";
}
