/*
 * Holds the client's server endpoints as static strings, each built by appending a path to
 * baseUrl, plus two plain static ints. The JVM computes all of them when it first initializes the
 * class, which happens on the first read of any static field here. So the api.baseUrl property
 * must be set before any code touches ApiEndpoints, even a read of protocolVersion. Every path
 * follows a /segment/action.json shape, and the first segment groups related endpoints.
 */
package com.calrero.xy.config;

/**
 * The JVM runs these static initializers once, under its class-initialization lock, so every
 * thread that reads a final *Url field sees the fully built string without further locking.
 */
public class ApiEndpoints {
    /**
     * Public and not final, so any class can reassign it at runtime, and each reader sees the
     * current value rather than one fixed at compile time; no URL built here depends on it.
     */
    public static int protocolVersion = 2;
    /**
     * Same shape as protocolVersion: a reassignable public int, starting at 90002, that none of
     * the endpoint strings in this class use.
     */
    public static int clientCode = 90002;

    /**
     * baseUrl is not final, so the URL fields below are not compile-time constants. Each one is
     * concatenated once, during class initialization, from the value baseUrl holds at that moment.
     * Reassigning baseUrl later leaves every *Url field pointing at the old host. Java also
     * rejects a forward reference in a static initializer, so this field must stay declared above
     * the fields that use it.
     * The System property "api.baseUrl", when set, replaces the default host (tests and the start
     * class point it at the API server replacement).
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "https://app.example");
    /**
     * With the default host the value is that host followed by /sample/helloApp.json. These fields
     * are not constant variables, so javac does not inline them into other classes; callers load
     * them at runtime, and editing a path here then recompiling only this class updates every use.
     */
    public static final String helloUrl = baseUrl + "/sample/helloApp.json";
    /**
     * Concatenation adds no separator check: if api.baseUrl is given with a trailing slash, say
     * "X/", this becomes "X//user/uploadPhoto.json", so the property value should leave off the
     * final slash.
     */
    public static final String uploadPhotoUrl = baseUrl + "/user/uploadPhoto.json";
    /**
     * The first path segment carries the grouping (user, asset, apply, const, msg, job, ecomp,
     * comm and more below); myHomeUrl and myUserInfoUrl both sit under /user/.
     */
    public static final String myHomeUrl = baseUrl + "/user/myHome.json";
    public static final String myUserInfoUrl = baseUrl + "/user/myUserInfo.json";
    public static final String modifyPasswordUrl = baseUrl + "/user/modifyPassword.json";
    /**
     * Under /asset/ rather than /user/, as are myIncomingListUrl, bindAlipayUrl, withdrawUrl and
     * getWithdrawInfoUrl below; field names don't show the segment, so check the path when
     * grouping endpoints.
     */
    public static final String myAssetUrl = baseUrl + "/asset/myAsset.json";
    /**
     * A separate path from myUserInfoUrl (/user/saveMyUserInfo.json versus /user/myUserInfo.json),
     * so each needs its own field.
     */
    public static final String saveMyUserInfoUrl = baseUrl + "/user/saveMyUserInfo.json";
    public static final String myIncomingListUrl = baseUrl + "/asset/myIncomingList.json";
    public static final String bindAlipayUrl = baseUrl + "/asset/bindAlipay.json";
    public static final String withdrawUrl = baseUrl + "/asset/withdraw.json";
    public static final String getWithdrawInfoUrl = baseUrl + "/asset/getWithdrawInfo.json";
    public static final String logoutUrl = baseUrl + "/user/logout.json";
    /**
     * The path keeps its underscore exactly as written, unlike the camel-case action names around
     * it.
     */
    public static final String insertFeedbackUrl = baseUrl + "/feedback/insert_feedback.json";
    public static final String lookupSchoolUrl = baseUrl + "/const/lookupSchool.json";
    public static final String lookupSpecialUrl = baseUrl + "/const/lookupSpecial.json";
    /**
     * The /apply/ fields are scattered here and below (getApplyListUrl, applySingleUrl,
     * cancelApplyJobUrl and others), so searching for the segment finds them more reliably than
     * reading in order.
     */
    public static final String findApplyEcompsListUrl = baseUrl + "/apply/findApplyEcompsList.json";
    public static final String findApplyJobsListUrl = baseUrl + "/apply/findApplyJobsList.json";
    /**
     * The digit 4 is part of the path as well as the field name.
     */
    public static final String saveUserInfo4RegisterUrl = baseUrl + "/user/saveUserInfo4Register.json";
    /**
     * The /jobCollection/ segment appears in no other field of this class.
     */
    public static final String showMyJobCollectionUrl = baseUrl + "/jobCollection/showMyJobCollection.json";
    // const controller
    public static final String getCitiesUrl = baseUrl + "/const/getCities.json";
    /**
     * Resolves to /const/getEducations.json, the same path as getEducationOptionsUrl further down,
     * so the two fields hold equal strings; changing one path leaves the other as it was.
     */
    public static final String getEducationsUrl = baseUrl + "/const/getEducations.json";
    public static final String getJobTitlesUrl = baseUrl + "/const/getJobTitles.json";
    /**
     * The field names say JobConfig but the segment is /jobRecommend/; this field and
     * editJobConfigUrl differ only in the action, saveConfig or editConfig.
     */
    public static final String saveJobConfigUrl = baseUrl + "/jobRecommend/saveConfig.json";
    public static final String editJobConfigUrl = baseUrl + "/jobRecommend/editConfig.json";
    public static final String getApplyListUrl = baseUrl + "/apply/getApplyList.json";
    public static final String applySingleUrl = baseUrl + "/apply/single.json";
    public static final String applySalaryUrl = baseUrl + "/apply/applySalary.json";
    /**
     * The /msg/ segment holds getUserMessages, unreadCount and getSystemMessages;
     * getUnreadApplyCntUrl below is a separate count path under /apply/.
     */
    public static final String getUserMessagesUrl = baseUrl + "/msg/getUserMessages.json";
    public static final String unreadCountUrl = baseUrl + "/msg/unreadCount.json";
    public static final String getSystemMessagesUrl = baseUrl + "/msg/getSystemMessages.json";
    /**
     * A different endpoint from getCitiesUrl: this one is /const/cities.json and that one
     * /const/getCities.json, so both fields are needed.
     */
    public static final String listCitiesUrl = baseUrl + "/const/cities.json";
    /**
     * The /job/ segment holds searchPage here and detail further down, while jobSearchOrdersUrl
     * and jobCategoriesUrl next to it sit under /const/.
     */
    public static final String searchPageUrl = baseUrl + "/job/searchPage.json";
    public static final String jobSearchOrdersUrl = baseUrl + "/const/jobSearchOrders.json";
    public static final String jobCategoriesUrl = baseUrl + "/const/jobCategories.json";
    public static final String cancelApplyJobUrl = baseUrl + "/apply/cancelApplyJob.json";
    public static final String refuseRecruitUrl = baseUrl + "/apply/refuseRecruit.json";
    public static final String getUnreadApplyCntUrl = baseUrl + "/apply/getUnreadApplyCnt.json";
    /**
     * The /user/ segment also holds login, verifyName, autoLogin, the two verify-code requests,
     * forgetPassword and register, each a separate action.
     */
    public static final String loginUrl = baseUrl + "/user/login.json";
    public static final String verifyNameUrl = baseUrl + "/user/verifyName.json";
    public static final String autoLoginUrl = baseUrl + "/user/autoLogin.json";
    public static final String requestVerifyCodeUrl = baseUrl + "/user/requestVerifyCode.json";
    /**
     * Differs from requestVerifyCodeUrl only by "My" in the action, and each is its own path.
     */
    public static final String requestMyVerifyCodeUrl = baseUrl + "/user/requestMyVerifyCode.json";
    public static final String forgetPasswordUrl = baseUrl + "/user/forgetPassword.json";
    public static final String registerUrl = baseUrl + "/user/register.json";
    /**
     * This field and ecompDetailUrl share the action detail.json; only the segment, /job/ or
     * /ecomp/, tells them apart.
     */
    public static final String jobDetailUrl = baseUrl + "/job/detail.json";
    public static final String ecompDetailUrl = baseUrl + "/ecomp/detail.json";
    /**
     * Despite the job-related name, the path sits under /ecomp/, not /job/.
     */
    public static final String hotJobsPageUrl = baseUrl + "/ecomp/hotJobsPage.json";
    /**
     * A different path (/apply/applyJob.json) from applySingleUrl (/apply/single.json).
     */
    public static final String applyJobUrl = baseUrl + "/apply/applyJob.json";
    /**
     * The /comm/ segment holds update, jobAd and, further down, generate-device-uuid, the one path
     * here with hyphens.
     */
    public static final String commUpdateUrl = baseUrl + "/comm/update.json";
    /**
     * The action is spelled registPushToken in both the field and the path.
     */
    public static final String registPushTokenUrl = baseUrl + "/user/registPushToken.json";
    /**
     * The fields after this one keep the same baseUrl prefix, with most under /inviteApply/ and
     * /resume/, which hold parallel save, find and delete paths.
     */
    public static final String jobAdUrl = baseUrl + "/comm/jobAd.json";

