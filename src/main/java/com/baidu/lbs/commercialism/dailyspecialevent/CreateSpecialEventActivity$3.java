/*
 * Shared click handler for the form's controls. Each tapped view is compared by identity with the
 * activity's widgets; the matching branch logs an analytics event where present, then opens a
 * popup, calendar, time wheel or child screen, or toggles state. The date and time branches first
 * record which end is being edited in mCurCalendar or mCurTimeWheel, so the later selection can
 * tell which field to fill. Publishing runs checkEnter before the confirmation dialog.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;
import android.widget.Toast;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

class CreateSpecialEventActivity$3 implements View.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$3(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (v == this.this$0.mInputDelete) {
            StatService.onEvent(this.this$0, "create_special_event", "天天特价主题");
            this.this$0.mTopic.setText("");
        }
        if (v == this.this$0.mJoinShop) {
            StatService.onEvent(this.this$0, "create_special_event", "天天特价参与门店");
            // The shop picker opens only once suggestions have loaded with at least one city. With
            // a null suggestion, a null list or an empty array, the tap only logs the event.
            if (!(this.this$0.mSpecialEventCreateSuggest == null || this.this$0.mSpecialEventCreateSuggest.city_shop_list == null || this.this$0.mSpecialEventCreateSuggest.city_shop_list.length <= 0)) {
                this.this$0.startSelectJoinShopActivityForResult();
            }
        }
        if (v == this.this$0.mSpecialEventStartTime) {
            StatService.onEvent(this.this$0, "create_special_event", "天天特价活动开始日期");
            // The calendar listener reads this marker to decide whether the picked date is the
            // start or the end.
            this.this$0.mCurCalendar = this.this$0.CALENDAR_START;
            this.this$0.showCalendarWindow();
        }
        if (v == this.this$0.mSpecialEventEndTime) {
            StatService.onEvent(this.this$0, "create_special_event", "天天特价活动截止日期");
            this.this$0.mCurCalendar = this.this$0.CALENDAR_END;
            this.this$0.showCalendarWindow();
        }
        if (v == this.this$0.mRubberStartTime) {
            this.this$0.mCurTimeWheel = this.this$0.TIME_START;
            this.this$0.showTimeWheelWindow();
        }
        if (v == this.this$0.mRubberEndTime) {
            this.this$0.mCurTimeWheel = this.this$0.TIME_END;
            this.this$0.showTimeWheelWindow();
        }
        if (v == this.this$0.mAddCommodityButton) {
            StatService.onEvent(this.this$0, "create_special_event", "天天特价添加商品");
            // Non-supplier accounts add commodities directly. Supplier accounts need at least one
            // participating shop first; otherwise a short toast asks them to select shops.
            if (!LoginManager.getInstance().isSupplier()) {
                this.this$0.startAddingCommodityActivityForResult();
            } else if (this.this$0.mSpecialEventCreate.joinShops == null || this.this$0.mSpecialEventCreate.joinShops.size() == 0) {
                Toast.makeText(this.this$0, "请选择参与门店", 0).show();
            } else {
                this.this$0.startAddingCommodityActivityForResult();
            }
        }
        if (v == this.this$0.mActivityDesc) {
            this.this$0.showActivityDescWindow();
        }
        if (v == this.this$0.mStartingPrice) {
            this.this$0.showStartingPriceWindow();
        }
        if (v == this.this$0.mOtherShoppingLimit) {
            this.this$0.showOtherShoppingLimitWindow();
        }
        if (v == this.this$0.mAdvanceOptionBtn) {
            // Flips the advanced-options flag and redraws the form with it.
            this.this$0.advancedOption = !this.this$0.advancedOption;
            this.this$0.refreshUI(false);
        }
        if (v == this.this$0.mShoppingMaxPerDay) {
            StatService.onEvent(this.this$0, "create_special_event", "天天特价抢购上限");
            this.this$0.showShoppingMaxPerDayWindow();
        }
        if (v == this.this$0.mShoppingMaxPerOrder) {
            // Uses the same event label as the other two purchase-limit buttons.
            StatService.onEvent(this.this$0, "create_special_event", "天天特价抢购上限");
            this.this$0.showShoppingMaxPerOrderWindow();
        }
        if (v == this.this$0.mShoppingMaxPerTypePerDay) {
            StatService.onEvent(this.this$0, "create_special_event", "天天特价抢购上限");
            this.this$0.showShoppingMaxPerTypePerDay();
        }
        if (v == this.this$0.mSpecialEventProtocalContent) {
            StatService.onEvent(this.this$0, "create_special_event", "天天特价营销协议");
            this.this$0.startSpecialEventProtocalContentActivity();
        }
        if (v == this.this$0.mSave) {
            StatService.onEvent(this.this$0, "create_special_event", "天天特价发布");
            // The confirmation dialog appears only when checkEnter returns true.
            if (this.this$0.checkEnter()) {
                this.this$0.showCreateDialog();
            }
        }
        // Runs after every click, including ones that matched no branch.
        Util.dismissInputMethod(v);
    }
}
