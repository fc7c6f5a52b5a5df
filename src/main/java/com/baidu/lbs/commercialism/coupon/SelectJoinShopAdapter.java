/*
 * Feeds an expandable list with cities as groups and their shops as children, each row carrying a
 * checkbox bound to the shared Shop.isSelected flags. The City array is held by reference and
 * edited in place, so getCityList returns the same objects with the selections made here. Group
 * rows derive their checkbox and count from their city's shops; the bulk setters change flags
 * across one city or every city, report how many shops ended unselected, and redraw. Clicks are
 * handled by listeners supplied by the owner, which find their City or Shop in the checkbox's tag.
 */
package com.baidu.lbs.commercialism.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.Shop;

public class SelectJoinShopAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private City[] mCouponCity;
    /**
     * When false, checkboxes are hidden, group counts show only the total, and disabled shops keep
     * the normal text colour.
     */
    private boolean canCheck = true;

    private View.OnClickListener mGroupCbClickListener;
    private View.OnClickListener mChildCbClickListener;

    /**
     * Caches a group row's views in the row's tag, so recycled rows skip the view lookups.
     */
    static class ViewHolderGroup {
        final SelectJoinShopAdapter adapter;
        ImageView cb;
        ImageView arrow;
        TextView city;
        TextView count;
        View divider;

        ViewHolderGroup(SelectJoinShopAdapter adapter) {
            this.adapter = adapter;
        }
    }

    static class ViewHolderChild {
        final SelectJoinShopAdapter adapter;
        ImageView cb;
        TextView shop;
        View divider;

        ViewHolderChild(SelectJoinShopAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public SelectJoinShopAdapter(Context context) {
        super();
        mContext = context;
    }

    public void setGroupCbClickListener(View.OnClickListener listener) {
        mGroupCbClickListener = listener;
    }

    public void setChildCbClickListener(View.OnClickListener listener) {
        mChildCbClickListener = listener;
    }

    /**
     * The new array replaces the old one entirely; this overload also switches checkbox mode.
     */
    public void setCityList(City[] list, boolean checkable) {
        mCouponCity = list;
        canCheck = checkable;
        notifyDataSetChanged();
    }

    /**
     * This overload keeps the current checkbox mode.
     */
    public void setCityList(City[] list) {
        mCouponCity = list;
        notifyDataSetChanged();
    }

    public City[] getCityList() {
        return mCouponCity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object result = null;
        // Returns null for a missing list, an out-of-range position or a city without a shop
        // array, and getChildView then skips the shop binding.
        if (mCouponCity != null && groupPosition < mCouponCity.length) {
            City city = mCouponCity[groupPosition];
            if (city != null && city.shop_list != null && childPosition < city.shop_list.length) {
                result = city.shop_list[childPosition];
            }
        }
        return result;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every id is 0; hasStableIds returns false, so the list does not rely on these ids.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        ViewHolderChild viewHolder = null;
        View view = convertView;
        // The child click listener is attached only when a row is first inflated, so it must be
        // set before the list draws any rows.
        if (view == null) {
            viewHolder = new ViewHolderChild(this);
            view = View.inflate(mContext, R.layout.item_select_join_shop_child, null);
            viewHolder.divider = view.findViewById(R.id.divider);
            viewHolder.shop = (TextView) view.findViewById(R.id.shop);
            viewHolder.cb = (ImageView) view.findViewById(R.id.cb);
            viewHolder.cb.setOnClickListener(mChildCbClickListener);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderChild) view.getTag();
        }

        Object obj = getChild(groupPosition, childPosition);
        if (obj instanceof Shop) {
            Shop shop = (Shop) obj;
            viewHolder.shop.setText(shop.shop_name);
            // The tag is reset on every bind because rows are recycled; the click listener reads
            // the shop from it.
            viewHolder.cb.setTag(shop);
            viewHolder.cb.setSelected(shop.isSelected);
            // Disabled shops get a disabled checkbox and another text colour, except in non-check
            // mode, where nothing is checkable and the text keeps the normal colour.
            if (!shop.isEnable()) {
                viewHolder.cb.setEnabled(false);
                viewHolder.shop.setTextColor(0xff999999);
                if (!canCheck) {
                    viewHolder.shop.setTextColor(0xff333333);
                }
            } else {
                viewHolder.cb.setEnabled(true);
                viewHolder.shop.setTextColor(0xff333333);
            }
        }

        // The last shop of a city hides its divider; INVISIBLE keeps the row height unchanged.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        if (canCheck) {
            viewHolder.cb.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cb.setVisibility(View.GONE);
        }
        
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int result = 0;
        if (mCouponCity != null && groupPosition < mCouponCity.length) {
            City city = mCouponCity[groupPosition];
            if (city != null && city.shop_list != null) {
                result = city.shop_list.length;
            }
        }
        return result;
    }

    @Override

    public Object getGroup(int groupPosition) {
        // Returns null only when no list is set.
        if (mCouponCity != null) {
            return mCouponCity[groupPosition];
        }
        return null;
    }

    /**
     * Counts every slot of each shop array, null entries included, while getTotalSelectedCount
     * skips null entries.
     */
    public int getTotalCount() {
        int total = 0;
        if (mCouponCity != null) {
            for (int i = 0; i < mCouponCity.length; i++) {
                total += getTotalCountPerCity(mCouponCity[i]);
            }
        }
        return total;
    }

    public int getTotalSelectedCount() {
        int total = 0;
        if (mCouponCity != null) {
            for (int i = 0; i < mCouponCity.length; i++) {
                total += getSelectedCountPerCity(mCouponCity[i]);
            }
        }
        return total;
    }

    /**
     * True for a null city, a missing or empty shop array, or a city whose shops are all null or
     * disabled.
     */
    private boolean isCityAllDisable(City city) {
        boolean result = true;
        if (city != null && city.shop_list != null) {
            for (int i = 0; i < city.shop_list.length; i++) {
                if (city.shop_list[i] != null && city.shop_list[i].isEnable()) {
                    result = false;
                    break;
                }
            }
        }
        return result;

    }

    /**
     * True when every enabled shop is selected, but forced to false when the city has no enabled
     * shop, so such a city never shows as checked; for example, 3 shops with 1 disabled and the
     * other 2 selected gives true.
     */
    private boolean isCityAllSelected(City city) {
        boolean result = true;
        if (city != null && city.shop_list != null) {
            for (int i = 0; i < city.shop_list.length; i++) {
                if (city.shop_list[i] != null && city.shop_list[i].isEnable() && !city.shop_list[i].isSelected) {
                    result = false;
                    break;
                }
            }
        }

        if (isCityAllDisable(city)) {
            result = false;
        }

        return result;
    }

    private int getTotalCountPerCity(City city) {
        int total = 0;
        if (city != null && city.shop_list != null) {
            total = city.shop_list.length;
        }
        return total;
    }

    private int getSelectedCountPerCity(City city) {
        int total = 0;
        if (city != null && city.shop_list != null) {
            for (int i = 0; i < city.shop_list.length; i++) {
                if (city.shop_list[i] != null && city.shop_list[i].isSelected) {
                    total++;
                }
            }
        }
        return total;
    }

    @Override
    public int getGroupCount() {
        int result = 0;
        if (mCouponCity != null) {
            result = mCouponCity.length;
        }
        return result;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup viewHolder = null;
        View view = convertView;
        if (view == null) {
            viewHolder = new ViewHolderGroup(this);
            view = View.inflate(mContext, R.layout.item_select_join_shop_group, null);
            viewHolder.divider = view.findViewById(R.id.divider);
            viewHolder.arrow = (ImageView) view.findViewById(R.id.arrow);
            viewHolder.city = (TextView) view.findViewById(R.id.city);
            viewHolder.count = (TextView) view.findViewById(R.id.count);
            viewHolder.cb = (ImageView) view.findViewById(R.id.cb);
            // Like the child listener, the group listener is attached only when the row is
            // inflated.
            viewHolder.cb.setOnClickListener(mGroupCbClickListener);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderGroup) view.getTag();
        }

        Object obj = getGroup(groupPosition);
        if (obj instanceof City) {
            City city = (City) obj;
            viewHolder.city.setText(city.city_name);
            if (canCheck) {
                // In check mode the count shows selected over total, for example "(2/5)";
                // otherwise it shows only "(5)".
                viewHolder.count.setText("(" + getSelectedCountPerCity(city) + "/" + getTotalCountPerCity(city) + ")");
            } else {
                viewHolder.count.setText("(" + getTotalCountPerCity(city) + ")");
            }
            viewHolder.cb.setTag(city);
            // The group listener reads this state back to decide whether a tap selects or clears
            // the city.
            viewHolder.cb.setSelected(isCityAllSelected(city));
        }

        // Expanded groups show their divider and the up arrow, and collapsed ones hide the divider
        // and show the down arrow.
        if (isExpanded) {
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.arrow.setImageResource(R.drawable.joinshop_up_arrow);
        } else {
            viewHolder.divider.setVisibility(View.INVISIBLE);
            viewHolder.arrow.setImageResource(R.drawable.joinshop_down_arrow);
        }
        if (canCheck) {
            viewHolder.cb.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cb.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items; only their checkboxes react to taps.
        return false;
    }

    /**
     * When selecting, enabled shops become selected while disabled ones are cleared and counted;
     * when clearing, every non-null shop is cleared and counted. Example: a city of 5 shops with 2
     * disabled returns 2 when selecting and 5 when clearing. Passing notify as false lets
     * setAllSelected redraw only once at the end.
     */
    public int setGroupAllSelected(City city, boolean selected, boolean notify) {
        int count = 0;
        if (city != null && city.shop_list != null) {
            for (int i = 0; i < city.shop_list.length; i++) {
                if (city.shop_list[i] != null) {
                    if (selected && city.shop_list[i].isEnable()) {
                        city.shop_list[i].isSelected = true;
                    } else {
                        count++;
                        city.shop_list[i].isSelected = false;
                    }
                }
            }
            if (notify) {
                notifyDataSetChanged();
            }
        }

        return count;
    }

    /**
     * Sums setGroupAllSelected over all cities with notify off, then redraws once; returns 0
     * without a list.
     */
    public int setAllSelected(boolean selected) {
        int count = 0;
        if (mCouponCity != null) {
            for (int i = 0; i < mCouponCity.length; i++) {
                count += setGroupAllSelected(mCouponCity[i], selected, false);
            }
            notifyDataSetChanged();
        }
        return count;
    }

    /**
     * True for a null or empty list; any city whose shops are all disabled makes it false, so the
     * master checkbox cannot turn on by itself then.
     */
    public boolean isAllSelected() {
        boolean result = true;
        if (mCouponCity != null) {
            for (int i = 0; i < mCouponCity.length; i++) {
                if (!isCityAllSelected(mCouponCity[i])) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

}
