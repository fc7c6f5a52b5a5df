package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import android.text.InputFilter;
import android.text.Spanned;

import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Rejects the whole inserted text if any char fails isEmojiCharacter, shows a message and inserts
 * nothing.
 */
public class ScopeEditFragment$7
  implements InputFilter
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ScopeEditFragment fragment;
  
  ScopeEditFragment$7(ScopeEditFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    if ((PatchProxy.isSupport(new Object[] { source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend) }, this, changeQuickRedirect, false, 4741, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE }, CharSequence.class))) {
      return (CharSequence)PatchProxy.accessDispatch(new Object[] { source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend) }, this, changeQuickRedirect, false, 4741, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE }, CharSequence.class);
    }
    // Every char of source is checked, so a paste with one failing char is dropped entirely.
    int length = source.length();
    int index = 0;
    while (index < length)
    {
      if (!ScopeEditFragment.isEmojiCharacter(source.charAt(index)))
      {
        AlertMessage.show("不可输入表情符号");
        // Returning "" makes the EditText insert nothing in place of source.
        return "";
      }
      index += 1;
    }
    return source;
  }
}
