/*
 * Tests for the conversation list on the messages tab, run under Robolectric. Each test calls
 * ChatSupport.start to sign user 10001 in. It then sets up chat traffic: messages sent as other
 * users, messages sent to oneself, or event bus posts. After that, list() builds MainActivity and
 * finds the ListView inside MessageFragment, which sits inside HomeFragment. The checks cover row
 * texts, the unread count on the tab, started intents, toasts and the group cache JSON in
 * DemoHelper. Messages that should show when the fragment first loads must be sent before the
 * first list() call.
 */
package com.sytatro.fengxin.chat;

import static com.sytatro.fengxin.chat.ChatSupport.idle;
import static com.sytatro.fengxin.chat.ChatSupport.sendAs;
import static com.sytatro.fengxin.chat.ChatSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.message.HomeFragment;
import com.sytatro.fengxin.ui.main.message.MessageFragment;
import com.sytatro.fengxin.util.EventBusUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** B1–B3: the conversation list of the messages tab: friends' names, group names from incoming messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * Set on the first list() call and reused after that. JUnit makes a new instance for each
     * test, so every test starts with null here.
     */
    private MainActivity main;

    private ListView list() {
        // The activity is built at most once per test, so later calls see the same fragment and
        // list. Calling idle() every time lets queued work and a layout frame run, so getChildAt
        // returns laid-out rows.
        main = main != null ? main : Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Relies on HomeFragment being the activity's first fragment and MessageFragment being its
        // first child. If that order changes, these casts fail.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        MessageFragment fragment = (MessageFragment) home.getChildFragmentManager().getFragments().get(0);
        return find(fragment.getView());
    }

    /**
     * Depth-first search that returns the first ListView in pre-order, or null if the subtree has
     * none.
     */
    private static ListView find(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView found = find(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rowOpensChatAndTabCountsUnread() throws InterruptedException {
        ChatSupport.start("10001");
        // Sent before list(), so the conversation already exists when the fragment loads its rows.
        sendAs("fx10002", () -> EMMessage.createTxtSendMessage("周六去爬山吗", "fx10001"));
        ListView list = list();

        assertEquals(1, list.getCount());
        assertTrue(texts(list.getChildAt(0)).contains("周六去爬山吗"));
        // The friend's name shows up later than the preview text, so this polls. waitFor allows up
        // to 150 × 20 ms, about 3 s, and idles the main looper between checks.
        ChatSupport.waitFor(() -> texts(list.getChildAt(0)).contains("李四"));
        // The tab title includes the count of unread messages, which here is the one message sent
        // above.
        assertEquals("消息(1)", ((RadioButton) main.findViewById(R.id.tab_message)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fx10002", next.getStringExtra("userId"));
        // The chat is opened with only userId, and chatType is left out for a one-to-one
        // conversation.
        assertFalse(next.hasExtra("chatType"));
    }

    @Test
    public void ownConversationGivesToast() {
        ChatSupport.start("10001");
        // Sent by the signed-in user to their own chat name fx10001, which creates a conversation
        // with themself.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("备忘", "fx10001"));
        ListView list = list();

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
        // A null here shows the click started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void deleteRemovesConversationAndItsMessages() {
        ChatSupport.start("10001");
        sendAs("fx10002", () -> EMMessage.createTxtSendMessage("在吗", "fx10001"));
        sendAs("fx10003", () -> EMMessage.createTxtSendMessage("明天见", "fx10001"));
        ListView list = list();
        // Two conversations. Row 0 belongs to fx10003, as the checks after the delete show.
        assertEquals(2, list.getCount());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        MessageFragment fragment = (MessageFragment) home.getChildFragmentManager().getFragments().get(0);

        // getMenuInfo is overridden to hand over the same AdapterContextMenuInfo for row 0 that a
        // long press would give.
        RoboMenuItem item = new RoboMenuItem(R.id.delete_message) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(list.getChildAt(0), 0, 0);
            }
        };
        assertTrue(fragment.onContextItemSelected(item));
        idle();

        assertEquals(1, list.getCount());
        assertTrue(texts(list.getChildAt(0)).contains("在吗"));
        // Conversations are reloaded, so the null check also covers stored data and not only the
        // list the fragment shows.
        EMClient.getInstance().chatManager().loadAllConversations();
        assertNull(EMClient.getInstance().chatManager().getConversation("fx10003"));
    }

    @Test
    public void groupMessageOfAnUncachedGroupCachesItsName() throws Exception {
        ChatSupport.start("10001");
        // The fragment must exist before the message arrives so that its listeners receive it.
        list();

        // receiveFrom keeps 10001 signed in while fx10002 sends, so the app receives the group
        // message live. g20001 is not cached before this.
        ChatSupport.receiveFrom("fx10002", () -> {
            EMMessage hello = EMMessage.createTxtSendMessage("大家好", "g20001");
            hello.setChatType(EMMessage.ChatType.GroupChat);
            return hello;
        });
        ChatSupport.waitFor(() -> DemoHelper.getUserConnectGroupJson().contains("周末爬山群"));
        assertEquals("周末爬山群", JSON.parseObject(DemoHelper.getUserConnectGroupJson()).getJSONObject("g20001")
                .getString("group_name"));
    }

    @Test
    public void twoGroupEventsCacheEachGroupUnderItsOwnId() throws InterruptedException {
        ChatSupport.start("10001");
        // g20001 already has a different cached name. The wait needs both fetched names, which
        // shows that the second event does not overwrite the first group's entry.
        DemoHelper.saveGroupSingleInfo("g20001", "旧群名", null);
        list();
        EventBusUtils.post(new EventBusUtils.EventMessage<>(4, "g20001", null));
        EventBusUtils.post(new EventBusUtils.EventMessage<>(4, "g20002", null));
        ChatSupport.waitFor(() -> DemoHelper.getUserConnectGroupJson().contains("周末爬山群")
                && DemoHelper.getUserConnectGroupJson().contains("同学群"));
        // The cache is a JSON object keyed by group id. Each value holds a group_name.
        com.alibaba.fastjson.JSONObject groups = JSON.parseObject(DemoHelper.getUserConnectGroupJson());
        assertEquals("周末爬山群", groups.getJSONObject("g20001").getString("group_name"));
        assertEquals("同学群", groups.getJSONObject("g20002").getString("group_name"));
    }

    @Test
    public void groupEventCachesNameAndLogo() throws InterruptedException {
        ChatSupport.start("10001");
        DemoHelper.saveGroupSingleInfo("g20001", "旧群名", null);
        EMMessage hello = EMMessage.createTxtSendMessage("大家好", "g20001");
        hello.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(hello);
        ListView list = list();
        // The row first shows the name cached by saveGroupSingleInfo.
        assertTrue(texts(list.getChildAt(0)).contains("旧群名"));

        EventBusUtils.post(new EventBusUtils.EventMessage<>(4, "g20001", null));
        ChatSupport.waitFor(() -> DemoHelper.getUserConnectGroupJson().contains("周末爬山群"));
        // The logo URL is built from the server's base address plus the group's numeric id.
        assertTrue(DemoHelper.getUserConnectGroupJson().contains(ChatSupport.server.base() + "/files/group/20001.png"));

        // After this post with code 1 and the idle that follows, row 0 shows the newly cached
        // name.
        EventBusUtils.post(new EventBusUtils.EventMessage(1));
        idle();
        assertTrue(texts(list.getChildAt(0)).contains("周末爬山群"));
    }
}
