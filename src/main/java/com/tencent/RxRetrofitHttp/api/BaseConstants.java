/*
 * Gathers app-wide constants: string keys, activity request codes, SDK identifiers and polling
 * intervals. All of them are static, so they are read without an instance. Save_gift_path is the
 * only field without an initializer, so it holds null until some code assigns it.
 */
package com.tencent.RxRetrofitHttp.api;

public class BaseConstants {
    //微信appid
    public static final String APP_WXAPPID = "YOUR_WX_APP_ID";
    //文件上传
    public static final String APP_FileProvider = "com.torteren.sanyan.provider";
    /**
     * APP_FileProvider above is this same package string followed by ".provider".
     */
    public static final String APP_PackProvider = "com.torteren.sanyan";

    //isSendFile
    public static final String APP_isSendFile = "isSendFile";
    public static final String APP_isSendFile_explain = "isSendFileExplain";

    public static final String APP_UserSex = "UserSex";
    public static final String APP_TX_Roomcode = "RoomCode";
    public static final String APP_TX_logincode = "logincode";  //腾讯登录登出
    public static final String APP_Shimingrenzheng = "Shimingrenzheng"; //实名认证

    /**
     * The four CHOOSE_REQUEST codes all differ from one another, so a result handler can tell them
     * apart.
     */
    public static final int CHOOSE_REQUEST = 0xbc;
    public static final int CHOOSE_REQUEST_XXImage =1899;
    public static final int CHOOSE_REQUEST_ShiMingRZ =1900; //实名认证
    public static final int CHOOSE_REQUEST_RoomImage =1901; //房间背景图

    public static final int SDKAPPID = 1400788096;
    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String LOGOUT = "logout";
    public static final String USERINFO = "userInfo";
    public static final String CHAT_INFO = "chatInfo";
    public static final String ROOM = "room";
    public static final String ICON_URL = "icon_url";

    /****本地数据***/
    //--礼物 路径保存
    public static String Save_gift_path;
    //本地保存主播在线状态
    public static final String Save_Master_isOnline = "Save_Master_isOnline";

    /**
     * Values are in milliseconds: 5 * 60 * 1000 = 300000 (five minutes), 60 * 60 * 1000 = 3600000
     * (one hour), and 3000 is three seconds. These three are non-final, so code may change them at
     * run time.
     */
    public static int RECOMMEND_REQUEST_HANDLER_TIME = 5 * 60 * 1000;//推荐接口轮询
    public static int RECOMMEND_DIALOG_HANDLER_TIME = 60 * 60 * 1000;//推荐弹框轮询
    public static int PAY_RESULT_HANDLER_TIME = 3000;  //支付结果3秒轮询一次
}
