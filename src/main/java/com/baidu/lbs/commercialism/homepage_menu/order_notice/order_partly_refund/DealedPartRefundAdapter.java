/*
 * Maps a PartRefundDealedList into a two-level list: each entry of order_list is a group headed by
 * its date and order count, and that entry's list supplies the OrderInfo children drawn as
 * OrderViewSimpleCard views. The activity replaces the whole data set through setData and sets one
 * click listener that every card receives. Each accessor checks mGroup, order_list and the inner
 * list for null and the index against the size, returning null or 0 instead of throwing, so a null
 * data set shows no rows. Group and child rows reuse their convert views through view holders
 * stored as view tags.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.PartRefundDealedList;
import com.baidu.lbs.net.type.PartRefundDealedList.PartRefundDealedInfo;

public class DealedPartRefundAdapter extends BaseExpandableListAdapter {

    /**
     * Whole response as last set; null until setData is first called and after a transport
     * failure.
     */
    private PartRefundDealedList mGroup;
    /**
     * 环境
     */
    private Context mContext;
    /**
     * 点击触发事件
     */
    private View.OnClickListener mOnCardClickListener;

    public DealedPartRefundAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * 填充group
     *
     * @param data 设置数据
     */
    public void setData(PartRefundDealedList data) {
        this.mGroup = data;

        notifyDataSetChanged();
    }

    /**
     * 加入触发事件
     */
    public void setOnCardClickListener(View.OnClickListener listener) {
        // getChildView attaches this listener to each card as it binds, so rows drawn before this
        // call do not get it until they are bound again.
        this.mOnCardClickListener = listener;
    }

    /**
     * 得到指定组中指定位置的子元素
     *
     * @param groupPosition 组位置
     * @param childPosition 子元素位置
     * @return 子元素，不存在时为null
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object result = null;
        // Each level is checked in turn; for example, with two groups, groupPosition 2 fails the
        // size test and null is returned.
        if (mGroup != null && mGroup.order_list != null && groupPosition < mGroup.order_list.size()) {
            PartRefundDealedInfo info = mGroup.order_list.get(groupPosition);
            if (info != null && info.list != null && childPosition < info.list.size()) {
                result = info.list.get(childPosition);
            }
        }

        return result;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which fits hasStableIds returning false since setData replaces
        // the whole list.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolderChild holder;
        // 新建convertView保留实例化内容
        if (convertView == null) {
            holder = new ViewHolderChild();
            convertView = View.inflate(mContext, R.layout.item_dealed_order, null);
            holder.orderViewSimpleCard = (OrderViewSimpleCard) convertView.findViewById(R.id.order_simple_card);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }

        // Set on every bind, reused views included, so each card carries the current listener.
        holder.orderViewSimpleCard.setOnClickListener(mOnCardClickListener);
        // 获取child元素中的内容
        Object obj = getChild(groupPosition, childPosition);
        // When the child is missing or not an OrderInfo, the card is not updated and keeps
        // whatever order it last showed.
        if (obj instanceof OrderInfo) {
            OrderInfo dataBean = (OrderInfo) obj;
            // 在simplecard中更新
            holder.orderViewSimpleCard.setOrderInfo(dataBean);
        }

        // 使用convertView保留实例化内容
        return convertView;
    }

    /**
     * 得到指定组中子元素的数量
     *
     * @param groupPosition 位置
     * @return 数量
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        int result = 0;
        // A null inner list counts as zero children, so that group shows only its header.
        if (mGroup != null && mGroup.order_list != null && groupPosition < mGroup.order_list.size()) {
            PartRefundDealedInfo info = mGroup.order_list.get(groupPosition);
            if (info != null && info.list != null) {
                result = info.list.size();
            }
        }
        return result;
    }

    /**
     * 得到指定位置的组元素
     *
     * @param groupPosition 位置
     */
    @Override
    public Object getGroup(int groupPosition) {
        PartRefundDealedInfo result = null;
        if (mGroup != null && mGroup.order_list != null && groupPosition < mGroup.order_list.size()) {
            result = mGroup.order_list.get(groupPosition);
        }

        return result;
    }

    /**
     * @return 组数
     */
    @Override
    public int getGroupCount() {
        int result = 0;
        // Null data or a null order_list gives zero groups, which also makes expandAll in the
        // activity do nothing.
        if (mGroup != null && mGroup.order_list != null) {
            result = mGroup.order_list.size();
        }
        return result;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 得到group元素
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        // 新建convertView保留实例化内容
        if (convertView == null) {
            holder = new ViewHolderGroup();
            convertView = View.inflate(mContext, R.layout.item_dealed_date, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.dealed_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }

        Object groupData = getGroup(groupPosition);
        // 组数据有效时
        if (groupData instanceof PartRefundDealedInfo) {
            PartRefundDealedInfo dataBeanChild = (PartRefundDealedInfo) groupData;
            // 更新文字
            StringBuffer strBuffer = new StringBuffer();
            strBuffer.append(dataBeanChild.date);
            strBuffer.append("(");
            strBuffer.append(dataBeanChild.count);
            strBuffer.append("单");
            strBuffer.append(")");
            holder.dateView.setText(strBuffer.toString());
        }
        // 使用convertView保留实例化内容
        return convertView;
    }

    /*
     * getGroupCount和getChildrenCount返回的值＞0,才会调用getGroupView和getChildView。
     */
    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift whenever setData replaces the list, so they are not
        // stable.
        return false;
    }

    /**
     * 表明此元素不可选择
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Children are not selectable; taps are handled by the click listener set on each
        // OrderViewSimpleCard instead.
        return false;
    }

    public class ViewHolderChild {
        OrderViewSimpleCard orderViewSimpleCard;
    }

    public class ViewHolderGroup {
        TextView dateView;
    }


}
