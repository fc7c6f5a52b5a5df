/*
 * Screen that lists the messages of one category passed in the launch intent. initReceivedData
 * reads the MessageCategory extra, completeTitleView puts its name in the title, and
 * createContentView builds a MessageInfoListView. onCreate copies the category level onto that
 * list, and onResume reloads it. Tapping a message opens it in BaseBridgeWebActivity and removes
 * the matching entry from the first-page unread list in FirstPageDataManager.
 */
package com.baidu.lbs.commercialism.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.FirstPageDataManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.FirstPageDatas;
import com.baidu.lbs.net.type.MessageCategory;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.widget.list.MessageInfoListView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class MessageInfoActivity extends BaseTitleActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private MessageInfoListView mListView;

    /**
     * Stays null when the intent extra is missing or is not a MessageCategory. completeTitleView
     * and onCreate then skip their category-based steps.
     */
    private MessageCategory mMsgCategory;

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[] { parent, view, new Integer(position), new Long(id) }, this,
                changeQuickRedirect, false, 1647, new Class[] { AdapterView.class, View.class, int.class, long.class },
                void.class)) {
                PatchProxy.accessDispatch(new Object[] { parent, view, new Integer(position), new Long(id) }, this,
                    changeQuickRedirect, false, 1647,
                    new Class[] { AdapterView.class, View.class, int.class, long.class }, void.class);
                return;
            }
            // Only MessageInfo items open a page and update first-page data. The statistics event
            // is sent for any tapped position.
            Object object = parent.getItemAtPosition(position);
            if (object instanceof MessageCategory.MessageInfo) {
                MessageCategory.MessageInfo messageInfo = (MessageCategory.MessageInfo) object;
                // The page URL is the CRM web base from NetInterface with the message's URL
                // appended.
                startWebview(getString(R.string.com_msg_title), NetInterface.getWEB_URL_CRM() + messageInfo.getUrl());
                removeFirstPageItem(messageInfo);
            }
            StatService.onEvent(MessageInfoActivity.this, "mine", "消息卡片");
        }
    };

    @Override
    public void completeTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1652, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1652, new Class[0],
                void.class);
            return;
        }
        super.completeTitleView();
        // Without a category, no middle text is set here.
        if (mMsgCategory != null) {
            mTitle.setMidText(mMsgCategory.name);
        }
    }

    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1650, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1650,
                new Class[0], View.class);
        }
        // The list view is built in code rather than inflated and serves as the whole content
        // view. Its inner list view takes the item clicks.
        mListView = new MessageInfoListView(this);
        mListView.getListView().setOnItemClickListener(mItemClickListener);
        return mListView;
    }

    public String getMidText() {
        return null;
    }

    @Override
    public void initReceivedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1651, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1651, new Class[0],
                void.class);
            return;
        }
        // A missing extra, or one under Constant.KEY_MSG_CATEGORY that is not a MessageCategory,
        // is ignored and leaves mMsgCategory null.
        Serializable serializable = getIntent().getSerializableExtra(Constant.KEY_MSG_CATEGORY);
        if (serializable instanceof MessageCategory) {
            mMsgCategory = (MessageCategory) serializable;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 1648,
            new Class[] { Bundle.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 1648,
                new Class[] { Bundle.class }, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        if (mMsgCategory != null) {
            // mListView is assigned only in createContentView and mMsgCategory only in
            // initReceivedData, so this line needs both to have run by the time super.onCreate
            // returns. The level is copied before onResume first reloads the list.
            mListView.level = mMsgCategory.level;
        }
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1649, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1649, new Class[0],
                void.class);
            return;
        }
        super.onResume();
        // Reloads data each time the screen returns, so data changed while another screen was on
        // top is fetched again.
        mListView.refreshData();
    }

    final void removeFirstPageItem(MessageCategory.MessageInfo msgInfo) {
        if (PatchProxy.isSupport(new Object[] { msgInfo }, this, changeQuickRedirect, false, 1654,
            new Class[] { MessageCategory.MessageInfo.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { msgInfo }, this, changeQuickRedirect, false, 1654,
                new Class[] { MessageCategory.MessageInfo.class }, void.class);
            return;
        }
        // Removes the tapped message from the first-page unread list in the FirstPageDataManager
        // singleton, matched by mid. Null data, an empty list or no match leave the list
        // unchanged.
        if (msgInfo != null && FirstPageDataManager.getInstance().getData() != null) {
            List<FirstPageDatas.FeedInfo.UnreadMessage> msgList = FirstPageDataManager.getInstance().getData().unread_message_list;
            if (msgList != null && msgList.size() > 0) {
                for (int i = 0; i < msgList.size(); i++) {
                    FirstPageDatas.FeedInfo.UnreadMessage msg = msgList.get(i);
                    if (msg != null && msg.mid != null && msg.mid.equals(msgInfo.getMid())) {
                        // Returning right after the single removal stops the loop before it
                        // indexes the shortened list.
                        msgList.remove(i);
                        return;
                    }
                }
            }
        }
    }

    final void startWebview(String title, String url) {
        if (PatchProxy.isSupport(new Object[] { title, url }, this, changeQuickRedirect, false, 1653,
            new Class[] { String.class, String.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { title, url }, this, changeQuickRedirect, false, 1653,
                new Class[] { String.class, String.class }, void.class);
            return;
        }
        // Passes title and URL to BaseBridgeWebActivity as extras under key_title and key_url.
        Intent intent = new Intent(this, BaseBridgeWebActivity.class);
        intent.putExtra("key_title", getString(R.string.com_msg_title));
        intent.putExtra("key_url", url);
        startActivity(intent);
    }
}
