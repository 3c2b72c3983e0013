/*
 * Holds the app's compile-time configuration: a debug flag, the service and page base addresses,
 * and the relative endpoint paths that follow BASE_API. Each path is written without a leading
 * slash and starts with a segment such as User, Seedling, Brother or my_shop, and its case is kept
 * exactly as spelled. Every field is a static final constant set from a literal or from other
 * constants, so javac copies the values into every class that reads them, and changing one only
 * takes effect once those classes are recompiled. Some values appear under two names.
 */
package com.dorridex.baselib.utils;

public class ApiCst {
    /**
     * DEBUG is a constant expression, so a reader's if (DEBUG) test is settled when that reader
     * compiles; flipping it here takes effect only after the reading classes are rebuilt.
     */
    public final static boolean DEBUG = true;// 调试模式
    /**
     * Its value is its own name; as a literal it is interned, so it is the same String instance as
     * any other "NONE" literal.
     */
    public final static String NONE              = "NONE";
    /**
     * The host root has no trailing slash; BASE_API adds the slash, so ending this value with one
     * would put a double slash before api.
     */
    public final static String BASE_URL          = "http://service.example";
    /**
     * Concatenating two constants is itself folded at compile time; the trailing slash lets each
     * relative path below follow directly, e.g. BASE_API + login ends in /api/User/mobilelogin.
     */
    public final static String BASE_API          = BASE_URL + "/api/";
    /**
     * The page addresses are absolute and share nothing with BASE_URL, so changing hosts means
     * editing each one. Their routes sit after #, and a fragment is never sent in the HTTP
     * request, so the loaded page reads the route itself.
     */
    public final static String RegisterUrl = "http://pages.example/H5/index.html#/account";
    /**
     * Ends with an open type= parameter, so it is complete only once a value is concatenated;
     * appending 2 leaves the fragment ending rich-text?type=2.
     */
    public final static String AgreementUrl = "http://pages.example/H5/index.html#/rich-text?type=";
    /**
     * Equal in value to StudyReportUrl on the next line, and like it ends in an open token=
     * parameter that waits for a concatenated value.
     */
    public final static String StudyTestUrl = "http://pages.example/H5/index.html#/study-report?token=";
    public final static String StudyReportUrl = "http://pages.example/H5/index.html#/study-report?token=";
    /**
     * Unlike the three addresses above, it ends without an open parameter and is complete as
     * written.
     */
    public final static String TestEntryUrl = "http://pages.example/H5/index.html#/test-entry";
    public static final String ShareDefaultIcon   = "";//分享默认链接图片
    /**
     * Endpoint paths start without a slash; if resolved against BASE_API as a relative reference,
     * a leading slash would replace the whole path and drop the api segment.
     */
    public final static String login = "User/mobilelogin"; //手机登录
    public final static String logout = "User/logout"; //退出登录
    public final static String isSetPayPwd = "User/isSetPayPwd"; //是否设置过提现密码
    public final static String setPayPwd = "User/setPayPwd"; //设置提现密码
    /**
     * These two entries, unionShopList and unionPolicy use a lowercase union segment, while
     * unionInfo and unionPay sit under My.
     */
    public final static String unionActivityList  = "union/activityList";//联盟活动列表
    public final static String unionActivityDetail  = "union/activityDetail";//联盟活动详情
    public final static String sendCode = "Sms/send"; //短信验证码发送
    public final static String bindmobile = "User/bindmobile"; //第三方登录绑定手机号
    public final static String thirdlogin = "User/thirdlogin"; //第三方登录
    /**
     * The Sms segment holds both send and check, so sendCode and smsCheck reach the same segment
     * though their names share no prefix.
     */
    public final static String smsCheck = "Sms/check"; //短信验证码验证
    public final static String upload = "Common/upload";  //图片上传
    public final static String changemobile = "User/changemobile"; //修改手机号
    /**
     * Same value as userProfile on the next line, so both names address one endpoint.
     */
    public final static String setUserInfo = "User/profile"; //更新用户信息
    public final static String userProfile = "User/profile"; //更新用户信息
    public final static String userinfo = "User/getUserinfo"; //获取用户信息
    public final static String UserApplyShop = "User/applyShop"; //申请开店
    /**
     * These two use the Info segment, while infolistbycate below lives under shop and infoIndex
     * under lowercase info.
     */
    public final static String InfoDetail = "Info/detail"; //行情详情
    public final static String Infozan = "Info/zan"; //行情点赞
    public final static String ShopReport = "Shop/report"; //举报
    public final static String infolistbycate = "shop/infolistbycate";//行情所购买的商品的行情列表
    public final static String marketIndex = "Market/index"; //行情首页
    public final static String infoIndex = "info/index"; //行情中心
    public final static String shopIndex = "Shop/index"; //商家商城首页
    /**
     * getList recurs as the action under Shop, bidding and Address, so the segment alone tells
     * these paths apart.
     */
    public final static String getShopList = "Shop/getList"; //商家商城Tab栏的列表

