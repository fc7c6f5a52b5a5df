package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Accepts an insertion only if it is all ASCII digits '0' to '9'; otherwise the whole insertion is
 * dropped, with no message.
 */
public class ScopeEditFragment$8
  implements InputFilter
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ScopeEditFragment fragment;
  
  ScopeEditFragment$8(ScopeEditFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    if ((PatchProxy.isSupport(new Object[] { source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend) }, this, changeQuickRedirect, false, 4742, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE }, CharSequence.class))) {
      return (CharSequence)PatchProxy.accessDispatch(new Object[] { source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend) }, this, changeQuickRedirect, false, 4742, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE }, CharSequence.class);
    }
    // Deletions arrive with an empty source; returning "" keeps them as deletions.
    if ((source == null) || (source.length() == 0)) {
      return "";
    }
    // only digits are accepted
    int index = 0;
    while (index < source.length())
    {
      Character character = Character.valueOf(source.charAt(index));
      // Full-width or other Unicode digits fall outside this range and are rejected, e.g. "12a"
      // inserts nothing.
      if ((character.charValue() < '0') || (character.charValue() > '9')) {
        return "";
      }
      index += 1;
    }
    return source;
  }
}
