/*
 * Holds the server endpoint addresses as string constants and turns plain text into a
 * SpannableStringBuilder whose web links and mobile-number digit runs respond to clicks. The
 * constants carry no logic of their own, and several names share one address. formatUrlString
 * makes two passes over the same text: first it marks links that open a view intent, then it marks
 * eleven-digit numbers that open the dialer. Each click builds its intent at click time from the
 * clicked view's context, because the method is never given a Context.
 */
package com.sytatro.fengxin.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.sytatro.fengxin.ui.main.find.friendcircle.spannable.SpannableClickable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    /**
     * Only about is built from this base; every other constant repeats the host as a literal, so
     * changing the host here alone moves only about.
     */
    public static final String APIHTTP = "https://api.social-service.example";
    /**
     * add_account and addAccount hold the same URL, so either name reaches the editUserAccount
     * endpoint.
     */
    public static final String add_account = "https://api.social-service.example/Api/UserApi/editUserAccount";
    public static final String addAccount = "https://api.social-service.example/Api/UserApi/editUserAccount";
    public static final String addBlackList = "https://api.social-service.example/Api/BlackListApi/addBlackList ";
    public static final String addCollection = "https://api.social-service.example/Api/UserApi/addCollection";
    public static final String addDelManager = "https://api.social-service.example/Api/Group/addDelManager";
    public static final String addEmoticon = "https://api.social-service.example/Api/UserApi/addEmoticon";
    public static final String applyGroup = "https://api.social-service.example/Api/Group/applyGroup";
    public static final String articleDetail = "https://api.social-service.example/Api/Community/articleDetails";
    public static final String assistantNoticeList = "https://api.social-service.example/Api/UserApi/noticeList";
    public static final String auditMember = "https://api.social-service.example/Api/Group/auditMember";
    public static final String bill_cash = "https://api.social-service.example/Api/UserApi/withdrawCash";
    public static final String bindAlipay = "https://api.social-service.example/Api/UserApi/bindAlipayAccount";
    public static final String blackList = "https://api.social-service.example/Api/BlackListApi/blackList ";
    public static final String blockedGroupNotifications = "https://api.social-service.example/Api/Group/blockedGroupNotifications";
    /**
     * checkpwd and findPwdSave hold the same findPwdSave URL.
     */
    public static final String checkpwd = "https://api.social-service.example/Api/PublicApi/findPwdSave";
    public static final String checkUpdate = "https://api.social-service.example/Api/PublicApi/checkVersionUp";
    public static final String checkUserVerify = "https://api.social-service.example/Api/UserVerifyApi/checkUserVerify";
    /**
     * Points at a PHP script directly rather than at an /Api controller method.
     */
    public static final String chongzhi = "https://api.social-service.example/Quansdkpay/index.php";
    public static final String click_gift = "https://api.social-service.example/Api/Gift/click_gift";
    public static final String collectEmjion = "https://api.social-service.example/Api/UserApi/collectionEmoticon";
    public static final String collectionList = "https://api.social-service.example/Api/UserApi/collectionList";
    public static final String commonGroups = "https://api.social-service.example/Api/Group/commonGroups";
    public static final String copyGroup = "https://api.social-service.example/Api/Group/copyGroup";
    public static final String crowd_List = "https://api.social-service.example/Api/Group/crowd_List";
    public static final String customerServiceList = "https://api.social-service.example/Api/UserApi/customerList";
    /**
     * del_account and delAccount hold the same URL.
     */
    public static final String del_account = "https://api.social-service.example/Api/UserApi/delAccount";
    public static final String delAccount = "https://api.social-service.example/Api/UserApi/delAccount";
    public static final String delCollection = "https://api.social-service.example/Api/UserApi/delCollection";
    public static final String delFriend = "https://api.social-service.example/Api/FriendsApi/delFriends";
    public static final String delNotice = "https://api.social-service.example/Api/Community/delNotice";
    public static final String deleteGroupMember = "https://api.social-service.example/Api/Group/deleteGroupMember";
    /**
     * doalipay and payByAlipay, declared further down, hold the same URL; so do dopay and payByWx.
     */
    public static final String doalipay = "https://api.social-service.example/Api/Alipay/doalipay";
    public static final String dopay = "https://api.social-service.example/Api/Wxpay/dopay";
    public static final String editPayPwd = "https://api.social-service.example/Api/UserApi/editPayPwd";
    public static final String editUserInfo = "https://api.social-service.example/Api/UserApi/editUserInfo";
    public static final String emoticonDetails = "https://api.social-service.example/Api/UserApi/emoticonDetails";
    public static final String emoticonList = "https://api.social-service.example/Api/UserApi/emoticonList";
    public static final String exitLogon = "https://api.social-service.example/Api/UserApi/logout";
    public static final String feedback = "https://api.social-service.example/Api/UserApi/feedback";
    public static final String findPwdSave = "https://api.social-service.example/Api/PublicApi/findPwdSave";
    public static final String followPublicNumber = "https://api.social-service.example/Api/PublicNumber/followPublicNumber";
    /**
     * getAccountDetails and getBalanceList hold the same URL.
     */
    public static final String getAccountDetails = "https://api.social-service.example/Api/UserApi/getAccountDetails";
    public static final String getAuthInfo = "https://api.social-service.example/Api/UserApi/alipayAuthCodeRequest";
    public static final String getBalanceList = "https://api.social-service.example/Api/UserApi/getAccountDetails";
    /**
     * getClassicList and getLotteryList both point at Circle/classifyList, while getTicketList
     * points at Circle/lottery.
     */
    public static final String getClassicList = "https://api.social-service.example/Api/Circle/classifyList";
    public static final String getClassInfosList = "https://api.social-service.example/Api/Circle/detailedList";
    /**
     * getFriendList and get_user_friend_list hold the same URL; getNewFriendList and
     * get_apply_friends_list likewise share one.
     */
    public static final String getFriendList = "https://api.social-service.example/Api/FriendsApi/getUserFriendList";
    public static final String getGroupMemberList = "https://api.social-service.example/Api/Group/getGroupMemberList";
    /**
     * Despite its name, this points at the Group closeNearby endpoint.
     */
    public static final String getIsShowNear = "https://api.social-service.example/Api/Group/closeNearby";
    public static final String getLotteryList = "https://api.social-service.example/Api/Circle/classifyList";
    public static final String getMsgCode = "https://api.social-service.example/Api/PublicApi/loginSmsCode";
    /**
     * getNearby uses the UserApi controller and getNearby1 the Group controller, so the two reach
     * different endpoints.
     */
    public static final String getNearby = "https://api.social-service.example/Api/UserApi/getNearby";
    public static final String getNearby1 = "https://api.social-service.example/Api/Group/getNearby";
    public static final String getNeatbyCommunityList = "https://api.social-service.example/Api/Community/getNeatbyCommunityList";
    public static final String getNewFriendList = "https://api.social-service.example/Api/FriendsApi/getNewFriendList";
    /**
     * getOtherMsgCode and getcode share the smsCode URL, while getMsgCode uses loginSmsCode.
     */
    public static final String getOtherMsgCode = "https://api.social-service.example/Api/PublicApi/smsCode";
    public static final String getPaymentInfo = "https://api.social-service.example/Api/UserApi/paymentInfo";
    public static final String getQrCode = "https://api.social-service.example/Api/Group/getQrCode";
    /**
     * getRedRecords and gift_records share the Gift/myGift URL.
     */
    public static final String getRedRecords = "https://api.social-service.example/Api/Gift/myGift";
    public static final String getTicketList = "https://api.social-service.example/Api/Circle/lottery";
    public static final String getToTransuserInfo = "https://api.social-service.example/Api/Payment/scavengingTransferRecord";
    /**
     * getUserInfo and getUserinfo differ only in letter case yet point at different endpoints,
     * getInfo and getUserinfo, so the exact spelling decides which one is called.
     */
    public static final String getUserInfo = "https://api.social-service.example/Api/UserApi/getInfo";
    public static final String getUserinfo = "https://api.social-service.example/Api/UserApi/getUserinfo";
    public static final String getUspost_apply_friendrInfo = "https://api.social-service.example/Api/FriendsApi/submitApply";
    public static final String getVerifyInfo = "https://api.social-service.example/Api/UserVerifyApi/getVerifyInfo";
    public static final String get_apply_friends_list = "https://api.social-service.example/Api/FriendsApi/getNewFriendList";
    public static final String get_community_list_1_1 = "https://api.social-service.example/Api/Community/get_community_list_1_1";
    public static final String get_group_info = "https://api.social-service.example/Api/Group/get_group_info";
    public static final String get_money_good = "https://api.social-service.example/Api/Goods/get_money_good ";
    public static final String get_my_balance = "https://api.social-service.example/Api/UserApi/myWallet ";
    public static final String get_push_list = "https://api.social-service.example/Api/UserApi/getSysMsgList";
    public static final String get_user_friend_list = "https://api.social-service.example/Api/FriendsApi/getUserFriendList";
    public static final String getcode = "https://api.social-service.example/Api/PublicApi/smsCode";
    public static final String gift_childlist = "https://api.social-service.example/Api/Gift/gift_childlist";
    public static final String gift_records = "https://api.social-service.example/Api/Gift/myGift";
    public static final String give_gift = "https://api.social-service.example/Api/Gift/giveGift";
    public static final String group = "https://api.social-service.example/Api/Group/myGroups";
    public static final String groupMemberList = "https://api.social-service.example/Api/Group/groupMemberList";
    public static final String groupTransfer = "https://api.social-service.example/Api/Group/groupTransfer";
    /**
     * haveNewApplyGroupRecord and isShowContactDot share the same URL.
     */
    public static final String haveNewApplyGroupRecord = "https://api.social-service.example/Api/Group/haveNewApplyGroupRecord";
    public static final String interactiveNews = "https://api.social-service.example/Api/Community/interactiveNews";
    public static final String inviteFriends = "https://api.social-service.example/Api/Group/inviteFriends";
    public static final String inviteMobile = "https://api.social-service.example/Api/UserApi/inviteMobile ";
    /**
     * This one, presentation, push_history_id, rechargeDescription, about and ioschecks use paths
     * under /Home rather than the /Api path most constants use.
     */
    public static final String aboutHongBaoYouXi = "https://api.social-service.example/Home/Index/aboutKouHai";
    public static final String isHavaPower = "https://api.social-service.example/Api/Gift/check";
    public static final String isShowContactDot = "https://api.social-service.example/Api/Group/haveNewApplyGroupRecord";
    /**
     * list_account and myAccountList share the getUserAccount URL.
     */
    public static final String list_account = "https://api.social-service.example/Api/UserApi/getUserAccount";
    public static final String login = "https://api.social-service.example/Api/PublicApi/login";
    public static final String loginByWx = "https://api.social-service.example/Api/PublicApi/WxLogin";
    public static final String myAccountList = "https://api.social-service.example/Api/UserApi/getUserAccount";
    public static final String myAddedEmojiion = "https://api.social-service.example/Api/UserApi/myEmoticonList";
    public static final String myCircle = "https://api.social-service.example/Api/Circle/myInterest";
    public static final String myCollectedEmjion = "https://api.social-service.example/Api/UserApi/myCollectionEmoticon";
    public static final String myFollowPublicNumber = "https://api.social-service.example/Api/PublicNumber/myFollowPublicNumber";
    public static final String myMoreCircle = "https://api.social-service.example/Api/Circle/myMore";
    public static final String myWalletInfo = "https://api.social-service.example/Api/UserApi/myWallet";
    public static final String notice = "https://api.social-service.example/Api/Community/notice";
    public static final String operateColloect = "https://api.social-service.example/Api/Circle/interest";
    public static final String outRed = "https://api.social-service.example/Api/Gift/outRed";
    public static final String payByAlipay = "https://api.social-service.example/Api/Alipay/doalipay";
    public static final String payByWx = "https://api.social-service.example/Api/Wxpay/dopay";
    public static final String people_list = "https://api.social-service.example/Api/Group/people_list";
    public static final String photoAlbum = "https://api.social-service.example/Api/UserApi/photoAlbum";
    public static final String playRedGame = "https://api.social-service.example/Api/GameApi/setGame";
    /**
     * The post_delete and post_update constants mostly share a final path segment across the
     * Group, Community, CommunityComment and CommunityLike controllers, so the controller in the
     * path decides which endpoint is hit.
     */
    public static final String post_delete = "https://api.social-service.example/Api/Group/post_delete";
    public static final String post_delete_dongtai = "https://api.social-service.example/Api/Community/post_delete";
    public static final String post_delete_pinglun = "https://api.social-service.example/Api/CommunityComment/post_delete";
    public static final String post_update = "https://api.social-service.example/Api/Group/post_update";
    public static final String post_update1 = "https://api.social-service.example/Api/Community/post_update";
    public static final String post_update_group = "https://api.social-service.example/Api/Group/post_update_group";

    public static final String post_update_pinglun = "https://api.social-service.example/Api/CommunityComment/post_update";
    public static final String post_update_zan = "https://api.social-service.example/Api/CommunityLike/post_update";
    public static final String presentation = "https://api.social-service.example/Home/index/presentation";
    public static final String publicNumber = "https://api.social-service.example/Api/PublicNumber/publicNumber";
    public static final String publicNumberEssay = "https://api.social-service.example/Api/PublicNumber/publicNumberEssay";
    public static final String publicNumberNavigation = "https://api.social-service.example/Api/PublicNumber/publicNumberNavigation";
    /**
     * Unlike the others it ends with a slash after id, so it is a prefix that needs a value
     * appended before use.
     */
    public static final String push_history_id = "https://api.social-service.example/Home/Index/pushDetail/id/";
    public static final String quanInfoSearch = "https://api.social-service.example/Api/Circle/search";
    public static final String quitGroup = "https://api.social-service.example/Api/Group/quitGroup ";
    public static final String randomRedMoney = "https://api.social-service.example/Api/GameApi/createRed";
    public static final String receiveTransMoney = "https://api.social-service.example/Api/Payment/receiveTransfer";
    public static final String register = "https://api.social-service.example/Api/PublicApi/register";
    public static final String removeBlackList = "https://api.social-service.example/Api/BlackListApi/removeBlackList ";
    public static final String report = "https://api.social-service.example/Api/UserApi/report";
    public static final String resetPassword = "https://api.social-service.example/Api/UserApi/updatePassword";
    public static final String reviewed_friends = "https://api.social-service.example/Api/FriendsApi/doHandleApply";
    public static final String reward = "https://api.social-service.example/Api/Group/reward";
    public static final String rewardPeople = "https://api.social-service.example/Api/Group/rewardPeople ";
    public static final String rechargeDescription = "https://api.social-service.example/Home/index/rechargeDescription";
    public static final String screenShot = "https://api.social-service.example/Api/PublicApi/screenShot";
    public static final String searchByMobileList = "https://api.social-service.example/Api/UserApi/searchByMobileList";
    /**
     * Uses a /Group/group path rather than the /Api/Group controller that the other group
     * constants use.
     */
    public static final String searchGroup = "https://api.social-service.example/Group/group/searchGroup";
    public static final String searchUser = "https://api.social-service.example/Api/FriendsApi/searchUser";
    public static final String seePrice = "https://api.social-service.example/Api/Gift/get_balance";
    public static final String setCircleQulity = "https://api.social-service.example/Api/Community/communityPermissionSet";
    public static final String setFriendsRemarks = "https://api.social-service.example/Api/FriendsApi/setFriendsRemarks";
    /**
     * Points at an index.php route rather than an /Api path.
     */
    public static final String ticketDetail = "https://api.social-service.example/index.php/Table/Table/table";
    public static final String totalGag = "https://api.social-service.example/Api/Group/totalGag";
    /**
     * transMoney and transferAccounts share the same URL.
     */
    public static final String transMoney = "https://api.social-service.example/Api/Payment/transferAccounts";
    public static final String transferAccounts = "https://api.social-service.example/Api/Payment/transferAccounts";
    public static final String submitVerifyInfo = "https://api.social-service.example/Api/UserVerifyApi/submitVerifyInfo ";
    public static final String unBindAlipay = "https://api.social-service.example/Api/UserApi/removeBindAlipayAccount";
    public static final String about = APIHTTP + "/Home/Index/about";
    public static final String ioschecks = "https://api.social-service.example/Home/Index/ioschecks";

    public static SpannableStringBuilder formatUrlString(String url) {
        SpannableStringBuilder spannableStringBuilder;
        // TextUtils.isEmpty is true for both null and "", so neither reaches the regex passes and
        // both yield an empty builder.
        if (!TextUtils.isEmpty(url)) {
            spannableStringBuilder = new SpannableStringBuilder(url);
            // Any exception in either pass is printed and swallowed; spans already set stay in
            // place and the builder is still returned.
            try {
                // Web links open in the browser
                Matcher matcher1 = Pattern.compile("(http|https|ftp|svn)://([a-zA-Z0-9_%-]+[/?.?])+[a-zA-Z0-9_%-]*\\??([a-zA-Z0-9_%-]*=[a-zA-Z0-9_%-]*&?)*").matcher(url);
                // Each find resumes after the previous match, so each non-overlapping link gets
                // its own span.
                while (matcher1.find()) {
                    final String link = String.valueOf(matcher1.group());
                    if (!TextUtils.isEmpty(link)) {
                        // The span covers exactly the match, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
                        // text later inserted at either edge out of the link.
                        spannableStringBuilder.setSpan(new SpannableClickable() {
                            @Override
                            public void onClick(View view) {
                                // Each anonymous span captures its own final link, so a click
                                // opens the URL that span covers rather than the last one matched.
                                Uri uri = Uri.parse(link);
                                Context context = view.getContext();
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // This key is the one the platform Browser reads as the calling
                                // app's id, which lets it reuse one window for links from the same
                                // app.
                                intent.putExtra("com.android.browser.application_id", context.getPackageName());
                                context.startActivity(intent);
                            }
                        }, matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Mobile numbers open the dialer
                Matcher matcher2 = Pattern.compile("[1][34578][0-9]{9}").matcher(url);
                while (matcher2.find()) {
                    final String phone = String.valueOf(matcher2.group());
                    if (!TextUtils.isEmpty(phone)) {
                        spannableStringBuilder.setSpan(new SpannableClickable() {
                            @Override
                            public void onClick(View view) {
                                Context context = view.getContext();
                                // ACTION_DIAL only fills the number into the dialer and does not
                                // place the call.
                                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                                // setFlags replaces any existing flags with
                                // FLAG_ACTIVITY_NEW_TASK, which lets startActivity run even when
                                // the view's context is not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }, matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            spannableStringBuilder = new SpannableStringBuilder();
        }
        return spannableStringBuilder;
    }
}
