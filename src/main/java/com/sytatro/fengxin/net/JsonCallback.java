package com.sytatro.fengxin.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Parses the reply into the type argument of the (anonymous) subclass: LazyResponse&lt;X&gt;,
 * LazyResponse&lt;List&lt;X&gt;&gt;, LazyResponse&lt;Void&gt; (status and info only) or String (the body text).
 * A LazyResponse whose status is not 1 goes to onError, which shows its info; onSuccess only sees
 * status 1. With showDialog a loading dialog is shown from onStart until onFinish / onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Activity activity;
    private Dialog dialog;

    public JsonCallback() {
    }

    public JsonCallback(Context ctx, boolean showDialog) {
        if (showDialog) {
            activity = findActivity(ctx);
            if (activity != null) {
                dialog = new Dialog(activity, R.style.progress_dialog);
                dialog.setContentView(R.layout.dialog_commom);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    private static Activity findActivity(Context ctx) {
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    private boolean activityAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart(Request<T, ?> request) {
        if (dialog != null && activityAlive()) {
            dialog.show();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        Type type = typeArgument();
        if (type == String.class) {
            return (T) text;
        }
        if (type instanceof ParameterizedType
                && ((ParameterizedType) type).getRawType() == LazyResponse.class) {
            Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
            LazyResponse<?> result;
            if (isVoid(dataType)) {
                SimpleResponse simple = JSON.parseObject(text, SimpleResponse.class);
                result = simple == null ? null : simple.toLazyResponse();
            } else {
                result = JSON.parseObject(text, type);
            }
            if (result == null) {
                throw new IllegalStateException("empty reply");
            }
            if (result.status != 1) {
                throw new StatusException(result.info);
            }
            return (T) result;
        }
        return JSON.parseObject(text, type);
    }

    /** The T of the subclass's JsonCallback&lt;T&gt;. */
    private Type typeArgument() {
        Class<?> c = getClass();
        while (c.getSuperclass() != JsonCallback.class) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException("JsonCallback needs a type argument");
        }
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    /** Void, or a type made of Void only such as List&lt;Void&gt;: the reply's data is not read. */
    private static boolean isVoid(Type type) {
        if (type == Void.class) {
            return true;
        }
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (!isVoid(argument)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        dismissDialog();
        Throwable e = response.getException();
        if (e instanceof StatusException) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastUtil.showToast(e.getMessage());
            }
        } else {
            ToastUtil.showToast("网络错误");
        }
    }

    @Override
    public void onFinish() {
        dismissDialog();
    }

    /** A reply whose status is not 1; the message is the reply's info. */
    private static class StatusException extends Exception {
        StatusException(String info) {
            super(info);
        }
    }
}
