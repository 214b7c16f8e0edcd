/*
 * Shows the customer service contact list with pull-to-refresh and load-more. Both gestures call
 * getDataFromServer, which posts the user token. On status 1 it replaces the held list with the
 * response, switches between the empty view and the list, and hands the list to the adapter. Any
 * other status shows the server's message, and a failed request only stops the indicators.
 */
package com.sytatro.fengxin.ui.main.mine.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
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
 * 联系客服
 */
public class CustomerServiceActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout emptyView;

    ServiceAdapter adapter;
    int p = 1;
    /**
     * Holds only the latest response, because each successful response clears it before adding.
     */
    List<ServiceBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
        tvTitle.setText("联系客服");
        // The adapter takes the activity as its context; its data arrives later through
        // addAllData.
        adapter = new ServiceAdapter(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // Starts the first load when the screen opens.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getDataFromServer();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                p++;
                getDataFromServer();
            }
        });


    }

    /**
     * Closes the screen when the title bar's back arrow is tapped.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    private void getDataFromServer() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<List<ServiceBean>>>post("https://api.app.example/Api/UserApi/customerList").params(params).execute(new JsonCallback<LazyResponse<List<ServiceBean>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<ServiceBean>>> response) {
                // Both indicators are stopped whichever gesture started the request, because this
                // one callback serves both.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
                int status = response.body().getStatus();
                String info = response.body().getInfo();
                List<ServiceBean> result = response.body().getResult();
                if (status == 1) {
                    // The list is cleared first, so it holds this response alone after a refresh
                    // and after a load-more alike.
                    lists.clear();
                    // An empty or null result hides the whole refresh layout, list included, and
                    // shows the empty view in its place; a non-empty result does the reverse.
                    if (result != null && result.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                    if (result != null) {
                        lists.addAll(result);
                    }
                    adapter.addAllData(lists);
                } else {
                    // On a status other than 1, the list and the views are left unchanged.
                    ToastUtil.showToast(info);
                }
            }

            @Override
            public void onError(Response<LazyResponse<List<ServiceBean>>> response) {
                super.onError(response);
                // Without these calls, the spinner of the gesture that started the request would
                // keep running.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
            }
        });
    }


}
