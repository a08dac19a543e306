package com.unicom.xiaozhi.network;

/**
 * 所有接口的路径
 */
public class Apis {

    public static String IP = System.getProperty("xiaozhi.api.host", "http://api.example/") + "app/";
    public static String IP2 = System.getProperty("xiaozhi.api.host", "http://api.example/") + "tyApp/";
    public static String IP3 = System.getProperty("xiaozhi.api.host", "http://api.example/") + "wealthApp/";

    //获取登录验证码
    public static String GET_VERIFICATION_CODE = IP + "getLoginIcode";
    //营业员登录
    public static String LOGIN = IP + "login";
    /**
     * 无限制请求
     */
    public static String NO_LIMIT_LOGIN = IP + "access";
    //营业员注销
    public static String LOGIN_OUT = IP + "logout";
    //获取首页功能入口信息
    public static String GET_FUNCTION_ENTRANCE_MSG = IP + "getIndexIcon";
    //获取首页上新信息
    public static String GET_HOME_PRODUCT = IP + "getIndexProducts";
    //拼团任务座减接口
    public static String GET_GROUP_PURCHASE_TASKS = IP2 + "getGrouponTaskProducts";
    //获取我发起的拼团
    public static String GET_MY_SPONSOR = IP2 + "getGrouponStartedProducts";
    //获取分享的链接
    public static String GET_SHARE_URL = IP2 + "launch";
    //获取模查推荐产品
    public static String GET_EASY_RECOMMEND = IP2 + "getEasyPsuhProducts";
    //获取周边营业厅信息
    public static String GET_SURROUNDING_BUSINESS_HALL_DATA = IP + "getAroundIndex";
    //获取周边基站信息
    public static String GET_SURROUNDING_BASE_STATION_DATA = IP + "getAroundBase";
    //头像接口
    public static String UPLOAD_PIC = IP + "upload";
    //相关营业厅上传图片
    public static String CORRELATION_HALL_VIEW_UPLOAD_PIC = IP + "putAwayPhoto";
    //今日活动回显
    public static String CORRELATION_TODAY_ACTIVITY_UPLOAD_PIC = IP + "putAwayTodayActivity";
    //获取上新产品接口
    public static String GET_GROUNDING_PRODUCTS = IP + "getPutAwayProduct";
    //修改上新产品接口
    public static String MODIFY_GROUNDING_PRODUCTS = IP + "surePutAway";
    //获取已上传图片
    public static String GET_UPLOADED_PIC = IP + "getImg";
    //删除图片
    public static String DELETE_PIC = IP + "deleteHallImg";
    //删除今日活动图片
    public static String DELETE_TODAY_PIC = IP + "deleteTodayImg";
    //上传今日图片
    public static String UPLOAD_TODAY_PIC = IP + "upload";
    //获取我的任务
    public static String MYTASK = IP + "getMyTaskIcon";
    //获取我的推荐任务
    public static String MYRECOMMEND = IP + "getMyRecommentIcon";
    //获取积分信息
    public static String SCORE = IP + "getTDScoreMCount";
    // 版本更新
    public static String GET_APP_VERSION = IP + "getAppVersion";
    //获取公告接口
    public static String GET_ANNOUMCEMENT = IP + "getAnnoumcement";
    //公告详情接口
    public static String TO_ANNOUMCEMENT_DETAIL = IP + "toAnnoumcementDetail";

    //获取加油包列表接口
    public static String GET_FLOW_PRODUCTS = IP3 + "getWealthProducts";
    //获取加油包产品详情
    public static String GET_FLOW_PRODUCTS_DETAIL = IP3 + "getWealthProductDetail";
    //发送验证码接口
    public static String SEND_MESSAGE = IP3 + "sendWealthMessage";
    //查询是否已绑定提现银行卡及身份证信息接口
    public static String IS_EXIST_BANK_INFO = IP3 + "isExistBankInfo";
    //上月佣金及共计进账金额接口
    public static String THIS_MONTH_COMMISSION = IP3 + "thisMonthCommission";
    //实时进账佣金明细接口
    public static String REAL_TIME_COMMISSION = IP3 + "realTimeCommission";
}
