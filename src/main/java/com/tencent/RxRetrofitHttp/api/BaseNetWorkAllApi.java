/*
 * Collects the server base address and the relative endpoint paths as public static Strings. Paths
 * have no leading slash while baseUrlIP ends in one, so baseUrlIP + APP_login joins with exactly
 * one separator. Every field is non-final and may be reassigned, but APP_YaoQingRegister is built
 * from baseUrlIP only once, when the class initializes, so it keeps the old host if baseUrlIP
 * changes later. That link ends in "#/?id=", so an id appended to it lands in the URL fragment,
 * which browsers do not send to the server. Letter case is part of each path, so newApp/ and
 * newapp/ are different text.
 */
package com.tencent.RxRetrofitHttp.api;

public class BaseNetWorkAllApi {
    //域名
    public static String baseUrlIP = "https://api.liveapp.example/";//外网接口

    //是否是开发模式
    public static boolean isDev = false;

    //邀请码注册域名
    public static String APP_YaoQingRegister = baseUrlIP + "register/index.html#/?id=";

    //登录注册
    public static String APP_Register  = "app/zhuce/zhuce";  //注册
    /**
     * APP_Register, APP_vercode and APP_GetCode share the app/zhuce/ prefix, while login and
     * password recovery use app/login/ and app/user/ instead.
     */
    public static String APP_vercode   = "app/zhuce/vercode"; //手机号是否注册
    public static String APP_GetCode   = "app/zhuce/sendCode"; //获取验证码
    public static String APP_yinsixieyi = "app/setup/yinsixieyi";  //隐私协议
    public static String APP_yonghuxieyi = "app/setup/yonghuxieyi";  //用户协议
    public static String APP_login = "app/login/login";  //登录
    public static String APP_zhaohui_pass  = "app/user/zhaohui";  //找回密码
   //用户信息
    public static String APP_user_xiugai = "app/user/xiugai"; //个人信息修改
    /**
     * Under app/usermessage/, unlike the app/user/ and app/geren/ paths around it.
     */
    public static String APP_getMessage = "app/usermessage/getMessage";  //个人信息
    /**
     * From here to APP_upmysign every path sits under app/geren/, while APP_user_xiugai above uses
     * app/user/.
     */
    public static String APP_uppic  = "app/geren/uppic"; //修改用户头像(允许为空)
    public static String APP_upsex  = "app/geren/upsex"; //修改用户性别
    public static String APP_upbirthday  = "app/geren/upbirthday"; //修改用户生日
    public static String APP_saveaddress  = "app/geren/saveaddress"; //保存用户地址
    public static String APP_sslist  = "app/geren/sslist"; //邀约1-5
    public static String APP_upxingxiang   = "app/geren/upxingxiang"; //设置形象照片
    public static String APP_delxxpic   = "app/geren/delxxpic";  //删除形象照片
    public static String APP_upnick  = "app/geren/upnick"; //修改用户昵称
    public static String APP_upmysign = "app/geren/upmysign";//修改签名
    /**
     * APP_getUinfo, APP_lookTinfo and APP_txCodelookTinfo are three distinct app/user/ paths, all
     * labelled as reading another user's data.
     */
    public static String APP_getUinfo = "app/user/getUinfo";//用户获取他人信息

    public static String APP_renzheng_save   = "app/renzheng/save"; //实名认证
    public static String APP_renzheng_getShiming   = "app/renzheng/getShiming"; //获得实名认证
    /**
     * Video certification is split in two: this path reads it, and APP_saveshipin further down,
     * also under app/renzheng/, submits it.
     */
    public static String APP_renzheng_getShipin   = "app/renzheng/getShipin";//获得视频认证信息
    /**
     * Shares the app/nobility/ prefix with APP_noblesOpen further down.
     */
    public static String APP_nobility_list  = "app/nobility/list"; //爵位

