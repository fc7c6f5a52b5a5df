package com.baidu.lbs.net.http;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Adds only the Serializable marker and serialVersionUID to JSONObject; it declares no fields of
 * its own.
 */
public class SerializeJSONObject extends JSONObject implements Serializable  {
    private static final long serialVersionUID = 1L;
}
