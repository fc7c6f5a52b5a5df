/*
 * Shows a full-screen popup for entering or editing one dish specification (name, price, inventory
 * and a default flag) and hands the result to a DishEnterPresenter. A caller opens it with
 * showPopwindow, passing -1 for a new entry or a list index to edit. That call builds a fresh
 * working Specification, fills the fields, and then attaches filters and text watchers that copy
 * each keystroke back into that object. Save runs checkOK, then adds or replaces the entry through
 * the presenter and dismisses. Every dismissal detaches the filters and watchers, so the next show
 * can set text without them firing. Each method first asks PatchProxy.isSupport; when that returns
 * true, the call goes through accessDispatch and the body below is skipped.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishSpecificationPopWindow {
    /**
     * Static hook passed to every PatchProxy check in this class; it is never assigned in the code
     * shown here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Button mBtnBack;
    Button mBtnSave;
    View mContentView;
    Context mContext;
    EditText mEtInventory;
    EditText mEtName;
    EditText mEtPrice;
    DishEnterPresenter mDishEnterPresenter;
    PopupWindow mPopwindow;
    RadioButton mRbSetDefault;
    /**
     * Working copy edited by the watchers and the radio button. showPopwindow replaces it on every
     * show, so edits made after a save never reach the object already handed to the presenter.
     */
    Specification mSpecification;
    /**
     * Holds -1 while adding a new entry, otherwise the index of the entry being edited; the save
     * handler branches on it.
     */
    int mPositionInDishSpeclist;
    View mAnchor;

    /**
     * The three watchers are created once and reused, so removeListeners can detach the same
     * instances that resetListeners attached.
     */
    private TextWatcher nameWatcher;
    private TextWatcher priceWatcher;
    private TextWatcher inventoryWatcher;

    /**
     * The watchers are built before init runs, and mSpecification is given a value here, so
     * listeners never see a null working copy before the first show.
     */
    DishSpecificationPopWindow(Context context, View anchor, DishEnterPresenter presenter) {
        this.nameWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 3001, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 3001, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Uses the outer mSpecification at call time, so the watcher writes into whichever
                // copy the latest show created.
                DishSpecificationPopWindow.this.mSpecification.name_value = editable.toString();
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        };
        this.priceWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 3002, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 3002, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                DishSpecificationPopWindow.this.mSpecification.current_price = editable.toString();
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        };
        this.inventoryWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 3003, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 3003, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                DishSpecificationPopWindow.this.mSpecification.store_num = editable.toString();
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        };
        this.mContext = context;
        this.mAnchor = anchor;
        this.mDishEnterPresenter = presenter;
        this.mSpecification = new Specification();
        init();
    }

    /**
     * Returns the status bar height in pixels, or 0 when the platform has no such resource (the
     * identifier lookup returns 0). showPopwindow uses it as the vertical offset.
     */
    public static int getStatusHeight() {
        int statusHeight = 0;
        int identifier;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 3006, new Class[0], Integer.TYPE)) {
            identifier = (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 3006, new Class[0], Integer.TYPE);
            return identifier;
        }
        identifier = DuApp.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusHeight = DuApp.getAppContext().getResources().getDimensionPixelSize(identifier);
        }
        return statusHeight;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3007, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3007, new Class[0], Void.TYPE);
            return;
        }
        // Passing -1 for both sizes (MATCH_PARENT) makes the popup cover the window; with clipping
        // turned off below, it can extend past the screen edges.
        this.mPopwindow = new PopupWindow(-1, -1);
        this.mPopwindow.setBackgroundDrawable(new ColorDrawable(2130706432));
        this.mPopwindow.setFocusable(true);
        this.mPopwindow.setOutsideTouchable(true);
        this.mPopwindow.setClippingEnabled(false);
        // Dismissal by any route (back button, save, outside touch or focus loss) ends here, so
        // the detach step in removeListeners always runs.
        this.mPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2998, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2998, new Class[0], Void.TYPE);
                    return;
                }
                DishSpecificationPopWindow.this.removeListeners();
            }
        });
        this.mContentView = View.inflate(this.mContext, R.layout.pop_dish_specification, null);
        this.mBtnBack = (Button) this.mContentView.findViewById(R.id.dish_spec_back_btn);
        this.mBtnSave = (Button) this.mContentView.findViewById(R.id.dish_spec_save_btn);
        this.mEtName = ((EditText) this.mContentView.findViewById(R.id.dish_spec_name_et));
        this.mEtPrice = ((EditText) this.mContentView.findViewById(R.id.dish_spec_price_et));
        this.mEtInventory = ((EditText) this.mContentView.findViewById(R.id.dish_spec_inventory_et));
        this.mRbSetDefault = ((RadioButton) this.mContentView.findViewById(R.id.dish_spec_default_rb));
        // This listener stays attached for the whole life of the popup, so refreshUI's setChecked
        // also writes is_select back into the working copy.
        this.mRbSetDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                DishSpecificationPopWindow.this.mSpecification.is_select = isChecked ? "1" : "0";
            }
        });
        // Checked once at construction. For a supplier-created dish, only inventory stays editable
        // for the rest of this popup's life.
        if (this.mDishEnterPresenter.isSupplierCreated()) {
            this.mEtName.setEnabled(false);
            this.mEtPrice.setEnabled(false);
            this.mRbSetDefault.setEnabled(false);
        }
        this.mBtnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2999, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2999, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                DishSpecificationPopWindow.this.mPopwindow.dismiss();
            }
        });
        this.mBtnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3000, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3000, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Validation failures leave the popup open; checkOK has already shown the alert.
                if (!DishSpecificationPopWindow.this.checkOK()) {
                    return;
                }
                // Add and edit both pass the same working object; the presenter owns it from here
                // on.
                if (DishSpecificationPopWindow.this.mPositionInDishSpeclist == -1) {
                    DishSpecificationPopWindow.this.mDishEnterPresenter.addSpecification(DishSpecificationPopWindow.this.mSpecification);
                } else {
                    DishSpecificationPopWindow.this.mDishEnterPresenter.modifySpecification(DishSpecificationPopWindow.this.mSpecification, DishSpecificationPopWindow.this.mPositionInDishSpeclist);
                }
                // Dismissing triggers onDismiss, which removes the watchers and filters.
                DishSpecificationPopWindow.this.dismissPopwindow();
            }
        });
        this.mPopwindow.setContentView(this.mContentView);
    }

    /**
     * Copies the working Specification into the widgets. It must run before resetListeners.
     * Because TextView.setText runs the field's input filters, a stored inventory of "0" would
     * otherwise be rejected with an alert, and a stored name longer than 10 characters would be
     * cut.
     */
    private void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3008, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3008, new Class[0], Void.TYPE);
            return;
        }
        this.mEtName.setText(this.mSpecification.name_value);
        this.mEtPrice.setText(this.mSpecification.current_price);
        this.mEtInventory.setText(this.mSpecification.store_num);
        // Any is_select value other than "1", including null, shows as unchecked.
        this.mRbSetDefault.setChecked("1".equals(this.mSpecification.is_select));
    }

    /**
     * Clearing the filters with an empty array, and not just removing the watchers, is what lets
     * the next refreshUI set stored text unfiltered.
     */
    final void removeListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3010, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3010, new Class[0], Void.TYPE);
            return;
        }
        this.mEtName.setFilters(new InputFilter[0]);
        this.mEtName.removeTextChangedListener(this.nameWatcher);
        this.mEtPrice.setFilters(new InputFilter[0]);
        this.mEtPrice.removeTextChangedListener(this.priceWatcher);
        this.mEtInventory.setFilters(new InputFilter[0]);
        this.mEtInventory.removeTextChangedListener(this.inventoryWatcher);
    }

    /**
     * Attaches input limits and watchers once the fields hold their starting text. The price field
     * gets a watcher but no filter.
     */
    private void resetListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3009, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3009, new Class[0], Void.TYPE);
            return;
        }
        // Caps the name at 10 characters typed or pasted.
        this.mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        this.mEtName.addTextChangedListener(this.nameWatcher);
        // Rejects a "0" typed into an empty inventory field.
        this.mEtInventory.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
                if (PatchProxy.isSupport(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(destStart), new Integer(destEnd)}, this, changeQuickRedirect, false, 3004, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class)) {
                    return (CharSequence) PatchProxy.accessDispatch(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(destStart), new Integer(destEnd)}, this, changeQuickRedirect, false, 3004, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
                }
                // Only an insertion into an empty field is checked. For example, typing "0" with
                // dest "" returns "" and nothing is inserted, while typing "0" after "1" gives
                // "10".
                if (TextUtils.isEmpty(dest.toString())) {
                    if ("0".equals(source.toString())) {
                        AlertMessage.show("库存不能为0");
                        return "";
                    }
                }
                // Returning null keeps the source text unchanged, as InputFilter defines.
                return null;
            }
        }});
        // The inventory watcher is attached after its filters, so it only receives text that has
        // passed them.
        this.mEtInventory.addTextChangedListener(this.inventoryWatcher);
        this.mEtPrice.addTextChangedListener(this.priceWatcher);
    }

    /**
     * Checks the working copy, not the widgets, in a fixed order and alerts on the first failure:
     * name, price and inventory must be non-empty, then the price must lie in range. Inventory
     * content is not parsed here.
     */
    public boolean checkOK() {
        boolean ok = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3011, new Class[0], Boolean.TYPE)) {
            ok = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3011, new Class[0], Boolean.TYPE);

        } else {
            if (TextUtils.isEmpty(this.mSpecification.name_value)) {
                AlertMessage.show("请填写规格名称");
            } else if (TextUtils.isEmpty(this.mSpecification.current_price)) {
                AlertMessage.show("请填写价格");
            } else if (TextUtils.isEmpty(this.mSpecification.store_num)) {
                AlertMessage.show("请填写库存");
            } else if (parsePrice(this.mSpecification.current_price) < 0.01F || parsePrice(this.mSpecification.current_price) > 100000.0F) {
                AlertMessage.show("商品价格在0.01~100000之间");
            } else {
                ok = true;
            }

        }
        return ok;
    }

    /**
     * Maps unparsable text to -1 so the range check rejects it without an exception.
     */
    private static float parsePrice(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return -1F;
        }
    }

    public void dismissPopwindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3012, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3012, new Class[0], Void.TYPE);
            return;
        }
        this.mPopwindow.dismiss();
    }

    /**
     * Resets the working copy, fills it either with defaults for a new entry or from the chosen
     * list item, pushes it to the UI, attaches listeners, then shows the popup with a pull-up
     * animation.
     */
    public void showPopwindow(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3005, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3005, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mPositionInDishSpeclist = position;
        // A new object each time keeps the presenter's stored entries apart from this editor's
        // state.
        this.mSpecification = new Specification();
        if (position == -1) {
            // A new specification starts from the dish-level inventory and price when the
            // presenter has them.
            if (this.mDishEnterPresenter.hasInventory()) {
                this.mSpecification.store_num = this.mDishEnterPresenter.getInventory();
            }
            if (this.mDishEnterPresenter.hasPrice()) {
                this.mSpecification.current_price = this.mDishEnterPresenter.getPrice();
            }
            // The first specification added becomes the default ("1"); later new ones start as not
            // default ("0").
            if (this.mDishEnterPresenter.hasSpecification()) {
                this.mSpecification.is_select = "0";
            } else {
                this.mSpecification.is_select = "1";
            }
        } else {
            // Copies five fields instead of keeping a reference, so backing out leaves the list
            // entry unchanged. The position must be a valid index into getSpecifications().
            Specification specification = (Specification) this.mDishEnterPresenter.getSpecifications().get(position);
            this.mSpecification.name = specification.name;
            this.mSpecification.name_value = specification.name_value;
            this.mSpecification.store_num = specification.store_num;
            this.mSpecification.is_select = specification.is_select;
            this.mSpecification.current_price = specification.current_price;
        }
        // The order matters: refreshUI must run before resetListeners, as explained at refreshUI.
        refreshUI();
        resetListeners();
        try {
            Animation animation = AnimationUtils.loadAnimation(this.mContext, R.anim.pop_pull_up);
            this.mContentView.setAnimation(animation);
            // Places the popup relative to mAnchor, shifted down by the status bar height. An
            // exception from loading the animation or showing the window is caught and dropped, so
            // the call returns without showing anything.
            this.mPopwindow.showAtLocation(this.mAnchor, 3, 0, getStatusHeight());
            return;
        } catch (Exception e) {
        }
    }

}
