/*
 * Shows a paged list of the groups the current user shares with another user, and opens a group
 * chat when a row is tapped. The other user's id comes from the launching intent, and each request
 * sends it with the token and the page number p. Pull-to-refresh resets p to 1 and load-more
 * increments it. Both listeners then call getDataFromServer, whose callback appends to lists,
 * hands lists to the adapter, and stops both refresh indicators.
 */
package com.sytatro.fengxin.ui.main.message.social;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 共同群聊界面
 */
public class CommentGroupActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Current page, starting at 1; refresh sets it to 1, load-more adds one, and onError takes a
     * failed load-more back.
     */
    int p = 1;
    GroupAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.acitvity_commentgroup);
        ButterKnife.bind(this);
        setActivityTitle("共同群聊");
        adapter = new GroupAdapter(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void processLogic() {
        // 自动加载一次数据
        mRefreshLayout.autoRefresh();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the success callback clear lists first, so a refresh replaces the
                // rows instead of appending to them.
                p = 1;
                getDataFromServer();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // After pages 1 and 2 are shown, p becomes 3 and that batch is appended to lists
                // on success.
                p += 1;
                getDataFromServer();
            }
        });

        adapter.setOnConsentClickListener(new GroupAdapter.OnConsentClickListener() {
            @Override
            public void onConsentCilck(int position) {

                // The position indexes into lists, so lists must stay in the same order as the
                // adapter's rows.
                Intent intent = new Intent(CommentGroupActivity.this, ChatActivity.class);
                intent.putExtra("chatType", 2);
                // The group's emchat id travels under the "userId" key.
                intent.putExtra("userId", lists.get(position).getGroup_emchat_id());
                CommentGroupActivity.this.startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Rows from every page loaded so far, in server order; row clicks look up their group here by
     * adapter position.
     */
    List<GroupBean> lists = new ArrayList<>();

    private void getDataFromServer() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // The other user's id is read from the intent on every request; SocialInfoActivity
        // forwards it under this key.
        params.put("user_id", getIntent().getStringExtra("userId"));
        params.put("p", p);
        OkGo.<LazyResponse<List<GroupBean>>>post("https://app.chat.example/Api/Group/commonGroups").params(params)
                .execute(new JsonCallback<LazyResponse<List<GroupBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<GroupBean>>> response) {
                        super.onSuccess(response);
                        // A status of 1 means success; any other status shows the server's info
                        // text and leaves lists unchanged.
                        if (response.body().status == 1) {
                            // Only page 1 clears, so later pages add to what is already shown.
                            if (p == 1) {
                                lists.clear();
                            }
                            lists.addAll(response.body().data);
                            adapter.addAllData(lists);

                        } else {
                            ToastUtil.showToast(response.body().info);
                        }
                        //关闭上下拉刷新事件
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<GroupBean>>> response) {
                        super.onError(response);
                        // a failed load-more asks for the same page again next time
                        if (p > 1) {
                            p -= 1;
                        }
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }
}
