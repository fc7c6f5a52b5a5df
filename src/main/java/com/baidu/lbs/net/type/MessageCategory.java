/*
 * Describes one message category: display name, icon, level, counts and the MessageInfo entries it
 * holds, all as plain Serializable data. getTotal exposes count.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class MessageCategory implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps the stream version the same when compatible fields are added,
     * so older serialized objects still deserialize.
     */
    private static final long serialVersionUID = 1L;

    public int count;

    public String icon_url;

    public int level;
    public List<MessageInfo> list;

    public String name;

    public int unread_count;

    /**
     * Returns count rather than list.size() or unread_count, so the total can differ from the
     * number of entries held in list.
     */
    public int getTotal() {
        return count;
    }

    public static class MessageInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 1L;
        private String content;
        private String id;
        /**
         * is_read is a String, not a boolean, so callers compare its text.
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