    public final static String unionShopList = "union/shopList"; //会员中心Tab栏的列表
    public final static String saleIndex = "Sale/index"; //获取发布商品所需要的分类
    public final static String saleGetlist = "Sale/getlist"; //求购中心页面列表
    /**
     * Its comment matches the one on saleIndex, yet its path is Consume/index, a separate
     * endpoint.
     */
    public final static String consumeIndex = "Consume/index"; //获取发布商品所需要的分类
    /**
     * The listing counterpart of consumeIndex, mirroring saleGetlist under the Consume segment.
     */
    public final static String consumeGetlist = "Consume/getlist";
    public final static String index = "Index/index"; //首页
    public final static String getNewVersion = "Common/getNewVersion"; // 查询升级
    public final static String userLogintime = "User/logintime"; // 查询进入线上软件的时间
    /**
     * The my entries from here use a lowercase segment, while applyAuth, applyUnion and
     * MyCancelCate further down use My; each string is used exactly as spelled.
     */
    public final static String multiCancelFootprint = "my/multiCancelFootprint"; // 批量删除会员中心足迹
    public final static String multiCancelCollect = "my/multiCancelCollect"; // 批量删除会员中心收藏
    public final static String serviceOrderCancelRefund = "my/serviceOrderCancelRefund"; // 取消服务订单退款
    public final static String serviceOrderApplyRefund = "my/serviceOrderApplyRefund"; // 服务订单申请退款
    public final static String serviceOrderDetail = "my/serviceOrderDetail"; // 服务订单详情
    public final static String serviceOrderCancel = "my/serviceOrderCancel"; // 服务订单提交退款
    public final static String serviceOrderRefund = "my/serviceOrderRefund"; // 服务订单是否可以申请退款
    public final static String serviceOrderList = "my/serviceOrderList"; // 服务订单列表
    public final static String serverOrderEval = "my/serverOrderEval"; // 服务平台评价
    public final static String reward = "my/reward"; // 服务平台打赏
    /**
     * For categories 3, 7 and 12 the comma-joined value reads 3,7,12.
     */
    public final static String myMainCate = "my/myMainCate"; // 表所有分类的接口，分类ID用逗号连接
    public final static String myMyCate = "my/myCate"; // 我的接口我卖服务
    public final static String MyCancelCate = "My/cancelCate"; // 取消分类
    /**
     * The common entries here are lowercase, while upload and getNewVersion above use Common.
     */
    public final static String contactUser = "common/contactUser"; // 获取客服信息
    public final static String faqlist = "common/faqlist"; // 常见问题
    public final static String faqdetail = "common/faqdetail"; // 帮助详情
    public final static String cityList = "common/cityList"; // 城市列表
    public final static String footprintList = "my/footprintList"; // 足迹列表
    public final static String collectList = "my/collectList"; // 收藏列表
    public final static String contactList = "my/contactList"; // 联系卖家记录列表
    public final static String applyAuth = "My/applyAuth"; // 提交实名认证资料
    public final static String applyUnion = "My/applyUnion"; //会员中心申请加入联盟
    public final static String msgIndex = "msg/index"; //消息首页
    public final static String msgGetlist = "msg/getlist"; //消息列表
    public final static String msgDetail = "msg/detail"; //消息详情
    public final static String msgRead = "msg/read"; //消息已读
    /**
     * The Seedling entries from here to seedlingGetMobile use a capitalised segment; the seedling
     * entries from seedlingAdd on use lowercase.
     */
    public final static String submit = "Seedling/submit"; // 发布求购报价
    public final static String seedlingOffer = "Seedling/offer"; // 报价
    public final static String seedlingDetail = "Seedling/detail";
    public final static String SeedlingReport = "Seedling/report"; // 举报苗木
    public final static String seedlingCollectOrCancel = "Seedling/collectOrCancel"; //收藏或取消
    public final static String SeedlingDel = "Seedling/del"; //删除苗木
    public final static String seedlingGetAddSpecCate = "Seedling/getAddSpecCate"; //发布苗木分类和规格
    public final static String SeedlingRefresh = "Seedling/refresh"; //刷新
    public final static String SeedlingChangeStatus = "Seedling/changeStatus";
    public final static String seedlingGetMobile = "Seedling/getMobile";

