/*
 * Edits a short list of ManJianPrice items, each shown as a row with two text fields (man and
 * shop_rate) inside priceContainer. dataList is the single source of truth: each add or delete
 * changes the list, then refreshView rebuilds every row from it and updateAddState hides the add
 * link once the count reaches MAX_SIZE. Each row's PriceTextWatcher writes typed text straight
 * back into its ManJianPrice, so getData reflects edits without a separate save step. The nested
 * click listeners reach the private add and delete paths through the static addItem and deleteItem
 * bridges.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.ManJianCreateInfo;
import com.baidu.lbs.net.type.ManJianCreateInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import android.text.Editable;
import android.text.TextWatcher;

public class ManJianPriceLayout extends LinearLayout {
  /**
   * When Robust has a patch installed, each method's PatchProxy.isSupport check is true and
   * accessDispatch runs the patched body in place of the code below it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Rows in display order; this same list is returned by getData and mutated by the text watchers,
   * so callers see live values.
   */
  private List<ManJianCreateInfo.ManJianPrice> dataList = new ArrayList<>();
  private Context context;
  private TextView addText;
  private LinearLayout priceContainer;
  /**
   * Compared only in updateAddState: once getCount reaches it, the add link is hidden.
   */
  private int MAX_SIZE = 3;

  public ManJianPriceLayout(Context context) {
    super(context);
    this.context = context;
    // Both constructors must set context before init, because init inflates with it.
    init();
  }

  public ManJianPriceLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();
  }

  // Lets the click listeners reach the private add/delete methods.
  static void addItem(ManJianPriceLayout layout, ManJianCreateInfo.ManJianPrice priceData) {
    layout.addView(priceData);
  }

  static void deleteItem(ManJianPriceLayout layout, ManJianCreateInfo.ManJianPrice priceData) {
    layout.deleteView(priceData);
  }

  private void init() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4311, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4311, new Class[0], Void.TYPE);
      return;
    }
    // Inflating with this as root attaches the layout as children of this LinearLayout, so v can
    // find add_text and price_container.
    View v = inflate(this.context, R.layout.layout_man_jian_price, this);
    this.addText = ((TextView) v.findViewById(R.id.add_text));
    this.priceContainer = ((LinearLayout) v.findViewById(R.id.price_container));
    this.addText.setOnClickListener(new AddPriceClickListener(this));
  }

  private void refreshView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4319, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4319, new Class[0], Void.TYPE);
      return;
    }
    // Every add or delete discards all rows and re-inflates them, so each row's index, delete
    // visibility and stripe are recomputed; earlier typed text survives only because the watchers
    // already copied it into the data objects.
    this.priceContainer.removeAllViews();
    int i = 0;
    while (i < this.dataList.size()) {
      this.priceContainer.addView(getItemView(this.dataList.get(i)));
      i += 1;
    }
  }

  private View getItemView(ManJianCreateInfo.ManJianPrice data) {
    if ((PatchProxy.isSupport(new Object[] { data }, this, changeQuickRedirect, false, 4312, new Class[] { ManJianCreateInfo.ManJianPrice.class }, View.class)))
      return (View) PatchProxy.accessDispatch(new Object[] { data }, this, changeQuickRedirect, false, 4312, new Class[] { ManJianCreateInfo.ManJianPrice.class }, View.class);
    if (data == null)
      return null;
    // indexOf returns the first element equal to data; this position drives the delete visibility
    // and striping below.
    int index = this.dataList.indexOf(data);
    View view = LayoutInflater.from(this.context).inflate(R.layout.layout_man_jian_price_2, this.priceContainer, false);
    View delete = view.findViewById(R.id.delete);
    EditText manJian = (EditText) view.findViewById(R.id.man_jian);
    EditText shopRate = (EditText) view.findViewById(R.id.shop_rate_2);
    // Text is set before the watchers are attached, so filling the fields here does not write back
    // into data.
    manJian.setText(data.man);
    shopRate.setText(data.shop_rate);
    // Type 0 routes edits to man and type 1 to shop_rate.
    manJian.addTextChangedListener(new ManJianPriceLayout.PriceTextWatcher(this, data, 0));
    shopRate.addTextChangedListener(new ManJianPriceLayout.PriceTextWatcher(this, data, 1));
    // The delete button carries its data object as tag; DeletePriceClickListener reads it back to
    // know which item to remove.
    delete.setTag(data);
    delete.setOnClickListener(new DeletePriceClickListener(this));
    // The first row hides delete while it is the only row, so the UI keeps at least one row. Other
    // rows keep the layout's own delete visibility, and odd indexes are tinted: with three rows,
    // index 1 gives (1+1)%2 == 0 and is tinted, while index 2 gives 3%2 == 1 and is not.
    if (index == 0) {
      if (getCount() == 1)
        delete.setVisibility(View.GONE);
      else
        delete.setVisibility(View.VISIBLE);
    } else if ((index + 1) % 2 == 0) {
      view.setBackgroundColor(Color.parseColor("#f9f9f9"));
    }
    return view;
  }

  private int getCount() {
    if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4313, new Class[0], Integer.TYPE)))
      return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4313, new Class[0], Integer.TYPE)).intValue();
    return this.dataList.size();
  }

  private void updateAddState() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4314, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4314, new Class[0], Void.TYPE);
      return;
    }
    // Example: with MAX_SIZE 3, the link is hidden after the third add because getCount is 3, and
    // it is shown again after one delete.
    if (getCount() >= this.MAX_SIZE) {
      Util.hideView(this.addText);
      return;
    }
    Util.showView(this.addText);
  }

  final ManJianCreateInfo.ManJianPrice createItemData() {
    if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4315, new Class[0], ManJianCreateInfo.ManJianPrice.class)))
      return (ManJianCreateInfo.ManJianPrice) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4315, new Class[0], ManJianCreateInfo.ManJianPrice.class);
    // ManJianPrice is an inner class, so it needs an enclosing ManJianCreateInfo instance; a new
    // one is created for every item.
    return new ManJianCreateInfo().new ManJianPrice();
  }

  /**
   * Public entry for adding a blank row; it takes the same path as tapping the add link.
   */
  public void addView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4316, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4316, new Class[0], Void.TYPE);
      return;
    }
    addView(createItemData());
  }

  private void addView(ManJianCreateInfo.ManJianPrice priceData) {
    if (PatchProxy.isSupport(new Object[] { priceData }, this, changeQuickRedirect, false, 4318, new Class[] { ManJianCreateInfo.ManJianPrice.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { priceData }, this, changeQuickRedirect, false, 4318, new Class[] { ManJianCreateInfo.ManJianPrice.class }, Void.TYPE);
      return;
    }
    this.dataList.add(priceData);
    // Rows are rebuilt before the add link is updated, so both reflect the new count.
    refreshView();
    updateAddState();
  }

  public void deleteView(int index) {
    if (PatchProxy.isSupport(new Object[] { Integer.valueOf(index) }, this, changeQuickRedirect, false, 4317, new Class[] { Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { Integer.valueOf(index) }, this, changeQuickRedirect, false, 4317, new Class[] { Integer.TYPE }, Void.TYPE);
      return;
    }
    // Out-of-range indexes, including any index while the list is empty, are ignored.
    if (index < 0 || index >= getCount())
      return;
    deleteView(this.dataList.get(index));
  }

  private void deleteView(ManJianCreateInfo.ManJianPrice priceData) {
    if (PatchProxy.isSupport(new Object[] { priceData }, this, changeQuickRedirect, false, 4320, new Class[] { ManJianCreateInfo.ManJianPrice.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { priceData }, this, changeQuickRedirect, false, 4320, new Class[] { ManJianCreateInfo.ManJianPrice.class }, Void.TYPE);
      return;
    }
    // Removes the first element equal to priceData; if none matches, the list is unchanged but the
    // rows are still rebuilt.
    this.dataList.remove(priceData);
    refreshView();
    updateAddState();
  }

  /**
   * Returns the internal list itself as a raw List of ManJianPrice, so a caller's changes show up
   * in the rows at the next refresh.
   */
  public List getData() {
    return this.dataList;
  }

    /**
     * Copies each edit of one field into one ManJianPrice; only onTextChanged acts, and it stores
     * the field's full current text.
     */
    public static class PriceTextWatcher
      implements TextWatcher
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      final ManJianPriceLayout layout;
      public ManJianCreateInfo.ManJianPrice data;
      public int type;

      public PriceTextWatcher(ManJianPriceLayout layout, ManJianCreateInfo.ManJianPrice data, int type)
      {
        this.layout = layout;
        this.data = data;
        this.type = type;
      }

      public void afterTextChanged(Editable s)
      {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        if ((PatchProxy.isSupport(new Object[] { s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count) }, this, changeQuickRedirect, false, 4310, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE)))
          PatchProxy.accessDispatch(new Object[] { s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count) }, this, changeQuickRedirect, false, 4310, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
        else if (this.type == 0)
          this.data.man = s.toString();
        else
          this.data.shop_rate = s.toString();
      }
    }

    /**
     * Appends a new blank item through the static bridge.
     */
    public static class AddPriceClickListener implements View.OnClickListener {
      public static ChangeQuickRedirect changeQuickRedirect;
      final ManJianPriceLayout layout;

      AddPriceClickListener(ManJianPriceLayout layout) {
        this.layout = layout;
      }

      public void onClick(View view) {
        if ((PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 4308, new Class[] { View.class }, Void.TYPE)))
          PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 4308, new Class[] { View.class }, Void.TYPE);
        else
          ManJianPriceLayout.addItem(this.layout, this.layout.createItemData());
      }
    }

    /**
     * Removes the item stored as the clicked view's tag, which getItemView set.
     */
    public static class DeletePriceClickListener implements View.OnClickListener {
      public static ChangeQuickRedirect changeQuickRedirect;
      final ManJianPriceLayout layout;

      DeletePriceClickListener(ManJianPriceLayout layout) {
        this.layout = layout;
      }

      public void onClick(View view) {
        if ((PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 4309, new Class[] { View.class }, Void.TYPE)))
          PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 4309, new Class[] { View.class }, Void.TYPE);
        else
          ManJianPriceLayout.deleteItem(this.layout, (ManJianCreateInfo.ManJianPrice) view.getTag());
      }
    }
}
