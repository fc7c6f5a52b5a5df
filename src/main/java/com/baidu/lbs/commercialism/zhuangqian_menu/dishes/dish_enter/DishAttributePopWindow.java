/*
 * Edits one dish attribute, a name plus a list of value rows with one row marked as the default,
 * inside a full-screen popup, and hands the result to DishEnterPresenter. showPopwindow copies the
 * chosen attribute into mLocalAttr, or starts an empty one for a negative position, and refreshUI
 * turns that copy into rows inside mLlItemWrapper. Listeners on each row keep a single default
 * radio button and cap the list at 8 rows. The save button runs checkOk, then save rebuilds
 * mLocalAttr from the rows and passes it to modifyAttr or addAttr, and only then dismiss runs. The
 * dismiss listener clears mLocalAttr and every row. Each method except the constructor first asks
 * PatchProxy whether a replacement is registered; if so, the call goes there and the body is
 * skipped.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.AttrValue;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Built once per owner and reused: init creates the popup and its views a single time, and each
 * showPopwindow call refills them for another attribute.
 */
public class DishAttributePopWindow {
    /**
     * Passed to every PatchProxy check in this class's own methods; each anonymous listener
     * declares a separate field of the same name for its own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Button mBtnAdd;
    Button mBtnBack;
    Button mBtnSave;
    View mContentView;
    Context mContext;
    DishEnterPresenter mDishEnterPresenter;
    EditText mEtName;
    LinearLayout mLlItemWrapper;
    /**
     * Working copy of the attribute being edited, built fresh by showPopwindow and set to null
     * when the popup is dismissed, so it only holds a value while the popup is open.
     */
    Attr mLocalAttr;
    View mAnchor;
    PopupWindow mPopwindow;
    /**
     * Index into the presenter's getAttrs() list for an edit; a negative value means the popup is
     * adding a new attribute, and save picks addAttr in that case.
     */
    int mPositionInDishAttrList;

    /**
     * Package-private, so only code in this package creates it; the anchor is kept only as the
     * window token view for showAtLocation.
     */
    DishAttributePopWindow(Context context, View anchor, DishEnterPresenter presenter) {
        this.mContext = context;
        this.mAnchor = anchor;
        this.mDishEnterPresenter = presenter;
        init();
    }

    /**
     * Checks the form before saving and returns true only when the name is non-empty and there is
     * at least one value row and no value row is empty; otherwise it shows one alert and returns
     * false.
     */
    final boolean checkOk() {
        // A registered patch replaces the whole check, and its Boolean result is returned in place
        // of the code below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2852, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2852, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Empty means zero characters; a name made only of spaces still counts as filled in.
        boolean hasName = !TextUtils.isEmpty(this.mEtName.getText().toString());
        boolean hasValues;
        // With no rows there is nothing to mark as the default, so an empty list fails even when
        // the name is set.
        if (this.mLlItemWrapper.getChildCount() == 0) {
            hasValues = false;
        } else {
            hasValues = true;
            // every value row needs a non-empty text
            for (int i = 0; i < this.mLlItemWrapper.getChildCount(); i++) {
                hasValues = hasValues && !TextUtils.isEmpty(((EditText) this.mLlItemWrapper.getChildAt(i).findViewById(R.id.et_item4multi_choose_item)).getText().toString());
            }
        }
        // The name is tested first, so when both are missing only the name alert appears. For
        // example, an empty name and two blank rows show the name alert alone.
        if (!hasName) {
            AlertMessage.show("请填写属性名称");
        } else if (!hasValues) {
            AlertMessage.show("请填写属性值");
        }
        return hasName && hasValues;
    }

