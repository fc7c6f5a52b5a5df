/*
 * Lets the user choose which of three tickets (customer, shop, cook) the printer produces, how
 * many copies of each to print (1 to 5), and which extra item details the customer and shop
 * tickets carry. onCreate loads the stored values into the views through initData and
 * initSettings, and then refresh redraws the counts, the button states and which option panels are
 * visible. Three nested listener classes keep a reference back to the activity, change its
 * package-private counts, check boxes or mIsModified flag, and call refresh after each change.
 * Nothing is stored until the OK button reaches saveSettings, which writes everything to
 * SettingsManager and closes the screen; the back key closes it without saving.
 */
package com.baidu.lbs.commercialism.print;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.manager.PrinterSettingManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.printer.TicketConfigView;
import com.baidu.lbs.widget.printer.TicketConfigView.OnSelectChangedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrinterSettingTicketActivity extends BaseTitleActivity {
    /**
     * Static hook that PatchProxy checks at the top of each method below. When it supplies a
     * replacement for a method's id, that method returns the dispatched result and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copy count for the customer ticket, kept within 1..5 by the plus and minus handlers in
     * CountButtonClickListener. These fields are package-private so the listener classes can
     * change them.
     */
    int mDefalutCustomerTicketCount = 1;

    /**
     * Copy count for the shop ticket, with the same 1..5 range and the same fallback to 1 on load
     * as the customer count.
     */
    int mDefalutShopTicketCount = 1;

    /**
     * Copy count for the cook ticket, with the same 1..5 range and the same fallback to 1 on load
     * as the customer count.
     */
    int mDefalutCookTicketCount = 1;

    /**
     * OK button. refresh enables it only while mIsModified is true, and its click reaches
     * saveSettings through CountButtonClickListener.
     */
    private TextView mSavePrintSettingBtn;

    /**
     * Set by every handled click, by every shop or cook check change and by every ticket option
     * change. Cleared once in onCreate after the initial values are loaded. Customer check changes
     * never set it.
     */
    boolean mIsModified = false;

    /**
     * The check boxes are package-private because TicketCheckedChangeListener reads and sets them.
     * In refresh, their checked state decides whether the matching plus and minus buttons respond.
     */
    CheckBox mCheckShop;

    CheckBox mCheckCustomer;

    CheckBox mCheckCook;

    private ImageButton mImgBtnShopPlus;

    private ImageButton mImgBtnShopMinus;

    private TextView mTextViewTickShopCount;

    private ImageButton mImgBtnCustomerPlus;

    private ImageButton mImgBtnCustomerMinus;

    private TextView mTextViewTickCustomerCount;

    private ImageButton mImgBtnCookPlus;

    private ImageButton mImgBtnCookMinus;

    private TextView mTextViewTickCookCount;

    /**
     * Singleton that supplies mSettingsManager, the store used both to load and to save the counts
     * and check states.
     */
    private BlueToothManager mBlueToothManager;

    private SettingsManager mSettingsManager;

    /**
     * Dividers that refresh shows or hides together with the option panels.
     */
    private View mDashLineCustomer;

    private View mDashLineShop;

    /**
     * Option panel for the customer ticket. Its five selections are loaded from
     * PrinterSettingManager with index 1 and saved under the tick_customer_* keys.
     */
    private TicketConfigView mTicketConfigCustomer;

    /**
     * Option panel for the shop ticket. Its selections are loaded from PrinterSettingManager with
     * index 0 and saved under the tick_shop_* keys.
     */
    private TicketConfigView mTicketConfigShop;

    /**
     * Fetched when the activity is constructed, so it is ready before onCreate runs initSettings.
     */
    private PrinterSettingManager mPrinterSettingManager = PrinterSettingManager.getInstance();

    /**
     * Supplies the ticket printer settings string as the screen's title text.
     */
    @Override
    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2574, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2574, new Class[0], String.class);
        }
        return getResources().getString(R.string.ticket_printer_set);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2571, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2571, new Class[]{Bundle.class}, void.class);
            return;
        }
        // super.onCreate must come before initData. initSettings writes into the check boxes and
        // panels that createContentView binds, and it would throw a NullPointerException if those
        // fields were still null.
        super.onCreate(savedInstanceState);

        initData();

        // restoring the saved state fires the check listeners, so reset the flag afterwards
        mIsModified = false;

        // Draws the loaded counts and button states, with the save button disabled because the
        // flag was just cleared.
        refresh();
    }

    /**
     * The settings store must be fetched before initSettings runs, because initSettings
     * dereferences mSettingsManager on its first line.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2575, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2575, new Class[0], void.class);
            return;
        }
        mBlueToothManager = BlueToothManager.getInstance();
        mSettingsManager = mBlueToothManager.getSettingsMangager();
        initSettings();
    }

    private void initSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2576, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2576, new Class[0], void.class);
            return;
        }
        // A stored count of 0 or below falls back to 1; for example, a stored -2 shows as 1.
        mDefalutCustomerTicketCount = mSettingsManager.getInt("tick_customer_count_new");
        if (mDefalutCustomerTicketCount <= 0) {
            mDefalutCustomerTicketCount = 1;
        }

        mDefalutShopTicketCount = mSettingsManager.getInt("tick_shop_count_new");
        if (mDefalutShopTicketCount <= 0) {
            mDefalutShopTicketCount = 1;
        }
        mDefalutCookTicketCount = mSettingsManager.getInt("tick_cook_count_new");
        if (mDefalutCookTicketCount <= 0) {
            mDefalutCookTicketCount = 1;
        }

        // Customer printing defaults to on through the two-argument getBoolean, while shop and
        // cook use the one-argument form.
        boolean shopChecked = mSettingsManager.getBoolean("tick_shop_boolean_new");
        boolean customerChecked = mSettingsManager.getBoolean("tick_customer_boolean_new", true);
        boolean cookChecked = mSettingsManager.getBoolean("tick_cook_new");
        mCheckCustomer.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // Each setChecked that actually changes a box fires TicketCheckedChangeListener, which
        // calls refresh and, for shop or cook, sets mIsModified.
        mCheckCustomer.setChecked(customerChecked);
        mCheckShop.setChecked(shopChecked);
        mCheckCook.setChecked(cookChecked);


        // Index 1 selects the customer ticket in PrinterSettingManager and index 0 the shop
        // ticket. saveSettings writes these same five options under the tick_customer_* and
        // tick_shop_* keys in SettingsManager.
        mTicketConfigCustomer.setUpcSelected(mPrinterSettingManager.getPrintUpc(1));
        mTicketConfigCustomer.setShelfNumSelected(mPrinterSettingManager.getPrintShelfNum(1));
        mTicketConfigCustomer.setCommodityCategorySelected(mPrinterSettingManager.getPrintCatName(1));
        mTicketConfigCustomer.setQrCodeSelected(mPrinterSettingManager.getPrintQrCode(1));
        mTicketConfigCustomer.setBarCodeSelected(mPrinterSettingManager.getPrintBarCode(1));

        mTicketConfigShop.setUpcSelected(mPrinterSettingManager.getPrintUpc(0));
        mTicketConfigShop.setShelfNumSelected(mPrinterSettingManager.getPrintShelfNum(0));
        mTicketConfigShop.setCommodityCategorySelected(mPrinterSettingManager.getPrintCatName(0));
        mTicketConfigShop.setQrCodeSelected(mPrinterSettingManager.getPrintQrCode(0));
        mTicketConfigShop.setBarCodeSelected(mPrinterSettingManager.getPrintBarCode(0));
    }

    /**
     * Inflates the layout, binds every control and attaches the shared listeners. The listener
     * fields are already built here because field initializers run when the activity is
     * constructed.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2572, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2572, new Class[0], View.class);
        }
        View v = View.inflate(this, R.layout.activity_printer_setting_ticket, null);

        mCheckShop = (CheckBox) v.findViewById(R.id.check_shop);

        mCheckCustomer = (CheckBox) v.findViewById(R.id.check_customer);

        mCheckCook = (CheckBox) v.findViewById(R.id.check_cook);
        // One shared check listener serves all three boxes and tells them apart by view id.
        mCheckShop.setOnCheckedChangeListener(mOnCheckedChangeListener);

        mCheckCustomer.setOnCheckedChangeListener(mOnCheckedChangeListener);

        mCheckCook.setOnCheckedChangeListener(mOnCheckedChangeListener);

        mTextViewTickShopCount = (TextView) v.findViewById(R.id.text_count_shop);

        mTextViewTickCustomerCount = (TextView) v.findViewById(R.id.text_count_customer);

        mTextViewTickCookCount = (TextView) v.findViewById(R.id.text_count_cook);

        mImgBtnShopPlus = (ImageButton) v.findViewById(R.id.img_bt_plus_shop);

        mImgBtnShopMinus = (ImageButton) v.findViewById(R.id.img_bt_minus_shop);

        mImgBtnCustomerPlus = (ImageButton) v.findViewById(R.id.img_bt_plus_customer);

        mImgBtnCustomerMinus = (ImageButton) v.findViewById(R.id.img_bt_minus_customer);

        mImgBtnCookPlus = (ImageButton) v.findViewById(R.id.img_bt_plus_cook);

        mImgBtnCookMinus = (ImageButton) v.findViewById(R.id.img_bt_minus_cook);

        mSavePrintSettingBtn = (TextView) v.findViewById(R.id.ok);

        mDashLineCustomer = v.findViewById(R.id.view_dash_line_customer);
        mDashLineShop = v.findViewById(R.id.view_dash_line_shop);
        mTicketConfigCustomer = (TicketConfigView) v.findViewById(R.id.ticket_config_customer);
        mTicketConfigShop = (TicketConfigView) v.findViewById(R.id.ticket_config_shop);

        // Any selection change in either panel marks the screen as modified through the same
        // listener.
        mTicketConfigCustomer.addListener(mOnSelectChangedListener);
        mTicketConfigShop.addListener(mOnSelectChangedListener);

        // All six count buttons and the OK button share one click listener, which switches on the
        // view id.
        mImgBtnShopPlus.setOnClickListener(mOnClickListener);

        mImgBtnShopMinus.setOnClickListener(mOnClickListener);

        mImgBtnCustomerPlus.setOnClickListener(mOnClickListener);

        mImgBtnCustomerMinus.setOnClickListener(mOnClickListener);

        mImgBtnCookPlus.setOnClickListener(mOnClickListener);

        mImgBtnCookMinus.setOnClickListener(mOnClickListener);

        mSavePrintSettingBtn.setOnClickListener(mOnClickListener);
        return v;
    }

    /**
     * These listeners are created in field initializers, so they exist before createContentView
     * attaches them.
     */
    private View.OnClickListener mOnClickListener = new CountButtonClickListener(this);

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new TicketCheckedChangeListener(this);

    private TicketConfigView.OnSelectChangedListener mOnSelectChangedListener = new TicketOptionChangedListener(this);

    /**
     * Redraws the whole screen from the current counts, check boxes and flag. Every listener calls
     * it after a change, so it has to stay correct when called many times in a row.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2577, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2577, new Class[0], void.class);
            return;
        }
        // The save button is usable only after something was edited.
        mSavePrintSettingBtn.setEnabled(mIsModified);

        // Dish-manage accounts never see the commodity category option, and only Jihe builds show
        // the bar code option.
        if (LoginManager.getInstance().isDishManage()) {
            mTicketConfigCustomer.hideCommodityCbWrapper();
            mTicketConfigShop.hideCommodityCbWrapper();
        } else {
            mTicketConfigCustomer.showCommodityCbWrapper();
            mTicketConfigShop.showCommodityCbWrapper();
        }

        if (Constant.isJihe()) {
            mTicketConfigCustomer.showBarCodeCbWrapper();
            mTicketConfigShop.showBarCodeCbWrapper();
        } else {
            mTicketConfigCustomer.hideBarCodeCbWrapper();
            mTicketConfigShop.hideBarCodeCbWrapper();
        }

        // Hides the whole panels and their dividers only in this combination. For example, dish
        // manage true with Jihe false hides them, while dish manage true with Jihe true shows the
        // panels with a bar code option but no category option.
        if (LoginManager.getInstance().isDishManage() && !Constant.isJihe()) {
            Util.hideView(mDashLineCustomer);
            Util.hideView(mDashLineShop);
            Util.hideView(mTicketConfigCustomer);
            Util.hideView(mTicketConfigShop);
        } else {
            Util.showView(mDashLineCustomer);
            Util.showView(mDashLineShop);
            Util.showView(mTicketConfigCustomer);
            Util.showView(mTicketConfigShop);
        }

        mTextViewTickShopCount.setText(mDefalutShopTicketCount + "");
        // An unchecked shop ticket disables its option panel and greys both count buttons and
        // makes them unclickable, while its count stays on screen.
        if (!mCheckShop.isChecked()) {
            mTicketConfigShop.setEnabled(false);

            mImgBtnShopMinus.setBackgroundResource(R.drawable.ic_tick_minus);
            mImgBtnShopPlus.setBackgroundResource(R.drawable.ic_tick_plus);
            mImgBtnShopMinus.setClickable(false);
            mImgBtnShopPlus.setClickable(false);
        } else {
            mTicketConfigShop.setEnabled(true);

            // Plus stays active even at 5; the check in CountButtonClickListener is what stops the
            // count at 5.
            mImgBtnShopPlus.setBackgroundResource(R.drawable.selector_tick_plus);
            mImgBtnShopPlus.setClickable(true);

            // Minus is active only above 1. A count of 2 enables it, and a count of 1 disables it
            // so the count cannot drop to 0.
            if (mDefalutShopTicketCount <= 1) {
                mImgBtnShopMinus.setBackgroundResource(R.drawable.ic_tick_minus);
                mImgBtnShopMinus.setClickable(false);
            } else {
                mImgBtnShopMinus.setBackgroundResource(R.drawable.selector_tick_minus);
                mImgBtnShopMinus.setClickable(true);
            }
        }

        mTextViewTickCustomerCount.setText(mDefalutCustomerTicketCount + "");
        // The customer ticket follows the same rules as the shop ticket.
        if (!mCheckCustomer.isChecked()) {
            mTicketConfigCustomer.setEnabled(false);
            mImgBtnCustomerMinus.setBackgroundResource(R.drawable.ic_tick_minus);
            mImgBtnCustomerPlus.setBackgroundResource(R.drawable.ic_tick_plus);
            mImgBtnCustomerMinus.setClickable(false);
            mImgBtnCustomerPlus.setClickable(false);
        } else {
            mTicketConfigCustomer.setEnabled(true);
            mImgBtnCustomerPlus.setBackgroundResource(R.drawable.selector_tick_plus);
            mImgBtnCustomerPlus.setClickable(true);

            if (mDefalutCustomerTicketCount <= 1) {
                mImgBtnCustomerMinus.setBackgroundResource(R.drawable.ic_tick_minus);
                mImgBtnCustomerMinus.setClickable(false);
            } else {
                mImgBtnCustomerMinus.setBackgroundResource(R.drawable.selector_tick_minus);
                mImgBtnCustomerMinus.setClickable(true);
            }
        }

        mTextViewTickCookCount.setText(mDefalutCookTicketCount + "");
        // The cook ticket has no option panel, so only its count buttons follow its check box.
        if (!mCheckCook.isChecked()) {
            mImgBtnCookMinus.setBackgroundResource(R.drawable.ic_tick_minus);
            mImgBtnCookPlus.setBackgroundResource(R.drawable.ic_tick_plus);
            mImgBtnCookMinus.setClickable(false);
            mImgBtnCookPlus.setClickable(false);
        } else {
            mImgBtnCookPlus.setBackgroundResource(R.drawable.selector_tick_plus);
            mImgBtnCookPlus.setClickable(true);
            if (mDefalutCookTicketCount <= 1) {
                mImgBtnCookMinus.setBackgroundResource(R.drawable.ic_tick_minus);
                mImgBtnCookMinus.setClickable(false);
            } else {
                mImgBtnCookMinus.setBackgroundResource(R.drawable.selector_tick_minus);
                mImgBtnCookMinus.setClickable(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 2573, new Class[]{int.class, KeyEvent.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 2573, new Class[]{int.class, KeyEvent.class}, boolean.class);
        }
        // Back closes the screen without calling saveSettings, so any unsaved changes are dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the three counts, the three check states and both panels' five options to
     * SettingsManager, then shows a success message and finishes. Its only caller is the OK branch
     * of CountButtonClickListener.
     */
    final void saveSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2578, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2578, new Class[0], void.class);
            return;
        }
        mSettingsManager.putInt("tick_shop_count_new", mDefalutShopTicketCount);
        mSettingsManager.putInt("tick_customer_count_new", mDefalutCustomerTicketCount);
        mSettingsManager.putInt("tick_cook_count_new", mDefalutCookTicketCount);
        mSettingsManager.putBoolean("tick_shop_boolean_new", mCheckShop.isChecked());
        mSettingsManager.putBoolean("tick_customer_boolean_new", mCheckCustomer.isChecked());
        mSettingsManager.putBoolean("tick_cook_new", mCheckCook.isChecked());

        mSettingsManager.putBoolean("tick_customer_upc", mTicketConfigCustomer.isUpcSelected());
        mSettingsManager.putBoolean("tick_customer_shelf_num", mTicketConfigCustomer.isShelfNumSelected());
        mSettingsManager.putBoolean("tick_customer_commodity_cat", mTicketConfigCustomer.isCommodityCategorySelected());
        mSettingsManager.putBoolean("tick_customer_bar_code", mTicketConfigCustomer.isBarCodeSelected());
        mSettingsManager.putBoolean("tick_customer_qr_code", mTicketConfigCustomer.isQrCodeSelected());

        mSettingsManager.putBoolean("tick_shop_upc", mTicketConfigShop.isUpcSelected());
        mSettingsManager.putBoolean("tick_shop_shelf_num", mTicketConfigShop.isShelfNumSelected());
        mSettingsManager.putBoolean("tick_shop_commodity_cat", mTicketConfigShop.isCommodityCategorySelected());
        mSettingsManager.putBoolean("tick_shop_bar_code", mTicketConfigShop.isBarCodeSelected());
        mSettingsManager.putBoolean("tick_shop_qr_code", mTicketConfigShop.isQrCodeSelected());

        AlertMessage.show(R.string.save_success);
        finish();
    }

    /**
     * Handles the six count buttons and OK, each told apart by view id. Plus raises a count only
     * below 5 and minus lowers it only above 1, which keeps counts in 1..5: 5 plus stays 5, and 2
     * minus gives 1.
     */
    public static class CountButtonClickListener implements View.OnClickListener {

      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Back reference through which the listener edits the activity's package-private fields and
       * calls refresh.
       */
      final PrinterSettingTicketActivity activity;

      CountButtonClickListener(PrinterSettingTicketActivity printerSettingTicketActivity) {
        activity = printerSettingTicketActivity;
      }

      @Override
      public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2568, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2568, new Class[]{View.class}, Void.TYPE);
        } else {
          switch (v.getId()) {
            case R.id.img_bt_plus_customer: {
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
              // Saving finishes the activity, but control still returns here and falls through to
              // the flag update and refresh below.
              activity.saveSettings();
              break;
            }
            default:
          }
          // Reached after every click, including OK and presses at a limit, so the save button
          // becomes enabled even when no count changed.
          activity.mIsModified = true;
          activity.refresh();
        }
      }
    }

    /**
     * Shared by the three ticket check boxes. It keeps the customer box checked, marks the screen
     * modified for shop and cook changes, and refreshes the screen in every case.
     */
    public static class TicketCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

      public static ChangeQuickRedirect changeQuickRedirect;
      final PrinterSettingTicketActivity activity;

      TicketCheckedChangeListener(PrinterSettingTicketActivity printerSettingTicketActivity) {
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
                // Re-checking fires this listener again; on that second call the box is checked,
                // so only the refresh below runs.
                activity.mCheckCustomer.setChecked(true);
              }
              break;
            }
            case R.id.check_shop: {
              // This sets the box to the state it already has. CompoundButton notifies only on an
              // actual change, so no new callback fires, and what this case does is reach the flag
              // update and refresh below.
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
          // Customer toggles never mark the screen as modified, since that box always ends up
          // checked.
          if (id != R.id.check_customer) {
            activity.mIsModified = true;
          }
          activity.refresh();
        }
      }
    }

    /**
     * Fired by either TicketConfigView when one of its options changes. It marks the screen as
     * modified and calls refresh, so the save button becomes enabled.
     */
    public static class TicketOptionChangedListener implements TicketConfigView.OnSelectChangedListener {

      public static ChangeQuickRedirect changeQuickRedirect;
      final PrinterSettingTicketActivity activity;

      TicketOptionChangedListener(PrinterSettingTicketActivity printerSettingTicketActivity) {
        activity = printerSettingTicketActivity;
      }

      @Override
      public void onSelectChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2570, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2570, new Class[0], Void.TYPE);
        } else {
          activity.mIsModified = true;
          activity.refresh();
        }
      }
    }
}
