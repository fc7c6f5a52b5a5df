package com.baidu.lbs.commercialism.message;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.ShopMessage;
import com.baidu.lbs.util.ViewHolder;

/**
 * 商户消息列表的适配器：标题、时间和内容，已读消息标题置灰
 */
public class MessageListAdapter extends BaseGroupAdapter<ShopMessage.MessageItem> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.message_item_layout, parent, false);
        }
        ShopMessage.MessageItem item = getItem(position);
        if (item == null) {
            return convertView;
        }
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView time = ViewHolder.get(convertView, R.id.time);
        TextView content = ViewHolder.get(convertView, R.id.content);
        title.setText(item.getTitle());
        time.setText(item.getPublishTime());
        content.setText(item.getContent());
        //已读和未读处理
        title.setTextColor(mContext.getResources().getColor(
                "1".equals(item.getIsRead()) ? R.color.color_666666 : R.color.color_333333));
        return convertView;
    }
}
