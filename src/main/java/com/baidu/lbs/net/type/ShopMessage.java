/*
 * Holds a list of message items and a total count, readable only through getters. Nothing in this
 * class assigns the fields, so they stay null or zero unless filled from outside it.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class ShopMessage {

    private List<MessageItem> list;
    private int total;

    public List<MessageItem> getLists() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Serializable with a fixed serialVersionUID, so stored items stay compatible while the field
     * layout is unchanged.
     */
    public static class MessageItem implements Serializable {

        private static final long serialVersionUID = 1L;
        private String content;
        private String id;
        /**
         * Read state is kept as a string, not a boolean.
         */
        private String is_read;
        private String mid;
        private String publish_time;
        private String title;
        private String type;
        private String url;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getIsRead() {
            return is_read;
        }

        public String getMid() {
            return mid;
        }

        public String getPublishTime() {
            return publish_time;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

    }

}
