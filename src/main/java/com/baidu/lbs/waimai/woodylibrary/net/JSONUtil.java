/*
 * Reads one top-level value from a JSON object string and returns it as text, falling back to an
 * empty string.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONUtil {
	public static ChangeQuickRedirect changeQuickRedirect;

	private JSONUtil() {
	}

	/**
	 * 得到json中key对应的值
	 * 
	 * @param json
	 *            json字符串
	 * @param key
	 *            某个key
	 * @return 返回value的字符串
	 * 
	 */
	public static String extractValue(String json,String key){
		if(PatchProxy.isSupport(new Object[]{json,key},null,changeQuickRedirect,true,206,new Class[]{String.class,String.class},String.class)){
			return (String)PatchProxy.accessDispatch(new Object[]{json,key},null,changeQuickRedirect,true,206,new Class[]{String.class,String.class},String.class);
		}else if(json!=null&&key!=null){
			try{
				JSONObject jobject = new JSONObject(json);
				// opt returns null for an absent key, so that case falls through to "". Nested
				// objects and numbers come back through toString: {"data":{"a":1}} with key data
				// gives {"a":1}.
				Object opt = jobject.opt(key);
				if(opt!=null)
					return opt.toString();
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return "";
	}
}
