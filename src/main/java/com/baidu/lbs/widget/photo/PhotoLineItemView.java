/*
 * Renders one cell of a photo row: an image, plus a marker shown when the photo is flagged low
 * clarity, and an int id the caller can read back. setData only stores the path, flag and id and
 * leaves the views alone. setPath decodes the file into the image and sets the marker from the
 * flag currently held, while setIsLowClear updates only the marker. For the marker to match a new
 * image, set the flag first, by setData or setIsLowClear, then call setPath; showLoading puts a
 * placeholder drawable in the image meanwhile.
 */
package com.baidu.lbs.widget.photo;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhotoLineItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView imageView;
    private RelativeLayout lowClearText;

    /**
     * Values for isLowClear; only IS_LOW_CLEAR shows the marker, and any other int hides it.
     */
    public static final int ISNT_LOW_CLEAR = 0;
    public static final int IS_LOW_CLEAR = 1;

    private String path;
    private int isLowClear;
    private int id;


    public PhotoLineItemView(Context context) {
        super(context);
        init();
    }

    public PhotoLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so the child views exist before any setter runs.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7668, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7668, new Class[0], Void.TYPE);
        } else {
            View.inflate(getContext(), R.layout.photo_line_item_cell, this);
            imageView = (ImageView) findViewById(R.id.image_view);
            lowClearText = (RelativeLayout) findViewById(R.id.low_clear_text);
        }
    }

    private void refreshClear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7670, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7670, new Class[0], Void.TYPE);
        } else {
            if (isLowClear == IS_LOW_CLEAR) {
                lowClearText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space in the layout.
                lowClearText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Stores values only; the views do not change until setPath or setIsLowClear runs.
     */
    public void setData(String path, int isLowClear, int id) {
        this.path = path;
        this.isLowClear = isLowClear;
        this.id = id;
    }

    public void setPath(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 7666, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, 7666, new Class[]{String.class}, Void.TYPE);
        } else {
            this.path = path;
            // Decodes on the calling thread; BitmapFactory.decodeFile returns null for a file it
            // cannot decode, which leaves the image empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            if (isLowClear == IS_LOW_CLEAR) {
                lowClearText.setVisibility(View.VISIBLE);
            } else {
                lowClearText.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setIsLowClear(int isLowClear) {
        if (PatchProxy.isSupport(new Object[]{new Integer(isLowClear)}, this, changeQuickRedirect, false, 7667, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(isLowClear)}, this, changeQuickRedirect, false, 7667, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.isLowClear = isLowClear;
            refreshClear();
        }
    }

    /**
     * A caller-chosen tag that getIdentify returns unchanged.
     */
    public void setIdentify(int id) {
        this.id = id;
    }

    public int getIdentify() {
        return id;
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7669, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7669, new Class[0], Void.TYPE);
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.image));
        }
    }


}
