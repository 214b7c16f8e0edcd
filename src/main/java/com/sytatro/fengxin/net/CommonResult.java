package com.sytatro.fengxin.net;

import java.io.Serializable;

/**
 * The status and message of a reply that carries no data, handed from a presenter to its view.
 */
public class CommonResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
