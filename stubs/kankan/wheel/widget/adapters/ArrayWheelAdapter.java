/*
 * Stand-in for the wheel library's kankan.wheel.widget.adapters.ArrayWheelAdapter; the library is not
 * served by any registry. One item per array element.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (items != null && index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return String.valueOf(item);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }
}
