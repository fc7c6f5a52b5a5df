/*
 * Stand-in for the APM agent's com.baidu.uaq.agent.android.instrumentation.GsonInstrumentation (not
 * served by any registry). The agent's build step rewrites Gson calls into these wrappers so that it
 * can time them; here each wrapper makes the same Gson call and records nothing.
 */
package com.baidu.uaq.agent.android.instrumentation;

import com.google.gson.Gson;

public class GsonInstrumentation {

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