    //动态
    public static String APP_addDongtai   = "app/dongtai/addDongtai"; //-发布动态
    /**
     * Both this newApp/dynamic/ path and APP_addDongtai's app/dongtai/ path are kept, so the
     * caller's choice of field decides which server route a post goes to.
     */
    public static String NEWAPP_addDongtai   = "newApp/dynamic/addDongtai"; //-发布动态
    /**
     * Uses the lowercase newapp/ prefix, unlike NEWAPP_addDongtai just above.
     */
    public static String NEWAPP_getAliOssInfo   = "newapp/oss/getsts";
    public static String APP_dynamic_list   = "app/dynamic/list";//获取动态
    public static String APP_updateDongtaiLike   = "app/dongtai/updateDongtaiLike";//动态点赞
    public static String APP_lookTinfo   = "app/user/lookTinfo";//查看他人信息
    public static String APP_getTdongtai   = "app/user/getTdongtai";//查看某人所有的动态
    public static String APP_getDongtaiDetail   = "app/dongtai/getDongtaiDetail"; //获取动态的详细内容
    /**
     * Named with APP_ but pointing under newApp/dynamic/, so a field's prefix does not tell which
     * path family a request goes to.
     */
    public static String APP_getDongtaiDZUser   = "newApp/dynamic/getlikelist"; //获取动态点赞用户
    public static String APP_getDpinglunList   = "app/dongtai/getDpinglunList";//获取动态评论列表
    public static String APP_dynamicallyComment   = "app/dongtai/dynamicallyComment";//对动态进行评论
    public static String APP_replyToComments  = "app/dongtai/replyToComments";//回复评论
    public static String APP_getDhuifuList  = "app/dongtai/getDhuifuList";//获取指定评论的回复列表
    public static String APP_updatePinglunLike  = "app/dongtai/updatePinglunLike";//1点赞 2点踩
    /**
     * Same appguanzhuandfensi/ prefix as APP_guanzhulist and APP_fensilsit, which are separate
     * list paths.
     */
    public static String APP_appguanzhuandfensi  = "appguanzhuandfensi/guanzhu"; //关注 或取关，粉丝列表

    public static String APP_appfujinren_list   = "appfujinren/list";//获取附近人列表
    /**
     * The two NEWAPP_ home paths use lowercase newapp/home/, while the APP_ home paths use
     * app/home/.
     */
    public static String NEWAPP_recommenduser_list = "newapp/home/getRecommendUser";
    public static String NEWAPP_accosting_text = "newapp/home/getAccostingText";//搭讪
    public static String APP_updateWeiZhi   = "app/user/updateWeiZhi";//上传用户位置（经纬度等信息）
    public static String APP_guanzhulist   = "appguanzhuandfensi/guanzhulist";//关注列表
    public static String APP_fensilsit   = "appguanzhuandfensi/fensilsit";//粉丝列表
    public static String APP_getMeKnapsack  = "app/giftnum/getMeKnapsack";//获取我的背包
    public static String APP_getHeadwear  = "app/shop/getHeadwear";//获取头饰，座驾

    /**
     * APP_getHeadwear and APP_getMounts carry the same label but are different paths, and every
     * shop path in this class, buying and equipping included, goes under app/shop/.
     */
    public static String APP_getMounts  = "app/shop/getMounts";//获取头饰，座驾
    public static String APP_getMyHeadwear  = "app/shop/getMyHeadwear";// 我的头饰列表查询
    /**
     * The task paths have no slash after app and start with apptask/.
     */
    public static String APP_qiandao  = "apptask/qiandao";//签到
    public static String APP_tasklist  = "apptask/tasklist";//任务
    public static String APP_lingqu   = "apptask/lingqu";//领取

    /**
     * APP_duihuanDiamond further down shares this app/wallet/ prefix.
     */
    public static String APP_wallet_list  = "app/wallet/list";//钱包
    /**
     * The user and room blacklist paths, plus the dynamic-hiding pair further down, all share
     * applahei/.
     */
    public static String APP_applaheit_userlahei   = "applahei/userlahei";//拉黑
    public static String APP_applaheit_userlist   = "applahei/userlist";//黑名单
    public static String APP_tuandui   = "app/yaoqing/tuandui";//我的团队
    /**
     * NEWAPP_tuandui and APP_tuandui above are separate routes with the same label, and neither
     * string refers to the other.
     */
    public static String NEWAPP_tuandui   = "newApp/user/getteamlist";//我的团队

    public static String APP_yaoqing   = "app/yaoqing/yaoqing"; //邀请好友
    /**
     * Lives under newApp/user/, the same segment as NEWAPP_tuandui and NEWAPP_appshezhi_withdraw.
     */
    public static String NEWAPP_shareInfo = "newApp/user/getshareinfo";
    public static String APP_savezhifu    = "app/geren/savezhifu";   //保存提现zhifubao
    /**
     * Labelled as feedback like APP_addFeedback further down, which is a separate app/feedback/
     * path.
     */
    public static String APP_appshezhi_yijian  = "appshezhi/yijian"; //意见反馈
    public static String APP_appshezhi_liwu  = "appshezhi/liwu"; //礼物展示
    public static String APP_appshezhi_fujin  = "appshezhi/fujin"; //隐身
    /**
     * Labelled like APP_appshezhi_liwu above, yet a different route under newApp/geren/.
     */
    public static String NEWAPP_updateDisplyGift  = "newApp/geren/updateDisplyGift"; //礼物展示
    /**
     * Withdrawal-labelled paths are spread over three prefixes: this one, app/cashwithdrawal/ for
     * APP_cashMoney and APP_addCash, and app/geren/ for APP_savezhifu.
     */
    public static String NEWAPP_appshezhi_withdraw  = "newApp/user/withdraw"; //提现

