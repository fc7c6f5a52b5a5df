/*
 * Reacts to the time-slot radio group. The opening-hours option hides the custom time row and
 * marks the event as using opening time. The custom option shows the row, clears that flag and
 * fills both labels from the model's stored times.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.widget.RadioGroup;

import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

class CreateSpecialEventActivity$6 implements RadioGroup.OnCheckedChangeListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$6(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        StatService.onEvent(this.this$0, "create_special_event", "特价活动时段种类选择");
        // Any other checked id changes nothing, though the event is still logged.
        if (checkedId == this.this$0.mDailyRubberOpentime.getId()) {
            Util.hideView(this.this$0.mRubberTimeWrapper);
            this.this$0.mSpecialEventCreate.isOpenTime = true;
        } else if (checkedId == this.this$0.mDailyRubberCustomDefined.getId()) {
            Util.showView(this.this$0.mRubberTimeWrapper);
            this.this$0.mSpecialEventCreate.isOpenTime = false;
            this.this$0.mRubberStartTime.setText(this.this$0.mSpecialEventCreate.rubberStartTime);
            this.this$0.mRubberEndTime.setText(this.this$0.mSpecialEventCreate.rubberEndTime);
        }
    }
}
