/*
 * Carries the account fields returned after a successful login (name, phone, strong-password flag
 * and message, and a token) and converts them to and from JSON text and Android Parcels. fromJSON
 * and toJSON use the same five keys. The Parcel constructor reads the strings in exactly the order
 * writeToParcel writes them, so a field added to one side must be added to the other in the same
 * position.
 */
package com.baidu.waimai.pass.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POJO-登录成功返回的账户信息
 */
public class PassAccount implements Parcelable {
	private final static String TAG = "PassAccount";

	private String uname;
	private String phone;
	private String is_strong_pass;
	private String strong_rule_msg;
	private String WMSTOKEN;

	public PassAccount() {
	}

	public PassAccount(Parcel in) {
		uname = in.readString();
		phone = in.readString();
		is_strong_pass = in.readString();
		strong_rule_msg = in.readString();
		WMSTOKEN = in.readString();
	}

	/**
	 * 从 JSON 字符串解析账户信息，解析失败或为空时返回 null
	 */
	public static PassAccount fromJSON(String json) {
		PassAccount account = null;
		// Null or empty input skips parsing and returns null.
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jo = new JSONObject(json);
				// The account is created only after the JSON parses, so malformed input still
				// returns null rather than a half-filled object. Missing keys become empty strings
				// through optString, never null.
				account = new PassAccount();
				account.uname = jo.optString("uname");
				account.phone = jo.optString("phone");
				account.is_strong_pass = jo.optString("is_strong_pass");
				account.strong_rule_msg = jo.optString("strong_rule_msg");
				account.WMSTOKEN = jo.optString("WMSTOKEN");
			} catch (JSONException e) {
                e.printStackTrace();
				Log.e(TAG, e.getMessage());
			}
		}

		return account;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	public String getIsStrongPass() {
		return is_strong_pass;
	}

	public String getPhone() {
		return phone;
	}

	public String getStrongRuleMsg() {
		return strong_rule_msg;
	}

	public String getUname() {
		return uname;
	}

	public String getWMSTOKEN() {
		return WMSTOKEN;
	}

	public boolean isStrongPass() {
		// True only for the exact string "1"; null, empty, "0" or "true" all give false.
		return !TextUtils.isEmpty(is_strong_pass) && "1".equals(is_strong_pass);
	}

	/**
	 * 设置 is_strong_pass，"1" 表示强密码
	 */
	public void setIsStrongPass(String is_strong_pass) {
		this.is_strong_pass = is_strong_pass;
	}

	/**
	 * 设置 phone
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 设置 strong_rule_msg
	 */
	public void setStrongRuleMsg(String strong_rule_msg) {
		this.strong_rule_msg = strong_rule_msg;
	}

	/**
	 * 设置 uname
	 */
	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setWMSTOKEN(String wmsToken) {
		WMSTOKEN = wmsToken;
	}

	/**
	 * 将实体类转换成JSONString形式，失败时返回空字符串
	 */
	public String toJSON() {
		JSONObject jo = new JSONObject();
		String json = "";
		try {
			// Android's JSONObject.put drops a key whose value is null, so unset fields are left
			// out of the output and come back as empty strings when read through fromJSON.
			jo.put("uname", uname);
			jo.put("phone", phone);
			jo.put("is_strong_pass", is_strong_pass);
			jo.put("strong_rule_msg", strong_rule_msg);
			jo.put("WMSTOKEN", WMSTOKEN);
			json = jo.toString();
		} catch (Exception e) {
            e.printStackTrace();
			Log.e(TAG, e.getMessage());
		}
		return json;

	}

	@Override
	public String toString() {
		// Lists four of the five fields; WMSTOKEN is not included.
		return "PassAccount [uname=" + uname + ", phone=" + phone
				+ ", is_strong_pass=" + is_strong_pass + ", strong_rule_msg="
				+ strong_rule_msg + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(uname);
		dest.writeString(phone);
		dest.writeString(is_strong_pass);
		dest.writeString(strong_rule_msg);
		dest.writeString(WMSTOKEN);
	}

	public static final Creator<PassAccount> CREATOR = new Parcelable.Creator<PassAccount>() {
		public PassAccount createFromParcel(Parcel in) {
			return new PassAccount(in);
		}

		public PassAccount[] newArray(int size) {
			return new PassAccount[size];
		}
	};

}
