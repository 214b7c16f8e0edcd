/*
 * Minimal server reply with a numeric status and info text; toLazyResponse copies both fields into
 * a new LazyResponse.
 */
package com.sytatro.fengxin.net;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public String info;
    public int status;

    public LazyResponse toLazyResponse() {
        LazyResponse lazyResponse = new LazyResponse();
        lazyResponse.status = this.status;
        lazyResponse.info = this.info;
        return lazyResponse;
    }
}
