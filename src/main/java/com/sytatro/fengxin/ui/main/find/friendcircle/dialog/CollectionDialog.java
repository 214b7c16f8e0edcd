/*
 * Shows a one-button dialog. Tapping "收藏" closes it and posts the token, type, content, image URL
 * and video URL to the addCollection endpoint. On success, the server's info message is shown as a
 * toast.
 */
package com.sytatro.fengxin.ui.main.find.friendcircle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;

/** Offers "收藏": adds a text (type 1), image (2) or video (3) to the user's collections. */
public class CollectionDialog extends Dialog {

    public CollectionDialog(Context context, final int type, final String content, final String imgUrl, final String videoUrl) {
        super(context);
        setContentView(R.layout.dialog_collection);
        findViewById(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so it does not wait for the reply.
                dismiss();
                HttpParams params = new HttpParams();
                params.put("token", AccountUtils.getUserToken());
                // The constructor's type is sent unchanged; fields that do not apply to that type
                // are sent as the caller passed them.
                params.put("type", type);
                params.put("content", content);
                params.put("img_url", imgUrl);
                params.put("video_url", videoUrl);
                OkGo.<LazyResponse<Void>>post(UrlUtils.addCollection)
                        .params(params)
                        .execute(new JsonCallback<LazyResponse<Void>>() {
                            @Override
                            public void onSuccess(Response<LazyResponse<Void>> response) {
                                // Shows the info text from the response body.
                                ToastUtil.showToast(response.body().info);
                            }
                        });
            }
        });
    }

    /**
     * Sets both whether the back key closes the dialog and whether a touch outside it does.
     */
    public void canceable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
