/*
 * Shows the user's collected items in a paged list that supports keyword search, pull-to-refresh,
 * load-more and delete on long-press. loadViewLayout binds the views, builds the adapter over the
 * shared `lists` field and sets up the long-press delete; when the screen is started with type 1
 * it also lets a tap hand the item back to the caller. processLogic starts the first load and
 * connects refresh, load-more, the Enter key and the search icon. All of these lead into
 * getDataFromServer, which reads `p` and the search box and fills `lists`.
 */
package com.sytatro.fengxin.ui.main.mine.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.iv_to_search)
    ImageView iv_to_search;

    /**
     * Page number starting at 1. A refresh resets it to 1 and each load-more adds one; a load-more
     * that fails on the network takes it back.
     */
    int p = 1;
    CollectAdapter adapter;
    /**
     * The same list object is given to the adapter and changed directly by the fetch and delete
     * callbacks, so changes show only after a notify or setNewData call.
     */
    List<CollectBean.DataBean> lists = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Launch mode read from the "type" extra, 0 when absent; only 1 turns on returning a tapped
     * item to the caller.
     */
    int type;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);

        setActivityTitle("收藏");

        type = getIntent().getIntExtra("type", 0);

        adapter = new CollectAdapter(lists);
        adapter.bindToRecyclerView(rv);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog can't be dismissed by an outside touch or the back key, so it ends
                // only through its two buttons.
                new CircleDialog.Builder(CollectActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setText("确定要删除该收藏?")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HttpParams params = new HttpParams();
                                params.put("token", AccountUtils.getUserToken());
                                // `position` is the row captured when the long-press happened, and
                                // its id is read from `lists` only once the user confirms.
                                params.put("id", lists.get(position).getId());
                                OkGo.<LazyResponse<List<Void>>>post("https://api.chatapp.example/Api/UserApi/delCollection")
                                        .params(params)
                                        .execute(new JsonCallback<LazyResponse<List<Void>>>(context, false) {
                                            @Override
                                            public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                                                super.onSuccess(response);
                                                // Only status 1 removes the row locally, but the
                                                // server's info text is toasted either way, so a
                                                // rejected delete still shows its message.
                                                if (response.body().status == 1) {
                                                    lists.remove(position);
                                                    adapter.notifyDataSetChanged();
                                                }
                                                ToastUtil.showToast(response.body().info);
                                            }
                                        });
                            }
                        })
                        .show();
                // Returning true marks the long-press as handled.
                return true;
            }
        });
        // In pick mode a tap wraps the item in a CollectDataBean, puts it under "data" with
        // RESULT_OK and closes the screen, so the caller gets it in its activity result.
        if (type == 1) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    CollectBean.DataBean data = lists.get(i);
                    CollectDataBean dataBean = new CollectDataBean(data);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    CollectActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void processLogic() {

        // The first load goes through the refresh path, so it resets `p` to 1 and clears the list
        // just as a manual pull does.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                p = 1;
                getDataFromServer();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is bumped before the request is built. For example, after page 1 has
                // loaded, `p` becomes 2 and getDataFromServer sends p=2.
                p++;
                getDataFromServer();
            }
        });
        edit_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter reacts, so one press searches once rather than on both
                // down and up; returning false leaves the key event to the EditText as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Search reuses the refresh path: the refresh listener sets `p` to 1 and the
                    // fetch reads the current box text as the keyword.
                    mRefreshLayout.autoRefresh();
                }
                return false;
            }
        });
        iv_to_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void getDataFromServer() {

        // The keyword is read at request time, so load-more pages use whatever is in the box then;
        // a blank box sends an empty keyword.
        String keyword = edit_search.getText().toString().trim();

        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("p", p);
        params.put("keyword", keyword);
        OkGo.<String>post("https://api.chatapp.example/Api/UserApi/collectionList")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // unbind in the view binding sets this field to null, so the check skips
                        // the indicators when a response arrives after that.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }

                        // The body is first read with org.json only to get status and info; only
                        // on status 1 is it parsed again into CollectBean with fastjson.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            String info = jsonObject.optString("info");
                            if (status == 1) {
                                CollectBean bean = JSON.parseObject(response.body(), CollectBean.class);
                                // Page 1 replaces the list and later pages append. For example, a
                                // search with no matches clears the old rows and shows the empty
                                // layout, while an empty page 3 just adds nothing.
                                if (p == 1) {
                                    lists.clear();
                                    if (bean.getData() == null || bean.getData().size() == 0) {
                                        adapter.setEmptyView(R.layout.layout_empty);
                                    }
                                }
                                if (bean.getData() != null) {
                                    lists.addAll(bean.getData());
                                }
                                // Passing the same list back makes the adapter take it as its data
                                // and redraw.
                                adapter.setNewData(lists);
                            } else {
                                ToastUtil.showToast(info);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The indicators are stopped on failure too, otherwise the spinner would
                        // keep running. A failed load-more steps the page back, so the next one asks
                        // for the same page again.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }
                        if (p > 1) {
                            p--;
                        }
                        super.onError(response);
                        ToastUtil.showToast("网络错误");
                    }
                });
    }
}
