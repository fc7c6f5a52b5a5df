/*
 * Receives Huawei push callbacks and forwards them to PolymerPushMsgClient tagged "hw". A
 * registration token goes to onDeviceBindHw, pass-through payloads go to onPassThroughMessage, and
 * opened or button-clicked notifications go to onNotificationMessageClicked. Payloads first go
 * through getRealPushMsg, which keeps only the data object of the first array element.
 */
package com.baidu.waimai.polymerpush;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

public class HwPushMsgReceiver extends PushEventReceiver {
	
	private static final String TAG = "HwPushMsgReceiver";

	/**
	 * Expects a JSON array whose first element holds a data object; for example,
	 * [{"data":{"k":1}}] gives {"k":1}. A null message, a parse error or a missing key yields an
	 * empty string.
	 */
	private String getRealPushMsg(String msg) {
		String realMsg = "";
		try {
			String msgTmp = msg;
			JSONArray jAry = new JSONArray(msgTmp);
			JSONObject jObj = jAry.getJSONObject(0);
			JSONObject jData = jObj.getJSONObject("data");
			if( jData != null )
				realMsg = jData.toString();
		} catch( Exception e ) {
			e.printStackTrace();
		}
		return realMsg;
	}
	
	@Override
	public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
		if( PolymerPushMsgClient.IS_DEBUG )
			Log.d( TAG, "huawei event " + event);
		// Only opened notifications and button clicks are forwarded; other event types are just
		// logged when debugging is on.
		if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
			if( extras != null ) {
				String msg = extras.getString("pushMsg");
				msg = getRealPushMsg( msg );
				PolymerPushMsgClient.onNotificationMessageClicked(context, msg, "hw");
				if( PolymerPushMsgClient.IS_DEBUG )
					Log.d( TAG, "huawei event msg real" + msg);
			}
		}
	}

	@Override
	public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
		String content = "";
		try {
			// If UTF-8 decoding fails, content stays empty and is still parsed and forwarded.
			content = new String(msg,"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if( PolymerPushMsgClient.IS_DEBUG )
			Log.d( TAG, "huawei msg " + content);
		content = getRealPushMsg( content );
		PolymerPushMsgClient.onPassThroughMessage(context, content, "hw");
		if( PolymerPushMsgClient.IS_DEBUG )
			Log.d( TAG, "huawei msg real" + content);
		return false;
	}

	@Override
	public void onToken(Context context, String token, Bundle extras) {
		if( PolymerPushMsgClient.IS_DEBUG )
			Log.d( TAG, "huawei token " + token);
		PolymerPushMsgClient.onDeviceBindHw( context, token );

	}
	

}
