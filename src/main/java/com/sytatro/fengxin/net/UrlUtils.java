package com.sytatro.fengxin.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.sytatro.fengxin.ui.main.find.friendcircle.spannable.SpannableClickable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    public static final String APIHTTP = "http://api.social-service.example";
    public static final String add_account = "http://api.social-service.example/Api/UserApi/editUserAccount";
    public static final String addAccount = "http://api.social-service.example/Api/UserApi/editUserAccount";
    public static final String addBlackList = "http://api.social-service.example/Api/BlackListApi/addBlackList ";
    public static final String addCollection = "http://api.social-service.example/Api/UserApi/addCollection";
    public static final String addDelManager = "http://api.social-service.example/Api/Group/addDelManager";
    public static final String addEmoticon = "http://api.social-service.example/Api/UserApi/addEmoticon";
    public static final String applyGroup = "http://api.social-service.example/Api/Group/applyGroup";
    public static final String articleDetail = "http://api.social-service.example/Api/Community/articleDetails";
    public static final String assistantNoticeList = "http://api.social-service.example/Api/UserApi/noticeList";
    public static final String auditMember = "http://api.social-service.example/Api/Group/auditMember";
    public static final String bill_cash = "http://api.social-service.example/Api/UserApi/withdrawCash";
    public static final String bindAlipay = "http://api.social-service.example/Api/UserApi/bindAlipayAccount";
    public static final String blackList = "http://api.social-service.example/Api/BlackListApi/blackList ";
    public static final String blockedGroupNotifications = "http://api.social-service.example/Api/Group/blockedGroupNotifications";
    public static final String checkpwd = "http://api.social-service.example/Api/PublicApi/findPwdSave";
    public static final String checkUpdate = "http://api.social-service.example/Api/PublicApi/checkVersionUp";
    public static final String checkUserVerify = "http://api.social-service.example/Api/UserVerifyApi/checkUserVerify";
    public static final String chongzhi = "http://api.social-service.example/Quansdkpay/index.php";
    public static final String click_gift = "http://api.social-service.example/Api/Gift/click_gift";
    public static final String collectEmjion = "http://api.social-service.example/Api/UserApi/collectionEmoticon";
    public static final String collectionList = "http://api.social-service.example/Api/UserApi/collectionList";
    public static final String commonGroups = "http://api.social-service.example/Api/Group/commonGroups";
    public static final String copyGroup = "http://api.social-service.example/Api/Group/copyGroup";
    public static final String crowd_List = "http://api.social-service.example/Api/Group/crowd_List";
    public static final String customerServiceList = "http://api.social-service.example/Api/UserApi/customerList";
    public static final String del_account = "http://api.social-service.example/Api/UserApi/delAccount";
    public static final String delAccount = "http://api.social-service.example/Api/UserApi/delAccount";
    public static final String delCollection = "http://api.social-service.example/Api/UserApi/delCollection";
    public static final String delFriend = "http://api.social-service.example/Api/FriendsApi/delFriends";
    public static final String delNotice = "http://api.social-service.example/Api/Community/delNotice";
    public static final String deleteGroupMember = "http://api.social-service.example/Api/Group/deleteGroupMember";
    public static final String doalipay = "http://api.social-service.example/Api/Alipay/doalipay";
    public static final String dopay = "http://api.social-service.example/Api/Wxpay/dopay";
    public static final String editPayPwd = "http://api.social-service.example/Api/UserApi/editPayPwd";
    public static final String editUserInfo = "http://api.social-service.example/Api/UserApi/editUserInfo";
    public static final String emoticonDetails = "http://api.social-service.example/Api/UserApi/emoticonDetails";
    public static final String emoticonList = "http://api.social-service.example/Api/UserApi/emoticonList";
    public static final String exitLogon = "http://api.social-service.example/Api/UserApi/logout";
    public static final String feedback = "http://api.social-service.example/Api/UserApi/feedback";
    public static final String findPwdSave = "http://api.social-service.example/Api/PublicApi/findPwdSave";
    public static final String followPublicNumber = "http://api.social-service.example/Api/PublicNumber/followPublicNumber";
    public static final String getAccountDetails = "http://api.social-service.example/Api/UserApi/getAccountDetails";
    public static final String getAuthInfo = "http://api.social-service.example/Api/UserApi/alipayAuthCodeRequest";
    public static final String getBalanceList = "http://api.social-service.example/Api/UserApi/getAccountDetails";
    public static final String getClassicList = "http://api.social-service.example/Api/Circle/classifyList";
    public static final String getClassInfosList = "http://api.social-service.example/Api/Circle/detailedList";
    public static final String getFriendList = "http://api.social-service.example/Api/FriendsApi/getUserFriendList";
    public static final String getGroupMemberList = "http://api.social-service.example/Api/Group/getGroupMemberList";
    public static final String getIsShowNear = "http://api.social-service.example/Api/Group/closeNearby";
    public static final String getLotteryList = "http://api.social-service.example/Api/Circle/classifyList";
    public static final String getMsgCode = "http://api.social-service.example/Api/PublicApi/loginSmsCode";
    public static final String getNearby = "http://api.social-service.example/Api/UserApi/getNearby";
    public static final String getNearby1 = "http://api.social-service.example/Api/Group/getNearby";
    public static final String getNeatbyCommunityList = "http://api.social-service.example/Api/Community/getNeatbyCommunityList";
    public static final String getNewFriendList = "http://api.social-service.example/Api/FriendsApi/getNewFriendList";
    public static final String getOtherMsgCode = "http://api.social-service.example/Api/PublicApi/smsCode";
    public static final String getPaymentInfo = "http://api.social-service.example/Api/UserApi/paymentInfo";
    public static final String getQrCode = "http://api.social-service.example/Api/Group/getQrCode";
    public static final String getRedRecords = "http://api.social-service.example/Api/Gift/myGift";
    public static final String getTicketList = "http://api.social-service.example/Api/Circle/lottery";
    public static final String getToTransuserInfo = "http://api.social-service.example/Api/Payment/scavengingTransferRecord";
    public static final String getUserInfo = "http://api.social-service.example/Api/UserApi/getInfo";
    public static final String getUserinfo = "http://api.social-service.example/Api/UserApi/getUserinfo";
    public static final String getUspost_apply_friendrInfo = "http://api.social-service.example/Api/FriendsApi/submitApply";
    public static final String getVerifyInfo = "http://api.social-service.example/Api/UserVerifyApi/getVerifyInfo";
    public static final String get_apply_friends_list = "http://api.social-service.example/Api/FriendsApi/getNewFriendList";
    public static final String get_community_list_1_1 = "http://api.social-service.example/Api/Community/get_community_list_1_1";
    public static final String get_group_info = "http://api.social-service.example/Api/Group/get_group_info";
    public static final String get_money_good = "http://api.social-service.example/Api/Goods/get_money_good ";
    public static final String get_my_balance = "http://api.social-service.example/Api/UserApi/myWallet ";
    public static final String get_push_list = "http://api.social-service.example/Api/UserApi/getSysMsgList";
    public static final String get_user_friend_list = "http://api.social-service.example/Api/FriendsApi/getUserFriendList";
    public static final String getcode = "http://api.social-service.example/Api/PublicApi/smsCode";
    public static final String gift_childlist = "http://api.social-service.example/Api/Gift/gift_childlist";
    public static final String gift_records = "http://api.social-service.example/Api/Gift/myGift";
    public static final String give_gift = "http://api.social-service.example/Api/Gift/giveGift";
    public static final String group = "http://api.social-service.example/Api/Group/myGroups";
    public static final String groupMemberList = "http://api.social-service.example/Api/Group/groupMemberList";
    public static final String groupTransfer = "http://api.social-service.example/Api/Group/groupTransfer";
    public static final String haveNewApplyGroupRecord = "http://api.social-service.example/Api/Group/haveNewApplyGroupRecord";
    public static final String interactiveNews = "http://api.social-service.example/Api/Community/interactiveNews";
    public static final String inviteFriends = "http://api.social-service.example/Api/Group/inviteFriends";
    public static final String inviteMobile = "http://api.social-service.example/Api/UserApi/inviteMobile ";
    public static final String aboutHongBaoYouXi = "http://api.social-service.example/Home/Index/aboutKouHai";
    public static final String isHavaPower = "http://api.social-service.example/Api/Gift/check";
    public static final String isShowContactDot = "http://api.social-service.example/Api/Group/haveNewApplyGroupRecord";
    public static final String list_account = "http://api.social-service.example/Api/UserApi/getUserAccount";
    public static final String login = "http://api.social-service.example/Api/PublicApi/login";
    public static final String loginByWx = "http://api.social-service.example/Api/PublicApi/WxLogin";
    public static final String myAccountList = "http://api.social-service.example/Api/UserApi/getUserAccount";
    public static final String myAddedEmojiion = "http://api.social-service.example/Api/UserApi/myEmoticonList";
    public static final String myCircle = "http://api.social-service.example/Api/Circle/myInterest";
    public static final String myCollectedEmjion = "http://api.social-service.example/Api/UserApi/myCollectionEmoticon";
    public static final String myFollowPublicNumber = "http://api.social-service.example/Api/PublicNumber/myFollowPublicNumber";
    public static final String myMoreCircle = "http://api.social-service.example/Api/Circle/myMore";
    public static final String myWalletInfo = "http://api.social-service.example/Api/UserApi/myWallet";
    public static final String notice = "http://api.social-service.example/Api/Community/notice";
    public static final String operateColloect = "http://api.social-service.example/Api/Circle/interest";
    public static final String outRed = "http://api.social-service.example/Api/Gift/outRed";
    public static final String payByAlipay = "http://api.social-service.example/Api/Alipay/doalipay";
    public static final String payByWx = "http://api.social-service.example/Api/Wxpay/dopay";
    public static final String people_list = "http://api.social-service.example/Api/Group/people_list";
    public static final String photoAlbum = "http://api.social-service.example/Api/UserApi/photoAlbum";
    public static final String playRedGame = "http://api.social-service.example/Api/GameApi/setGame";
    public static final String post_delete = "http://api.social-service.example/Api/Group/post_delete";
    public static final String post_delete_dongtai = "http://api.social-service.example/Api/Community/post_delete";
    public static final String post_delete_pinglun = "http://api.social-service.example/Api/CommunityComment/post_delete";
    public static final String post_update = "http://api.social-service.example/Api/Group/post_update";
    public static final String post_update1 = "http://api.social-service.example/Api/Community/post_update";
    public static final String post_update_group = "http://api.social-service.example/Api/Group/post_update_group";

    public static final String post_update_pinglun = "http://api.social-service.example/Api/CommunityComment/post_update";
    public static final String post_update_zan = "http://api.social-service.example/Api/CommunityLike/post_update";
    public static final String presentation = "http://api.social-service.example/Home/index/presentation";
    public static final String publicNumber = "http://api.social-service.example/Api/PublicNumber/publicNumber";
    public static final String publicNumberEssay = "http://api.social-service.example/Api/PublicNumber/publicNumberEssay";
    public static final String publicNumberNavigation = "http://api.social-service.example/Api/PublicNumber/publicNumberNavigation";
    public static final String push_history_id = "http://api.social-service.example/Home/Index/pushDetail/id/";
    public static final String quanInfoSearch = "http://api.social-service.example/Api/Circle/search";
    public static final String quitGroup = "http://api.social-service.example/Api/Group/quitGroup ";
    public static final String randomRedMoney = "http://api.social-service.example/Api/GameApi/createRed";
    public static final String receiveTransMoney = "http://api.social-service.example/Api/Payment/receiveTransfer";
    public static final String register = "http://api.social-service.example/Api/PublicApi/register";
    public static final String removeBlackList = "http://api.social-service.example/Api/BlackListApi/removeBlackList ";
    public static final String report = "http://api.social-service.example/Api/UserApi/report";
    public static final String resetPassword = "http://api.social-service.example/Api/UserApi/updatePassword";
    public static final String reviewed_friends = "http://api.social-service.example/Api/FriendsApi/doHandleApply";
    public static final String reward = "http://api.social-service.example/Api/Group/reward";
    public static final String rewardPeople = "http://api.social-service.example/Api/Group/rewardPeople ";
    public static final String rechargeDescription = "http://api.social-service.example/Home/index/rechargeDescription";
    public static final String screenShot = "http://api.social-service.example/Api/PublicApi/screenShot";
    public static final String searchByMobileList = "http://api.social-service.example/Api/UserApi/searchByMobileList";
    public static final String searchGroup = "http://api.social-service.example/Group/group/searchGroup";
    public static final String searchUser = "http://api.social-service.example/Api/FriendsApi/searchUser";
    public static final String seePrice = "http://api.social-service.example/Api/Gift/get_balance";
    public static final String setCircleQulity = "http://api.social-service.example/Api/Community/communityPermissionSet";
    public static final String setFriendsRemarks = "http://api.social-service.example/Api/FriendsApi/setFriendsRemarks";
    public static final String ticketDetail = "http://api.social-service.example/index.php/Table/Table/table";
    public static final String totalGag = "http://api.social-service.example/Api/Group/totalGag";
    public static final String transMoney = "http://api.social-service.example/Api/Payment/transferAccounts";
    public static final String transferAccounts = "http://api.social-service.example/Api/Payment/transferAccounts";
    public static final String submitVerifyInfo = "http://api.social-service.example/Api/UserVerifyApi/submitVerifyInfo ";
    public static final String unBindAlipay = "http://api.social-service.example/Api/UserApi/removeBindAlipayAccount";
    public static final String about = APIHTTP + "/Home/Index/about";
    public static final String ioschecks = "http://api.social-service.example/Home/Index/ioschecks";

    public static SpannableStringBuilder formatUrlString(String url) {
        SpannableStringBuilder spannableStringBuilder;
        if (!TextUtils.isEmpty(url)) {
            spannableStringBuilder = new SpannableStringBuilder(url);
            try {
                // Web links open in the browser
                Matcher matcher1 = Pattern.compile("(http|https|ftp|svn)://([a-zA-Z0-9]+[/?.?])+[a-zA-Z0-9]*\\??([a-zA-Z0-9]*=[a-zA-Z0-9]*&?)*").matcher(url);
                while (matcher1.find()) {
                    final String link = String.valueOf(matcher1.group());
                    if (!TextUtils.isEmpty(link)) {
                        spannableStringBuilder.setSpan(new SpannableClickable() {
                            @Override
                            public void onClick(View view) {
                                Uri uri = Uri.parse(link);
                                Context context = view.getContext();
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.putExtra("com.android.browser.application_id", context.getPackageName());
                                context.startActivity(intent);
                            }
                        }, matcher1.start(), matcher1.end(), 33);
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
                                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                                intent.setFlags(268435456);
                                context.startActivity(intent);
                            }
                        }, matcher2.start(), matcher2.end(), 33);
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
