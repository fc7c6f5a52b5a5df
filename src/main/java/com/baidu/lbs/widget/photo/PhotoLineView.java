/*
 * Lays out one horizontal row of photo cells, one cell per entry in a list of image strings, each
 * cell equally weighted with a thin blank view between neighbours. setData keeps the list and
 * rebuilds every child. Each non-empty entry becomes a sized url and is loaded through an
 * ImagePickHelper, whose success callback puts the loaded path into that cell and into the same
 * slot of data. Taps on a cell report its index to the PhotoLineCallback, and report the index and
 * the list to the Callback. A parallel path, testsetData, builds the same row from DishPhotoDetail
 * objects and records loaded paths on those objects instead.
 */
package com.baidu.lbs.widget.photo;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.util.ImagePickHelper;
import com.baidu.lbs.util.ImagePickHelper.ImgLoadCallback;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoLineView extends LinearLayout {
    protected boolean inited = false;
    /**
     * The caller's list itself, not a copy: removals and finished loads change it in place, so the
     * caller sees those changes.
     */
    public List<String> data;
    /**
     * Filled in the same order as data, so index i here, in data and as the helper's load position
     * all mean the same picture.
     */
    protected List<PhotoLineItemView> photoList;
    protected ImagePickHelper util;
    protected PhotoLineCallback callback;
    /**
     * Gap between cells in dp, handed to Util.dip2px for each spacer; setSeparateWidth puts it
     * back to 1 before every gap.
     */
    protected float separateWidth = 1.0f;


    /**
     * Only set by testsetData; getPath reads from it, so getPath needs that path to have run.
     */
    public List<DishPhotoDetail> photoDetailList;

    /**
     * This listener gets only the tapped index; it is separate from the Callback overload, and
     * both fire when both are set.
     */
    public void setCallback(PhotoLineCallback callback) {
        this.callback = callback;
    }

    /**
     * Also decides at build time whether each cell's delete button is shown.
     */
    protected Callback lineCallback;

    /**
     * A tap on a cell reports its index and the row's data.
     */
    public void setCallback(Callback callback) {
        this.lineCallback = callback;
    }

    public PhotoLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoLineView(Context context) {
        super(context);
    }

    /**
     * One listener is shared by every cell; the index comes from the identify value given at build
     * time. PhotoLineCallback is told before Callback.
     */
    private View.OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onPhotoClick(((PhotoLineItemView) v).getIdentify());
            }
            if (lineCallback != null) {
                lineCallback.onImageViewClicked(((PhotoLineItemView) v).getIdentify(), data);
            }
        }
    };

    /**
     * Rebuilds at once, so data must be non-null; a Callback that should show delete buttons must
     * be set before this call.
     */
    public void setData(List<String> data) {
        this.data = data;
        createView();
    }

    public void setSeparateWidth() {
        this.separateWidth = 1.0f;
    }

    /**
     * For n entries it adds n cells and n - 1 gaps, so 4 entries give 7 children; an empty list
     * leaves the row empty.
     */
    private void createView() {
        removeAllViews();
        int size = data.size();
        photoList = new ArrayList<PhotoLineItemView>();

        // Each rebuild uses a new helper. Loads report back by cell index, which matches photoList
        // and data because both are filled in loop order.
        // The previous helper's callback is cleared, so its pending loads are ignored.
        if (util != null) {
            util.setImgLoadCallback(null);
        }
        util = new ImagePickHelper();
        util.setImgLoadCallback(imgLoadCallback);

        for (int i = 0; i < size; i++) {
            PhotoLineItemView item = new PhotoLineItemView(getContext());
            item.setIdentify(i);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            int width = Util.dip2px(getContext(), 1.0f);
            params.setMargins(0, 0, 0, 0);
            item.setLayoutParams(params);
            // Empty strings, such as the padding cells of a matrix row, get a cell with no load
            // and no loading state.
            if (!TextUtils.isEmpty(data.get(i))) {
                util.loadImg(getContext(), getRealUrl(data.get(i)), i);
                item.showLoading();
            }
            item.setOnClickListener(mOnClickListener);
            // The index is fixed when the row is built; removals rebuild the row, so the delete
            // listeners get fresh indexes.
            final int index = i;
            // the delete shows where a caller takes it (Callback.onDeleteButtonClicked)
            item.findViewById(R.id.delete_img).setVisibility(lineCallback != null ? VISIBLE : GONE);
            item.findViewById(R.id.delete_img).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lineCallback != null) {
                        lineCallback.onDeleteButtonClicked(index, data);
                    }
                }
            });
            photoList.add(item);
            addView(item);


            setSeparateWidth();
            // Gaps go only between cells, never after the last one.
            if (i < size - 1) {
                View emptyview = new View(getContext());
                LinearLayout.LayoutParams emptyParams =
                        new LayoutParams(Util.dip2px(getContext(), separateWidth), LayoutParams.MATCH_PARENT);
                emptyview.setLayoutParams(emptyParams);
                addView(emptyview);
            }

        }
    }

    /**
     * Same layout built from photoDetailList, with centred cells, no loading state and no
     * delete-button setup; loads report through testimgLoadCallback.
     */
    private void testCreateView() {
        removeAllViews();
        int size = photoDetailList.size();
        photoList = new ArrayList<PhotoLineItemView>();

        util = new ImagePickHelper();
        util.setImgLoadCallback(testimgLoadCallback);

        for (int i = 0; i < size; i++) {
            PhotoLineItemView item = new PhotoLineItemView(getContext());
            item.setIdentify(i);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            int width = Util.dip2px(getContext(), 1.0f);
            params.setMargins(0, 0, 0, 0);
            item.setLayoutParams(params);
            item.setGravity(Gravity.CENTER);
            // Details with an empty newurl get a cell but no load.
            if (!TextUtils.isEmpty(photoDetailList.get(i).newurl)) {
                util.loadImg(getContext(), getRealUrl(photoDetailList.get(i).newurl), i);
            }
            item.setOnClickListener(mOnClickListener);
            photoList.add(item);
            addView(item);

            setSeparateWidth();
            if (i < size - 1) {
                View emptyview = new View(getContext());
                LinearLayout.LayoutParams emptyParams =
                        new LayoutParams(Util.dip2px(getContext(), separateWidth), LayoutParams.WRAP_CONTENT);
                emptyview.setLayoutParams(emptyParams);
                addView(emptyview);
            }
        }
    }

    /**
     * Removes the entry at index and rebuilds the row; an index out of range is ignored.
     */
    public void removeItem(int index) {
        if (data != null && index >= 0 && index < data.size()) {
            // Removes from the caller's list as well, since data is that list.
            data.remove(index);
            createView();
        }
    }

    /**
     * Removes all the given indexes (positions in the current data, e.g. those deleted in the
     * photo browser) and rebuilds the row once.
     */
    public void removeDeleteItem(List<Integer> deletedIndexList) {
        if (data == null || deletedIndexList == null || deletedIndexList.isEmpty()) {
            return;
        }
        // Sorting a copy leaves the caller's list in its order.
        List<Integer> indexes = new ArrayList<Integer>(deletedIndexList);
        // Highest index first, so earlier removals do not shift the later ones.
        Collections.sort(indexes, Collections.<Integer>reverseOrder());
        // Example with five entries and indexes [1, 3]: 3 is removed first, then 1, so the
        // original second and fourth entries go; ascending order would remove 1 and then hit the
        // shifted element that was at 4.
        for (Integer index : indexes) {
            // Null, negative and out-of-range indexes are skipped; a repeated index is removed
            // twice, so [2, 2] takes out the entries first at 2 and 3.
            if (index != null && index >= 0 && index < data.size()) {
                data.remove(index.intValue());
            }
        }
        createView();
    }

    /**
     * Only the child views go; data, photoList and the helper keep their values.
     */
    public void clearAll() {
        removeAllViews();
    }

    /**
     * Only a load success acts; a failed load changes nothing, so the cell stays as showLoading
     * left it.
     */
    private ImagePickHelper.ImgLoadCallback imgLoadCallback = new ImagePickHelper.ImgLoadCallback() {
        @Override
        public void onLoadSuccess(int position, String path) {
            setImg(position, path);
        }

        @Override
        public void onLoadFail() {

        }

        @Override
        public void onCropSuccess(String path) {
        }

        @Override
        public void onCropFail() {

        }

        @Override
        public void onTransCodeSuccess(String path) {
        }

        @Override
        public void onTransCodeFail() {
        }

    };

    /**
     * Same as imgLoadCallback, except that results go to testsetImg.
     */
    private ImagePickHelper.ImgLoadCallback testimgLoadCallback = new ImagePickHelper.ImgLoadCallback() {

        @Override
        public void onLoadSuccess(int position, String path) {
            testsetImg(position, path);
        }

        @Override
        public void onLoadFail() {

        }

        @Override
        public void onCropSuccess(String path) {
        }

        @Override
        public void onCropFail() {

        }

        @Override
        public void onTransCodeSuccess(String path) {
        }

        @Override
        public void onTransCodeFail() {
        }

    };

    /**
     * Shows the path in the cell and puts it in data at the same index (remove then add keeps size
     * and order), so later click and delete callbacks pass the loaded path, not the original url.
     */
    final void setImg(int position, String newurl) {
        photoList.get(position).setPath(newurl);
        data.remove(position);
        data.add(position, newurl);
    }

    /**
     * Stores the loaded path on the detail and marks the cell low-definition when the flag equals
     * "1"; the flag must be non-null here.
     */
    final void testsetImg(int position, String newurl) {
        photoList.get(position).setPath(newurl);
        photoDetailList.get(position).newurl = newurl;
        if (photoDetailList.get(position).is_low_definition_img.equals("1")) {
            photoList.get(position).setIsLowClear(1);
        }
    }

    /**
     * Returns the detail's url field, not newurl and not an entry of data.
     */
    public String getPath(int index) {
        return photoDetailList.get(index).url;
    }

    // Replaces the width/height placeholders in the image url with a fixed size
    public String getRealUrl(String data) {
        StringBuilder sb = new StringBuilder(data);
        // Each placeholder is replaced only at its first occurrence; e.g.
        // "a/<wm[width]wm>/<wm[height]wm>" becomes "a/100/100".
        if (sb.indexOf("<wm[width]wm>") > 0) {
            sb = sb.replace(sb.indexOf("<wm[width]wm>"), sb.indexOf("<wm[width]wm>") + "<wm[width]wm>".length(), "100");
        }
        if (sb.indexOf("<wm[height]wm>") > 0) {
            sb = sb.replace(sb.indexOf("<wm[height]wm>"), sb.indexOf("<wm[height]wm>") + "<wm[height]wm>".length(),
                    "100");
        }
        return sb.toString();
    }

    /**
     * Keeps the caller's list and rebuilds from it; loaded paths are then written onto its
     * elements.
     */
    public void testsetData(List<DishPhotoDetail> photoDetailList) {
        this.photoDetailList = photoDetailList;
        testCreateView();
    }


    /**
     * Both methods get the live data list, which reflects removals and loaded paths.
     */
    public interface Callback {
        void onImageViewClicked(int index, List<String> data);

        void onDeleteButtonClicked(int index, List<String> data);
    }

    /**
     * The position is the cell's index within this row only.
     */
    public interface PhotoLineCallback {
        public void onPhotoClick(int position);
    }
}
