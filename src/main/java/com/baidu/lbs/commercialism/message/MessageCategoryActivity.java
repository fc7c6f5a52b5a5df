/*
 * Screen that lists message categories and offers a mark-all-read action in the title bar.
 * createContentView wires the category list view to mOnRefreshListener and an item click listener,
 * and new data reaches refresh(). refresh() shows or hides the header and enables the right title
 * button only when some category has unread messages. Tapping a message opens it in
 * BaseBridgeWebActivity and drops the matching entry from the first-page unread list held by
 * FirstPageDataManager. The right button opens a confirm dialog whose OK sends the mark-all-read
 * request; success reloads the list, and onResume also reloads it.
 */
package com.baidu.lbs.commercialism.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.FirstPageDataManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.FirstPageDatas;
import com.baidu.lbs.net.type.MessageCategory;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.widget.list.MessageCategoryListView;
import com.baidu.lbs.widget.messsage.MessageCategoryView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MessageCategoryActivity extends BaseTitleActivity {

    /**
     * Static hook consulted by the PatchProxy checks at the top of the methods below. When
     * PatchProxy reports a patch for a method, that call is dispatched to the patch and the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private MessageCategoryView mCategoryView;

    MessageCategoryListView mListView;

    /**
     * Created on first show and reused afterwards, so its confirm text and OK listener are set
     * only once.
     */
    private ComDialog mOneKeyReadedDialog;

    private DialogInterface.OnClickListener mOkClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy
                .isSupport(new Object[] { dialog, new Integer(which) }, this, changeQuickRedirect, false, 1634,
                    new Class[] { DialogInterface.class, int.class }, void.class)) {
                PatchProxy.accessDispatch(new Object[] { dialog, new Integer(which) }, this, changeQuickRedirect,
                    false, 1634, new Class[] { DialogInterface.class, int.class }, void.class);
                return;
            }
            // Closes the dialog before sending the request. The outcome arrives through
            // mMsgOneKeyReaded, not here.
            dismissOneKeyReadedDialog();
            NetInterface.setMsgOneKeyReaded(mMsgOneKeyReaded);
        }
    };

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[] { parent, view, new Integer(position), new Long(id) }, this,
                changeQuickRedirect, false, 1635, new Class[] { AdapterView.class, View.class, int.class, long.class },
                void.class)) {
                PatchProxy.accessDispatch(new Object[] { parent, view, new Integer(position), new Long(id) }, this,
                    changeQuickRedirect, false, 1635,
                    new Class[] { AdapterView.class, View.class, int.class, long.class }, void.class);
                return;
            }
            // Only MessageInfo items open a page and update first-page data. The statistics event
            // below is sent for any tapped position.
            Object object = parent.getItemAtPosition(position);
            if (object instanceof MessageCategory.MessageInfo) {
                MessageCategory.MessageInfo messageInfo = (MessageCategory.MessageInfo) object;
                // The page URL is the CRM web base from NetInterface with the message's URL
                // appended.
                startWebview(getString(R.string.com_msg_title), NetInterface.getWEB_URL_CRM() + messageInfo.getUrl());
                removeFirstPageItem(messageInfo);
            }
            StatService.onEvent(MessageCategoryActivity.this, "mine", "消息卡片");
        }

    };

    NetCallback<Void> mMsgOneKeyReaded = new NetCallback<Void>() {

        @Override
        public void onRequestSuccess(int statusCode, String statusText, Void result) {
            if (PatchProxy.isSupport(new Object[] { new Integer(statusCode), statusText, result }, this,
                changeQuickRedirect, false, 1636, new Class[] { int.class, String.class, Void.class }, void.class)) {
                PatchProxy.accessDispatch(new Object[] { new Integer(statusCode), statusText, result }, this,
                    changeQuickRedirect, false, 1636, new Class[] { int.class, String.class, Void.class }, void.class);
                return;
            }
            // Only a successful request reloads the list, so the updated read state is fetched
            // again. No other outcome is handled in this callback.
            mListView.refreshData();
        }
    };

    private MessageCategoryListView.RefreshListener mOnRefreshListener = new MessageCategoryListView.RefreshListener() {

        @Override
        public void onRefresh(List<MessageCategory> categoryList, MessageCategory sysCategory) {
            if (PatchProxy.isSupport(new Object[] { categoryList, sysCategory }, this, changeQuickRedirect, false,
                1637, new Class[] { List.class, MessageCategory.class }, void.class)) {
                PatchProxy.accessDispatch(new Object[] { categoryList, sysCategory }, this, changeQuickRedirect,
                    false, 1637, new Class[] { List.class, MessageCategory.class }, void.class);
                return;
            }
            // This listener is how list data reaches refresh(); it is attached to mListView in
            // createContentView.
            refresh(categoryList, sysCategory);
        }
    };

    @Override
    public void completeTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1640, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1640, new Class[0],
                void.class);
            return;
        }
        super.completeTitleView();
        mTitle.setMidText(R.string.msg_title);
        // The right text becomes the mark-all-read button handled by onRightClick. refresh()
        // enables or disables it from the unread total.
        mTitle.setRightText(R.string.msg_one_key_readed);
    }

    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1639, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1639,
                new Class[0], View.class);
        }
        View content = View.inflate(this, R.layout.activity_msg_category, null);
        // Both views come from the inflated layout. mListView is assigned only here, so onResume
        // and refresh need this method to have run first.
        mCategoryView = (MessageCategoryView) content.findViewById(R.id.message_category_title);
        mListView = (MessageCategoryListView) content.findViewById(R.id.message_category_list);
        mListView.setListener(mOnRefreshListener);
        // Item clicks are taken on the inner list view, not on the MessageCategoryListView
        // wrapper.
        mListView.getListView().setOnItemClickListener(mItemClickListener);

        return content;
    }

    public String getMidText() {
        return null;
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1638, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1638, new Class[0],
                void.class);
            return;
        }
        super.onResume();
        // Reloads data each time the screen returns, so data changed while another screen was on
        // top, such as a message opened in the web page, is fetched again.
        mListView.refreshData();
    }

    final void dismissOneKeyReadedDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1645, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1645, new Class[0],
                void.class);
            return;
        }
        // The dialog is null until it is first shown, so this check lets callers dismiss at any
        // time.
        if (mOneKeyReadedDialog != null) {
            mOneKeyReadedDialog.dismiss();
        }
    }

    final void refresh(List<MessageCategory> categoryList, MessageCategory sysCategory) {
        if (PatchProxy.isSupport(new Object[] { categoryList, sysCategory }, this, changeQuickRedirect, false, 1641,
            new Class[] { List.class, MessageCategory.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { categoryList, sysCategory }, this, changeQuickRedirect, false,
                1641, new Class[] { List.class, MessageCategory.class }, void.class);
            return;
        }
        mCategoryView.setMessageCategoryList(categoryList);
        // The header shows only when the list has items and none of them are system items. For
        // example, 3 list items and 0 system items make it visible, while 3 and 1, or 0 and 0,
        // hide it. INVISIBLE keeps the header's layout space.
        if (mListView.getListItemCount() > 0 && mListView.getSysItemCount() == 0) {
            mCategoryView.setVisibility(View.VISIBLE);
        } else {
            mCategoryView.setVisibility(View.INVISIBLE);
        }
        // The unread total adds up each non-null category plus the system category. Categories
        // with 2 and 3 unread plus a system category with 1 give 6, which enables the button. All
        // zeros or null inputs give 0, which disables it.
        int unreadCount = 0;
        if (categoryList != null) {
            for (int i = 0; i < categoryList.size(); i++) {
                MessageCategory info = categoryList.get(i);
                if (info != null) {
                    unreadCount += info.unread_count;
                }
            }
        }
        if (sysCategory != null) {
            unreadCount += sysCategory.unread_count;
        }
        if (unreadCount > 0) {
            // The right view and its text view are toggled together so both carry the same enabled
            // state.
            mTitle.getmRightView().setEnabled(true);
            mTitle.getmRightView().getmTextView().setEnabled(true);
        } else {
            mTitle.getmRightView().setEnabled(false);
            mTitle.getmRightView().getmTextView().setEnabled(false);
        }
    }

    final void removeFirstPageItem(MessageCategory.MessageInfo msgInfo) {
        if (PatchProxy.isSupport(new Object[] { msgInfo }, this, changeQuickRedirect, false, 1643,
            new Class[] { MessageCategory.MessageInfo.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { msgInfo }, this, changeQuickRedirect, false, 1643,
                new Class[] { MessageCategory.MessageInfo.class }, void.class);
            return;
        }
        // Removes the tapped message from the first-page unread list kept by the
        // FirstPageDataManager singleton, matching on mid. Null data, an empty list or no match
        // leave the list unchanged.
        if (msgInfo != null && FirstPageDataManager.getInstance().getData() != null) {
            List<FirstPageDatas.FeedInfo.UnreadMessage> msgList = FirstPageDataManager.getInstance().getData().unread_message_list;
            if (msgList != null && msgList.size() > 0) {
                for (int i = 0; i < msgList.size(); i++) {
                    FirstPageDatas.FeedInfo.UnreadMessage msg = msgList.get(i);
                    // Only the first entry with an equal mid is removed, and the method returns at
                    // once, so the loop never continues over the shortened list.
                    if (msg != null && msg.mid != null && msg.mid.equals(msgInfo.getMid())) {
                        msgList.remove(i);
                        return;
                    }
                }
            }
        }
    }

    private void showOneKeyReadedDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1644, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1644, new Class[0],
                void.class);
            return;
        }
        // Any open copy is dismissed before show() is called again on the same instance.
        dismissOneKeyReadedDialog();
        if (mOneKeyReadedDialog == null) {
            mOneKeyReadedDialog = new ComDialog(this);
            mOneKeyReadedDialog.getContentView().setText(R.string.msg_one_key_readed_confirm);
            mOneKeyReadedDialog.setOkClickListener(mOkClickListener);
        }
        mOneKeyReadedDialog.show();
    }

    final void startWebview(String title, String url) {
        if (PatchProxy.isSupport(new Object[] { title, url }, this, changeQuickRedirect, false, 1642,
            new Class[] { String.class, String.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { title, url }, this, changeQuickRedirect, false, 1642,
                new Class[] { String.class, String.class }, void.class);
            return;
        }
        // Opens the message in BaseBridgeWebActivity, passing title and URL as intent extras under
        // the keys key_title and key_url.
        Intent intent = new Intent(this, BaseBridgeWebActivity.class);
        intent.putExtra("key_title", getString(R.string.com_msg_title));
        intent.putExtra("key_url", url);
        startActivity(intent);
    }

    @Override
    public void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1646, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1646, new Class[0],
                void.class);
            return;
        }
        // The title bar's right button only opens the confirm dialog; nothing is marked read until
        // OK is pressed.
        showOneKeyReadedDialog();
    }
}
