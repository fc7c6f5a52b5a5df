/*
 * Stand-in for the wheel library's text adapter base (kankan.wheel.widget.adapters.AbstractWheelTextAdapter);
 * the library is not served by any registry. Builds each item's view from the item layout and puts
 * the item's text in its text view.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Turns a wheel item index into a view: getItem returns null for indices outside getItemsCount,
 * creates a view only when none is passed for reuse (a centred one-line TextView unless
 * setItemResource set a layout), and then writes getItemText, or an empty string for null text,
 * into the TextView that getTextView picks.
 */
public abstract class AbstractWheelTextAdapter {
    /** No item layout: the item is a plain TextView. */
    protected static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    private static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    private static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    protected LayoutInflater inflater;
    private int itemResourceId = TEXT_VIEW_ITEM_RESOURCE;
    private int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    /** The view showing item index, reusing convertView when given. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = createView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }

    private View createView(ViewGroup parent) {
        if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
            TextView view = new TextView(context);
            view.setTextColor(DEFAULT_TEXT_COLOR);
            view.setTextSize(DEFAULT_TEXT_SIZE);
            view.setGravity(Gravity.CENTER);
            view.setLines(1);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            return view;
        }
        return inflater.inflate(itemResourceId, parent, false);
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        if (itemTextResourceId != 0) {
            View text = view.findViewById(itemTextResourceId);
            if (text instanceof TextView) {
                return (TextView) text;
            }
        }
        return view instanceof TextView ? (TextView) view : null;
    }
}
