package com.sytatro.fengxin.net;

import java.io.Serializable;

/**
 * The envelope of every JSON reply: {"status":int,"info":String,"data":T}. Status 1 means the
 * request was done.
 */
public class LazyResponse<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public int status;
    public String info;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getResult() {
        return data;
    }
}
