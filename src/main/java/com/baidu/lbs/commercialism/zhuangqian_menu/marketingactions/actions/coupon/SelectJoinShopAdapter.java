/*
 * Turns an array of City objects, each with an array of Shop entries, into a two-level expandable
 * list: cities are group rows and shops are child rows. Selection state lives on each Shop's
 * isSelected flag. The row views and counters read that flag, and the bulk setters write it and
 * then call notifyDataSetChanged. Checkbox taps go to caller-supplied listeners, which find the
 * City or Shop through the checkbox's tag. The canCheck flag switches between a checkable mode and
 * a read-only mode with hidden checkboxes. Most methods first ask PatchProxy, and when it reports
 * support they return its dispatched result instead of running their own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.Shop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectJoinShopAdapter
        extends BaseExpandableListAdapter
{
    /**
     * Static, so it is shared by every adapter instance; it is passed into each PatchProxy check
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true, and only the two-argument setCityList changes it; when false, checkboxes are
     * hidden and group headers show only the total.
     */
    private boolean canCheck = true;
    /**
     * Attached to a child checkbox only when that row is first inflated, so this must be set
     * before the list first draws its children.
     */
    private View.OnClickListener mChildCbClickListener;
    /**
     * Holds the caller's array itself, so selection changes made here show up in the caller's City
     * and Shop objects; a null array is treated as zero groups.
     */
    private City[] mCouponCity;
    private Context mContext;
    private View.OnClickListener mGroupCbClickListener;

    public SelectJoinShopAdapter(Context context)
    {
        this.mContext = context;
    }

    /**
     * Counts every non-null shop with isSelected set, including disabled ones; a city with 3
     * shops, 2 flagged, gives 2, and a null city or list gives 0.
     */
    private int getSelectedCountPerCity(City city)
    {
        int count = 0;
        if ((city != null) && (city.shop_list != null))
        {
            for (int i = 0; i < city.shop_list.length; i++)
            {
                if ((city.shop_list[i] != null) && (city.shop_list[i].isSelected)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Uses the raw array length, so null slots and disabled shops count; a list of 4 with one null
     * entry still gives 4.
     */
    private int getTotalCountPerCity(City city)
    {
        if ((city != null) && (city.shop_list != null)) {
            return city.shop_list.length;
        }
        return 0;
    }

    /**
     * True when no non-null shop is enabled, which includes a null city, a null list and an empty
     * list.
     */
    private boolean isCityAllDisable(City city)
    {
        if (PatchProxy.isSupport(new Object[] { city }, this, changeQuickRedirect, false, 3987, new Class[] { City.class }, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[] { city }, this, changeQuickRedirect, false, 3987, new Class[] { City.class }, Boolean.TYPE)).booleanValue();
        }
        if ((city != null) && (city.shop_list != null))
        {
            for (int i = 0; i < city.shop_list.length; i++)
            {
                if ((city.shop_list[i] != null) && (city.shop_list[i].isEnable())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when every enabled shop is selected, with disabled and null entries ignored. For
     * example, [enabled+selected, disabled+unselected] finds no enabled unselected shop, and the
     * city is not all-disabled, so the result is true.
     */
    private boolean isCityAllSelected(City city)
    {
        if (PatchProxy.isSupport(new Object[] { city }, this, changeQuickRedirect, false, 3986, new Class[] { City.class }, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[] { city }, this, changeQuickRedirect, false, 3986, new Class[] { City.class }, Boolean.TYPE)).booleanValue();
        }
        if ((city != null) && (city.shop_list != null))
        {
            for (int i = 0; i < city.shop_list.length; i++)
            {
                if ((city.shop_list[i] != null) && (city.shop_list[i].isEnable()) && (!city.shop_list[i].isSelected)) {
                    return false;
                }
            }
        }
        // a city whose shops are all disabled never counts as selected
        return !isCityAllDisable(city);
    }

    /**
     * Checks only the upper bound of each position, and returns null for a missing city, a missing
     * list or a position past the end; getChildView draws a null child as an empty, disabled row.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        if ((this.mCouponCity != null) && (groupPosition < this.mCouponCity.length))
        {
            City city = this.mCouponCity[groupPosition];
            if ((city != null) && (city.shop_list != null) && (childPosition < city.shop_list.length)) {
                return city.shop_list[childPosition];
            }
        }
        return null;
    }

    /**
     * Every child gets id 0, which matches hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0L;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        if (PatchProxy.isSupport(new Object[] { new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent }, this, changeQuickRedirect, false, 3989, new Class[] { Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class }, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[] { new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent }, this, changeQuickRedirect, false, 3989, new Class[] { Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class }, View.class);
        }
        SelectJoinShopAdapter.ViewHolderChild holder;
        // The view holder and the listener are set up only on inflation; a recycled row keeps the
        // holder stored in its tag.
        if (convertView == null)
        {
            holder = new SelectJoinShopAdapter.ViewHolderChild(this);
            convertView = View.inflate(this.mContext, R.layout.item_select_join_shop, null);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.shop = ((TextView)convertView.findViewById(R.id.shop_2));
            holder.cb = ((ImageView)convertView.findViewById(R.id.cb_2));
            holder.cb.setOnClickListener(this.mChildCbClickListener);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SelectJoinShopAdapter.ViewHolderChild)convertView.getTag();
        }
        Object child = getChild(groupPosition, childPosition);
        if ((child instanceof Shop))
        {
            Shop shop = (Shop)child;
            holder.shop.setText(shop.shop_name);
            // The tag hands the Shop to mChildCbClickListener, so the listener knows which shop
            // was tapped.
            holder.cb.setTag(shop);
            holder.cb.setSelected(shop.isSelected);
            // Disabled shops get a disabled checkbox and a different text colour, except in
            // read-only mode, where they share the enabled colour.
            if (!shop.isEnable())
            {
                holder.cb.setEnabled(false);
                holder.shop.setTextColor(-6710887);
                if (!this.canCheck) {
                    holder.shop.setTextColor(-13421773);
                }
            }
            else
            {
                holder.cb.setEnabled(true);
                holder.shop.setTextColor(-13421773);
            }
        }
        else
        {
            // A non-Shop child clears the recycled row, so no stale shop name or checkbox state is
            // left showing.
            holder.shop.setText("");
            holder.cb.setTag(null);
            holder.cb.setSelected(false);
            holder.cb.setEnabled(false);
        }
        // INVISIBLE rather than GONE keeps the last row the same height as the others.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Visibility is reapplied on every bind, because recycled rows may come from before a mode
        // change.
        if (this.canCheck) {
            holder.cb.setVisibility(View.VISIBLE);
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Counts null shop slots as well, so each null entry still takes up a row that is drawn empty.
     */
    @Override
    public int getChildrenCount(int groupPosition)
    {
        if ((this.mCouponCity != null) && (groupPosition < this.mCouponCity.length))
        {
            City city = this.mCouponCity[groupPosition];
            if ((city != null) && (city.shop_list != null)) {
                return city.shop_list.length;
            }
        }
        return 0;
    }

    /**
     * Returns the held array, not a copy, so its Shops carry the current isSelected flags.
     */
    public City[] getCityList()
    {
        return this.mCouponCity;
    }

    /**
     * Unlike getChild, this does no range check, so positions must come from within getGroupCount.
     */
    @Override
    public Object getGroup(int groupPosition)
    {
        if (this.mCouponCity != null) {
            return this.mCouponCity[groupPosition];
        }
        return null;
    }

    @Override
    public int getGroupCount()
    {
        if (this.mCouponCity != null) {
            return this.mCouponCity.length;
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return 0L;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        if (PatchProxy.isSupport(new Object[] { new Integer(groupPosition), new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent }, this, changeQuickRedirect, false, 3988, new Class[] { Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class }, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[] { new Integer(groupPosition), new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent }, this, changeQuickRedirect, false, 3988, new Class[] { Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class }, View.class);
        }
        // Rebuilt the same way as child rows: the holder is created and the group listener
        // attached only when the row is inflated.
        SelectJoinShopAdapter.ViewHolderGroup holder;
        if (convertView == null)
        {
            holder = new SelectJoinShopAdapter.ViewHolderGroup(this);
            convertView = View.inflate(this.mContext, R.layout.item_select_join_shop_2, null);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.arrow = ((ImageView)convertView.findViewById(R.id.arrow_2));
            holder.city = ((TextView)convertView.findViewById(R.id.city_2));
            holder.count = ((TextView)convertView.findViewById(R.id.count_2));
            holder.cb = ((ImageView)convertView.findViewById(R.id.cb_2));
            holder.cb.setOnClickListener(this.mGroupCbClickListener);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SelectJoinShopAdapter.ViewHolderGroup)convertView.getTag();
        }
        Object group = getGroup(groupPosition);
        if ((group instanceof City))
        {
            City city = (City)group;
            holder.city.setText(city.city_name);
            if (this.canCheck) {
                // Checkable mode shows selected over total, e.g. "(2/5)"; read-only mode shows
                // only the total, e.g. "(5)".
                holder.count.setText("(" + getSelectedCountPerCity(city) + "/" + getTotalCountPerCity(city) + ")");
            } else {
                holder.count.setText("(" + getTotalCountPerCity(city) + ")");
            }
            // The City travels in the tag so mGroupCbClickListener can tell which city was tapped.
            holder.cb.setTag(city);
            // The group checkbox is shown as checked only when isCityAllSelected holds, so a city
            // with only disabled shops never looks checked.
            holder.cb.setSelected(isCityAllSelected(city));
        }
        // The divider and arrow follow the expanded state; the divider is INVISIBLE when
        // collapsed, so the row's height does not change.
        if (isExpanded)
        {
            holder.divider.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(R.drawable.join_shop_arrow_open);
        }
        else
        {
            holder.divider.setVisibility(View.INVISIBLE);
            holder.arrow.setImageResource(R.drawable.join_shop_arrow_close);
        }
        if (this.canCheck) {
            holder.cb.setVisibility(View.VISIBLE);
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Adds up each city's raw array length, so null slots and disabled shops are included.
     */
    public int getTotalCount()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3981, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3981, new Class[0], Integer.TYPE)).intValue();
        }
        int total = 0;
        if (this.mCouponCity != null) {
            for (int i = 0; i < this.mCouponCity.length; i++) {
                total += getTotalCountPerCity(this.mCouponCity[i]);
            }
        }
        return total;
    }

    /**
     * Adds up isSelected shops across all cities; a null array gives 0.
     */
    public int getTotalSelectedCount()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3982, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3982, new Class[0], Integer.TYPE)).intValue();
        }
        int total = 0;
        if (this.mCouponCity != null) {
            for (int i = 0; i < this.mCouponCity.length; i++) {
                total += getSelectedCountPerCity(this.mCouponCity[i]);
            }
        }
        return total;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    /**
     * True for a null or empty array. A null city or a city with only disabled shops makes
     * isCityAllSelected false, so either one makes this false.
     */
    public boolean isAllSelected()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3985, new Class[0], Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3985, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.mCouponCity != null)
        {
            for (int i = 0; i < this.mCouponCity.length; i++)
            {
                if (!isCityAllSelected(this.mCouponCity[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returning false means tapping a child row does nothing; selection changes go through the
     * checkbox listeners instead.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }

    /**
     * Each city is updated with notify=false, and then one notifyDataSetChanged follows for the
     * whole list. Selecting two cities with 3 enabled + 1 disabled and 2 enabled shops returns 1.
     * Nothing is notified when the array is null.
     */
    public int setAllSelected(boolean selected)
    {
        if (PatchProxy.isSupport(new Object[] { new Byte(selected ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 3984, new Class[] { Boolean.TYPE }, Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[] { new Byte(selected ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 3984, new Class[] { Boolean.TYPE }, Integer.TYPE)).intValue();
        }
        int unselected = 0;
        if (this.mCouponCity != null)
        {
            for (int i = 0; i < this.mCouponCity.length; i++) {
                unselected += setGroupAllSelected(this.mCouponCity[i], selected, false);
            }
            notifyDataSetChanged();
        }
        return unselected;
    }

    /**
     * Must be set before child rows are first inflated, since only newly inflated rows pick it up.
     */
    public void setChildCbClickListener(View.OnClickListener listener)
    {
        this.mChildCbClickListener = listener;
    }

    /**
     * Replaces the data but keeps the current canCheck mode.
     */
    public void setCityList(City[] cities)
    {
        if (PatchProxy.isSupport(new Object[] { cities }, this, changeQuickRedirect, false, 3979, new Class[] { City[].class }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { cities }, this, changeQuickRedirect, false, 3979, new Class[] { City[].class }, Void.TYPE);
            return;
        }
        this.mCouponCity = cities;
        notifyDataSetChanged();
    }

    /**
     * Replaces both the data and the mode in one refresh.
     */
    public void setCityList(City[] cities, boolean canCheck)
    {
        if (PatchProxy.isSupport(new Object[] { cities, new Byte(canCheck ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 3980, new Class[] { City[].class, Boolean.TYPE }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { cities, new Byte(canCheck ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 3980, new Class[] { City[].class, Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.mCouponCity = cities;
        this.canCheck = canCheck;
        notifyDataSetChanged();
    }

    // returns the number of shops left unselected
    public int setGroupAllSelected(City city, boolean selected, boolean notify)
    {
        if (PatchProxy.isSupport(new Object[] { city, new Byte(selected ? (byte) 1 : (byte) 0), new Byte(notify ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 3983, new Class[] { City.class, Boolean.TYPE, Boolean.TYPE }, Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[] { city, new Byte(selected ? (byte) 1 : (byte) 0), new Byte(notify ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 3983, new Class[] { City.class, Boolean.TYPE, Boolean.TYPE }, Integer.TYPE)).intValue();
        }
        // Counts shops left unselected across the non-null entries of this city.
        int unselected = 0;
        if ((city != null) && (city.shop_list != null))
        {
            for (int i = 0; i < city.shop_list.length; i++) {
                if (city.shop_list[i] != null) {
                    // A deselect request, or any disabled shop, clears the flag and counts it, so
                    // selecting never turns on a disabled shop. With selected=true, [enabled,
                    // disabled, null] returns 1, and the null entry is skipped.
                    if ((!selected) || (!city.shop_list[i].isEnable()))
                    {
                        unselected++;
                        city.shop_list[i].isSelected = false;
                    }
                    else
                    {
                        city.shop_list[i].isSelected = true;
                    }
                }
            }
            // Callers changing several cities pass false and notify once afterwards, as
            // setAllSelected does; a null city or list triggers no refresh.
            if (notify) {
                notifyDataSetChanged();
            }
        }
        return unselected;
    }

    /**
     * Must be set before group rows are first inflated, since only newly inflated rows pick it up.
     */
    public void setGroupCbClickListener(View.OnClickListener listener)
    {
        this.mGroupCbClickListener = listener;
    }

    /**
     * Caches a group row's child views and is stored as that row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public static class ViewHolderGroup
    {
      ImageView arrow;
      final SelectJoinShopAdapter adapter;
      ImageView cb;
      TextView city;
      TextView count;
      View divider;

      ViewHolderGroup(SelectJoinShopAdapter adapter) {
        this.adapter = adapter;
      }
    }

    /**
     * Caches a shop row's name, checkbox and divider, and is stored as that row's tag for reuse.
     */
    public static class ViewHolderChild {public static ChangeQuickRedirect changeQuickRedirect;
      final SelectJoinShopAdapter adapter;
      ImageView cb;
      View divider;
      TextView shop;

      ViewHolderChild(SelectJoinShopAdapter adapter) {
        this.adapter = adapter;
      }
    }
}
