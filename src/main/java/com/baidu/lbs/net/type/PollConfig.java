/*
 * Read-only polling configuration in two nested groups: Shoppoll holds the poll switch and two
 * intervals, and Shopmessage holds a new-notice flag and one Message. Every field is private and
 * only getters exist, so the class itself never assigns a value. Anything left unset reads as null
 * for objects and 0 for ints.
 */
package com.baidu.lbs.net.type;

public class PollConfig {

    private Shopmessage shopmessage;
    private Shoppoll shoppoll;
    
    public Shopmessage getShopmessage() {
        return shopmessage;
    }

    /**
     * Null unless a Shoppoll was set, so its intervals cannot be read without a check.
     */
    public Shoppoll getShoppoll() {
        return shoppoll;
    }
    
    /**
     * Holds the same three fields as NoticePollway, exposed through getters instead of public
     * fields.
     */
    public static class Shoppoll {
        /**
         * 消息轮询开启/关闭总开关
         */
        private int poll;
        
        /**
         * 消息轮询间隔时间
         */
        private int interval_time;
        
        /**
         * 服务消息轮询间隔时间
         */
        private int notice_interval_time;
        
        public int getIntervalTime() {
            return interval_time;
        }

        public int getNoticeIntervalTime() {
            return notice_interval_time;
        }
        
        /**
         * An int flag rather than a boolean; an unset value reads as 0.
         */
        public int getPoll() {
            return poll;
        }
        
    }
    
    public static class Shopmessage {

        
        /**
         * 系统通知消息
         */
        private Message message;
        
        /**
         * 是否有新的系统通知消息
         */
        private int new_notice;
        
        public Message getMessage() {
            return message;
        }

        /**
         * Int flag, 0 when unset.
         */
        public int getNewNotice() {
            return new_notice;
        }
        
        /**
         * All six fields are Strings returned unchanged; publish_time is not parsed into a time
         * value.
         */
        public static class Message {
            
            /**
             * 种子用户消息(或重要消息)
             */
            private String mid;
            
            /**
             * 消息id
             */
            private String id;
            
            /**
             * 推送更新的消息
             */
            private String content;
            
            /**
             * 消息类型
             */
            private String type;
            
            /**
             * 消息下发时间
             */
            private String publish_time;
            /**
             * 消息标题
             */
            private String title;
            
            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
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
        }
    }
}