    //邀投简历
    public static final String findApplyInfoUrl = baseUrl + "/inviteApply/findApplyInfo.json";
    //const controller
    public static final String getApplyDictionarySetUrl = baseUrl + "/const/getApplyDictionarySet.json";
    //comm controller
    public static final String generateDeviceUuidUrl = baseUrl + "/comm/generate-device-uuid.json";
    //求职意向
    public static final String saveWishUrl = baseUrl + "/inviteApply/saveWish.json";
    //基本信息
    public static final String saveDetailUrl = baseUrl + "/inviteApply/saveDetail.json";
    //自我评价
    public static final String saveContextSelfassessUrl = baseUrl + "/inviteApply/saveContextSelfassess.json";
    //其他信息
    public static final String saveOtherDetailUrl = baseUrl + "/inviteApply/saveOtherDetail.json";
    //查询求职意向集合
    public static final String findWishListUrl = baseUrl + "/inviteApply/findWishList.json";
    //保存教育经历
    public static final String saveEduUrl = baseUrl + "/inviteApply/saveEdu.json";
    //保存实践/级社团经历
    public static final String savePracticeExpUrl = baseUrl + "/inviteApply/savePracticeExp.json";
    //保存IT技能列表 
    public static final String saveItSkillUrl = baseUrl + "/inviteApply/saveItSkill.json";
    //保存项目经历
    public static final String saveProjectExpUrl = baseUrl + "/inviteApply/saveProjectExp.json";
    //保存项目经历(resume)
    public static final String xyProjectExpUpdateOrAddUrl = baseUrl + "/resume/xyProjectExpUpdateOrAdd.json";
    //保存在校职务
    public static final String saveSchoolDutyUrl = baseUrl + "/inviteApply/saveSchoolDuty.json";
    //保存在校职务(resume)
    public static final String xySchoolDutyUpdateOrAddUrl = baseUrl + "/resume/xySchoolDutyUpdateOrAdd.json";
    //保存在校奖励 
    public static final String saveSchoolRewardUrl = baseUrl + "/inviteApply/saveSchoolReward.json";
    //保存在校奖励(resume)
    public static final String xySchoolRewardUpdateOrAddUrl = baseUrl + "/resume/xySchoolRewardUpdateOrAdd.json";
    //保存在校活动
    public static final String saveSchoolActivityUrl = baseUrl + "/inviteApply/saveSchoolActivity.json";
    //保存在校活动(resume)
    public static final String xySchoolActivityUpdateOrAddUrl = baseUrl + "/resume/xySchoolActivityUpdateOrAdd.json";
    //保存专业能力 
    public static final String saveSkillCerificateUrl = baseUrl + "/inviteApply/saveSkillCerificate.json";
    //保存专业能力(resume)
    public static final String xySkillCerificateUpdateOrAddUrl = baseUrl + "/resume/xySkillCerificateUpdateOrAdd.json";
    //保存家庭成员 
    public static final String saveFamilyUrl = baseUrl + "/inviteApply/saveFamily.json";
    //保存语言能力 
    public static final String saveLanguageAbilityUrl = baseUrl + "/inviteApply/saveLanguageAbility.json";
    //保存优势技能 
    public static final String saveSkillUrl = baseUrl + "/inviteApply/saveSkill.json";
    //提交邀请申请
    public static final String submitApplyUrl = baseUrl + "/inviteApply/submitApply.json";
    //查询教育经历
    public static final String findEduListUrl = baseUrl + "/inviteApply/findEduList.json";
    //查询实践经历
    public static final String findPracticeListUrl = baseUrl + "/inviteApply/findPracticeList.json";
    //查询语言能力
    public static final String findLanguageAbilityListUrl = baseUrl + "/inviteApply/findLanguageAbilityList.json";
    //查询项目经历
    public static final String findProjectExpListUrl = baseUrl + "/inviteApply/findProjectExpList.json";
    //查询项目经历(resume)
    public static final String findXyProjectExpListUrl = baseUrl + "/resume/findXyProjectExpList.json";
    //查询在校职务
    public static final String findSchoolDutyListUrl = baseUrl + "/inviteApply/findSchoolDutyList.json";
    //查询在校职务(resume)
    public static final String findXySchoolDutyListUrl = baseUrl + "/resume/findXySchoolDutyList.json";
    //查询在校奖励
    public static final String findSchoolRewardListUrl = baseUrl + "/inviteApply/findSchoolRewardList.json";
    //查询在校奖励(resume)
    public static final String findXySchoolRewardListUrl = baseUrl + "/resume/findXySchoolRewardList.json";
    //查询在校活动
    public static final String findSchoolActivityListUrl = baseUrl + "/inviteApply/findSchoolActivityList.json";
    //查询在校活动(resume)
    public static final String findXySchoolActivityListUrl = baseUrl + "/resume/findXySchoolActivityList.json";
    //查询家庭成员
    public static final String findFamilyListUrl = baseUrl + "/inviteApply/findFamilyList.json";
    //删除求职意向
    public static final String deleteWishUrl = baseUrl + "/inviteApply/deleteWish.json";
    //删除基本信息
    public static final String deleteDetailUrl = baseUrl + "/inviteApply/deleteDetail.json";
    //删除自我评价
    public static final String deleteContextSelfassessUrl = baseUrl + "/inviteApply/deleteContextSelfassess.json";
    //删除其他信息
    public static final String deleteOtherDetailUrl = baseUrl + "/inviteApply/deleteOtherDetail.json";
    //删除教育经历
    public static final String deleteEduUrl = baseUrl + "/inviteApply/deleteEdu.json";
    //删除实践/级社团经历
    public static final String deletePracticeExpUrl = baseUrl + "/inviteApply/deletePracticeExp.json";
    //删除IT技能列表
    public static final String deleteItSkillUrl = baseUrl + "/inviteApply/deleteItSkill.json";
    //删除项目经历
    public static final String deleteProjectExpUrl = baseUrl + "/inviteApply/deleteProjectExp.json";
    //删除项目经历(resume)
    public static final String xyProjectExpDeleteUrl = baseUrl + "/resume/xyProjectExpDelete.json";
    //删除在校职务
    public static final String deleteSchoolDutyUrl = baseUrl + "/inviteApply/deleteSchoolDuty.json";
    //删除在校职务(resume)
    public static final String xySchoolDutyDeleteUrl = baseUrl + "/resume/xySchoolDutyDelete.json";
    //删除在校奖励
    public static final String deleteSchoolRewardUrl = baseUrl + "/inviteApply/deleteSchoolReward.json";
    //删除在校奖励(resume)
    public static final String xySchoolRewardDeleteUrl = baseUrl + "/resume/xySchoolRewardDelete.json";
    //删除在校活动
    public static final String deleteSchoolActivityUrl = baseUrl + "/inviteApply/deleteSchoolActivity.json";
    //删除在校活动(resume)
    public static final String xySchoolActivityDeleteUrl = baseUrl + "/resume/xySchoolActivityDelete.json";
    //删除家庭成员
    public static final String deleteFamilyUrl = baseUrl + "/inviteApply/deleteFamily.json";
    //删除语言能力
    public static final String deleteLanguageAbilityUrl = baseUrl + "/inviteApply/deleteLanguageAbility.json";
    //文章列表
    public static final String articleListUrl = baseUrl + "/article/list.json";
    //数据字典获取
    public static final String getRecommendDictionarySetUrl = baseUrl + "/const/getRecommendDictionarySet.json";

