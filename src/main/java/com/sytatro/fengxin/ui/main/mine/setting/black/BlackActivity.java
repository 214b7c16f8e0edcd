/*
 * Loads the blacklist from the server into a BaseQuickAdapter and removes entries on request.
 * processLogic wires the list and its remove click, then calls getList. removeBlack posts the
 * removal and, on success, calls getList again, so the rows always come from the server rather
 * than from local edits. Both requests carry the user's token.
 */
package com.sytatro.fengxin.ui.main.mine.setting.black;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.XImage;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's blacklist: avatar and nickname per row; "移出" takes the user off it. */
public class BlackActivity extends BaseActivity {

    @BindView(R.id.black_recycle)
    RecyclerView recycle;

    private BlackAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_black);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("黑名单");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlackAdapter(new ArrayList<BlackBean>());
        // Binding the adapter to the RecyclerView lets setEmptyView take a layout id later,
        // because BaseQuickAdapter needs its RecyclerView to inflate that layout.
        adapter.bindToRecyclerView(recycle);
        recycle.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The only child registered in convert is tv_remove, so every child click here is
                // a removal of that row's user.
                removeBlack(adapter.getData().get(position).getUser_id());
            }
        });
        getList();
    }

    private void getList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<List<BlackBean>>>post(UrlUtils.blackList)
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<BlackBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<BlackBean>>> response) {
                        List<BlackBean> data = response.body().data;
                        // A null or empty answer installs the empty-state layout before the data
                        // is set.
                        if (data == null || data.size() == 0) {
                            adapter.setEmptyView(R.layout.layout_empty);
                        }
                        // null becomes an empty list so setNewData never gets null.
                        adapter.setNewData(data == null ? new ArrayList<BlackBean>() : data);
                    }
                });
    }

    private void removeBlack(String black_user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("black_user_id", black_user_id);
        OkGo.<LazyResponse<Void>>post(UrlUtils.removeBlackList)
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        super.onSuccess(response);
                        // The server's info message is shown as it comes.
                        ToastUtil.showToast(response.body().info);
                        // The whole list is reloaded rather than the row removed locally, so the
                        // screen reflects what the server now holds.
                        getList();
                    }
                });
    }

    static class BlackAdapter extends BaseQuickAdapter<BlackBean, BaseViewHolder> {

        BlackAdapter(@Nullable List<BlackBean> data) {
            super(R.layout.item_black, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlackBean item) {
            XImage.headImage(helper.getView(R.id.iv_header), item.getUser_logo());
            helper.setText(R.id.tv_name, item.getNickname());
            // Registers tv_remove as a child click source; without it, onItemChildClick never
            // fires for that view.
            helper.addOnClickListener(R.id.tv_remove);
        }
    }
}
