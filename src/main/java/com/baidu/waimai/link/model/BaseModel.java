/*
 * Carries the error number and message shared by server responses and converts itself to and from
 * JSON through GsonConverter; a response counts as successful only when its error number is 0.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

public class BaseModel {
    private int error_no;
    private String error_msg;
    
    public String getErrorMsg(){
        return error_msg;
    }
    
    public int getErrorNo(){
        return error_no;
    }
    
    public boolean isSuccessful(){
        return (getErrorNo() == 0);
    }

    public static BaseModel fromJson(String json) {
        GsonConverter<BaseModel> converter = new GsonConverter<BaseModel>();
        return converter.from(json, BaseModel.class);
    }
    
    @Override
    public String toString(){
        GsonConverter<BaseModel> converter = new GsonConverter<BaseModel>();
        return converter.to(this);
    }
}
