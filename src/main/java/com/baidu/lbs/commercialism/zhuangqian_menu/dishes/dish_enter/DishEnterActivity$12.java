/*
 * Validates the minimum purchase count as the user types, then hands the text to the presenter and
 * toggles the field's delete button. A parsed value outside 1 to 127 shows an alert and rewrites
 * the field to 1, and that value is not forwarded.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$12
  implements TextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$12(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void afterTextChanged(Editable editable)
  {
    if (PatchProxy.isSupport(new Object[] { editable }, this, changeQuickRedirect, false, 2876, new Class[] { Editable.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { editable }, this, changeQuickRedirect, false, 2876, new Class[] { Editable.class }, Void.TYPE);
      return;
    }
    try
    {
      // Text too large for an int, such as 3000000000, makes parseInt throw, so it skips the range
      // check just like empty text.
      int count = Integer.parseInt(editable.toString());
      // For example, 0 or 128 is rejected and replaced by 1, while 5 passes on to
      // modifyMinOrderCount.
      if ((count <= 0) || (count > 127))
      {
        AlertMessage.show("最小购买数在1~127之间");
        this.activity.mEtDishMincount.setText("1");
        // Returning here skips both modifyMinOrderCount and the button toggle for the rejected
        // text.
        return;
      }
    }
    // Empty or non-numeric input is passed on unchecked
    catch (Exception e) {}
    this.activity.mPresenter.modifyMinOrderCount(editable.toString());
    // An empty field hides the delete button (GONE, 8); any text, even non-numeric text, shows it
    // (VISIBLE, 0).
    if (editable.toString().isEmpty()) {
      this.activity.mBtnDishMinDel.setVisibility(8);
    } else {
      this.activity.mBtnDishMinDel.setVisibility(0);
    }
  }
  
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence text, int start, int before, int count) {}
}
