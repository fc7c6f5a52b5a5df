/*
 * Builds a titled grid of photo rows from a DishPhotoItem: its thumbs are split into rows of size
 * cells, each row a PhotoLineView in the inflated container, with a 1 dp spacer between rows. The
 * last row is padded with blank cells, so every row has the same number of equal-weight cells.
 * Each row is tagged with its row number and gets a CustomPhotoLineCallback. That callback turns a
 * tap at column c of row r into the flat index r * size + c and passes it to the
 * PhotoMatrixClickListener and to the subclass's onItemClick. Both setData overloads need item set
 * beforehand, and size must be positive.
 */
package com.baidu.lbs.widget.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.util.ImagePickHelper;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public abstract class PhotoMatrixView extends LinearLayout {
    /**
     * Rows in build order; a row's position here equals its tag and its callback id.
     */
    protected List<PhotoLineView> photoLineViewList;

    /**
     * Cells per row, also the multiplier for flat indexes; a zero size leaves the row loop unable
     * to advance.
     */
    int size;
    PhotoMatrixClickListener listener;

    private LinearLayout container;
    private TextView tvDishName;
    private ImagePickHelper helper;

    protected List<String> data;
    protected DishPhotoItem item;

    /**
     * Builds from item, not from the list passed here; nothing is built while item is null.
     */
    public void setData(List<String> data, int size) {
        this.data = data;
        this.size = size;
        createView();
    }

    /**
     * Builds the rows from the item's DishPhotoDetail objects, through testCreateView.
     */
    public void setData(DishPhotoItem item, int size) {
        this.item = item;
        this.size = size;
        testCreateView();
    }

    public void setPhotoMatrixClickListener(PhotoMatrixClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the flat index of the tapped cell and the url that the row's getPath returns for it.
     */
    abstract void onItemClick(int position, String url);

    public PhotoMatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoMatrixView(Context context) {
        super(context);
    }

    private void createView() {
        if (item == null) {
            return;
        }
        // On the first build the list is still null, so there is nothing to clear.
        if (photoLineViewList != null) {
            removeAllViews();
        }
        inflate(getContext(), R.layout.view_photo_matrix, this);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvDishName = findViewById(R.id.tv_dish_name);
        container = findViewById(R.id.ll_container);

        setOrientation(LinearLayout.VERTICAL);
        photoLineViewList = new ArrayList<PhotoLineView>();
        if (item.name != null) {
            tvDishName.setText(item.name);
        }
        if (item.thumb != null) {
            // i only advances in the inner loop, so each pass takes up to size thumbs.
            for (int i = 0; i < item.thumb.size(); ) {
                PhotoLineView photoLineView = new PhotoLineView(getContext());
                List<String> itemList = new ArrayList<String>();
                for (int j = 0; j < size && i < item.thumb.size(); j++, i++) {
                    itemList.add(item.thumb.get(i).url);
                }
                // fill the last row with empty cells
                if (i == item.thumb.size() && i % size != 0) {
                    // Pads to a multiple of size. Example: 6 thumbs in rows of 4 give a
                    // last row of 2 plus 4 - 6 % 4 = 2 blanks.
                    for (int k = 0; k < size - i % size; k++) {
                        itemList.add("");
                    }
                }
                // Every row is 93 dp high.
                photoLineView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        Util.dip2px(getContext(), 93)));
                photoLineView.setData(itemList);
                // The tag is the row number, taken before this row is added to the list.
                photoLineView.setTag(photoLineViewList.size());
                setCallback(photoLineView);
                photoLineViewList.add(photoLineView);
                container.addView(photoLineView);
                // A spacer follows only when thumbs remain: with 6 thumbs in rows of 4, i is 4
                // after row 0 (spacer) and 6 after row 1 (none).
                if (i < item.thumb.size()) {
                    LinearLayout.LayoutParams emptyParams =
                            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                    Util.dip2px(getContext(), 1));
                    View emptyview = new View(getContext());
                    emptyview.setLayoutParams(emptyParams);
                    container.addView(emptyview);
                }
            }
        }
    }

    /**
     * Each row gets its own callback, whose id is the row number stored in the tag.
     */
    private void setCallback(PhotoLineView photoLineView) {
        CustomPhotoLineCallback callback = new CustomPhotoLineCallback(this);
        callback.setId((int) (photoLineView.getTag()));
        photoLineView.setCallback(callback);
    }

    /**
     * Same grid as createView, but rows take whole DishPhotoDetail objects, and all views are
     * always removed first.
     */
    private void testCreateView() {
        if (item == null) {
            return;
        }
        removeAllViews();
        inflate(getContext(), R.layout.view_photo_matrix, this);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvDishName = findViewById(R.id.tv_dish_name);
        container = findViewById(R.id.ll_container);

        setOrientation(LinearLayout.VERTICAL);
        photoLineViewList = new ArrayList<PhotoLineView>();
        if (item.name != null) {
            tvDishName.setText(item.name);
        }
        if (item.thumb != null) {
            for (int i = 0; i < item.thumb.size(); ) {
                PhotoLineView photoLineView = new PhotoLineView(getContext());

                List<DishPhotoDetail> itemList = new ArrayList<>();
                for (int j = 0; j < size && i < item.thumb.size(); j++, i++) {
                    itemList.add(item.thumb.get(i));
                }
                // fill the last row with empty cells
                if (i == item.thumb.size() && i % size != 0) {
                    // Padding uses new empty details, so the padded cells load nothing.
                    for (int k = 0; k < size - i % size; k++) {
                        itemList.add(new DishPhotoDetail());
                    }
                }
                photoLineView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        Util.dip2px(getContext(), 93)));
                // Rows filled this way hold the details that getPath reads when a cell is tapped.
                photoLineView.testsetData(itemList);
                photoLineView.setTag(photoLineViewList.size());
                setCallback(photoLineView);
                photoLineViewList.add(photoLineView);
                container.addView(photoLineView);
                if (i < item.thumb.size()) {
                    LinearLayout.LayoutParams emptyParams =
                            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                    Util.dip2px(getContext(), 1));
                    View emptyview = new View(getContext());
                    emptyview.setLayoutParams(emptyParams);
                    container.addView(emptyview);
                }
            }
        }

    }

    /**
     * Receives only the flat index across all rows.
     */
    public interface PhotoMatrixClickListener {
        void onItemClick(int position);
    }

    /**
     * Links one row back to its matrix; id is that row's position in photoLineViewList.
     */
    public static class CustomPhotoLineCallback implements PhotoLineView.PhotoLineCallback {
        private int id;
        final PhotoMatrixView matrixView;

        CustomPhotoLineCallback(PhotoMatrixView matrixView) {
            this.matrixView = matrixView;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public void onPhotoClick(int position) {

            // Example: with size 4, a tap on column 2 of row 1 gives 2 + 1 * 4 = 6.
            int index = position + id * matrixView.size;
            String path = matrixView.photoLineViewList.get(id).getPath(position);
            if (matrixView.listener != null) {
                matrixView.listener.onItemClick(index);
            }
            // The listener is called only when one is set; the subclass hook is called on every
            // tap, after the listener.
            matrixView.onItemClick(index, path);
        }
    }
}
