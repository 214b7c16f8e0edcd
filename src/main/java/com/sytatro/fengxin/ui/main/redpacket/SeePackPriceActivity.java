/*
 * Shows a paged list of amounts for one gift, loaded by POST into a RecyclerView inside a
 * pull-to-refresh layout. processLogic wires the adapter and listeners and starts an automatic
 * refresh. onRefresh and onLoadmore adjust the shared page counter and call getData, whose
 * callback stops both indicators and either replaces the list (page 1) or appends to it.
 * mcurrentCount records how many rows the adapter holds, which onLoadmore compares against page
 * times ten to decide whether another page can exist.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.redpacket.adapter.RedPackPriceAdapter;
import com.sytatro.fengxin.ui.main.redpacket.bean.RedPackPriceBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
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
 * 查看金额界面
 */
public class SeePackPriceActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.price_recycle)
    RecyclerView priceRecycle;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    /**
     * Read once from the launching intent's "gift_id" extra and sent with every request; it is
     * null if the extra was absent.
     */
    private String gift_id;
    /**
     * The same list instance is handed to the adapter and then changed in place by getData.
     */
    private List<RedPackPriceBean> redPackPriceBeanList = new ArrayList<>();
    private RedPackPriceAdapter priceAdapter;
    /**
     * One-based page sent as "p"; a failed or empty load-more steps it back.
     */
    private int page = 1;
    /**
     * Row count after the last successful response; stays 0 until the first one.
     */
    private int mcurrentCount = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_see_pack_price);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("查看金额");
        gift_id = getIntent().getStringExtra("gift_id");
        priceRecycle.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new RedPackPriceAdapter(redPackPriceBeanList);
        priceAdapter.bindToRecyclerView(priceRecycle);
        priceRecycle.setAdapter(priceAdapter);
        smartRefreshView.setOnRefreshListener(this);
        smartRefreshView.setOnLoadmoreListener(this);
        // autoRefresh ends in onRefresh, so the first page loads without a user pull.
        smartRefreshView.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Treats a page as at most ten rows. With page 1 and 10 rows, 10 < 10 is false, so page 2
        // is fetched. With 7 rows, 7 < 10 stops loading with a toast.
        if (mcurrentCount < page * 10) {
            ToastUtils.showShort("已加载全部");
            smartRefreshView.finishLoadmore();
            return;
        }
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success handler clear the list before adding, so a refresh
        // replaces rows rather than appending them.
        page = 1;
        getData();
    }

    private void getData() {
        // Each request carries the user token, the gift id and the page number.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("gift_id", gift_id);
        httpParams.put("p", page);
        OkGo.<LazyResponse<List<RedPackPriceBean>>>post("https://app.fengxin.example/Api/Gift/get_balance")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<RedPackPriceBean>>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<List<RedPackPriceBean>>> response) {
                        super.onSuccess(response);
                        List<RedPackPriceBean> result = response.body().getResult();
                        // The view field can be null if the binding was unbound before the
                        // response arrived.
                        if (smartRefreshView != null) {
                            smartRefreshView.finishRefresh();
                            smartRefreshView.finishLoadmore();
                        }
                        // A null result leaves the list and mcurrentCount unchanged and steps a
                        // load-more's page back, so the next load-more asks for it again. The
                        // indicators were still stopped above.
                        if (result != null) {
                            if (page == 1) {
                                redPackPriceBeanList.clear();
                            }
                            redPackPriceBeanList.addAll(result);
                            priceAdapter.setNewData(redPackPriceBeanList);
                            // Read from the adapter after setNewData, so it counts rows across all
                            // loaded pages, e.g. 10 + 10 = 20 after page 2.
                            mcurrentCount = priceAdapter.getData().size();
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<RedPackPriceBean>>> response) {
                        super.onError(response);
                        // Both indicators are stopped, whichever one started the request; a failed
                        // load-more steps its page back, so the next load-more asks for it again.
                        if (smartRefreshView != null) {
                            smartRefreshView.finishRefresh();
                            smartRefreshView.finishLoadmore();
                        }
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