    /**
     * Add and edit are separate paths here, unlike keep_account and Address, which each use one
     * addOrEdit action for both.
     */
    public final static String seedlingAdd = "seedling/add";
    /**
     * Sits among the seedling entries but uses the service segment.
     */
    public final static String getTypeList = "service/getTypeList";
    public final static String getCateList = "seedling/getCateList";
    public final static String getLevelTwoCateList = "seedling/getLevelTwoCateList";
    public final static String getSpecAndUnit = "seedling/getSpecAndUnit";
    public final static String addCate = "seedling/addCate";
    public final static String seedlingIsAddCate = "seedling/isAddCate";
    public final static String searchList = "seedling/searchList";
    public final static String searchCate = "seedling/searchCate";
    public final static String searchStatisList = "seedling/searchStatisList";
    public final static String getCateSpec = "seedling/getCateSpec";
    public final static String seedlingEdit = "seedling/edit";
    public final static String getHotCate = "seedling/getHotCate";
    public final static String getZcCateList = "seedling/getZcCateList";
    public final static String seedlingGetHistoryAddress = "seedling/getHistoryAddress";
    public final static String ShopCollectOrCancel = "Shop/collectOrCancel"; //商家商城关注
    public final static String ShopGetMobile = "Shop/getMobile"; //商家电话
    public final static String ShopGetEvalList = "Shop/getEvalList"; //获取对商家点评列表
    /**
     * Written with a lowercase shop segment, unlike ShopCollectOrCancel and the other Shop entries
     * just above.
     */
    public final static String ShopDetail = "shop/detail";
    /**
     * expoIndex uses Expo, while expoDetail and expoApply use expo.
     */
    public final static String expoIndex = "Expo/index";
    public final static String expoDetail = "expo/detail";
    public final static String expoApply = "expo/apply";
    /**
     * Video entries mostly use Video, but videoTopicList further down uses lowercase video.
     */
    public final static String videoindex = "Video/index"; //获取视频首页列表
    public final static String videoPlay = "Video/play"; //视频播放接口
    public final static String videoAdd = "Video/add";
    public final static String videoFollowOrCancel = "Video/followOrCancel"; //视频关注接口
    public final static String videoDetail = "Video/detail"; //视频详情播放接口
    public final static String videoDel = "Video/del"; //视频删除接口
    public final static String videoZanOrCancel = "Video/zanOrCancel"; //视频点赞
    public final static String VideoReport = "Video/report"; //视频举报
    /**
     * Its name lacks the keep_account prefix that the next three carry, yet its value sits under
     * the same keep_account segment.
     */
    public final static String addOrEdit    = "keep_account/addOrEdit";//我的记账添加/编辑
    public final static String keepAccountDel    = "keep_account/del";//我的记账删除
    public final static String keepAccountDetail    = "keep_account/detail";//我的记账详情
    public final static String keepAccountGetlist    = "keep_account/getlist";//我的记账列表
    public final static String videoReplyList    = "Video/replyList";//视频评论
    public final static String videoAddReply    = "Video/addReply";//添加评论
    public final static String videoReplyZanOrCancel    = "Video/replyZanOrCancel";//视频评论点赞
    public final static String videoMylist    = "Video/mylist";
    /**
     * All bidding paths share the lowercase bidding segment.
     */
    public final static String biddingEntrust    = "bidding/entrust";//委托竞价列表
    public final static String biddingGetList    = "bidding/getList";//竞价列表
    public final static String biddingDetail    = "bidding/detail";//竞价详情
    public final static String biddingOffer    = "bidding/offer";
    public final static String biddingIsoffer    = "bidding/isoffer";
    public final static String biddingMyOfferList    = "bidding/myOfferList";//我的报价
    public final static String biddingMyOfferDetail    = "bidding/myOfferDetail";
    public final static String videoTopicList    = "video/topicList";//获取视频话题
    public final static String getShopApplyInfo    = "User/getShopApplyInfo";//个人信息
    /**
     * Spread here and spread in configlist below differ in case.
     */
    public final static String spreadApply                     = "Spread/apply";//申请普通用户
    /**
     * applyVip and vipInfo sit under My, not under the vip segment used by the vip entries near
     * the end.
     */
    public final static String applyVip                     = "My/applyVip";
    public final static String PayOrder                     = "Pay/order";
    public final static String vipInfo                     = "My/vipInfo";//获取vip状态
    public final static String mySaveMainCate                     = "My/saveMainCate";//保存主营类目
    public final static String unionPolicy                     = "union/policy";//联盟政策
    public final static String authStatus                     = "My/authStatus";//我的实名认证通过了没
    public final static String unionInfo                     = "My/unionInfo";//我的联盟信息
    public final static String unionPay                     = "My/unionPay";//我的联盟缴纳会员费
    public final static String vipRechargeList                     = "My/vipRechargeList";//缴纳会员费列表
    public final static String getOnlineMinPrice                     = "Common/getOnlineMinPrice";


