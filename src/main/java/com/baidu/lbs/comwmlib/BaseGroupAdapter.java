/*
 * Base list adapter that keeps its items in one ArrayList and calls notifyDataSetChanged after
 * each change it makes. Lists and arrays can be appended or swapped in as a whole; the array forms
 * wrap the array with Arrays.asList and forward to the list forms. Single-item methods check the
 * position first and do nothing when it is out of range. Subclasses still supply getView and read
 * items through getItem or mGroup.
 */
package com.baidu.lbs.comwmlib;

import android.content.Context;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseGroupAdapter<T> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext;
    /**
     * Live backing list. getGroup returns it directly, so edits made through that reference change
     * what is shown without notifying the view until one of the methods here is called.
     */
    public List<T> mGroup = new ArrayList();

    public BaseGroupAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only non-null items are appended, so [a, null, b] adds a and b. A null list changes nothing
     * and sends no notification.
     */
    public void addGroup(List<T> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 273, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 273, new Class[]{List.class}, Void.TYPE);
        } else if (data != null) {
            for (T item : data) {
                if (item != null) {
                    this.mGroup.add(item);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void addGroup(T[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 274, new Class[]{Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 274, new Class[]{Object[].class}, Void.TYPE);
        } else if (data != null) {
            addGroup(Arrays.asList(data));
        } else {
            // A null array is forwarded as a null list, which returns without adding anything or
            // notifying.
            addGroup((List) null);
        }
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 270, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 270, new Class[0], Void.TYPE);
            return;
        }
        this.mGroup.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 267, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 267, new Class[0], Integer.TYPE)).intValue();
        }
        return this.mGroup.size();
    }

    public List<T> getGroup() {
        return this.mGroup;
    }

    public T getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 268, new Class[]{Integer.TYPE}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 268, new Class[]{Integer.TYPE}, Object.class);
        } else if (position < 0 || position >= this.mGroup.size()) {
            return null;
        } else {
            return this.mGroup.get(position);
        }
    }

    public long getItemId(int position) {
        // The id is just the position, so an item's id shifts whenever items are inserted or
        // removed before it.
        return (long) position;
    }

    public void insertItem(T item, int position) {
        if (PatchProxy.isSupport(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, 276, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, 276, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if (position >= 0 && position <= this.mGroup.size()) {
            this.mGroup.add(position, item);
            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 269, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 269, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.mGroup.isEmpty();
    }

    public void removeItem(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 275, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 275, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (position >= 0 && position < this.mGroup.size()) {
            this.mGroup.remove(position);
            notifyDataSetChanged();
        }
    }

    public void replaceItem(int position, T item) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), item}, this, changeQuickRedirect, false, 277, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), item}, this, changeQuickRedirect, false, 277, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
        } else if (item != null && position >= 0 && position < this.mGroup.size()) {
            this.mGroup.set(position, item);
            notifyDataSetChanged();
        }
    }

    public void setGroup(List<T> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 271, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 271, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is cleared first, so a null or empty argument leaves the adapter empty, and a
        // notification is sent in every case. addAll copies the element references into mGroup, so
        // later changes to the caller's list do not reach the adapter.
        this.mGroup.clear();
        if (data != null && data.size() > 0) {
            this.mGroup.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setGroup(T[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 272, new Class[]{Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 272, new Class[]{Object[].class}, Void.TYPE);
        } else if (data != null) {
            setGroup(Arrays.asList(data));
        } else {
            // A null array clears the adapter through the list form.
            setGroup((List) null);
        }
    }
}
