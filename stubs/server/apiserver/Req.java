// Stand-in backend API server (stubs/server): one request's form parameters and signed-in user.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/** One API request as a handler sees it: form params, uploaded file parts, the store. */
public class Req {
    private final Map<String, String> params;
    private final Map<String, String> files;
    private final Store store;
    String info = "操作成功";

    Req(Map<String, String> params, Map<String, String> files, Store store) {
        this.params = params;
        this.files = files;
        this.store = store;
    }

    /** The form (or query) param, null when absent. */
    public String p(String name) {
        return params.get(name);
    }

    /** The param, or def when absent or empty. */
    public String p(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The param as an int, def when absent or not a number. */
    public int i(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The param, refusing "缺少参数: name" when absent or empty. */
    public String need(String name) throws Refuse {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Refuse("缺少参数: " + name);
        }
        return v;
    }

    /** URL of the stored file sent as multipart part `name`, null when none was sent. */
    public String file(String name) {
        return files.get(name);
    }

    /** The user owning param `token`; refuses "请先登录" when the token is unknown. */
    public JSONObject user() throws Refuse {
        JSONObject u = store.userByToken(params.get("token"));
        if (u == null) {
            throw new Refuse("请先登录");
        }
        return u;
    }

    public Store store() {
        return store;
    }

    /** Sets the "info" text of a successful answer. */
    public void info(String text) {
        info = text;
    }

    /** Page p (from 1) of a list, 10 a page; all of it when p is 0 or less. */
    static JSONArray page(List<?> all, int p) {
        JSONArray out = new JSONArray();
        int from = p <= 0 ? 0 : (p - 1) * 10;
        int to = p <= 0 ? all.size() : Math.min(all.size(), from + 10);
        for (int i = from; i < to; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
