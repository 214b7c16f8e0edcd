/*
 * Shows a paged list of nearby groups with a search box, backed by one POST endpoint.
 * Pull-to-refresh, load-more and every text change all call getDataFromServer. They share the page
 * counter p and the list lists, which the adapter displays. Page 1 replaces the list and later
 * pages are appended. Tapping a row opens GroupSimpleDetailActivity with that group's chat id.
 */
package com.dorromex.quanliao.ui.main.find.neargroup;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.hyphenate.chatuidemo.ui.GroupSimpleDetailActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class NearGroupActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_seach)
    EditText etSeach;
    /**
     * Page number sent as "p", starting at 1. Refresh and each text change reset it, load-more
     * raises it, and a failed load-more lowers it again.
     */
    int p = 1;
    NearGroupAdapter adapter;
    /**
     * Filled by getDataFromServer and handed to the adapter in its constructor and in setNewData;
     * the click listener reads rows from it by position.
     */
    List<NearGroupBean> lists = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_neargroup);
        ButterKnife.bind(this);
        setActivityTitle("附近的群");
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NearGroupAdapter(lists);
        adapter.bindToRecyclerView(rv);
        rv.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NearGroupActivity.this, GroupSimpleDetailActivity.class);
                intent.putExtra("groupId", lists.get(position).getGroup_emchat_id());
                startActivity(intent);
            }
        });
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getDataFromServer(etSeach.getText().toString());
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                p++;
                getDataFromServer(etSeach.getText().toString());
            }
        });
        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches reset to page 1 and send the current text, so each keystroke
                // starts a fresh first-page search.
                if (TextUtils.isEmpty(s.toString())) {
                    p = 1;
                    getDataFromServer("");
                } else {
                    p = 1;
                    getDataFromServer(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Requests page p for the keyword text near the location stored in MMKV under "lng" and "lat".
     * The callbacks read p when the reply arrives, so a page reset while a request is in flight
     * changes how that reply is merged.
     */
    private void getDataFromServer(String text) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("p", p);
        params.put("keyword",text);
        params.put("lng", MMKV.defaultMMKV().decodeString("lng"));
        params.put("lat", MMKV.defaultMMKV().decodeString("lat"));
        OkGo.<LazyResponse<List<NearGroupBean>>>post("https://api.example/Api/Group/getNearby")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<NearGroupBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<NearGroupBean>>> response) {
                        // Both finish calls run on every success, so whichever indicator is active
                        // stops.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                        List<NearGroupBean> data = response.body().data;
                        // Example: after a refresh (p = 1) the old rows are cleared before adding.
                        // After two load-mores (p = 3) the new rows are appended to those of pages
                        // 1 and 2. An empty or missing first page shows layout_empty.
                        if (p == 1) {
                            lists.clear();
                            if (data == null || data.size() == 0) {
                                adapter.setEmptyView(R.layout.layout_empty);
                            }
                        }
                        // A null data list on a later page leaves the rows unchanged but still
                        // refreshes the adapter.
                        if (data != null) {
                            lists.addAll(data);
                        }
                        adapter.setNewData(lists);
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<NearGroupBean>>> response) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                        // Example: load-more raises p from 1 to 2; if that request fails, p
                        // returns to 1 so the next load-more asks for page 2 again. p is never
                        // lowered below 1.
                        if (p > 1) {
                            p--;
                        }
                        super.onError(response);
                    }
                });
    }
}
