/*
 * Holds the error_no and error_msg fields that server responses carry; Gson fills them from a JSON
 * string, and toString turns the object back into JSON. A response counts as successful only when
 * error_no is 0.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 所有数据Model的基类
 */
public class BaseModel {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * 错误信息
	 */
	private String error_msg;

	/**
	 * 错误码, 0表示成功
	 */
	private int error_no;

	public static BaseModel fromJson(String str) {
		// When PatchProxy has a replacement registered for this method, the call goes there and
		// the code below does not run; many methods in these files begin with the same guard.
		if (PatchProxy.isSupport(new Object[]{str},null,changeQuickRedirect,true,163,new Class[]{String.class},BaseModel.class)){
			return (BaseModel)PatchProxy.accessDispatch(new Object[]{str},null,changeQuickRedirect,true,163,new Class[]{String.class},BaseModel.class);
		}
		// Returns null when str is null or is not valid JSON, because GsonConverter catches the
		// parse error.
		return new GsonConverter<BaseModel>().from(str, BaseModel.class);
	}

	public String getErrorMsg() {
		return error_msg;
	}

	public int getErrorNo() {
		return error_no;
	}

	public boolean isSuccessful() {
		// A body with no error_no field also passes, since the int keeps its default of 0.
		return PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,162,new Class[0],Boolean.TYPE)?((Boolean)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,162,new Class[0],Boolean.TYPE)).booleanValue():0 == getErrorNo();
	}

	public String toString() {
		return PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,164,new Class[0],String.class)?(String)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,164,new Class[0],String.class):new GsonConverter<BaseModel>().to(this);
	}
}