    /**服务 裸根*/
    public final static String serviceGetGoodsList                   = "service/getGoodsList";//获取服务裸根商品列表

    /**
     * Distinct from scoreRechargeList near the end, which has its own path under the same score
     * segment.
     */
    public final static String scoreRecharge                   = "score/recharge";//积分充值
    public final static String MyOpinion                   = "My/opinion";//意见建议反馈
    /**通用*/
    public final static String commonGetContent                   = "common/getContent";//关于我们
    public final static String refundReasonList                   = "common/refundReasonList";//退款原因列表
    public final static String commonRecruitBrother                = "common/recruitBrother";//招募经纪人
    public final static String reportType                   = "common/reportType";//举报
    /**兄弟游历 */
    public final static String brotherIndex                   = "Brother/index";
    /**
     * Brother entries switch between Brother and brother segments; BrotherGetCateNum, for one, has
     * a capitalised name but a lowercase brother path.
     */
    public final static String brotherIsReg                   = "Brother/isReg";//检查是否注册兄弟认证
    public final static String brotherHistoryMobile                   = "Brother/historyMobile";//获取历史曾经选择的联系方式
    public final static String BrotherGetCateNum                   = "brother/getCateNum";//获取首页的分类数量
    public final static String brotherCateAuth                   = "brother/cateAuth";//兄弟分类认证
    public final static String brotherCheck                   = "brother/check";
    public final static String getFarmerCate                   = "brother/getFarmerCate";
    public final static String getInfoByCateID                   = "Brother/getInfoByCateID";//商机信息
    public final static String getBrotherGoodsList                   = "Brother/getGoodsList";//兄弟游历获取商品列表
    public final static String getCityID                   = "common/getCityID";//根据城市名称获取城市ID
    public final static String agencyOrderdetail                   = "agency/orderdetail";//经纪人申请订单详情
    public final static String agencyIndex                   = "agency/index";//经纪人申请
    public final static String agencyIntroduce                   = "agency/introduce";//经纪人介绍
    public final static String agencyScore                   = "agency/score";//经纪人/获取剩余积分扣除所需积分
    public final static String agencyCancel                   = "agency/cancel";//经纪人/取消申请
    public final static String operaRecord                   = "common/operaRecord";//经纪人/冲积分记录
    public final static String agencySubmit                   = "agency/submit";//经纪人/申请
    public final static String agencyCancelReason                   = "agency/cancelReason";//经纪人/获取取消理由列表
    public final static String agencyOrderlist                   = "agency/orderlist";//经纪人/获取申请列表
    public final static String configlist                   = "spread/configlist";//广告/获取广告列表
    public final static String getUserInfoById                   = "common/getUserInfoById";//联系人/获取联系人信息
    public final static String getAddressList                   = "Address/getList";//联系人/获取联系人列表
    public final static String getShare                   = "common/getShare";//分享
    public final static String delAddress                   = "Address/del";//删除地址
    public final static String editAddress                   = "Address/edit";//修改地址
    public final static String defaultAddress                   = "Address/defaultAddress";//设置默认地址
    /**
     * Uses the same addOrEdit action as the keep_account entry, but under Address, so the two full
     * paths differ.
     */
    public final static String addAddress          = "Address/addOrEdit";//添加联系人信息
    /**开放资源*/
    public final static String walletBankList          = "wallet/bankList";//开放资源/提现页获取银行列表
    /**
     * Every wallet entry uses the lowercase wallet segment; walletCashEditBank holds
     * wallet/editBank, so the Cash in its name has no counterpart in the path.
     */
    public final static String walletCashApplyCash          = "wallet/applyCash";//开放资源/提现页提交
    public final static String walletCashDefaultBank          = "wallet/cashDefaultBank";//开放资源/获取默认银行（最近使用的银行）
    public final static String walletCashEditBank          = "wallet/editBank";//开放资源/编辑银行
    public final static String walletGetRecordList          = "wallet/getRecordList";//开放资源/获取记录列表
    public final static String walletIndex          = "wallet/index";//开放资源/外层可提现，已到账，待到账改列表
    /**
     * Same value as CreditRecordList on the next line; Java names are case-sensitive, so both
     * compile as separate fields.
     */
    public final static String creditRecordList          = "credit/recordList";//信用卡/申请记录
    public final static String CreditRecordList          = "credit/recordList";//信用卡/申请记录
    public final static String CreditApply          = "credit/apply";//信用卡/申请额度
    public final static String CreditRepaymentList          = "credit/repaymentList";//信用卡/还款记录
    public final static String CreditIndex          = "credit/index";//信用卡/首页
    /**
     * Its comment matches the one on startAdvert, but the paths differ, common/openapp versus
     * common/startAdvert, so they reach separate endpoints.
     */
    public final static String openapp                   = "common/openapp";//首页开屏广告
    public final static String startAdvert                   = "common/startAdvert";//首页开屏广告


