/*
 * Stand-in for the wheel library's kankan.wheel.widget.adapters.ArrayWheelAdapter (named a.c in the
 * calling code); the library is not served by any registry. One item per array element.
 */
package kankan.wheel.widget.a;

import android.content.Context;

public class c<T> extends AbstractWheelTextAdapter {
    private T[] items;

    public c(Context context, T[] items) {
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
