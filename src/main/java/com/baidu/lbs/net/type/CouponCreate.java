/*
 * Holds the form values for creating a coupon activity and tells one registered listener when the
 * form becomes ready. Each public setter stores its value and then calls refreshData. That method
 * calls onDataChange only when a listener is set and isDataReady passes: get_rule must be nonzero,
 * customer_type must not be -1, and a supplier login also needs a non-null shop_list. Register the
 * listener before calling the setters, because registering does not notify by itself. Writing
 * straight to the public fields skips refreshData, so such writes change readiness without any
 * callback.
 */
package com.baidu.lbs.net.type;

import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CouponCreate {
    /**
     * Set by the Robust library when a patch is loaded; while no patch is present, the methods run
     * their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String activity_name;
    public int activity_type;
    public List<Shop> shop_list;
    public long start_time;
    public long end_time;
    public int coupon_amount;
    public int coupon_stock_total;
    public int coupon_stock_day;
    public int day_give;
    public int fan_limit_amount;
    public int fan_direct; // 0-定向到新粉, 1-直接领取 2-凭券通知 3定向到老粉
    public int coupon_limit_amount;
    public int get_rule;
    public int use_direct; // 1-不限制 ， 2-避开满减和品类红包 3-避开品类红包
    public int is_receive_invalid;
    public int coupon_invalid_days;
    public int is_conflict_activity;//判断购物车有无同商户下的其他活动
    /**
     * Starts at -1, which isDataReady reads as no target user chosen yet, so a fresh object is
     * never ready until setCustomer_type gives another value.
     */
    public int customer_type = -1;//目标用户
    /**
     * No setter exists for this field or the two fields below, so assigning them never triggers
     * refreshData.
     */
    public int is_support_conflict_coupoon;//0不支持， 1支持
    public int coupon_invalid_days_after_activity_day;
    public int coupon_invalid_days_since_getting_day;

    /**
     * The single receiver of readiness callbacks; it is transient, so Java serialization leaves it
     * out, and setting a new one replaces the previous listener.
     */
    private transient OnCouponDataChangeListener onCouponDataChangeListener;

    /**
     * Called after each setter's write. Example: with a listener set, get_rule 1, customer_type 0
     * and a non-supplier login, it logs and calls onDataChange; with get_rule still 0, nothing
     * happens. It fires on every qualifying set, even when the value did not change, so a listener
     * may be called many times.
     */
    private void refreshData() {
        // Robust patch dispatch: when PatchProxy reports a patch for this method, the patched body
        // runs instead and the local check is skipped; every method here that calls PatchProxy
        // follows this pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5794, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5794, new Class[0], Void.TYPE);
        } else if (onCouponDataChangeListener != null && isDataReady()) {
            Log.i("CouponCreate", "list-ready--");
            onCouponDataChangeListener.onDataChange();
        }
    }

    /**
     * Public, so callers can also poll readiness without registering a listener.
     */
    public boolean isDataReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5813, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5813, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The supplier check reads the LoginManager singleton on each call, so the result can
        // change with the login even when no field changes. Example: get_rule 2, customer_type 1,
        // a supplier login and a null shop_list give false; after setShop_list with any list, even
        // an empty one, the result is true.
        return get_rule != 0 && customer_type != -1 && (!LoginManager.getInstance().isSupplier() || shop_list != null);
    }

    /**
     * Each setter below follows the same order: patch check, field write, then refreshData, so the
     * listener always sees the new value already stored.
     */
    public void setActivity_name(String activity_name) {
        if (PatchProxy.isSupport(new Object[]{activity_name}, this, changeQuickRedirect, false, 5795, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity_name}, this, changeQuickRedirect, false, 5795, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.activity_name = activity_name;
        refreshData();
    }

    public void setActivity_type(int activity_type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(activity_type)}, this, changeQuickRedirect, false, 5796, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(activity_type)}, this, changeQuickRedirect, false, 5796, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.activity_type = activity_type;
        refreshData();
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through here
     * but do not trigger refreshData; passing null makes a supplier login not ready.
     */
    public void setShop_list(List<Shop> shop_list) {
        if (PatchProxy.isSupport(new Object[]{shop_list}, this, changeQuickRedirect, false, 5797, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shop_list}, this, changeQuickRedirect, false, 5797, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.shop_list = shop_list;
        refreshData();
    }

    /**
     * start_time and end_time do not enter isDataReady, so setting them only re-announces a form
     * that is already ready.
     */
    public void setStart_time(long start_time) {
        if (PatchProxy.isSupport(new Object[]{new Long(start_time)}, this, changeQuickRedirect, false, 5798, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(start_time)}, this, changeQuickRedirect, false, 5798, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.start_time = start_time;
        refreshData();
    }

    public void setEnd_time(long end_time) {
        if (PatchProxy.isSupport(new Object[]{new Long(end_time)}, this, changeQuickRedirect, false, 5799, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(end_time)}, this, changeQuickRedirect, false, 5799, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.end_time = end_time;
        refreshData();
    }

    /**
     * The amount and stock setters store the int as given, with no range check, so values such as
     * 0 pass unchanged to whatever reads them.
     */
    public void setCoupon_amount(int coupon_amount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(coupon_amount)}, this, changeQuickRedirect, false, 5800, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(coupon_amount)}, this, changeQuickRedirect, false, 5800, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.coupon_amount = coupon_amount;
        refreshData();
    }

    public void setCoupon_stock_total(int coupon_stock_total) {
        if (PatchProxy.isSupport(new Object[]{new Integer(coupon_stock_total)}, this, changeQuickRedirect, false, 5801, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(coupon_stock_total)}, this, changeQuickRedirect, false, 5801, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.coupon_stock_total = coupon_stock_total;
        refreshData();
    }

    public void setCoupon_stock_day(int coupon_stock_day) {
        if (PatchProxy.isSupport(new Object[]{new Integer(coupon_stock_day)}, this, changeQuickRedirect, false, 5802, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(coupon_stock_day)}, this, changeQuickRedirect, false, 5802, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.coupon_stock_day = coupon_stock_day;
        refreshData();
    }

    public void setDay_give(int day_give) {
        if (PatchProxy.isSupport(new Object[]{new Integer(day_give)}, this, changeQuickRedirect, false, 5803, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(day_give)}, this, changeQuickRedirect, false, 5803, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.day_give = day_give;
        refreshData();
    }

    public void setFan_limit_amount(int fan_limit_amount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fan_limit_amount)}, this, changeQuickRedirect, false, 5804, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(fan_limit_amount)}, this, changeQuickRedirect, false, 5804, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.fan_limit_amount = fan_limit_amount;
        refreshData();
    }

    public void setFan_direct(int fan_direct) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fan_direct)}, this, changeQuickRedirect, false, 5805, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(fan_direct)}, this, changeQuickRedirect, false, 5805, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.fan_direct = fan_direct;
        refreshData();
    }

    public void setCoupon_limit_amount(int coupon_limit_amount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(coupon_limit_amount)}, this, changeQuickRedirect, false, 5807, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(coupon_limit_amount)}, this, changeQuickRedirect, false, 5807, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.coupon_limit_amount = coupon_limit_amount;
        refreshData();
    }

    /**
     * isDataReady treats 0 as no rule chosen, so setGet_rule(0) takes the form back to not ready.
     */
    public void setGet_rule(int get_rule) {
        if (PatchProxy.isSupport(new Object[]{new Integer(get_rule)}, this, changeQuickRedirect, false, 5806, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(get_rule)}, this, changeQuickRedirect, false, 5806, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.get_rule = get_rule;
        refreshData();
    }

    public void setUse_direct(int use_direct) {
        if (PatchProxy.isSupport(new Object[]{new Integer(use_direct)}, this, changeQuickRedirect, false, 5808, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(use_direct)}, this, changeQuickRedirect, false, 5808, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.use_direct = use_direct;
        refreshData();
    }

    public void setIs_receive_invalid(int is_receive_invalid) {
        if (PatchProxy.isSupport(new Object[]{new Integer(is_receive_invalid)}, this, changeQuickRedirect, false, 5809, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(is_receive_invalid)}, this, changeQuickRedirect, false, 5809, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.is_receive_invalid = is_receive_invalid;
        refreshData();
    }

    public void setCoupon_invalid_days(int coupon_invalid_days) {
        if (PatchProxy.isSupport(new Object[]{new Integer(coupon_invalid_days)}, this, changeQuickRedirect, false, 5810, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(coupon_invalid_days)}, this, changeQuickRedirect, false, 5810, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.coupon_invalid_days = coupon_invalid_days;
        refreshData();
    }

    public void setIs_conflict_activity(int is_conflict_activity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(is_conflict_activity)}, this, changeQuickRedirect, false, 5811, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(is_conflict_activity)}, this, changeQuickRedirect, false, 5811, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.is_conflict_activity = is_conflict_activity;
        refreshData();
    }

    /**
     * Passing -1 returns the form to the unset state that isDataReady rejects.
     */
    public void setCustomer_type(int customer_type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(customer_type)}, this, changeQuickRedirect, false, 5812, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(customer_type)}, this, changeQuickRedirect, false, 5812, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.customer_type = customer_type;
        refreshData();
    }

    /**
     * Does not call refreshData, so a form that is already ready is not announced until the next
     * setter call.
     */
    public void setOnCouponDataChangeListener(OnCouponDataChangeListener onDataChangeListener) {
        this.onCouponDataChangeListener = onDataChangeListener;
    }

    /**
     * The callback carries no data, so the receiver reads the values from the CouponCreate it
     * registered on.
     */
    public interface OnCouponDataChangeListener {
        void onDataChange();
    }
}
