/*
 * Shows the message list: createContentView builds a MessageListView, onCreate loads its data and
 * attaches a click listener, and openMessageDetail opens a chosen item's URL in
 * ComBridgeWebActivity with a localized title. initTitleBar sets the title bar's text, back icon
 * and back listener.
 */
package com.baidu.lbs.commercialism.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.bridge.ComBridgeWebActivity;
import com.baidu.lbs.widget.list.MessageListView;

/**
 * 消息列表页
 *
 */
public class MessageListActivity extends BaseTitleActivity {
    private MessageListView listView;

    //打开消息详情页
    static void openMessageDetail(MessageListActivity activity, String url) {
        // Static and given the activity explicitly, so a listener that holds the activity can open
        // the detail page; the title and URL travel as the key_title and key_url extras.
        Intent intent = new Intent(activity, ComBridgeWebActivity.class);
        intent.putExtra("key_title", activity.getString(R.string.message_detail_title));
        intent.putExtra("key_url", url);
        activity.startActivity(intent);
    }

    @Override
    final protected View createContentView() {
        /*获取列表控件listview*/
        listView = new MessageListView(this);
        return listView;
    }

    @Override
    final protected String getTitleText() {
        // Returns null; the visible title is set through setMidText in initTitleBar.
        return null;
    }

    @Override
    final protected void initTitleBar() {
        super.initTitleBar();
        titleBar.setMidText(R.string.message_list_title);
        titleBar.setLeftTextBg(R.drawable.com_btn_back);
        titleBar.setLeftClickListener(new BackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //刷新数据，获取最新列表
        listView.refreshData();
        // listView is assigned only in createContentView, so these calls need that method to have
        // run inside super.onCreate.
        listView.getListView().setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //列表点击事件监听器
    private AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);

}