    //消费
    public final static String serviceApply         = "service/apply";//申请服务，金额大于0 时跳转至支付
    /**
     * The service entries here use lowercase service, as do getTypeList and serviceGetGoodsList
     * above.
     */
    public final static String serviceCreateOrder         = "service/createOrder";//创建订单
    public final static String serviceIndex         = "service/index";//详情
    public final static String servicePayDeposit         = "service/payDeposit";//服务界面添加类型获取信息（添加服务时发远方商机使用）
    public final static String serviceCollectOrCancel         = "service/collectOrCancel";//服务收藏或取消
    public final static String serviceDetail                   = "service/detail";
    public final static String serviceGetMobile                   = "service/getMobile";
    public final static String serviceGetEvalList                   = "service/getEvalList";//商家点评列表
    public final static String serviceGetSeedlingList            = "service/getSeedlingList";//服务的苗木，首页第一个tab
    public final static String serviceApplyIntroduce                   = "service/applyIntroduce";//申请服务介绍
    public final static String serviceGetMyCateList                   = "service/getMyCateList";//大家都再找


    //兄弟游历的
    public final static String BrotherConsignInfoList         = "Brother/consignInfoList";//消息列表
    /**
     * Every path from here to BrotherConsignOrderEval starts Brother/consignOrder, and the names
     * repeat the path in capitalised form, e.g. BrotherConsignOrderSend holds
     * Brother/consignOrderSend.
     */
    public final static String BrotherConsignOrderDetail         = "Brother/consignOrderDetail";//订单详情
    public final static String BrotherConsignOrderCancel         = "Brother/consignOrderCancel";//订单取消/取消自定义详情
    public final static String BrotherConsignOrderAddOtherFee         = "Brother/consignOrderAddOtherFee";//添加其他费用/修改
    public final static String BrotherConsignOrderEditUnitPrice         = "Brother/consignOrderEditUnitPrice";//合同修改/修改单价和价格
    public final static String BrotherConsignOrderTaking         = "Brother/consignOrderTaking";//确认收货/云拿
    public final static String BrotherConsignOrderExpressInfo         = "Brother/consignOrderExpressInfo";//获取物流信息
    public final static String BrotherConsignOrderRefund                 = "Brother/consignOrderRefund";//信誉保证金流程/退款流程
    public final static String BrotherConsignOrderRefundOpera                 = "Brother/consignOrderRefundOpera";//信誉保证金流程/退款操作
    public final static String BrotherConsignOrderSend              = "Brother/consignOrderSend";//订单发货/商机订单发货
    public final static String BrotherConsignOrderList              = "Brother/consignOrderList";//获取订单列表
    public final static String BrotherConsignOrderEval                     = "Brother/consignOrderEval";//订单评价

