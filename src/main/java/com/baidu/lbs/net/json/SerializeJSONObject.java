package com.baidu.lbs.net.json;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * JSONObject is not Serializable, so its state is rebuilt through its no-arg constructor.
 */
public class SerializeJSONObject extends JSONObject implements Serializable {
    private static final long serialVersionUID = 1L;
}
