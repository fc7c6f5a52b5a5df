/*
 * Lets the user edit the shop's ivr_phone number and save it to the server. createContentView
 * builds the field, pre-fills it from the ShopInfoDetailManager cache and wires up the nested
 * watcher and clear-icon listener. Each text change calls refreshTitleRight, which toggles the
 * save button and the clear icon. Tapping save trims the text into mPhoneText and sends it through
 * NetInterface. The UpdateIvrPhoneCallback then reads that same field to update the cache before
 * closing the screen.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.ivrphone;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.lbs.util.AlertMessage;
import android.text.Editable;

public class IvrPhoneActivity
  extends BaseTitleActivity
{
  /**
   * When PatchProxy.isSupport matches a method here, that method hands its call to accessDispatch
   * and returns that result instead of running its own body; the nested classes follow the same
   * pattern.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private ImageView mDelView;
  /**
   * Captured in onRightClick and read back by the success callback, so the cache stores exactly
   * the value that was sent.
   */
  String mPhoneText;
  EditText mPhoneView;
  private NetCallback<Void> mUpdateIvrPhoneCallback = new UpdateIvrPhoneCallback(this);
  
  /**
   * Save is enabled only for non-blank input: "  123 " trims to length 3 and enables it, while "
   * " trims to length 0 and disables it.
   */
  final void refreshTitleRight()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4824, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4824, new Class[0], Void.TYPE);
      return;
    }
    if (this.mPhoneView.getText().toString().trim().length() > 0)
    {
      // The label's text view is toggled along with its parent, so its enabled look matches
      // whether the button can be clicked.
      this.mTitle.getmRightView().setEnabled(true);
      this.mTitle.getmRightView().getmTextView().setEnabled(true);
      this.mDelView.setVisibility(View.VISIBLE);
      return;
    }
    this.mTitle.getmRightView().setEnabled(false);
    this.mTitle.getmRightView().getmTextView().setEnabled(false);
    // The icon keeps its layout space instead of shifting the field.
    this.mDelView.setVisibility(View.INVISIBLE);
  }
  
  @Override
  public void completeTitleView()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4822, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4822, new Class[0], Void.TYPE);
      return;
    }
    super.completeTitleView();
    this.mTitle.setRightText(R.string.store_title_save);
  }
  
  @Override
  public View createContentView()
  {
    if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4820, new Class[0], View.class))) {
      return (View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4820, new Class[0], View.class);
    }
    // No parent is given, so the inflated view is returned unattached for the base class to place.
    View view = View.inflate(this, R.layout.activity_ivr_phone, null);
    this.mPhoneView = ((EditText)view.findViewById(R.id.ivr_phone_edit));
    // The watcher is attached before the pre-fill below, so setText already triggers
    // refreshTitleRight.
    this.mPhoneView.addTextChangedListener(this.mTextWatcher);
    this.mDelView = ((ImageView)view.findViewById(R.id.ivr_phone_del));
    this.mDelView.setOnClickListener(this.mOnClickListener);
    // If the detail, its shopTrade or its ivr_phone is null, the field stays empty.
    ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
    if ((shopInfoDetail != null) && (shopInfoDetail.shopTrade != null) && (shopInfoDetail.shopTrade.ivr_phone != null))
    {
      this.mPhoneView.setText(shopInfoDetail.shopTrade.ivr_phone);
      // Puts the cursor after the last character, for example at index 11 for an 11-digit number.
      this.mPhoneView.setSelection(shopInfoDetail.shopTrade.ivr_phone.length());
    }
    // Needed when nothing was pre-filled, because then no text change fires and the title state
    // would otherwise never be set.
    refreshTitleRight();
    return view;
  }
  
  @Override
  public String getMidText()
  {
    if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4821, new Class[0], String.class))) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4821, new Class[0], String.class);
    }
    return getResources().getString(R.string.ivr_phone_title);
  }
  
  @Override
  public void onRightClick()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4823, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4823, new Class[0], Void.TYPE);
      return;
    }
    super.onRightClick();
    // The trimmed text is stored before the request, because the callback needs it after the
    // network call returns.
    this.mPhoneText = this.mPhoneView.getText().toString().trim();
    // The request is asynchronous, so the screen stays open until onRequestSuccess closes it.
    NetInterface.updateShopBusinessIvrPhone(this.mPhoneText, this.mUpdateIvrPhoneCallback);
  }
  
  /**
   * Both helpers are assigned when the instance is constructed, so they are set before any
   * lifecycle callback uses them.
   */
  private View.OnClickListener mOnClickListener = new ClearPhoneClickListener(this);
  private TextWatcher mTextWatcher = new PhoneTextWatcher(this);

    public static class UpdateIvrPhoneCallback
      extends NetCallback<Void>
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Reaches back into the activity for mPhoneText and for finishing the screen.
       */
      final IvrPhoneActivity activity;

      UpdateIvrPhoneCallback(IvrPhoneActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onRequestSuccess(int code, String msg, Void data)
      {
        if (PatchProxy.isSupport(new Object[] { new Integer(code), msg, data }, this, changeQuickRedirect, false, 4817, new Class[] { Integer.TYPE, String.class, Void.class }, Void.TYPE))
        {
          PatchProxy.accessDispatch(new Object[] { new Integer(code), msg, data }, this, changeQuickRedirect, false, 4817, new Class[] { Integer.TYPE, String.class, Void.class }, Void.TYPE);
          return;
        }
        // The cache is updated before finish, so screens that read ShopInfoDetailManager see the
        // new number.
        ShopInfoDetailManager.getInstance().setShopInfoIvrPhone(this.activity.mPhoneText);
        this.activity.finish();
        AlertMessage.show(this.activity.getResources().getString(R.string.ivr_phone_save_success));
      }
    }

    /**
     * Only afterTextChanged does anything, which means refreshTitleRight sees the text after each
     * edit is complete.
     */
    public static class PhoneTextWatcher
      implements TextWatcher
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      final IvrPhoneActivity activity;

      PhoneTextWatcher(IvrPhoneActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void afterTextChanged(Editable editable)
      {
        if (PatchProxy.isSupport(new Object[] { editable }, this, changeQuickRedirect, false, 4818, new Class[] { Editable.class }, Void.TYPE))
        {
          PatchProxy.accessDispatch(new Object[] { editable }, this, changeQuickRedirect, false, 4818, new Class[] { Editable.class }, Void.TYPE);
          return;
        }
        this.activity.refreshTitleRight();
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    }

    /**
     * Emptying the field triggers PhoneTextWatcher, which disables save and hides this icon.
     */
    public static class ClearPhoneClickListener
      implements View.OnClickListener
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      final IvrPhoneActivity activity;

      ClearPhoneClickListener(IvrPhoneActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onClick(View view)
      {
        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 4819, new Class[] { View.class }, Void.TYPE))
        {
          PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 4819, new Class[] { View.class }, Void.TYPE);
          return;
        }
        this.activity.mPhoneView.setText("");
      }
    }
}
