/*
 * Shows a form for creating or editing one delivery area (a Distribution inside a DeliveryRegion)
 * and saves it over the network. The host activity supplies the region, the distribution being
 * edited and the title bar through ScopeeditFragmentNotification, and it is told when a save
 * succeeds. Data arrives each time the fragment is shown in onHiddenChanged: the fields are filled
 * from the model, and then text watchers copy each edit back into mDistribution. Tapping the title
 * bar's right button checks the model and then adds or updates the area. Hiding the fragment
 * detaches the watchers and blanks the fields.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.net.type.DeliveryRegion.Distribution;
import com.baidu.lbs.uilib.widget.TitleView;
import com.baidu.mobstat.StatService;
import com.baidu.waimai.link.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import android.text.Spanned;
import com.baidu.lbs.util.AlertMessage;

/**
 * Every method here first asks PatchProxy.isSupport with its own fixed number; when that returns
 * true, the call goes through PatchProxy.accessDispatch and the body below is skipped.
 */
public class ScopeEditFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Host callback, set in onAttach only when the activity implements the interface and cleared
     * in onDetach; every use checks it for null except the new-area path in onHiddenChanged.
     */
    ScopeeditFragmentNotification mScopeFragmentNotification;
    /**
     * Region that owns the edited distribution; a new distribution is appended to its
     * distributions list.
     */
    private DeliveryRegion mDeliveryRegion;
    /**
     * The area being edited, which the text watchers write into and the save button sends; it is
     * replaced each time the fragment is shown.
     */
    DeliveryRegion.Distribution mDistribution;
    private TitleView mTitleView;
    private EditText mName;
    EditText mDeliveryPayment;
    EditText mDeliveryTime;
    EditText mDeliveryStartingprice;
    private TextView mDrawScope;

    /**
     * Save handler for the title bar's right button, wired in initListener. With &&, isDataLegal
     * runs only after isCanSave has passed, so the average time it parses has been checked for
     * emptiness first.
     */
    private View.OnClickListener mOnSaveClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        public void onClick(View view) {
            if ((PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4735, new Class[]{View.class}, Void.TYPE))) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4735, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (isCanSave() && isDataLegal()) {
                // A distribution with no id has not been stored on the server yet, so it is added;
                // one with an id is updated.
                if (mDistribution.id == null) {
                    NetInterface.addScope(mDistribution, new NetCallback<Void>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onRequestSuccess(int statusCode, String errorMsg, Void data) {
                            if ((PatchProxy.isSupport(new Object[]{new Integer(statusCode), errorMsg, data}, this, changeQuickRedirect, false, 4733, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE))) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), errorMsg, data}, this, changeQuickRedirect, false, 4733, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                            } else {
                                Toast.makeText(DuApp.getAppContext(), "新增成功", Toast.LENGTH_SHORT).show();
                                if (mScopeFragmentNotification != null) {
                                    mScopeFragmentNotification.onUpdateSucceed();
                                }
                            }
                        }
                    });
                } else {
                    NetInterface.updateScope(mDistribution, new NetCallback<Void>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onRequestSuccess(int statusCode, String errorMsg, Void data) {
                            if ((PatchProxy.isSupport(new Object[]{new Integer(statusCode), errorMsg, data}, this, changeQuickRedirect, false, 4734, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE))) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), errorMsg, data}, this, changeQuickRedirect, false, 4734, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                            } else {
                                Toast.makeText(DuApp.getAppContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                if (mScopeFragmentNotification != null) {
                                    mScopeFragmentNotification.onUpdateSucceed();
                                }
                            }
                        }
                    });
                }
            }
            // Logged on every tap, including taps that fail validation.
            StatService.onEvent(DuApp.getAppContext(), "scope", "新建/编辑配送范围界面（二级）保存");
        }
    };

    /**
     * Copies the name into the model on each change; the length and emoji filters set in
     * initListener run before the text reaches here.
     */
    TextWatcher mNameTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void afterTextChanged(Editable editable) {
            if ((PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 4736, new Class[]{Editable.class}, Void.TYPE))) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 4736, new Class[]{Editable.class}, Void.TYPE);
            } else {
                mDistribution.name = editable.toString();
            }
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };
    /**
     * Stores the fee text as typed, or "" when the field is cleared, and keeps the cursor at the
     * end.
     */
    TextWatcher mDeliveryPaymentTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void afterTextChanged(Editable editable) {
            if ((PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 4737, new Class[]{Editable.class}, Void.TYPE))) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 4737, new Class[]{Editable.class}, Void.TYPE);
            } else if (editable == null || editable.toString().equals("")) {
                mDistribution.takeout_cost = "";
            } else {
                String price = editable.toString();
                mDistribution.takeout_cost = price;
                mDeliveryPayment.setSelection(editable.length());
            }
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };
    /**
     * Stores the average delivery time capped at 1440. The input filter lets only digits in, so
     * parseInt sees a plain number; for example typing "2000" becomes 1440 and "007" becomes "7".
     */
    TextWatcher mDeliveryTimeTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void afterTextChanged(Editable editable) {
            if ((PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 4738, new Class[]{Editable.class}, Void.TYPE))) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 4738, new Class[]{Editable.class}, Void.TYPE);
            } else if (editable == null || editable.toString().equals("")) {
                mDistribution.takeout_average_time = "";
            } else {
                int value = Integer.parseInt(editable.toString());
                if (value > 1440) {
                    value = 1440;
                }
                // The watcher detaches itself before rewriting the text, because setText would
                // otherwise call afterTextChanged again on the same text, and it re-attaches
                // afterwards.
                mDeliveryTime.removeTextChangedListener(this);
                mDeliveryTime.setText(String.valueOf(value));
                mDeliveryTime.setSelection(String.valueOf(value).length());
                mDeliveryTime.addTextChangedListener(this);
                mDistribution.takeout_average_time = String.valueOf(value);
            }
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };
    /**
     * Same as the time watcher, but the starting price is capped at 1000: "1500" is shown and
     * stored as "1000".
     */
    TextWatcher mDeliveryStartingpriceTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void afterTextChanged(Editable editable) {
            if ((PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 4739, new Class[]{Editable.class}, Void.TYPE))) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 4739, new Class[]{Editable.class}, Void.TYPE);
            } else if (editable == null || editable.toString().equals("")) {
                mDistribution.takeout_start_price = "";
            } else {
                int value = Integer.parseInt(editable.toString());
                if (value > 1000) {
                    value = 1000;
                }
                mDeliveryStartingprice.removeTextChangedListener(this);
                mDeliveryStartingprice.setText(String.valueOf(value));
                mDeliveryStartingprice.setSelection(String.valueOf(value).length());
                mDeliveryStartingprice.addTextChangedListener(this);
                mDistribution.takeout_start_price = String.valueOf(value);
            }
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };
    /**
     * Filter objects shared across shows; initListener installs them each time the fragment
     * becomes visible.
     */
    InputFilter mEmojiFilter = new EmojiInputFilter(this);

    InputFilter mIntegerFilter = new IntegerInputFilter(this);

    /**
     * Returns true for the characters the name field accepts: NUL, tab, newline, CR, 0x20 through
     * 0xD7FF, and 0xE000 through 0xFFFD. A Java char cannot exceed 0xFFFF, so the last range never
     * matches. Surrogate halves (0xD800–0xDFFF) fail, so a character outside the Basic
     * Multilingual Plane, such as most emoji, makes the filter reject the input.
     */
    static boolean isEmojiCharacter(char c) {
        return (c == 0) || (c == '\t') || (c == '\n') || (c == '\r') || ((c >= ' ') && (c <= 55295)) || ((c >= 57344) && (c <= 65533)) || ((c >= 0x10000) && (c <= 1114111));
    }

    /**
     * Drops the model, the title view and the host reference; the EditText fields are left as they
     * are.
     */
    public void clear() {
        mDeliveryRegion = null;
        mDistribution = null;
        mTitleView = null;
        mScopeFragmentNotification = null;
    }

    public void onAttach(Activity activity) {
        if ((PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 4744, new Class[]{Activity.class}, Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 4744, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        Log.e("ScopeDebug", "attach edit:" + this);
        // Hosts that do not implement the interface leave the callback null, so saving reports
        // nothing and the draw row does nothing.
        if (activity instanceof ScopeeditFragmentNotification) {
            mScopeFragmentNotification = (ScopeeditFragmentNotification) activity;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4743, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4743, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else if (container == null) {
            return null;
        } else {
            View view = inflater.inflate(R.layout.scope_edit_map, container, false);
            mName = (EditText) view.findViewById(R.id.name);
            mDeliveryPayment = (EditText) view.findViewById(R.id.delivery_payment);
            mDeliveryTime = (EditText) view.findViewById(R.id.delivery_time);
            mDeliveryStartingprice = (EditText) view.findViewById(R.id.delivery_startingprice);
            mDrawScope = (TextView) view.findViewById(R.id.draw);
            return view;
        }
    }

    public void onDetach() {
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4745, new Class[0], Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4745, new Class[0], Void.TYPE);
            return;
        }
        Log.e("ScopeDebug", "detach list:" + this);
        mScopeFragmentNotification = null;
        super.onDetach();
    }

    /**
     * Showing and hiding drive this form instead of creation and destruction: hiding unhooks and
     * blanks the inputs, and showing reloads the model from the host and hooks everything up
     * again.
     */
    public void onHiddenChanged(boolean hidden) {
        if ((PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4748, new Class[]{Boolean.TYPE}, Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4748, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (hidden) {
            // Watchers are removed before the fields are blanked; otherwise each watcher would
            // write "" into the distribution being left.
            removeCallbacks();
            resetEmptyData();
        } else {
            // Counter for the default name of a new area; numbering starts at 1.
            int maxNum = 1;
            // Removing first keeps initListener from adding the same watcher a second time, and
            // stops the setText calls below from being echoed back into the model.
            removeCallbacks();
            if (mScopeFragmentNotification != null) {
                mDeliveryRegion = mScopeFragmentNotification.getDeliveryRegion();
                mDistribution = mScopeFragmentNotification.getDistribution();
                mTitleView = mScopeFragmentNotification.getTitleView();
            }
            if (mDeliveryRegion == null) {
                mDeliveryRegion = new DeliveryRegion();
            }
            if (mDistribution == null) {
                // Distribution is an inner class of DeliveryRegion, so a new one is created
                // through the region instance.
                mDistribution = Objects.requireNonNull(mDeliveryRegion).new Distribution();
                if (mDeliveryRegion.distributions == null) {
                    mDeliveryRegion.distributions = new ArrayList();
                }
                // Pick the next free number for the default "配送范围(n)" name
                Iterator it = mDeliveryRegion.distributions.iterator();
                // Scans every existing name of the form "配送范围(n)" and leaves maxNum one past the
                // largest n. For example, with "配送范围(2)" and "配送范围(5)", maxNum goes 1 → 3 → 6, and
                // the new area is named "配送范围(6)".
                while (true) {
                    int maxNum2 = maxNum;
                    if (!it.hasNext()) {
                        maxNum = maxNum2;
                        break;
                    }
                    DeliveryRegion.Distribution distribution = (DeliveryRegion.Distribution) it.next();
                    // contains matches the prefix anywhere in the name, and the replace calls
                    // remove every occurrence of the prefix and of ")". A name whose remainder is
                    // not all digits, such as "配送范围(abc)", is skipped.
                    if (distribution.name.contains("配送范围(")) {
                        String num = distribution.name.replace("配送范围(", "").replace(")", "");
                        if (TextUtils.isDigitsOnly(num)) {
                            // A parse that fails, such as digits too long for an int, is caught
                            // and leaves the counter unchanged.
                            try {
                                if (maxNum2 <= Integer.parseInt(num)) {
                                    maxNum2 = Integer.parseInt(num) + 1;
                                }
                                maxNum = maxNum2;
                            } catch (NumberFormatException e) {
                                maxNum = maxNum2;
                            }
                        }
                    }
                    maxNum = maxNum2;
                }
                mDistribution.name = "配送范围(" + maxNum + ")";
                mName.setText(mDistribution.name);
                // The new area joins the region's list and becomes the host's current distribution
                // before the user types anything, so the watchers edit the object already in that
                // list.
                mDeliveryRegion.distributions.add(mDistribution);
                mScopeFragmentNotification.setCurDistribution(mDistribution);
                mTitleView.setMidText("新建配送范围");
            } else {
                // Edit mode: the fields are filled from the existing model while the watchers are
                // still detached.
                mName.setText(mDistribution.name);
                mDeliveryPayment.setText(mDistribution.takeout_cost);
                mDeliveryTime.setText(mDistribution.takeout_average_time);
                mDeliveryStartingprice.setText(mDistribution.takeout_start_price);
                // The draw row reads "已绘制" only when at least one region has been drawn; otherwise
                // it is blank.
                if (mDistribution.expect_deliver_regions == null || mDistribution.expect_deliver_regions.size() <= 0) {
                    mDrawScope.setText("");
                } else {
                    mDrawScope.setText("已绘制");
                }
                if (TextUtils.isEmpty(mDistribution.name)) {
                    mTitleView.setMidText("新建配送范围");
                } else {
                    mTitleView.setMidText(mDistribution.name);
                }
            }
            // Watchers and filters are attached last, after every field holds its starting text.
            initListener();
        }
    }

    public void onResume() {
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4749, new Class[0], Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4749, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        StatService.onEvent(getActivity(), "scope", "新建/编辑配送范围界面（二级）PV");
    }

    /**
     * Attaches the save handler, the watchers, the filters and the draw-row click. It is called on
     * each show, and removeCallbacks undoes the watcher and click parts on the next show or hide.
     * setFilters replaces any filters already on the field.
     */
    private void initListener() {
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4750, new Class[0], Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4750, new Class[0], Void.TYPE);
            return;
        }
        mTitleView.setRightClickListener(mOnSaveClickListener);
        mName.addTextChangedListener(mNameTextWatcher);
        // The name is limited to 10 chars; the emoji filter then sees only what the length filter
        // let through.
        mName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), mEmojiFilter});
        mDeliveryPayment.addTextChangedListener(mDeliveryPaymentTextWatcher);
        mDeliveryTime.addTextChangedListener(mDeliveryTimeTextWatcher);
        // Only the time and starting-price fields get the digit filter; the fee field relies on
        // its watcher alone.
        mDeliveryTime.setFilters(new InputFilter[]{mIntegerFilter});
        mDeliveryStartingprice.addTextChangedListener(mDeliveryStartingpriceTextWatcher);
        mDeliveryStartingprice.setFilters(new InputFilter[]{mIntegerFilter});
        mDrawScope.setOnClickListener(new DrawScopeClickListener(this));
    }

    /**
     * Requires fee, average time, starting price and at least one drawn region; if any is missing
     * it shows one combined toast and returns false.
     */
    final boolean isCanSave() {
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4752, new Class[0], Boolean.TYPE))) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4752, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (Util.isEmpty(mDistribution.takeout_cost) || Util.isEmpty(mDistribution.takeout_average_time) || Util.isEmpty(mDistribution.takeout_start_price) || Util.isEmpty(mDistribution.expect_deliver_regions)) {
            Toast.makeText(DuApp.getAppContext(), "您有选项未填写", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rejects an average delivery time under 20 minutes. Values above 1440 cannot reach here
     * because the watcher caps them.
     */
    final boolean isDataLegal() {
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4751, new Class[0], Boolean.TYPE))) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4751, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (Integer.parseInt(mDistribution.takeout_average_time) < 20) {
            Toast.makeText(DuApp.getAppContext(), "配送时长需不小于20分钟", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Blanks every input. It is called only after removeCallbacks, so the cleared text is not
     * copied into the model.
     */
    private void resetEmptyData() {
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4746, new Class[0], Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4746, new Class[0], Void.TYPE);
            return;
        }
        mName.setText("");
        mDeliveryPayment.setText("");
        mDeliveryTime.setText("");
        mDeliveryStartingprice.setText("");
        mDrawScope.setText("");
    }

    /**
     * Detaches everything initListener attached except the filters and the title bar button, which
     * are replaced on the next initListener.
     */
    private void removeCallbacks() {
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4747, new Class[0], Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4747, new Class[0], Void.TYPE);
            return;
        }
        mName.removeTextChangedListener(mNameTextWatcher);
        mDeliveryPayment.removeTextChangedListener(mDeliveryPaymentTextWatcher);
        mDeliveryTime.removeTextChangedListener(mDeliveryTimeTextWatcher);
        mDeliveryStartingprice.removeTextChangedListener(mDeliveryStartingpriceTextWatcher);
        mDrawScope.setOnClickListener(null);
    }

    /**
     * Contract the host activity fulfils: it supplies the region, distribution and title bar,
     * opens the drawing screen, receives the newly created distribution, and is told when a save
     * succeeds.
     */
    public interface ScopeeditFragmentNotification
    {
      public abstract DeliveryRegion getDeliveryRegion();

      public abstract DeliveryRegion.Distribution getDistribution();

      public abstract TitleView getTitleView();

      public abstract void onScopeeditJump2ScopeDrawActivity(DeliveryRegion.Distribution distribution);

      public abstract void onUpdateSucceed();

      public abstract void setCurDistribution(DeliveryRegion.Distribution distribution);
    }

    /**
     * Draw-row click: hands the current distribution to the host so it can open the drawing
     * screen, then logs a stat event whether or not a host is attached.
     */
    public static class DrawScopeClickListener
      implements View.OnClickListener
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      final ScopeEditFragment fragment;

      DrawScopeClickListener(ScopeEditFragment fragment)
      {
        this.fragment = fragment;
      }

      @Override
      public void onClick(View view)
      {
        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 4740, new Class[] { View.class }, Void.TYPE))
        {
          PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 4740, new Class[] { View.class }, Void.TYPE);
          return;
        }
        if (this.fragment.mScopeFragmentNotification != null) {
          this.fragment.mScopeFragmentNotification.onScopeeditJump2ScopeDrawActivity(this.fragment.mDistribution);
        }
        StatService.onEvent(DuApp.getAppContext(), "scope", "绘制区域通栏");
      }
    }

    /**
     * Rejects the whole inserted text when any char fails isEmojiCharacter, showing a message and
     * returning "" so nothing is inserted; otherwise it keeps the text unchanged.
     */
    public static class EmojiInputFilter
      implements InputFilter
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      final ScopeEditFragment fragment;

      EmojiInputFilter(ScopeEditFragment fragment)
      {
        this.fragment = fragment;
      }

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
      {
        if ((PatchProxy.isSupport(new Object[] { source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend) }, this, changeQuickRedirect, false, 4741, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE }, CharSequence.class))) {
          return (CharSequence)PatchProxy.accessDispatch(new Object[] { source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend) }, this, changeQuickRedirect, false, 4741, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE }, CharSequence.class);
        }
        // The loop scans all of source rather than start to end, and returns at the first char
        // that fails.
        int length = source.length();
        int index = 0;
        while (index < length)
        {
          if (!ScopeEditFragment.isEmojiCharacter(source.charAt(index)))
          {
            AlertMessage.show("不可输入表情符号");
            return "";
          }
          index += 1;
        }
        return source;
      }
    }

    /**
     * Accepts an insertion only when every char is 0–9; a paste such as "12a" is dropped entirely,
     * so only digits reach the time and price watchers.
     */
    public static class IntegerInputFilter
      implements InputFilter
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      final ScopeEditFragment fragment;

      IntegerInputFilter(ScopeEditFragment fragment)
      {
        this.fragment = fragment;
      }

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
      {
        if ((PatchProxy.isSupport(new Object[] { source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend) }, this, changeQuickRedirect, false, 4742, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE }, CharSequence.class))) {
          return (CharSequence)PatchProxy.accessDispatch(new Object[] { source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend) }, this, changeQuickRedirect, false, 4742, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE }, CharSequence.class);
        }
        // Empty input, as with a deletion, returns "", which inserts nothing and lets the deletion
        // go through.
        if ((source == null) || (source.length() == 0)) {
          return "";
        }
        // only digits are accepted
        int index = 0;
        while (index < source.length())
        {
          Character character = Character.valueOf(source.charAt(index));
          if ((character.charValue() < '0') || (character.charValue() > '9')) {
            return "";
          }
          index += 1;
        }
        return source;
      }
    }
}
