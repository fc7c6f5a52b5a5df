/*
 * Binds message items to list rows: each MessageInfo's title, publish time and content go into the
 * row views, and the title of a read message is drawn in a lighter grey.
 */
package com.baidu.lbs.commercialism.message;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.adapter.BaseDoGroupAdapter;
import com.baidu.lbs.net.type.MessageCategory;
import com.baidu.lbs.util.ViewHolder;

public class MessageInfoAdapter extends BaseDoGroupAdapter<MessageCategory.MessageInfo> {

    public MessageInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.message_item_layout;
    }

    @Override
    protected View initView(int position, View convertView,
            ViewGroup parent, MessageCategory.MessageInfo item) {
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView time = ViewHolder.get(convertView, R.id.time);
        TextView content = ViewHolder.get(convertView, R.id.content);
        title.setText(item.getTitle());
        time.setText(item.getPublishTime());
        content.setText(item.getContent());
        //已读和未读处理
        if("1".equals(item.getIsRead())){
            title.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }else{
            title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        return convertView;
    }

}
