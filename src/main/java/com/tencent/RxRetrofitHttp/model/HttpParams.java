/*
 * An insertion-ordered string map with merge and query-string rendering; the map is public so that
 * request builders can iterate it directly.
 */
package com.tencent.RxRetrofitHttp.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** 请求参数，按放入顺序保存。 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    /**
     * Putting an existing key again replaces its value but keeps its first position.
     */
    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
        }
    }

    @Override
    public String toString() {
        // Joins the pairs with & in map order, for example a=1 and b=2 give a=1&b=2; keys and
        // values are appended as they are.
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParamsMap.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return result.toString();
    }
}
