// Stand-in for the OkGo HTTP library: the form fields of a request, in the order they were put.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    private final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** A null value is left out. A value replaces the earlier ones of its key unless isReplace is given as false. */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public Map<String, List<String>> getUrlParams() {
        return urlParamsMap;
    }
}
