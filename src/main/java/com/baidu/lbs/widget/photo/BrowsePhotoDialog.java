/*
 * Shows a list of image paths as a full-screen dialog with a pager that holds one
 * PhotoPagerItemView per path, starting at the given index, and a one-based page counter. The
 * constructor builds everything at once: init creates the dialog, then calls initViewPager, then
 * sets the first counter text. show and dismiss only toggle the dialog that was already built. Two
 * nested listeners hold a reference back to the dialog object: a tap on any photo calls dismiss,
 * and each page selection calls refreshPageNum. Each method with a body first asks
 * PatchProxy.isSupport whether to hand the call to accessDispatch, and if so its own body is
 * skipped.
 */
package com.baidu.lbs.widget.photo;

import com.baidu.lbs.commercialism.R;
import android.support.v4.view.ViewPager;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BrowsePhotoDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private Dialog mDialog;
    private int position;
    private PhotoViewPager pager;
    private TextView tvPageNum;
    private List<String> paths;
    private PhotoAdapter adapter;
    private List<PhotoPagerItemView> viewList;
    /**
     * Field initializers run before the constructor body, so both listeners already exist when
     * init passes them to the item views and the pager.
     */
    private PhotoPagerItemView.PhotoItemViewCallback photoItemViewCallback = new DismissPhotoClickCallback(this);
    private ViewPager.OnPageChangeListener onPageChangeListener = new PageNumChangeListener(this);

    public BrowsePhotoDialog(Context context, List<String> paths, int position) {
        mContext = context;
        this.paths = paths;
        // paths and position must be stored before init, because initViewPager and refreshPageNum
        // read them. paths is kept as given, not copied.
        this.position = position;
        init();
    }

    /**
     * 初始化对话框及其子View
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7621, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7621, new Class[0], Void.TYPE);
            return;
        }
        View contentView = View.inflate(mContext, R.layout.dialog_browse_photo, null);
        mDialog = new Dialog(mContext, R.style.BrowsePhotoDialog);

        mDialog.setContentView(contentView);

        // The window is sized to fill the screen in both directions after the content is set. A
        // tap outside the content does not cancel the dialog.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setCanceledOnTouchOutside(false);

        pager = contentView.findViewById(R.id.photo_gallery_viewpager);
        tvPageNum = contentView.findViewById(R.id.photo_gallery_page_num);
        initViewPager();
        refreshPageNum(position);
    }

    private void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7622, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7622, new Class[0], Void.TYPE);
            return;
        }
        // One item view is built per path, in order, so pager page i shows paths.get(i). Each view
        // gets full-size layout params and the shared click callback. An empty list gives a pager
        // with no pages.
        int size = paths.size();
        viewList = new ArrayList<PhotoPagerItemView>();
        for (int i = 0; i < size; i++) {
            PhotoPagerItemView photoPagerItemView = new PhotoPagerItemView(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            photoPagerItemView.setLayoutParams(params);
            photoPagerItemView.setData(paths.get(i), photoItemViewCallback);
            viewList.add(photoPagerItemView);
        }
        adapter = new PhotoAdapter();
        adapter.setData(viewList);
        pager.setAdapter(adapter);
        // The start page is set before the listener is added, so this first jump cannot reach
        // onPageSelected. That is why init calls refreshPageNum itself.
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * index is zero-based and is shown one-based, e.g. page 2 of 5 reads "3/5". With exactly one
     * path the counter is hidden, but its text is still set.
     */
    final void refreshPageNum(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 7623, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 7623, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (paths.size() == 1) {
                tvPageNum.setVisibility(View.INVISIBLE);
            }
            // The total is joined into the format string, and only the one-based index fills %s.
            tvPageNum.setText(String.format("%s/" + paths.size(), index + 1));
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7624, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7624, new Class[0], Void.TYPE);
        } else if (!mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7625, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7625, new Class[0], Void.TYPE);
        } else if (mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every item view is given this callback, so a tap on any photo closes the whole dialog
     * through the held reference.
     */
    public static class DismissPhotoClickCallback
            implements
            PhotoPagerItemView.PhotoItemViewCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BrowsePhotoDialog browsePhotoDialog;

        DismissPhotoClickCallback(BrowsePhotoDialog browsephotodialog) {
            browsePhotoDialog = browsephotodialog;
        }

        public void onClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                    false, 7619, new Class[0], Void.TYPE))
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                        false, 7619, new Class[0], Void.TYPE);
            else
                browsePhotoDialog.dismiss();
        }
    }

    /**
     * Only page selection is handled; scroll state and scroll offsets are ignored.
     */
    public static class PageNumChangeListener
            implements
            ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BrowsePhotoDialog browsePhotoDialog;

        PageNumChangeListener(BrowsePhotoDialog browsephotodialog) {
            browsePhotoDialog = browsephotodialog;
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * position is the zero-based index of the newly selected page. It is passed straight to
         * refreshPageNum, which shows it one-based.
         */
        public void onPageSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this,
                    changeQuickRedirect, false, 7620, new Class[]{Integer.TYPE},
                    Void.TYPE))
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)},
                        this, changeQuickRedirect, false, 7620,
                        new Class[]{Integer.TYPE}, Void.TYPE);
            else
                browsePhotoDialog.refreshPageNum(position);
        }
    }
}
