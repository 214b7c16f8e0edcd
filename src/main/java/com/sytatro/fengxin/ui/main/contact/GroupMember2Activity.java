package com.sytatro.fengxin.ui.main.contact;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/** The members of group "groupId"; with "type" "3" a tapped member becomes the group's owner (转让群主). */
public class GroupMember2Activity extends BaseActivity {
    private final List<AddGroupBean.HeadSculptureBean> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String groupId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_members);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("转让群主");
        groupId = getIntent().getStringExtra("groupId");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.lv_members);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final AddGroupBean.HeadSculptureBean member = members.get(position);
                new AlertDialog.Builder(GroupMember2Activity.this)
                        .setMessage("确定将群主转让给" + member.getNickname() + "吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                transfer(member.getUser_emchat_name());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<AddGroupBean>>post("http://app.example/Api/Group/get_group_info").params(params)
                .execute(new JsonCallback<LazyResponse<AddGroupBean>>(this, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<AddGroupBean>> response) {
                        AddGroupBean group = response.body().getResult();
                        for (AddGroupBean.HeadSculptureBean m : group.getHead_sculpture()) {
                            if (!m.getUser_emchat_name().equals(group.getUser_emchat_name())) {
                                members.add(m);
                                adapter.add(m.getNickname());
                            }
                        }
                    }
                });
    }

    private void transfer(String userEmchatName) {
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("user_emchat_name", userEmchatName);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<Void>>post("http://app.example/Api/Group/groupTransfer").params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        ToastUtil.showToast(response.body().getInfo());
                        EventBusUtils.post(new EventBusUtils.EventMessage<>(1));
                        finish();
                    }
                });
    }
}
