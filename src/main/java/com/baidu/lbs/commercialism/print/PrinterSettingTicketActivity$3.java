package com.baidu.lbs.commercialism.print;

import com.baidu.lbs.widget.printer.TicketConfigView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Receives option changes from both ticket config views.
 */
public class PrinterSettingTicketActivity$3 implements TicketConfigView.OnSelectChangedListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  final PrinterSettingTicketActivity activity;

  PrinterSettingTicketActivity$3(PrinterSettingTicketActivity printerSettingTicketActivity) {
    activity = printerSettingTicketActivity;
  }

  @Override
  public void onSelectChanged() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2570, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2570, new Class[0], Void.TYPE);
    } else {
      // Any toggled option marks the screen modified, so refresh enables the save button.
      activity.mIsModified = true;
      activity.refresh();
    }
  }
}