    //简历完整度
    public static final String findIntegrityUrl = baseUrl + "/resume/findIntegrity.json";
    // 简历查询接口
    public static final String findResumeUrl = baseUrl + "/resume/findResume.json";
    // 简历基本信息
    public static final String findUserInfoUrl = baseUrl + "/resume/findUserInfo.json";
    // 添加、修改用户信息
    public static final String userUpdateOrAddUrl = baseUrl + "/resume/userUpdateOrAdd.json";
    // 学历数据
    public static final String getEducationOptionsUrl = baseUrl + "/const/getEducations.json";
    //添加、修改教育经历
    public static final String xyEduExpUpdateOrAddUrl = baseUrl + "/resume/xyEduExpUpdateOrAdd.json";
    //查询教育经历列表
    public static final String findXyEduListUrl = baseUrl + "/resume/findXyEduList.json";
    //删除教育经历
    public static final String xyEduExpDeleteUrl = baseUrl + "/resume/xyEduExpDelete.json";
    //查询实践经历列表
    public static final String findXyPracticeExpListUrl = baseUrl + "/resume/findXyPracticeExpList.json";
    //添加、修改实践经历
    public static final String xyPracticeExpUpdateOrAddUrl = baseUrl + "/resume/xyPracticeExpUpdateOrAdd.json";
    //删除实践经历列表
    public static final String xyPracticeExpDeleteUrl = baseUrl + "/resume/xyPracticeExpDelete.json";
    //获取language列表
    public static final String getLanguagesUrl = baseUrl + "/const/getLanguages.json";
    //添加、修改语言能力
    public static final String xyLanguageUpdateOrAddUrl = baseUrl + "/resume/xyLanguageUpdateOrAdd.json";
    //删除语言能力列表
    public static final String xyLanguageDeleteUrl = baseUrl + "/resume/xyLanguageDelete.json";
    //查询语言能力列表
    public static final String findXyLanguageListUrl = baseUrl + "/resume/findXyLanguageList.json";
    //新增、更新自我评价
    public static final String evaluationUpdateUrl = baseUrl + "/resume/evaluationUpdate.json";
    //我的优势技能列表
    public static final String findGoodSkillsListUrl = baseUrl + "/resume/findGoodSkillsList.json";
    //添加、修改我的优势技能
    public static final String goodSkillsUpdateOrAddUrl = baseUrl + "/resume/goodSkillsUpdateOrAdd.json";
    //删除优势技能
    public static final String goodSkillsDeleteUrl = baseUrl + "/resume/goodSkillsDelete.json";
}