    /**
     * Sits between the consign and service order groups, under Brother like both.
     */
    public final static String BrotherServiceOrderCheck = "Brother/serviceOrderCheck";//验收

    //    我的兄弟 - 用于兄弟认证中
    public final static String BrotherServiceOrderDetail         = "Brother/serviceOrderDetail";//我的兄弟 - 服务中/详情
    /**
     * These Brother service order paths follow the naming of the consign ones, with serviceOrder
     * in place of consignOrder.
     */
    public final static String BrotherServiceOrderCancel         = "Brother/serviceOrderCancel";//取消服务订单
    public final static String BrotherServiceOrderList         = "Brother/serviceOrderList";//兄弟订单列表
    public final static String BrotherServiceOrderRefundOpera         = "Brother/serviceOrderRefundOpera";//兄弟货款审核
    public final static String BrotherServiceOrderRefund         = "Brother/serviceOrderRefund";//服务保证金流程/兄弟退款流程
    public final static String BrotherServiceOrderEval         = "Brother/serviceOrderEval";//服务订单评价
    public final static String BrotherServiceOrderTaking         = "Brother/serviceOrderTaking";//服务订单确认验收



    //    货源，供应
    public final static String MyShopSearchTop       = "my_shop/searchTop";//找苗木
    /**
     * The my_shop paths keep the underscore while the names drop it, e.g. MyShopSupplyOrderSend
     * holds my_shop/supplyOrderSend.
     */
    public final static String MyShopGetSupplyList     = "my_shop/getSupplyList";//抢货源列表
    public final static String MyShopOfferDetail    = "my_shop/offerDetail";// 抢货源列表 - 我的报价 - 抢货源报价列表
    public final static String MyShopMultiRefresh    = "my_shop/multiRefresh";// 抢货源列表 - 刷新或取消收藏
    public final static String MyShopMyOffer    = "my_shop/myOffer";//抢货源列表 - 我的报价列表
    /**
     * Unlike its neighbours, the name starts lowercase and the action refreshscore is all
     * lowercase; the value, not the name, is used as spelled.
     */
    public final static String myShopRefreshScore    = "my_shop/refreshscore";
    public final static String MyShopSupplyOrderList    = "my_shop/supplyOrderList"; //订单 - 平台报价 - 平台报价支付成功/已完成/已取消
    public final static String MyShopSupplyOrderDetail    = "my_shop/supplyOrderDetail";//订单 - 平台报价 - 平台报价支付成功/已完成/已取消 详情
    public final static String MyShopSupplyOrderEval    = "my_shop/supplyOrderEval";// 订单 - 平台报价 - 卖方评价
    public final static String MyShopSupplyOrderRefund    = "my_shop/supplyOrderRefund";// 订单 - 平台报价 - 超时订单- 商家申请退款
    public final static String MyShopSupplyOrderCancel    = "my_shop/supplyOrderCancel";//平台报价 - 取消（未付款）
    public final static String MyShopSupplyOrderRefundOpera    = "my_shop/supplyOrderRefundOpera";//平台报价 - 货款审核（已付款未发货）
    public final static String MyShopSupplyOrderSend    = "my_shop/supplyOrderSend";//平台报价 - 确认发货
    public final static String MyShopSupplyOrderTaking    = "my_shop/supplyOrderTaking";//平台报价 - 确认验收（发货中）
    public final static String MyShopSupplyOrderAddOtherFee    = "my_shop/supplyOrderAddOtherFee";//平台报价 - 添加其他费用/修改（发货前可操作）
    public final static String MyShopSupplyOrderEditUnitPrice    = "my_shop/supplyOrderEditUnitPrice"; // 平台报价 - 合同修改 - 修改单价和价格 (已审核 - 未付款)
    public final static String MyShopSupplyOrderExpressInfo    = "my_shop/supplyOrderExpressInfo";// 订单 - 平台报价 - 物流跟踪


