/*
 * Holds home-page data: a feed_md5 string next to a FeedInfo that groups the feed items, a list of
 * menu entries and the unread messages, each message having a content, mid and title.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 首页的信息
 *
 */
public class FirstPageDatas implements Serializable {

	private static final long serialVersionUID = 1L;
	public String feed_md5;
	public FeedInfo feed;

	public class FeedInfo{
		public List<FirstPageDataItem> feed_list;
		public List<StoreOperateInfo.MenuListCategory.MenuListInfo> online_zhuanqian_list;//获取我要赚钱信息
		public List<UnreadMessage> unread_message_list;


		public class UnreadMessage{
			public String content ;
			public String mid ;
			public String title ;
		}
	}
}
