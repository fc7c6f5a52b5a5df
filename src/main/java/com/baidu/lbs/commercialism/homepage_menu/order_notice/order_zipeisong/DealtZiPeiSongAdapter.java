/*
 * Binds a PartRefundDealedList to a two-level expandable list. Each entry of order_list is a group
 * shown as a date row with its count, and each entry of that group's list is a child shown in an
 * OrderViewSimpleCard. Every lookup checks for null data and for positions past the end, returning
 * null or 0 instead of throwing. setData swaps the whole data set and notifies the list. The card
 * click listener is applied on every child bind, so taps are routed to whoever set it rather than
 * through list selection.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.PartRefundDealedList;
import com.baidu.lbs.net.type.PartRefundDealedList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealtZiPeiSongAdapter extends BaseExpandableListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Holds the whole response, whose order_list gives the groups and whose per-group list gives
     * the orders; it stays null until setData is called.
     */
    private PartRefundDealedList mGroup;
    /**
     * Applied to each child card on every bind, so a listener set later reaches cards on their
     * next bind.
     */
    private View.OnClickListener mOnCardClickListener;

    public DealtZiPeiSongAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 1453, new Class[]{Integer.TYPE, Integer.TYPE}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 1453, new Class[]{Integer.TYPE, Integer.TYPE}, Object.class);
        }
        // Returns null for missing data or an index at or past the end at either level; with 2
        // groups, for example, groupPosition 2 gives null.
        if (mGroup == null || mGroup.order_list == null || groupPosition >= mGroup.order_list.size()) {
            return null;
        }
        PartRefundDealedList.PartRefundDealedInfo partRefundDealedInfo = mGroup.order_list.get(groupPosition);
        if (partRefundDealedInfo == null || partRefundDealedInfo.list == null || childPosition >= partRefundDealedInfo.list.size()) {
            return null;
        }
        return partRefundDealedInfo.list.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, and hasStableIds is false, so they carry no identity across
        // data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild viewHolderChild;
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 1455, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 1455, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A row is inflated from item_dealed_order only when there is no view to reuse; the holder
        // stored in the tag spares the findViewById lookup on reuse.
        if (convertView == null) {
            ViewHolderChild viewHolderChild2 = new ViewHolderChild(this);
            convertView = View.inflate(mContext, R.layout.item_dealed_order, null);
            viewHolderChild2.orderViewSimpleCard = (OrderViewSimpleCard) convertView.findViewById(R.id.card_order);
            convertView.setTag(viewHolderChild2);
            viewHolderChild = viewHolderChild2;
        } else {
            viewHolderChild = (ViewHolderChild) convertView.getTag();
        }
        // The listener is reset on every bind, recycled views included.
        viewHolderChild.orderViewSimpleCard.setOnClickListener(mOnCardClickListener);
        Object child = getChild(groupPosition, childPosition);
        // Only an OrderInfo is bound; a null child from an out-of-range position leaves the card
        // as it was.
        if (child instanceof OrderInfo) {
            viewHolderChild.orderViewSimpleCard.setOrderInfo((OrderInfo) child);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 1451, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 1451, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Gives 0 for missing data, a position past the end, or a null info or list, and otherwise
        // the size of that group's list.
        if (mGroup == null || mGroup.order_list == null || groupPosition >= mGroup.order_list.size()) {
            return 0;
        }
        PartRefundDealedList.PartRefundDealedInfo partRefundDealedInfo = mGroup.order_list.get(groupPosition);
        if (partRefundDealedInfo == null || partRefundDealedInfo.list == null) {
            return 0;
        }
        return partRefundDealedInfo.list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 1452, new Class[]{Integer.TYPE}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 1452, new Class[]{Integer.TYPE}, Object.class);
        }
        if (mGroup == null || mGroup.order_list == null || groupPosition >= mGroup.order_list.size()) {
            return null;
        }
        return (PartRefundDealedList.PartRefundDealedInfo) mGroup.order_list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1450, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1450, new Class[0], Integer.TYPE)).intValue();
        }
        // Gives 0 until data arrives or when order_list is null, which turns the activity's
        // expandAll into a no-op.
        if (mGroup == null || mGroup.order_list == null) {
            return 0;
        }
        return mGroup.order_list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup viewHolderGroup;
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition), new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 1454, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition), new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 1454, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Group rows use item_dealed_date, with the same inflate-once, reuse-by-tag scheme as
        // child rows.
        if (convertView == null) {
            ViewHolderGroup viewHolderGroup2 = new ViewHolderGroup(this);
            convertView = View.inflate(mContext, R.layout.item_dealed_date, null);
            viewHolderGroup2.dateView = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(viewHolderGroup2);
            viewHolderGroup = viewHolderGroup2;
        } else {
            viewHolderGroup = (ViewHolderGroup) convertView.getTag();
        }
        Object group = getGroup(groupPosition);
        if (group instanceof PartRefundDealedList.PartRefundDealedInfo) {
            PartRefundDealedList.PartRefundDealedInfo partRefundDealedInfo = (PartRefundDealedList.PartRefundDealedInfo) group;
            StringBuffer stringBuffer = new StringBuffer();
            // The label is the date followed by the count in parentheses with 单, so date D and
            // count 3 give "D(3单)". The count comes from the server's count field, not from
            // list.size().
            stringBuffer.append(partRefundDealedInfo.date).append("(").append(partRefundDealedInfo.count).append("单").append(")");
            viewHolderGroup.dateView.setText(stringBuffer.toString());
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable through the list; taps reach the activity only through the
        // card's own click listener.
        return false;
    }

    public void setData(PartRefundDealedList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1449, new Class[]{PartRefundDealedList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 1449, new Class[]{PartRefundDealedList.class}, Void.TYPE);
            return;
        }
        // Replaces the whole data set, null included, without merging with earlier data, then
        // notifies the list so it rebinds.
        mGroup = data;
        notifyDataSetChanged();
    }

    public void setOnCardClickListener(View.OnClickListener onClickListener) {
        mOnCardClickListener = onClickListener;
    }

    /**
     * Caches the card view found in a child row so reused rows skip the lookup.
     */
    public static class ViewHolderChild {
        final DealtZiPeiSongAdapter adapter;
        OrderViewSimpleCard orderViewSimpleCard;

        ViewHolderChild(DealtZiPeiSongAdapter dealtZiPeiSongAdapter) {
            this.adapter = dealtZiPeiSongAdapter;
        }
    }

    /**
     * Caches the date TextView of a group row for the same reuse path.
     */
    public static class ViewHolderGroup {
        final DealtZiPeiSongAdapter adapter;
        TextView dateView;

        ViewHolderGroup(DealtZiPeiSongAdapter dealtZiPeiSongAdapter) {
            this.adapter = dealtZiPeiSongAdapter;
        }
    }
}
