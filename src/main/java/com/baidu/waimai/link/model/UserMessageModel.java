/*
 * Holds a push message parsed from JSON by GsonConverter: an optional Apns object with an Aps part
 * holding the alert, badge and title and an Ext part holding the box, data, tag, type and url. The
 * top-level getters walk this nesting for the caller. They return "" for missing text and -1 for
 * missing numbers whenever any object on the path is null, so callers never have to check the
 * nesting themselves. toString serializes the model back to JSON through the same converter.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

public class UserMessageModel {
	private Apns apns;
	/**
	 * Filled only from a JSON key of the same name during parsing, and returned as is by getRaw
	 * with no default.
	 */
	private String raw;

	public static UserMessageModel fromJson(String json) {
		return new GsonConverter<UserMessageModel>().from(json, UserMessageModel.class);
	}

	public String getAlert() {
		if (apns != null && apns.getAps() != null
				&& apns.getAps().getAlert() != null) {
			return apns.getAps().getAlert();
		} else {
			return "";
		}
	}

	public Apns getApns() {
		return apns;
	}

	/**
	 * Gives -1 only when apns or ext is absent. If ext is present but has no box key, Gson leaves
	 * the int at its default of 0, so the result is 0, not -1. getType works the same way.
	 */
	public int getBox() {
		if (apns != null && apns.getExt() != null) {
			return apns.getExt().getBox();
		} else {
			return -1;
		}
	}

	public String getData() {
		if (apns != null && apns.getExt() != null
				&& apns.getExt().getData() != null) {
			return apns.getExt().getData();
		} else {
			return "";
		}
	}

	public String getRaw() {
		return raw;
	}

	public String getTag() {
		if (apns != null && apns.getExt() != null
				&& apns.getExt().getTag() != null) {
			return apns.getExt().getTag();
		} else {
			return "";
		}
	}

	public String getTitle() {
		if (apns != null && apns.getAps() != null
				&& apns.getAps().getTitle() != null) {
			return apns.getAps().getTitle();
		} else {
			return "";
		}
	}

	public int getType() {
		if (apns != null && apns.getExt() != null) {
			return apns.getExt().getType();
		} else {
			return -1;
		}
	}

	public String getUrl() {
		if (apns != null && apns.getExt() != null
				&& apns.getExt().getUrl() != null) {
			return apns.getExt().getUrl();
		} else {
			return "";
		}
	}

	@Override
	public String toString() {
		// Serializes the current field values, so a model read by fromJson comes back as JSON
		// holding only the fields this class declares.
		return new GsonConverter<UserMessageModel>().to(this);
	}

	public static class Apns {
		private Aps aps;
		private Ext ext;

		public Aps getAps() {
			return aps;
		}

		public Ext getExt() {
			return ext;
		}

		public static class Ext {
			private int box;
			private String data;
			private String tag;
			private int type;
			private String url;

			public int getBox() {
				return box;
			}

			public String getData() {
				return data;
			}

			public String getTag() {
				return tag;
			}

			public int getType() {
				return type;
			}

			public String getUrl() {
				return url;
			}
		}

		public static class Aps {
			private String alert;
			/**
			 * Parsed from JSON but read only through getBadge. No top-level getter passes it
			 * through, so the caller must null-check getApns and getAps first.
			 */
			private int badge;
			private String title;

			public String getAlert() {
				return alert;
			}

			public int getBadge() {
				return badge;
			}

			public String getTitle() {
				return title;
			}

		}
	}
}
