/*
 * Builds form parameters for the red-packet game endpoints and posts them with OkGo. The four game
 * methods share one path: game() starts the params with the token, group id and type, each method
 * adds its own fields, and setGame posts them to UrlUtils.playRedGame and reports to the view.
 * randomRedMoney posts to its own endpoint and hands the returned amounts to showRandomMoney.
 * Beyond the context and view given at construction, no state is kept between calls.
 */
package com.sytatro.fengxin.ui.main.redpacket.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.ui.main.redpacket.contract.RedGameContract;
import com.sytatro.fengxin.util.AccountUtils;

import java.util.ArrayList;
import java.util.List;

/** Sets a group's red-packet game (GameApi/setGame, type 1 扫雷, 3 牛牛, 4 快乐十分, 5 几元几包) and splits amounts at random. */
public class RedGamePresenter implements RedGameContract.Presenter {
    private final Context context;
    private final RedGameContract.View mView;

    public RedGamePresenter(Context context, RedGameContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Common first params for every game call. The token is read anew from AccountUtils on each
     * call, so it is null when no user is cached.
     */
    private HttpParams game(String group_id, int type) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("group_id", group_id);
        // type is sent exactly as given. Nothing here checks that it matches the method called, so
        // the caller must pass the right game type.
        params.put("type", type);
        return params;
    }

    @Override
    public void cleanThunderGame(String group_id, int type, String thunderCount, String thunderNum) {
        HttpParams params = game(group_id, type);
        params.put("thunder_count", thunderCount);
        params.put("thunder_num", thunderNum);
        setGame(params);
    }

    @Override
    public void niuniuGame(String group_id, int type, String userList) {
        HttpParams params = game(group_id, type);
        params.put("user_list", userList);
        setGame(params);
    }

    @Override
    public void veryHappyGame(String group_id, int type, String excludeNum, int tailControl) {
        HttpParams params = game(group_id, type);
        params.put("exclude_num", excludeNum);
        // tailControl is the only game value sent as an int; every other game field goes out as
        // the caller's String.
        params.put("tail_control", tailControl);
        setGame(params);
    }

    @Override
    public void howMoneyGame(String group_id, int type, String sumMoney, String count, String moneyList) {
        HttpParams params = game(group_id, type);
        params.put("sum_money", sumMoney);
        params.put("count", count);
        // sumMoney, count and moneyList go out unchanged, so their format is the caller's
        // responsibility.
        params.put("money_list", moneyList);
        setGame(params);
    }

    private void setGame(HttpParams params) {
        OkGo.<LazyResponse<Void>>post(UrlUtils.playRedGame)
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // Runs JsonCallback's own success handling first, then tells the view.
                        super.onSuccess(response);
                        mView.setSuccess();
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        // onError comes from BaseView; the view gets no detail of what failed.
                        mView.onError();
                    }
                });
    }

    /** The filled amounts are kept and the rest of the sum is split at random over the empty slots. */
    @Override
    public void randomRedMoney(String sumMoney, String count, String moneyList) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("sum_money", sumMoney);
        params.put("count", count);
        params.put("money_list", moneyList);
        OkGo.<LazyResponse<List<String>>>post(UrlUtils.randomRedMoney)
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<String>>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<String>>> response) {
                        super.onSuccess(response);
                        // Copies into a fresh list so showRandomMoney always receives a non-null
                        // list. For example, a result of ["1.20","3.80"] gives a two-item list,
                        // and a null result gives an empty one.
                        List<String> list = new ArrayList<>();
                        if (response.body().getResult() != null) {
                            list.addAll(response.body().getResult());
                        }
                        mView.showRandomMoney(list);
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<String>>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }
}
