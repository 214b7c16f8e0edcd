/*
 * Base screen that lists a group's members by nickname and hands a tapped member to a subclass. A
 * subclass calls showMembers, which sets the title, reads groupId from the extra "groupId", wires
 * up the ListView and starts load. load posts the group id and the user's token to get_group_info.
 * On success it refills two parallel lists, members with the beans and the adapter with their
 * labels, in the same order, so a row's position indexes straight into members. owner and label
 * are hooks that decide who is left out and how a row reads.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/** The members of group "groupId" but its owner, listed under a title; a subclass acts on a tapped member. */
abstract class GroupMembersActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in loadViewLayout and null before that, so showMembers needs the
     * layout to be bound first.
     */
    @BindView(R.id.lv_members)
    ListView list;

    /**
     * Parallel to the adapter's strings: entry i here is row i on screen, and load clears and
     * fills both together.
     */
    private final List<AddGroupBean.HeadSculptureBean> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Null until showMembers runs, and also null if the intent lacks the extra; it is sent as-is
     * in every request.
     */
    protected String groupId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_members);
        ButterKnife.bind(this);
    }

    protected void showMembers(String title) {
        setActivityTitle(title);
        groupId = getIntent().getStringExtra("groupId");
        // The adapter gets its own empty list, because it holds only the display strings while
        // members keeps the beans.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into members because load adds to both lists in step.
                onMemberClick(members.get(position));
            }
        });
        load();
    }

    /**
     * Can be called again to reload; each success replaces the whole list instead of appending to
     * it.
     */
    protected void load() {
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<AddGroupBean>>post(UrlUtils.get_group_info).params(params)
                .execute(new JsonCallback<LazyResponse<AddGroupBean>>(this, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<AddGroupBean>> response) {
                        // Both lists are cleared together before the refill so that positions stay
                        // aligned; by default ArrayAdapter.add refreshes the list view on each
                        // add.
                        members.clear();
                        adapter.clear();
                        AddGroupBean group = response.body().getResult();
                        String owner = owner(group);
                        for (AddGroupBean.HeadSculptureBean m : group.getHead_sculpture()) {
                            // Calls equals on each member's chat name, so every entry needs a
                            // non-null name, while a null owner matches no one. Example: owner "a"
                            // and members a, b, c give rows b and c at positions 0 and 1.
                            if (!m.getUser_emchat_name().equals(owner)) {
                                members.add(m);
                                adapter.add(label(m));
                            }
                        }
                    }
                });
    }

    /** The chat name of the group's owner, who is not listed. */
    protected String owner(AddGroupBean group) {
        return group.getUser_emchat_name();
    }

    /**
     * Row text, which is the nickname unless a subclass overrides this.
     */
    protected String label(AddGroupBean.HeadSculptureBean member) {
        return member.getNickname();
    }

    /**
     * Runs on the UI thread with the bean of the tapped row.
     */
    protected abstract void onMemberClick(AddGroupBean.HeadSculptureBean member);
}