    public static String APP_delDongtai  = "app/dongtai/delDongtai"; //删除自己的动态信息
    public static String APP_appsystem  = "appsystem/xiaoxi";//系统消息
    public static String APP_getBanner  = "app/banner/getBanner";
    public static String APP_message_list   = "app/message/list"; //消息
    public static String APP_home_splist   = "app/home/splist"; //情感专家
    public static String APP_home_getEmotionExpert   = "app/home/getEmotionExpert";//情感专家 info
    /**
     * This app/chongzhi/ path and NEWAPP_getRechargeAmountList's newapp/home/ path are two routes
     * with the same label.
     */
    public static String APP_getRechargeAmountList   = "app/chongzhi/getRechargeAmountList";//充值-钻石价格
    public static String NEWAPP_getRechargeAmountList   = "newapp/home/getRechargeAmountList";//充值-钻石价格
    public static String APP_cashMoney   = "app/cashwithdrawal/cashMoney"; //申请体现-红包
    public static String APP_addFeedback   = "app/feedback/addFeedback"; //意见反馈
    public static String APP_addFeedback_list   = "app/feedback/list"; //意见反馈  list
    public static String APP_lianxiwomen   = "appshezhi/lianxiwomen"; //联系我们
    public static String APP_helplist   = "appshezhi/helplist";//帮助

    public static String APP_saveshipin   = "app/renzheng/saveshipin";//申请视频认证
    public static String APP_appversion   = "appversion/banben";//更新app
    /**
     * The room image, name, type and background paths in this class all use app/room/.
     */
    public static String APP_delroomimg   = "app/room/delroomimg"; //房间照片删除
    public static String APP_getYuyinRoomImgList   = "app/room/getYuyinRoomImgList"; //获取语音房间存储图片列表
    public static String APP_uproombj  = "app/room/uproombj";//上传更换房间头像
    /**
     * Category list and by-category listing sit under app/home/, not app/room/.
     */
    public static String APP_getRoomAllCat  = "app/home/getRoomAllCat";//房间类型
    public static String APP_startLiveBroadcast  = "app/room/startLiveBroadcast";//开始直播
    public static String APP_getRoomByCat = "app/home/getRoomByCat";//房间推荐

    /**
     * Several room-membership and profile-sync paths share this app/tx/ prefix, among them
     * APP_tencentCreateRoom and APP_getOnlineNumberOfRoom.
     */
    public static String APP_getUserSig = "app/tx/getUserSig"; //生成签名
    public static String APP_chongzhi_caifulist  = "app/mingxi/caifulist";  //财富明细
    public static String APP_chongzhi_liwulist  = "app/mingxi/liwulist";  //礼物明细
    public static String APP_zuanshilistt  = "app/mingxi/zuanshilist";  // 钻石明细
    /**
     * Under newApp/account/, while its neighbours use app/mingxi/.
     */
    public static String NEWAPP_yandoulist = "newApp/account/yandouList";
    public static String APP_jinbilist  = "app/mingxi/jinbilist";  //金币明细
    public static String APP_meililist = "app/mingxi/meililist";//魅力值  收益明细
    /**
     * Same label as APP_meililist just above, but routed to newApp/account/ instead of
     * app/mingxi/.
     */
    public static String NEWAPP_meililist = "newApp/account/meiliList";//魅力值  收益明细
    public static String APP_getRoomDetail = "app/room/getRoomDetail";//获取房间详细
    public static String APP_updateRoomCollect = "app/room/updateRoomCollect";//房间收藏
    public static String APP_uproomimg = "app/room/uproomimg";//上传房间照片
    public static String APP_uproomname = "app/room/uproomname";//上传房间名字
    /**
     * The next four paths use the prefix app/roomkauiguan/, spelled exactly as written.
     */
    public static String APP_gonggao = "app/roomkauiguan/gonggao";//查询群公告
    public static String APP_roompass = "app/roomkauiguan/roompass";//进入房间查询init
    public static String APP_roomkauiguan_liwu = "app/roomkauiguan/liwu";//查询房间礼物
    public static String APP_roomkauiguan_tishi = "app/roomkauiguan/tishi";//设置房间礼物弹
    public static String APP_uproombeijing = "app/room/uproombeijing";//上传房间背景图片
    public static String APP_uproomtype = "app/room/uproomtype";//编辑房间类型
    public static String APP_txCodelookTinfo = "app/user/txCodelookTinfo";//获取腾讯用户信息
    public static String APP_tencentCreateRoom = "app/tx/tencentCreateRoom";//创建房间
    /**
     * Gift sending is spread over app/giftnum/ and app/songli/, and APP_1v1songli and the two
     * beibao paths further down also use app/songli/.
     */
    public static String APP_giftnum_gift = "app/giftnum/gift";//赠送礼物
    public static String APP_giftnum_giftnum = "app/giftnum/giftnum";//赠送礼物4
    public static String APP_giftnum_roomsl = "app/songli/roomsl";//获取可以赠送的礼物
    public static String APP_joinTheFanClub = "app/room/joinTheFanClub";//加入粉丝团
    public static String APP_appfensituan = "appfensituan/list"; //我的粉丝团

