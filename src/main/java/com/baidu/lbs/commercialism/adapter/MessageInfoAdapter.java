/*
 * Binds message items to list rows, each showing the title, publish time and content, with the
 * title colour marking whether the message has been read. Rows come from
 * ComListViewViewHolder.get, and its convert view is what getView returns.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.MessageCategory;
import com.baidu.lbs.net.type.MessageCategory.MessageInfo;
import com.baidu.lbs.widget.list.ComListViewViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageInfoAdapter extends BaseGroupAdapter<MessageCategory.MessageInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessageInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 1108, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 1108, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        MessageCategory.MessageInfo item = getItem(position);
        // A null item returns the incoming convert view unchanged, which may itself be null.
        if (item == null) {
            return view;
        }
        ComListViewViewHolder comListViewViewHolder = ComListViewViewHolder.get(this.mContext, view, viewGroup, R.layout.first_page_push_message_item, position);
        TextView titleView = (TextView) comListViewViewHolder.getView(R.id.tv_message_title);
        TextView timeView = (TextView) comListViewViewHolder.getView(R.id.tv_message_time);
        TextView contentView = (TextView) comListViewViewHolder.getView(R.id.tv_message_content);
        titleView.setText(item.getTitle());
        timeView.setText(item.getPublishTime());
        contentView.setText(item.getContent());
        // Only the exact string "1" counts as read; null, "0" or any other value gets the unread
        // colour, and calling equals on the literal needs no null check.
        if ("1".equals(item.getIsRead())) {
            titleView.setTextColor(this.mContext.getResources().getColor(R.color.message_text_title_color_read));
        } else {
            titleView.setTextColor(this.mContext.getResources().getColor(R.color.item_text_name_no_read));
        }
        return comListViewViewHolder.getConvertView();
    }
}
