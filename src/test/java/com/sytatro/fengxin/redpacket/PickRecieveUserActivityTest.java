/*
 * Robolectric tests for picking the receivers of a group red packet. open signs in the first
 * account, starts the picker for a test group and waits until the list adapter exists. indexOf
 * finds members by nickname, and done taps the right-hand title and reads the returned result. The
 * tests check that the signed-in user is left out and that members ticked before a search narrows
 * the list are still returned.
 */
package com.sytatro.fengxin.redpacket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.easeui.domain.EaseUser;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.redpacket.PickRecieveUserActivity;
import com.sytatro.fengxin.ui.main.redpacket.bean.CanRecieveUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** F2: picking the receivers of a group red packet among the group's other members. */
@RunWith(RobolectricTestRunner.class)
public class PickRecieveUserActivityTest {

    private PickRecieveUserActivity open() throws Exception {
        Red.signIn("13800000001");
        // The group id is passed as the groupId extra; the adapter appears only once the members
        // have loaded.
        PickRecieveUserActivity a = Robolectric.buildActivity(PickRecieveUserActivity.class,
                new Intent().putExtra("groupId", "g20001")).setup().get();
        ListView list = a.findViewById(R.id.list);
        Red.waitFor(() -> list.getAdapter() != null);
        return a;
    }

    /**
     * Linear scan over the adapter's EaseUser items by nickname; returns -1 when none matches.
     */
    private static int indexOf(ListView list, String nickname) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (nickname.equals(((EaseUser) list.getAdapter().getItem(i)).getNickname())) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static List<CanRecieveUserInfo> done(PickRecieveUserActivity a) {
        // Tapping the right-hand title ends the picker with result code 22 and the ticked members
        // as the checkedUsers extra.
        Red.click(a.findViewById(R.id.tv_right));
        assertEquals(22, shadowOf(a).getResultCode());
        return (List<CanRecieveUserInfo>) shadowOf(a).getResultIntent().getSerializableExtra("checkedUsers");
    }

    @Test
    public void listsOtherMembersAndReturnsTheTicked() throws Exception {
        PickRecieveUserActivity a = open();
        ListView list = a.findViewById(R.id.list);
        // The group has three members and the signed-in user (张三) is left out, leaving two.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(-1, indexOf(list, "张三"));
        // performItemClick with a null view ticks the member at that position.
        list.performItemClick(null, indexOf(list, "李四"), 0);

        List<CanRecieveUserInfo> chosen = done(a);
        assertEquals(1, chosen.size());
        assertEquals("10002", chosen.get(0).getUserId());
    }

    @Test
    public void doneKeepsTickedMembersHiddenBySearch() throws Exception {
        PickRecieveUserActivity a = open();
        ListView list = a.findViewById(R.id.list);
        list.performItemClick(null, indexOf(list, "李四"), 0);
        ((EditText) a.findViewById(R.id.et_seach)).setText("王");
        Red.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, indexOf(list, "王五"), 0);

        assertEquals(2, done(a).size());
    }
}