    //==============================================买流程==============================================//
    public final static String MyBuyWantBuyList   = "my_buy/wantBuyList"; // 购买流程 - 获取主页采购列表
    /**
     * Several names drop the buy word that their paths keep: MyBuyOrderDetail holds
     * my_buy/buyOrderDetail, while MyBuyBuyOrderList keeps it twice.
     */
    public final static String MyBuyOfferDetail   = "my_buy/offerDetail"; // 购买流程 - 我要报价 - 报价列表
    public final static String MyBuyBuyOrderList   = "my_buy/buyOrderList";//购买流程 - 我的订单
    public final static String MyBuyOrderCheck   = "my_buy/buyOrderCheck";//货款审核（未发货）
    public final static String MyBuyOrderDetail   = "my_buy/buyOrderDetail";// 购买流程 - 我的订单详情
    public final static String MyBuyOrderRefund   = "my_buy/buyOrderRefund";//购买流程 - 货源循环/留种循环结束退款接口
    public final static String MyBuyOrderEval   = "my_buy/buyOrderEval"; //购买流程 - 我的订单评价
    public final static String MyBuyOrderApplyRefund   = "my_buy/buyOrderApplyRefund";// 购买流程 - 我的订单申请退款
    public final static String MyBuyOrderCancel   = "my_buy/buyOrderCancel";//购买流程 - 我的订单取消订单
    public final static String MyBuyOrderCancelRefund   = "my_buy/buyOrderCancelRefund";// 购买流程 - 我的订单取消退款申请
    public final static String MyBuyOrderExpressInfo   = "my_buy/buyOrderExpressInfo";// 购买流程 - 我的订单物流跟踪


    //银联会员部分
    public final static String levelUpFee                     = "vip/levelUpFee";//升级会员额度
    /**
     * levelUpFee and levelUpOrder share the vip segment, as does vipRights.
     */
    public final static String levelUpOrder                   = "vip/levelUpOrder";//升级会员
    public final static String vipRights                      = "vip/rights";//银联会员权益
    public final static String scoreIndex                     = "score/index";//我的积分（钱包）
    /**
     * Sits with the score entries, but its path is under User.
     */
    public final static String withdraw                 = "User/withdraw";//会员提现
    public final static String scoreGetRecordList                 = "score/getRecordList";//银联会员-分享提现
    public final static String scoreCheckin                 = "score/checkin";//签到
    public final static String scoreRechargeList                     = "score/rechargeList";//兑换列表
    public final static String scoreGetPhoneScore                 = "score/getPhoneScore";//手机充值
    /**
     * Circle paths use a capitalised Circle segment.
     */
    public final static String circleFollow         = "Circle/follow";//圈子关注
    public final static String circleDelReply         = "Circle/delReply";//圈子评论删除
    /**
     * Listed with the circle entries, yet its path sits under Common.
     */
    public final static String getOssConfig = "Common/getOssConfig";//圈子文件上传

}