    /**
     * Member-list and online-count paths use app/tx/, while the manager list and its add and
     * remove paths use app/room/.
     */
    public static String APP_getAListOfRoomMembers  = "app/tx/getAListOfRoomMembers"; //获取房间成员列表
    public static String APP_getTheListOfRoomManagers  = "app/room/getTheListOfRoomManagers"; //获取管理员列表
    public static String APP_addRoomAdministrator  = "app/room/addRoomAdministrator"; //添加管理员
    public static String APP_removeRoomManager   = "app/room/removeRoomManager"; //移除管理员
    public static String APP_roomlahei   = "applahei/roomlahei"; //房间黑名单加入
    public static String APP_roomlist   = "applahei/roomlist"; //房间黑名单列表
    public static String APP_qxroomlahei   = "applahei/qxroomlahei"; //取消房间黑名单
    public static String APP_qxuserlahei   = "applahei/qxuserlahei"; //取消用户黑名单
    public static String APP_updateTencentProfileField   = "app/tx/updateTencentProfileField"; //变更用户信息
    public static String APP_getOnlineNumberOfRoom   = "app/tx/getOnlineNumberOfRoom"; //获取房间人数
    public static String APP_1v1songli   = "app/songli/songli";//1对1赠送礼物

    public static String APP_getTgiftQiang   = "app/user/getTgiftQiang"; //获取抢座的前三名

    public static String APP_buyMountsOrHeadwear   = "app/shop/buyMountsOrHeadwear"; //购买座驾/头饰
    /**
     * APP_cancelDefault further down is the matching app/shop/ path, labelled as cancelling the
     * item in use.
     */
    public static String APP_dressupDefault   = "app/shop/dressupDefault"; //背包使用
    /**
     * This and the three other yiduiyishipin paths share app/yiduiyishipin/.
     */
    public static String APP_yiduiyishipin   = "app/yiduiyishipin/action"; //进入一对一视频空间
    public static String APP_whetherToMatchInTheVideo   = "app/yiduiyishipin/whetherToMatchInTheVideo"; //是否进入一对一视频匹配中
    /**
     * Profile attributes pair a setter under app/geren/ with a list getter under app/user/, for
     * example APP_uptizhong with APP_getTizhong and APP_upzhiye with APP_getZhiYe.
     */
    public static String APP_uptizhong   = "app/geren/uptizhong";//修改体重
    public static String APP_upshengao   = "app/geren/upshengao";//更改身高
    public static String APP_getBiaoqian   = "app/user/getBiaoqian";//标签
    public static String APP_upBiaoqian  = "app/geren/upBiaoqian";//修改标签
    public static String APP_upzhiye   = "app/geren/upzhiye"; //修改职业
    public static String APP_getZhiYe  = "app/user/getZhiYe";//获取职业列表
    public static String APP_upnianshouru  = "app/geren/upnianshouru";//修改年收入
    public static String APP_getNianShouRu  = "app/user/getNianShouRu";//年收入
    public static String APP_getShengao   = "app/user/getShengao"; //身高
    public static String APP_getTizhong   = "app/user/getTizhong";//体重

