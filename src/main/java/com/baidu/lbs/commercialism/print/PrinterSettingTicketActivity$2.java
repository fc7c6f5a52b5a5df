package com.baidu.lbs.commercialism.print;

import android.widget.CompoundButton;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Check-change handler shared by the three ticket checkboxes.
 */
public class PrinterSettingTicketActivity$2 implements CompoundButton.OnCheckedChangeListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  final PrinterSettingTicketActivity activity;

  PrinterSettingTicketActivity$2(PrinterSettingTicketActivity printerSettingTicketActivity) {
    activity = printerSettingTicketActivity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2569, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2569, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
    } else {
      int id = buttonView.getId();
      switch (id) {
        case R.id.check_customer: {
          // the customer ticket cannot be switched off
          if (!activity.mCheckCustomer.isChecked()) {
            // setChecked(true) re-enters this method with the box already checked, which changes
            // nothing further, so there is no loop.
            activity.mCheckCustomer.setChecked(true);
          }
          break;
        }
        case R.id.check_shop: {
          if (!activity.mCheckShop.isChecked()) {
            activity.mCheckShop.setChecked(false);
          } else {
            activity.mCheckShop.setChecked(true);
          }
          break;
        }
        case R.id.check_cook: {
          if (!activity.mCheckCook.isChecked()) {
            activity.mCheckCook.setChecked(false);
          } else {
            activity.mCheckCook.setChecked(true);
          }
          break;
        }
      }
      // Customer changes never mark the screen modified, since that box always ends up checked
      // again. Shop and cook toggles do enable saving.
      if (id != R.id.check_customer) {
        activity.mIsModified = true;
      }
      activity.refresh();
    }
  }
}