    /**
     * Builds the popup and wires the back, save and add buttons. It runs once from the
     * constructor, so the views exist before showPopwindow or refreshUI touch them.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2849, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2849, new Class[0], Void.TYPE);
            return;
        }
        // Both -1 values are MATCH_PARENT, so the popup covers the whole window. Focusable lets
        // the EditText fields get the keyboard.
        this.mPopwindow = new PopupWindow(-1, -1);
        this.mPopwindow.setFocusable(true);
        this.mPopwindow.setOutsideTouchable(true);
        // With clipping off, the window may extend past the screen edges, which goes with the
        // vertical offset used in showPopwindow.
        this.mPopwindow.setClippingEnabled(false);
        // Runs however the popup closes, so every close throws away the working copy and the row
        // views.
        this.mPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2839, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2839, new Class[0], Void.TYPE);
                    return;
                }
                // Because this nulls mLocalAttr, anything that reads it, such as save, has to run
                // before dismiss.
                DishAttributePopWindow.this.mLocalAttr = null;
                DishAttributePopWindow.this.mLlItemWrapper.removeAllViews();
            }
        });
        this.mContentView = View.inflate(this.mContext, R.layout.dish_attribute_pop_layout, null);
        this.mBtnBack = (Button) this.mContentView.findViewById(R.id.btn_back);
        // Back closes without saving; edits exist only in mLocalAttr and the rows, and the dismiss
        // listener throws both away.
        this.mBtnBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2840, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2840, new Class[]{View.class}, Void.TYPE);
                } else {
                    DishAttributePopWindow.this.dismiss();
                }
            }
        });
        this.mBtnSave = (Button) this.mContentView.findViewById(R.id.btn_next);
        // save comes before dismiss because the dismiss listener sets mLocalAttr to null and
        // empties the rows that save reads.
        this.mBtnSave.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2841, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2841, new Class[]{View.class}, Void.TYPE);
                } else if (DishAttributePopWindow.this.checkOk()) {
                    DishAttributePopWindow.this.save();
                    DishAttributePopWindow.this.dismiss();
                }
            }
        });
        this.mEtName = (EditText) this.mContentView.findViewById(R.id.et_attr_name);
        // Limits the attribute name to 4 characters as the user types.
        this.mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        this.mLlItemWrapper = (LinearLayout) this.mContentView.findViewById(R.id.ll_item4multi_choose_wrapper);
        this.mBtnAdd = (Button) this.mContentView.findViewById(R.id.btn_add_item4multi_choose);
        // Adds one blank value row at the end of the list. The row is the default only when the
        // list was empty, and the button hides once the list reaches 8 rows.
        this.mBtnAdd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2844, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2844, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Each row is full width and 55dp tall, with 15dp of padding on the left and
                // right, the same as the rows built in refreshUI.
                View inflate = View.inflate(DishAttributePopWindow.this.mContext, R.layout.item4multi_choose2, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, Util.dip2px(DishAttributePopWindow.this.mContext, 55.0f));
                inflate.setPadding(Util.dip2px(DishAttributePopWindow.this.mContext, 15.0f), 0, Util.dip2px(DishAttributePopWindow.this.mContext, 15.0f), 0);
                inflate.setLayoutParams(layoutParams);
                final RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.is_default);
                final Button button = (Button) inflate.findViewById(R.id.btn_del_this_item4multi_choose);
                EditText editText = (EditText) inflate.findViewById(R.id.et_item4multi_choose_item);
                // Each value text is limited to 10 characters, the same as in refreshUI.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                // Read before addView, so it counts only the rows that already exist. It decides
                // below whether the new row becomes the default.
                int childCount = DishAttributePopWindow.this.mLlItemWrapper.getChildCount();
                // Both controls carry their own row view. The delete button uses the tag to remove
                // the whole row, and the checked listener uses it to skip its own row.
                radioButton.setTag(inflate);
                button.setTag(inflate);
                // Removes this row and, when it was the default, moves the default to whatever row
                // is now first.
                View.OnClickListener deleteListener = new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2842, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2842, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Read before removeView, while the row is still in the list, so the check
                        // below still knows whether the deleted row was the default.
                        boolean isChecked = radioButton.isChecked();
                        View view2 = (View) button.getTag();
                        DishAttributePopWindow.this.mLlItemWrapper.removeView(view2);
                        // Deleting any row from a full list of 8 brings the add button back.
                        if (DishAttributePopWindow.this.mLlItemWrapper.getChildCount() < 8) {
                            DishAttributePopWindow.this.mBtnAdd.setVisibility(View.VISIBLE);
                        }
                        // Example: rows A (default), B and C; deleting A leaves B and C and checks
                        // B. Deleting the last row leaves no default to move.
                        if (isChecked && DishAttributePopWindow.this.mLlItemWrapper.getChildCount() > 0) {
                            ((RadioButton) DishAttributePopWindow.this.mLlItemWrapper.getChildAt(0).findViewById(R.id.is_default)).setChecked(true);
                        }
                    }
                };
                button.setOnClickListener(deleteListener);
                // The rows' radio buttons are in separate layouts and not in one RadioGroup. So
                // when one is checked, this unchecks the radio in every other row, leaving one
                // default. The unchecked rows fire this listener with false, which does nothing.
                CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2843, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2843, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                        } else if (isChecked) {
                            for (int i = 0; i < DishAttributePopWindow.this.mLlItemWrapper.getChildCount(); i++) {
                                View childAt = DishAttributePopWindow.this.mLlItemWrapper.getChildAt(i);
                                if (radioButton.getTag() != childAt) {
                                    ((RadioButton) childAt.findViewById(R.id.is_default)).setChecked(false);
                                }
                            }
                        }
                    }
                };
                radioButton.setOnCheckedChangeListener(checkedListener);
                // Setting the state after attaching the listener is harmless here: the row is not
                // yet in the list, so the loop touches only existing rows, and a false state does
                // nothing.
                if (childCount == 0) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                DishAttributePopWindow.this.mLlItemWrapper.addView(inflate);
                // At exactly 8 rows the add button is removed from the layout; a delete brings it
                // back.
                if (DishAttributePopWindow.this.mLlItemWrapper.getChildCount() == 8) {
                    DishAttributePopWindow.this.mBtnAdd.setVisibility(View.GONE);
                }
            }
        });
        this.mPopwindow.setContentView(this.mContentView);
    }

    /**
     * Rebuilds the form from mLocalAttr, which must be non-null, and appends rows to
     * mLlItemWrapper. showPopwindow empties the wrapper first, so rows are not doubled.
     */
    private void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2851, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2851, new Class[0], Void.TYPE);
            return;
        }
        this.mEtName.setText(this.mLocalAttr.name);
        // A new or valueless attribute starts with one blank row already marked as the default.
        // checkOk still rejects it until that row has text.
        if (this.mLocalAttr.value.isEmpty()) {
            View inflate = View.inflate(this.mContext, R.layout.item4multi_choose2, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, Util.dip2px(this.mContext, 55.0f));
            inflate.setPadding(Util.dip2px(this.mContext, 15.0f), 0, Util.dip2px(this.mContext, 15.0f), 0);
            inflate.setLayoutParams(layoutParams);
            final RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.is_default);
            final Button button = (Button) inflate.findViewById(R.id.btn_del_this_item4multi_choose);
            ((EditText) inflate.findViewById(R.id.et_item4multi_choose_item)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            radioButton.setTag(inflate);
            button.setTag(inflate);
            View.OnClickListener deleteListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2845, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2845, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    boolean isChecked = radioButton.isChecked();
                    View view2 = (View) button.getTag();
                    DishAttributePopWindow.this.mLlItemWrapper.removeView(view2);
                    if (DishAttributePopWindow.this.mLlItemWrapper.getChildCount() < 8) {
                        DishAttributePopWindow.this.mBtnAdd.setVisibility(View.VISIBLE);
                    }
                    if (isChecked && DishAttributePopWindow.this.mLlItemWrapper.getChildCount() > 0) {
                        ((RadioButton) DishAttributePopWindow.this.mLlItemWrapper.getChildAt(0).findViewById(R.id.is_default)).setChecked(true);
                    }
                }
            };
            button.setOnClickListener(deleteListener);
            CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2846, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2846, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    if (isChecked) {
                        for (int i = 0; i < DishAttributePopWindow.this.mLlItemWrapper.getChildCount(); i++) {
                            View childAt = DishAttributePopWindow.this.mLlItemWrapper.getChildAt(i);
                            if (radioButton.getTag() != childAt) {
                                ((RadioButton) childAt.findViewById(R.id.is_default)).setChecked(false);
                            }
                        }
                    }
                }
            };
            radioButton.setOnCheckedChangeListener(checkedListener);
            // Runs before addView, so the listener's loop finds no other rows to uncheck.
            radioButton.setChecked(true);
            this.mLlItemWrapper.addView(inflate);
        } else {
            // One row for each stored value, in list order. save later reads the rows in that same
            // order.
            for (int i = 0; i < this.mLocalAttr.value.size(); i++) {
                AttrValue attrValue = (AttrValue) this.mLocalAttr.value.get(i);
                View inflate2 = View.inflate(this.mContext, R.layout.item4multi_choose2, null);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, Util.dip2px(this.mContext, 55.0f));
                inflate2.setPadding(Util.dip2px(this.mContext, 15.0f), 0, Util.dip2px(this.mContext, 15.0f), 0);
                inflate2.setLayoutParams(layoutParams2);
                EditText editText = (EditText) inflate2.findViewById(R.id.et_item4multi_choose_item);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                final RadioButton radioButton2 = (RadioButton) inflate2.findViewById(R.id.is_default);
                final Button button2 = (Button) inflate2.findViewById(R.id.btn_del_this_item4multi_choose);
                radioButton2.setTag(inflate2);
                button2.setTag(inflate2);
                // Only the exact string "1" checks the radio. The checked listener is attached
                // later, so the stored selection is shown as it is and no other row gets
                // unchecked.
                radioButton2.setChecked("1".equals(attrValue.is_select));
                editText.setText(attrValue.name_value);
                View.OnClickListener deleteListener = new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2847, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2847, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        boolean isChecked = radioButton2.isChecked();
                        View view2 = (View) button2.getTag();
                        DishAttributePopWindow.this.mLlItemWrapper.removeView(view2);
                        if (DishAttributePopWindow.this.mLlItemWrapper.getChildCount() < 8) {
                            DishAttributePopWindow.this.mBtnAdd.setVisibility(View.VISIBLE);
                        }
                        if (isChecked && DishAttributePopWindow.this.mLlItemWrapper.getChildCount() > 0) {
                            ((RadioButton) DishAttributePopWindow.this.mLlItemWrapper.getChildAt(0).findViewById(R.id.is_default)).setChecked(true);
                        }
                    }
                };
                button2.setOnClickListener(deleteListener);
                CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2848, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2848, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                            return;
                        }
                        if (isChecked) {
                            for (int i = 0; i < DishAttributePopWindow.this.mLlItemWrapper.getChildCount(); i++) {
                                View childAt = DishAttributePopWindow.this.mLlItemWrapper.getChildAt(i);
                                if (radioButton2.getTag() != childAt) {
                                    ((RadioButton) childAt.findViewById(R.id.is_default)).setChecked(false);
                                }
                            }
                        }
                    }
                };
                radioButton2.setOnCheckedChangeListener(checkedListener);
                this.mLlItemWrapper.addView(inflate2);
            }
        }
        // the add button is only offered while fewer than 8 values exist
        this.mBtnAdd.setVisibility(this.mLlItemWrapper.getChildCount() >= 8 ? 8 : 0);
    }

    /**
     * Closing goes through the popup, so the dismiss listener's cleanup runs here too.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2854, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2854, new Class[0], Void.TYPE);
        } else {
            this.mPopwindow.dismiss();
        }
    }

    /**
     * Copies the rows back into mLocalAttr and hands it to the presenter. mLocalAttr must still be
     * non-null, so this has to run before dismiss.
     */
    public void save() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2853, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2853, new Class[0], Void.TYPE);
            return;
        }
        // The value list is rebuilt from scratch, so rows deleted in the popup leave no value
        // behind and the saved order matches the screen.
        this.mLocalAttr.value.clear();
        int childCount = this.mLlItemWrapper.getChildCount();
        this.mLocalAttr.name = this.mEtName.getText().toString();
        while (i < childCount) {
            View childAt = this.mLlItemWrapper.getChildAt(i);
            RadioButton radioButton = (RadioButton) childAt.findViewById(R.id.is_default);
            EditText editText = (EditText) childAt.findViewById(R.id.et_item4multi_choose_item);
            AttrValue attrValue = new AttrValue();
            attrValue.name_value = editText.getText().toString();
            // Stored as "1" for the default row and "0" for the others, the same strings refreshUI
            // reads back.
            attrValue.is_select = radioButton.isChecked() ? "1" : "0";
            this.mLocalAttr.value.add(attrValue);
            i++;
        }
        // Example: opened with position 2, this calls modifyAttr(attr, 2); opened with -1, it
        // calls addAttr.
        if (this.mPositionInDishAttrList >= 0) {
            this.mDishEnterPresenter.modifyAttr(this.mLocalAttr, this.mPositionInDishAttrList);
        } else {
            this.mDishEnterPresenter.addAttr(this.mLocalAttr);
        }
    }

    /**
     * Opens the popup for the attribute at the given index of the presenter's list, or for a new
     * attribute when the index is negative.
     */
    public void showPopwindow(int positionInDishAttrList) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(positionInDishAttrList)}, this, changeQuickRedirect, false, 2850, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(positionInDishAttrList)}, this, changeQuickRedirect, false, 2850, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mPositionInDishAttrList = positionInDishAttrList;
        // A new Attr with its own list, so edits touch the presenter's attribute only when save
        // passes this copy to modifyAttr.
        this.mLocalAttr = new Attr();
        this.mLocalAttr.value = new ArrayList<>();
        // Clears rows from the previous showing before refreshUI adds new ones.
        this.mLlItemWrapper.removeAllViews();
        if (positionInDishAttrList >= 0) {
            // A non-negative index must be valid for getAttrs(), or the get call throws.
            Attr attr = (Attr) this.mDishEnterPresenter.getAttrs().get(positionInDishAttrList);
            this.mLocalAttr.name = attr.name;
            // Each value is copied into a new AttrValue, so changing the rows never alters the
            // presenter's objects before save.
            for (AttrValue attrValue : attr.value) {
                AttrValue attrValue2 = new AttrValue();
                attrValue2.name_value = attrValue.name_value;
                attrValue2.is_select = attrValue.is_select;
                this.mLocalAttr.value.add(attrValue2);
            }
        }
        // Must come after mLocalAttr is filled, since refreshUI reads its name and values.
        refreshUI();
        try {
            Animation loadAnimation = AnimationUtils.loadAnimation(this.mContext, R.anim.slide_down_to_top);
            this.mContentView.setAnimation(loadAnimation);
            // Gravity 3 is LEFT; the popup sits at x 0, and its y offset is the status height that
            // DishSpecificationPopWindow reports.
            this.mPopwindow.showAtLocation(this.mAnchor, 3, 0, DishSpecificationPopWindow.getStatusHeight());
        } catch (Exception e) {
        }
    }
}
