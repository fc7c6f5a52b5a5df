/*
 * Parses a pushed message from JSON into a raw payload and a nested apns.aps block holding alert,
 * badge and title. getAlert and getTitle walk that nesting and return an empty string when any
 * level is null, while getApns and getRaw hand back the fields as parsed, possibly null.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

public class MessageModel {
    private String raw;
    private Apns apns;

    public static MessageModel fromJson(String json) {
        GsonConverter<MessageModel> converter = new GsonConverter<MessageModel>();
        return converter.from(json, MessageModel.class);
    }

    public String getAlert() {
        String alert = "";
        if (apns != null && apns.getAps() != null && apns.getAps().getAlert() != null) {
            alert = apns.getAps().getAlert();
        }
        return alert;
    }

    public Apns getApns() {
        return apns;
    }

    public String getRaw() {
        return raw;
    }

    public String getTitle() {
        String title = "";
        if (apns != null && apns.getAps() != null && apns.getAps().getTitle() != null) {
            title = apns.getAps().getTitle();
        }
        return title;
    }

    @Override
    public String toString() {
        GsonConverter<MessageModel> converter = new GsonConverter<MessageModel>();
        return converter.to(this);
    }

    public static class Apns {
        private Aps aps;

        public Aps getAps() {
            return aps;
        }

        public static class Aps {
            private String alert;
            private int badge;
            private String title;

            public String getAlert() {
                return alert;
            }

            /**
             * badge is a primitive int, so it reads 0 unless the JSON set it.
             */
            public int getBadge() {
                return badge;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
