/*
 * Holds the endpoint addresses the app calls, each formed by joining one private base address with
 * a fixed path. Every field is a compile-time constant, so Java copies its value into each class
 * that reads it, and a change here reaches those classes only when they are recompiled too.
 * Entries ending in "?" expect callers to append query text directly. The banner entry ends in
 * "?menu_code=" and needs only the menu code appended, and one entry already carries a complete
 * query. The rest end in a bare path, the shape Utils.getMyUrl expects, since it starts its own
 * query with "?".
 */
package com.telnoren.project.Util;

/**
 * 接口常量
 */

public class UrlConstant {

    /**
     * Base for every endpoint below. It holds the same text as Utils.WEBSTR, which Utils uses to
     * resolve image paths beginning with "/upload", so changing the host in one place and not the
     * other sends API calls and those images to different servers. Example:
     * Utils.getMyUrl(post_saveInfo, map with a=1 then b=2) yields this base +
     * "/platform/interface/saveInfo?a=1&b=2". Passing an entry that already ends in "?" would
     * instead put "?a=1" after the existing "?", leaving two question marks.
     */
    private static final String URL_ADDR = "http://api.vendor.example:8080/app";
	  /*----------------------------公用--------------------------*/
	//获取验证码
    public static final String get_getCheckCode = URL_ADDR + "/platform/interface/getCheckCode?";
    //注册
    public static final String get_register = URL_ADDR + "/platform/interface/register?";
    //检测是否已经签到
    public static final String get_isSign = URL_ADDR + "/platform/interface/isSign?";
    //第三方注册
    public static final String thredRegister = URL_ADDR + "/platform/interface/thredRegister";
    //签到
    public static final String signInfo = URL_ADDR + "/platform/interface/signInfo?";
    //修改密码
    public static final String post_editPassword = URL_ADDR + "/platform/interface/editPassword";
    //登陆
    public static final String get_login = URL_ADDR + "/platform/interface/login?";
    //忘记密码
    public static final String get_forgetPassword = URL_ADDR + "/platform/interface/forgetPassword?";
    //设置个人信息
    public static final String post_saveInfo = URL_ADDR + "/platform/interface/saveInfo";
    //获取个人基本信息
    public static final String post_getBaseInfo = URL_ADDR + "/platform/interface/getBaseInfo";

    //版本更新
    public static final String post_VersionUpdate = URL_ADDR + "/platform/interface/VersionUpdate?";
    //退出登录
    public static final String loginout = URL_ADDR + "/platform/interface/loginout?";
    //上传文件
    public static final String post_uploadFile = URL_ADDR + "/file/uploadFile";
    //添加视频观看记录
    public static final String get_addVideoLook = URL_ADDR + "/platform/interface/video/addVideoLook";
    //日常任务-分享任务
    public static final String addShareTask = URL_ADDR + "/platform/interface/addShareTask?";
    //日常任务-签到
    public static final String get_addSignInTask = URL_ADDR + "/platform/interface/addSignInTask?";
    //获取日常任务列表
    public static final String get_getShareTaskList = URL_ADDR + "/platform/interface/getShareTaskList";
    //获取是否显示鲜活的接口
    public static final String get_ifshowxinhuo = URL_ADDR + "/platform/interface/getSonDicts?code=xianhuo";

    //活动-月度评选活动-根据时间查看当月评选
    public static final String get_getMenuDataPeriodsList = URL_ADDR + "/platform/interface/menu/getMenuDataPeriodsList";
    //活动-月度评选活动-给当月评选点赞
    public static final String get_addKActivitySign = URL_ADDR + "/platform/interface/activity/addKActivitySign";

    //公用数据字典接口
    public static final String get_getDicts = URL_ADDR + "/platform/interface/getDicts";