    public static String APP_noblesOpen   = "app/nobility/noblesOpen";//贵族充值
    public static String APP_noLookUdongtai   = "applahei/noLookUdongtai";//拉黑动态
    public static String APP_quxiaoNoLookUdongtai   = "applahei/quxiaoNoLookUdongtai"; //取消拉黑动态
    public static String APP_getRoomCollection    = "app/home/getRoomCollection";//收藏房间列表

    public static String APP_isAudioVideoChatTerm   = "app/yiduiyishipin/isAudioVideoChatTerm";//判断是否符合音视频通讯的要求（余额/年龄/性别）
    /**
     * Same label as NEWAPP_audioVideoChatFees and NEWAPP_mateChatFees, which use newApp/account/
     * instead.
     */
    public static String APP_audioVideoChatFees   = "app/yiduiyishipin/audioVideoChatFees";//创建订单查询是否已经结束通话
    /**
     * The three NEWAPP_ call paths here share newApp/account/ with the yandou and meili lists.
     */
    public static String NEWAPP_getSourceId   = "newApp/account/getsourceid";//查询是否有通话中的
    public static String NEWAPP_audioVideoChatFees   = "newApp/account/audioVideoChatFees";//创建订单查询是否已经结束通话
    public static String NEWAPP_mateChatFees   = "newApp/account/mateChatFees";//创建订单查询是否已经结束通话

    public static String APP_completeMaterial   = "app/login/completeMaterial";//完善资料
    public static String APP_duihuanDiamond   = "app/wallet/duihuanDiamond";//金币兑换钻石
    public static String APP_addCash   = "app/cashwithdrawal/addCash";//提现
    public static String APP_cancelDefault  = "app/shop/cancelDefault";//取消当前使用的物品
    public static String APP_freetimelist  = "app/mingxi/freetimelist";//免打扰通话时长


    /**
     * Starts with api/ rather than app/, as does APP_alipay_diamondRecharge.
     */
    public static String APP_diamondRecharge  = "api/wechat/diamondRecharge";//充值钻石--微信
    /**
     * APP_updateSendTextMessage further down is the matching update path, and both use app/home/.
     */
    public static String APP_isSendTextMessage  = "app/home/isSendTextMessage";//怼公聊按钮显示
    public static String APP_alipay_diamondRecharge  = "api/alipay/diamondRecharge";//充值钻石--支付宝
    /**
     * NEWAPP_ailpay_diamondRecharge, NEWAPP_payResult and NEWAPP_getAPPRecharge share one
     * lowercase newapp/ payment prefix.
     */
    public static String NEWAPP_ailpay_diamondRecharge  = "newapp/fuyoupay/recharge";//充值钻石--支付宝
    public static String NEWAPP_payResult  = "newapp/fuyoupay/orderispay";//充值轮询

    public static String APP_updateSendTextMessage    = "app/home/updateSendTextMessage";//怼公聊按钮状态修改
    /**
     * Room search and user search are separate app/home/ paths.
     */
    public static String APP_updatesearchRoom    = "app/home/searchRoom";//查询聊天室
    public static String APP_searchUser   = "app/home/searchUser";//查询用户

    public static String APP_roomjinyan = "app/jinyan/roomjinyan";//房间禁言
    public static String APP_canceljinyan = "app/jinyan/canceljinyan";//取消房间禁言
    /**
     * Ends in roomlist like APP_roomlist, but sits under app/jinyan/ instead of applahei/, so the
     * two are different routes.
     */
    public static String APP_croomlist = "app/jinyan/roomlist";//禁言列表

    /**
     * Both paths here use app/songli/ with a last segment that starts with beibao.
     */
    public static String APP_beibaoroomsl = "app/songli/beibaoroomsl";//获取房间己有的礼物砸蛋剩余次数
    public static String APP_beibaosongli = "app/songli/beibaosongli";//贈送礼物砸蛋

    public static String APP_getPingtaiAndXitong = "app/pingtai/getPingtaiAndXitong";

    public static String APP_getpingtaiList = "app/pingtai/pingtaiList";//公告

    //新人接口
    public static String APP_strikeUpAConversation = "app/home/strikeUpAConversation";//发起会话
    public static String APP_lingquDashanJiangli = "app/home/lingquDashanJiangli";//领取搭讪奖励
    /**
     * Named with APP_ but routed under newApp/user/.
     */
    public static String APP_updateOnlineStatus = "newApp/user/updateOnlineStatus";//更新在线状态
    public static String NEWAPP_getAPPRecharge = "newapp/fuyoupay/apprecharge";//APP充值
}
