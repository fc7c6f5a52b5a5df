package com.baidu.lbs.commercialism.print;

import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler shared by the six count buttons and the save button.
 */
public class PrinterSettingTicketActivity$1 implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  final PrinterSettingTicketActivity activity;

  PrinterSettingTicketActivity$1(PrinterSettingTicketActivity printerSettingTicketActivity) {
    activity = printerSettingTicketActivity;
  }

  @Override
  public void onClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2568, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2568, new Class[]{View.class}, Void.TYPE);
    } else {
      switch (v.getId()) {
        case R.id.img_bt_plus_customer: {
          // Counts move one step at a time within 1..5. For example, plus at 5 keeps 5 and minus
          // at 1 keeps 1.
          if (activity.mDefalutCustomerTicketCount < 5) {
            activity.mDefalutCustomerTicketCount = activity.mDefalutCustomerTicketCount + 1;
          }
          break;
        }
        case R.id.img_bt_minus_customer: {
          if (activity.mDefalutCustomerTicketCount > 1) {
            activity.mDefalutCustomerTicketCount = activity.mDefalutCustomerTicketCount - 1;
          }
          break;
        }
        case R.id.img_bt_plus_shop: {
          if (activity.mDefalutShopTicketCount < 5) {
            activity.mDefalutShopTicketCount = activity.mDefalutShopTicketCount + 1;
          }
          break;
        }
        case R.id.img_bt_minus_shop: {
          if (activity.mDefalutShopTicketCount > 1) {
            activity.mDefalutShopTicketCount = activity.mDefalutShopTicketCount - 1;
          }
          break;
        }
        case R.id.img_bt_plus_cook: {
          if (activity.mDefalutCookTicketCount < 5) {
            activity.mDefalutCookTicketCount = activity.mDefalutCookTicketCount + 1;
          }
          break;
        }
        case R.id.img_bt_minus_cook: {
          if (activity.mDefalutCookTicketCount > 1) {
            activity.mDefalutCookTicketCount = activity.mDefalutCookTicketCount - 1;
          }
          break;
        }
        case R.id.ok: {
          activity.saveSettings();
          break;
        }
        default:
      }
      // Any click marks the screen modified, even one that left a count unchanged at its bound.
      // refresh then redraws the buttons for the new count.
      activity.mIsModified = true;
      activity.refresh();
    }
  }
}
