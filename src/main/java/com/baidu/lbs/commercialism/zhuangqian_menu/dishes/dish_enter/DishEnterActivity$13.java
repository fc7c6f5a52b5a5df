/*
 * Validates the box count as the user types, forwards the text to the presenter's modifyBoxNum and
 * toggles the field's delete button. A parsed value outside 0 to 127 shows an alert and resets the
 * field to 0.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$13
  implements TextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$13(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void afterTextChanged(Editable editable)
  {
    if (PatchProxy.isSupport(new Object[] { editable }, this, changeQuickRedirect, false, 2877, new Class[] { Editable.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { editable }, this, changeQuickRedirect, false, 2877, new Class[] { Editable.class }, Void.TYPE);
      return;
    }
    try
    {
      // Both parses throw on the same input, so empty text, non-numeric text or a number beyond
      // int range skips the check. For example, 128 or -1 is rejected, while 0 is accepted here
      // even though the minimum-count watcher rejects 0.
      if ((Integer.parseInt(editable.toString()) > 127) || (Integer.parseInt(editable.toString()) < 0))
      {
        AlertMessage.show("餐盒书在0~127之间");
        this.activity.mEtDishboxNum.setText("0");
        // Unlike the minimum-count watcher, this one also calls modifyBoxNum with the reset field
        // value before returning on a rejected value.
        this.activity.mPresenter.modifyBoxNum(this.activity.mEtDishboxNum.getText().toString());
        return;
      }
    }
    // Empty or non-numeric input is passed on unchecked
    catch (Exception e) {}
    // Reached both for accepted values and for unparsable text.
    this.activity.mPresenter.modifyBoxNum(editable.toString());
    // Empty text hides the delete button (GONE, 8); any other text shows it (VISIBLE, 0).
    if (editable.toString().isEmpty()) {
      this.activity.mBtnDishBoxDel.setVisibility(8);
    } else {
      this.activity.mBtnDishBoxDel.setVisibility(0);
    }
  }
  
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence text, int start, int before, int count) {}
}
