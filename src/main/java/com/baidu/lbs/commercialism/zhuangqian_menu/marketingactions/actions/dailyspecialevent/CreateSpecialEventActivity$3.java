/*
 * Acts as one click handler shared by the form's buttons and fields. The clicked view is compared
 * by identity with each activity field, and the matching branch logs a statistics event where
 * present, then opens the related picker window or screen, toggles the advanced section or starts
 * publishing. The branches are separate if statements rather than an else chain, so every check
 * runs on each click. The date and time branches set mCurCalendar or mCurTimeWheel first, and the
 * selection listeners read that value to decide which value to write.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;
import android.widget.Toast;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$3 implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;

   CreateSpecialEventActivity$3(CreateSpecialEventActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4080, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4080, new Class[]{View.class}, Void.TYPE);
      } else {
         if(view == this.activity.mInputDelete) {
            StatService.onEvent(this.activity, "create_special_event", "天天特价主题");
            this.activity.mTopic.setText("");
         }

         if(view == this.activity.mJoinShop) {
            StatService.onEvent(this.activity, "create_special_event", "天天特价参与门店");
            // Shop selection opens only when the suggestion data is loaded and lists at least one
            // city shop. Otherwise the click is only logged.
            if(this.activity.mSpecialEventCreateSuggest != null && this.activity.mSpecialEventCreateSuggest.city_shop_list != null && this.activity.mSpecialEventCreateSuggest.city_shop_list.length > 0) {
               this.activity.startSelectJoinShopActivityForResult();
            }
         }

         if(view == this.activity.mSpecialEventStartTime) {
            StatService.onEvent(this.activity, "create_special_event", "天天特价活动开始日期");
            // mCurCalendar must be set before the window opens, because the calendar listener
            // compares it with CALENDAR_START and CALENDAR_END to decide whether the pick becomes
            // the start date or the end date.
            this.activity.mCurCalendar = this.activity.CALENDAR_START;
            this.activity.showCalendarWindow();
         }

         if(view == this.activity.mSpecialEventEndTime) {
            StatService.onEvent(this.activity, "create_special_event", "天天特价活动截止日期");
            this.activity.mCurCalendar = this.activity.CALENDAR_END;
            this.activity.showCalendarWindow();
         }

         if(view == this.activity.mRubberStartTime) {
            // mCurTimeWheel likewise tells the time wheel's confirm listener whether to write the
            // start time or the end time.
            this.activity.mCurTimeWheel = this.activity.TIME_START;
            this.activity.showTimeWheelWindow();
         }

         if(view == this.activity.mRubberEndTime) {
            this.activity.mCurTimeWheel = this.activity.TIME_END;
            this.activity.showTimeWheelWindow();
         }

         if(view == this.activity.mAddCommodityButton) {
            StatService.onEvent(this.activity, "create_special_event", "天天特价添加商品");
            // Supplier accounts must pick at least one joining shop before adding commodities; a
            // null or empty joinShops shows a short toast instead.
            if(LoginManager.getInstance().isSupplier() && (this.activity.mSpecialEventCreate.joinShops == null || this.activity.mSpecialEventCreate.joinShops.size() == 0)) {
               Toast.makeText(this.activity, "请选择参与门店", 0).show();
            } else {
               this.activity.startAddingCommodityActivityForResult();
            }
         }

         if(view == this.activity.mActivityDesc) {
            this.activity.showActivityDescWindow();
         }

         if(view == this.activity.mStartingPrice) {
            this.activity.showStartingPriceWindow();
         }

         if(view == this.activity.mOtherShoppingLimit) {
            this.activity.showOtherShoppingLimitWindow();
         }

         if(view == this.activity.mAdvanceOptionBtn) {
            // XOR with true flips the flag, and refreshUI(false) redraws the form to show or hide
            // the advanced options.
            this.activity.advancedOption = this.activity.advancedOption ^ true;
            this.activity.refreshUI(false);
         }

         if(view == this.activity.mShoppingMaxPerDay) {
            // All three purchase limit views log the same event label.
            StatService.onEvent(this.activity, "create_special_event", "天天特价抢购上限");
            this.activity.showShoppingMaxPerDayWindow();
         }

         if(view == this.activity.mShoppingMaxPerOrder) {
            StatService.onEvent(this.activity, "create_special_event", "天天特价抢购上限");
            this.activity.showShoppingMaxPerOrderWindow();
         }

         if(view == this.activity.mShoppingMaxPerTypePerDay) {
            StatService.onEvent(this.activity, "create_special_event", "天天特价抢购上限");
            this.activity.showShoppingMaxPerTypePerDay();
         }

         if(view == this.activity.mSpecialEventProtocalContent) {
            StatService.onEvent(this.activity, "create_special_event", "天天特价营销协议");
            this.activity.startSpecialEventProtocalContentActivity();
         }

         if(view == this.activity.mSave) {
            StatService.onEvent(this.activity, "create_special_event", "天天特价发布");
            // The confirmation dialog appears only when checkEnter accepts the form.
            if(this.activity.checkEnter()) {
               this.activity.showCreateDialog();
            }
         }

         // This runs after every branch, so the soft keyboard is hidden on any click handled here.
         Util.dismissInputMethod(view);
      }
   }
}
