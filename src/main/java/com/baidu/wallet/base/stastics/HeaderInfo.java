/*
 * Gathers device and network values from HeaderService and copies them into a JSON request header.
 * installHeader calls collectDeviceInfo, which refreshes the five cached fields, and then writes
 * them under head_ keys together with a fixed product id. Both methods lock the instance, so a
 * header is never built from fields that are only partly updated.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;

import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.PhoneUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderInfo {

    String cuid;
    String linkedWay;
    String mac;
    String operator;
    String ua;

    /**
     * mac, operator and linkedWay also start null, as Java fields do, and all five stay null until
     * collectDeviceInfo runs.
     */
    HeaderInfo(){
        ua = null;
        cuid =null;
    }

    public synchronized void collectDeviceInfo(Context context)
    {
        PhoneUtils.checkPermission(context, "android.permission.READ_PHONE_STATE");
        PhoneUtils.checkPermission(context, "android.permission.INTERNET");
        PhoneUtils.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        PhoneUtils.checkPermission(context, "android.permission.WRITE_SETTINGS");
        // These values are fetched on every call, so each installHeader sees current values, such
        // as a changed network type.
        mac = HeaderService.getInstance().getMacID(context);
        cuid = HeaderService.getInstance().getCUID(context);
        linkedWay = HeaderService.getInstance().getLinkedWay(context);
        ua = HeaderService.getInstance().getAppUa(context);
        operator = HeaderService.getInstance().getOperator(context);
    }


    /**
     * Fills the header object with device info unless it already holds more than 10 entries.
     */
    public synchronized void installHeader(Context context, JSONObject headObject)
    {
        // put replaces existing keys, so a repeat call on an object that holds only these six keys
        // rewrites them rather than adding more. An object with five other keys reaches 11 entries
        // after one call and is skipped after that.
        if(headObject.length() > 10)
        {
            LogUtil.d("HeadObject", "***** have been installHeader header=" + headObject);
        } else
        {
            LogUtil.d("HeadObject", "installHeader header=" + headObject);
            collectDeviceInfo(context);
            try
            {
                String s = "head_ua";
                String s1;
                // Missing values are written as empty strings, so all six keys exist after a
                // successful call.
                if(ua == null)    s1 = "";
                else  s1 = ua;
                headObject.put(s, s1);
                String s2 = "head_mac";
                String s3;
                if(mac == null)    s3 = "";
                else  s3 = mac;
                headObject.put(s2, s3);
                String s4 = "head_cuid";
                String s5;
                if(cuid == null)    s5 = "";
                else  s5 = cuid;
                headObject.put(s4, s5);
                String s6 = "head_operator";
                String s7;
                if(operator == null)    s7 = "";
                else  s7 = operator;
                headObject.put(s6, s7);
                String s8 = "head_linked_way";
                String s9;
                if(linkedWay == null)    s9 = "";
                else  s9 = linkedWay;
                headObject.put(s8, s9);
                headObject.put("head_product_id", "bridgecashdesk_android");
                LogUtil.d("HeadObject", (new StringBuilder()).append("*******").append(headObject.toString()).append(headObject.length()).toString());
            }
            catch(JSONException e)
            {
                LogUtil.d("HeadObject", "header ini error");
                // A JSONException here becomes an unchecked exception that the caller must handle.
                throw new RuntimeException("header ini error");
            }
        }
    }

}
