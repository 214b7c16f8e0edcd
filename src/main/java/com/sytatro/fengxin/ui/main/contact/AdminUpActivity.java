package com.sytatro.fengxin.ui.main.contact;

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
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置管理员: the members of group "groupId" but its owner ("user_emchat_name"); a tap makes a member
 * an administrator, or no longer one.
 */
public class AdminUpActivity extends BaseActivity {
    private final List<AddGroupBean.HeadSculptureBean> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String groupId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_members);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("设置管理员");
        groupId = getIntent().getStringExtra("groupId");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.lv_members);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddGroupBean.HeadSculptureBean member = members.get(position);
                setManager(member.getUser_emchat_name(), "1".equals(member.getIs_manager()) ? "2" : "1");
            }
        });
        load();
    }

    private void load() {
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<AddGroupBean>>post("http://app.example/Api/Group/get_group_info").params(params)
                .execute(new JsonCallback<LazyResponse<AddGroupBean>>(this, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<AddGroupBean>> response) {
                        members.clear();
                        adapter.clear();
                        String owner = getIntent().getStringExtra("user_emchat_name");
                        for (AddGroupBean.HeadSculptureBean m : response.body().getResult().getHead_sculpture()) {
                            if (!m.getUser_emchat_name().equals(owner)) {
                                members.add(m);
                                adapter.add(m.getNickname() + ("1".equals(m.getIs_manager()) ? "（管理员）" : ""));
                            }
                        }
                    }
                });
    }

    /** type "1" makes the member an administrator, "2" takes it back. */
    private void setManager(String userEmchatName, String type) {
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("user_emchat_name", userEmchatName);
        params.put("type", type);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<Void>>post("http://app.example/Api/Group/addDelManager").params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        ToastUtil.showToast(response.body().getInfo());
                        load();
                    }
                });
    }
}