	/*----------------------------底部四个按钮--------------------------*/
    //订阅列表
    public static final String get_mySubscribeVideoList = URL_ADDR + "/platform/interface/video/mySubscribeVideoList";
    //我的视频播放历史
    public static final String get_myLookVideoList = URL_ADDR + "/platform/interface/video/myLookVideoList";
	  /*----------------------------首页界面--------------------------*/
    //获取启动页的图片
    public static final String post_getStartBannerList = URL_ADDR + "/platform/interface/menu/getStartBannerList";
    //获取菜单下的信息
    public static final String post_getMenuDataList = URL_ADDR + "/platform/interface/menu/getMenuDataList";
    //获取菜单的banner列表
    public static final String get_getBannerList = URL_ADDR + "/platform/interface/menu/getBannerList?menu_code=";
    //搜索信息列表
    public static final String post_searchInfoList = URL_ADDR + "/platform/interface/info/searchInfoList";
    //添加订阅
    public static final String post_addSubscribe = URL_ADDR + "/platform/interface/menu/addSubscribe";
    //删除订阅
    public static final String get_deleteSubscribe = URL_ADDR + "/platform/interface/menu/deleteSubscribe";
    //轮播图
    public static final String get_getIndexBannerList = URL_ADDR + "/platform/interface/menu/getIndexBannerList";
    //搜索站点
    public static final String post_searchSiteList = URL_ADDR + "/platform/interface/site/searchSiteList";
    //查询是否订阅
    public static final String get_checkSubscribe = URL_ADDR + "/platform/interface/menu/checkSubscribe";
    //菜单下图片列表
    public static final String searchSonImageList = URL_ADDR + "/platform/interface/image/searchSonImageList";
    //联系我们页面提交意见
    public static final String post_addComplaints = URL_ADDR + "/platform/interface/menu/addComplaints";
    //获取下拉搜索关键字列表
    public static final String post_getSearchKeywordList = URL_ADDR + "/platform/interface/menu/getSearchKeywordList";

    /*----------------------------订单界面--------------------------*/
    //创建vip订单
    public static final String post_addVipPayOrder = URL_ADDR + "/platform/interface/order/addVipPayOrder";

	  /*----------------------------视频界面--------------------------*/
    //搜索视频列表
    public static final String post_searchVedioList = URL_ADDR + "/platform/interface/video/searchVedioList";
    //搜索视频详情
    public static final String post_searchVedioDetail = URL_ADDR + "/platform/interface/video/searchVedioDetail";
    //获取视频评论
    public static final String post_getVideoCommentList = URL_ADDR + "/platform/interface/video/getVideoCommentList";
    //点赞视频
    public static final String post_addLikeNum = URL_ADDR + "/platform/interface/video/addLikeNum";
    //添加评论
    public static final String post_addVideoComment = URL_ADDR + "/platform/interface/video/addVideoComment";
    //增加评论数
    public static final String post_addVideoCommentNum = URL_ADDR + "/platform/interface/video/addVideoCommentNum";
    //获取视频菜单
    public static final String post_getVideoMenuList = URL_ADDR + "/platform/interface/video/getVideoMenuList";
    //获取菜单下的视频列表
    public static final String post_getMenuDataVedioList = URL_ADDR + "/platform/interface/menu/getMenuDataVideoList";
    //vip下视频更多
    public static final String post_getVipChosenList = URL_ADDR + "/platform/interface/video/getVipChosenList";
    //搜索喜爱的视频列表
    public static final String post_searchYourLoveVedioList = URL_ADDR + "/platform/interface/video/searchYourLoveVedioList";
	  /*----------------------------图片界面--------------------------*/
    //搜索图片列表
    public static final String post_searchImageList = URL_ADDR + "/platform/interface/image/searchImageList";

    //删除推送
    public static final String post_deletePush = URL_ADDR + "/platform/interface/push/deletePush";
    //推送列表
    public static final String post_gePushDataList = URL_ADDR + "/platform/interface/push/gePushDataList";

    //活动-双十活动-参与活动
    public static final String get_addHelpActivitySign = URL_ADDR + "/platform/interface/activity/addHelpActivitySign";
    //活动-双十活动-我参与的活动
    public static final String post_myHelpActivityList = URL_ADDR + "/platform/interface/activity/myHelpActivityList";
    //活动-取消活动
    public static final String get_cancelActivity = URL_ADDR + "/platform/interface/activity/cancelActivity";
    //活动-限时活动-我参与的活动
    public static final String post_myWelfareActivityList = URL_ADDR + "/platform/interface/activity/myWelfareActivityList";

    //活动-KUP、KLOVE活动-获取参与的活动
    public static final String post_getKActivityList = URL_ADDR + "/platform/interface/activity/getKActivityList";
    //活动-KUP、KLOVE活动-我的活动
    public static final String post_myKActivityList = URL_ADDR + "/platform/interface/activity/myKActivityList";
    //活动-周周可锻活动-我参与的活动
    public static final String post_myVoteActivityList = URL_ADDR + "/platform/interface/activity/myVoteActivityList";

    //活动-双十活动-获取参与活动
    public static final String post_getHelpActivityList = URL_ADDR + "/platform/interface/activity/getHelpActivityList";
    //活动-周周可锻活动-获取参与活动
    public static final String post_getVoteActivityList = URL_ADDR + "/platform/interface/activity/getVoteActivityList";
    //活动-限时活动-获取参与活动
    public static final String post_getWelfareActivityList = URL_ADDR + "/platform/interface/activity/getWelfareActivityList";

}
