/*
 * A PhotoLineView that holds a list of image URLs and opens a full-screen BrowsePhotoDialog
 * preview when a photo is tapped. setPhotoData keeps its own copy of the paths in realList, pads
 * the caller's list to at least three entries and passes it to the parent. A tap goes through
 * PreviewPhotoLineCallback to initFragment and then loadRealUrl, which trims each URL and starts
 * one ImagePickHelper load per entry. RealUrlLoadCallback counts results in the shared count
 * field, swaps in loaded URLs, and calls showDialog once count reaches the size of realList.
 * showFragment and hideFragment swap the container view for a PhotoFragment on the back stack.
 * Many methods first ask PatchProxy whether to dispatch the call elsewhere.
 */
package com.baidu.lbs.widget.photo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.ImagePickHelper;
import com.baidu.lbs.util.ImagePickHelper.ImgLoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 带预览功能的图片流布局
 */
public class BrowsePhotoLineView extends PhotoLineView {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    private int fragmentID;
    private boolean fragmentShow = false;
    private View container;
    /**
     * Holds the preview URLs, separate from the padded list given to the row. loadRealUrl and
     * onLoadSuccess rewrite its entries in place, and showDialog hands this same list to the
     * dialog.
     */
    List<String> realList;
    /**
     * Number of image load results, successes and failures, seen since the last initFragment.
     */
    int count = 0;
    private BrowsePhotoDialog dialog;
    /**
     * Used by getRealUrl; they stay 100 until setPhotoData supplies sizes.
     */
    private int width = 100;
    private int height = 100;
    private int position;
    private boolean inited = false;
    FragmentManager fragmentManager;

    private PhotoLineView.PhotoLineCallback callback = new PreviewPhotoLineCallback(this);

    private PhotoFragment.PhotoFragmentCallback photoFragmentCallback = new HideFragmentCallback(this);

    private ImagePickHelper helper;

    private ImagePickHelper.ImgLoadCallback imgLoadCallback = new RealUrlLoadCallback(this);

    public BrowsePhotoLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BrowsePhotoLineView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Appends a new String copy of each entry of param to target. target is not cleared first,
     * which is why setPhotoData passes a fresh list.
     */
    private void cloneList(List<String> param, List<String> target) {
        if (PatchProxy.isSupport(new Object[]{param, target}, this, changeQuickRedirect, false, 7630, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param, target}, this, changeQuickRedirect, false, 7630, new Class[]{List.class, List.class}, Void.TYPE);
        } else {
            for (int index = 0; index < param.size(); index++) {
                target.add(new StringBuilder(param.get(index)).toString());
            }
        }
    }

    /**
     * Runs when the fragment's view is destroyed: it pops the back stack and shows the container
     * again. fragmentManager is assigned only in showFragment, so that method must have run first.
     */
    final void hideFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7634, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7634, new Class[0], Void.TYPE);
        } else {
            fragmentShow = false;
            fragmentManager.popBackStack();
            container.setVisibility(View.VISIBLE);
        }
    }

    final void initFragment(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7631, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7631, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.position = position;
            // Every load result adds one to count, and the dialog opens once count reaches the
            // list size. Without this reset, the count left over from an earlier tap would already
            // be at that size, so the first new result would open the dialog.
            count = 0;
            loadRealUrl();
        }
    }

    private void loadRealUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7636, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7636, new Class[0], Void.TYPE);
        } else {
            helper = new ImagePickHelper();
            helper.setImgLoadCallback(imgLoadCallback);
            int size = realList.size();
            // 有图片在加载时由加载回调负责弹出预览
            boolean loading = false;
            for (int i = 0; i < size; i++) {
                String newUrl = realList.get(i);
                // A URL that contains "@w_<wm[width]wm>" after its first character is cut just
                // before it. For example, "a.jpg@w_<wm[width]wm>_x" becomes "a.jpg". The entry is
                // replaced at the same index, so indexes stay in line with pages.
                int index = newUrl.indexOf("@w_<wm[width]wm>");
                if (index > 0) {
                    newUrl = newUrl.substring(0, index);
                    realList.remove(i);
                    realList.add(i, newUrl);
                    // The index i passed here comes back as pos in onLoadSuccess, which replaces
                    // that entry.
                    helper.loadImg(getContext(), realList.get(i), i);
                } else {
                    helper.loadImg(getContext(), realList.get(i), i);
                }
                loading = true;
            }
            // loading stays false only when realList is empty, and then the dialog opens at once
            // with no pages.
            if (!loading) {
                showDialog();
            }
        }
    }

    final void showDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7633, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7633, new Class[0], Void.TYPE);
        } else {

            // A new dialog is built on each call from realList as it stands and the tapped
            // position.
            dialog = new BrowsePhotoDialog(context, realList, position);
            dialog.show();
        }
    }

    private void showFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7632, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7632, new Class[0], Void.TYPE);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            // realList is created as an ArrayList in setPhotoData, so this cast to Serializable
            // holds.
            bundle.putSerializable("data", (Serializable) realList);
            PhotoFragment fragment = new PhotoFragment();
            fragment.setArguments(bundle);
            fragment.setCallback(photoFragmentCallback);
            // context must be a FragmentActivity, or this cast throws ClassCastException. The
            // manager is kept for hideFragment.
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            // The fragment replaces the content of R.id.frame under the back stack name "photo",
            // and hideFragment's popBackStack removes that entry.
            fragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, fragment).addToBackStack("photo")
                    .commit();
            container.setVisibility(View.INVISIBLE);
            fragmentShow = true;
        }
    }

    /**
     * A direct call does nothing. Row data is set through setPhotoData, which reaches the parent
     * through super.setData.
     */
    @Override
    @Deprecated
    public void setData(List<String> items) {
    }

    @Override
    @Deprecated
    public void setSeparateWidth() {
        separateWidth = 3.5f;
    }

    public void setFragmentId(int containerId, View containerlayout) {
        this.fragmentID = containerId;
        this.container = containerlayout;
    }

    public void setPhotoData(List<String> paths, int imgWidth, int imgHeight) {
        if (PatchProxy.isSupport(new Object[]{paths, Integer.valueOf(imgWidth), Integer.valueOf(imgHeight)}, this, changeQuickRedirect, false, 7629, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paths, Integer.valueOf(imgWidth), Integer.valueOf(imgHeight)}, this, changeQuickRedirect, false, 7629, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The row starts hidden and becomes visible only for a non-null, non-empty list. Null or
        // empty input leaves the row gone and leaves realList, the sizes and the callback
        // unchanged.
        setVisibility(View.GONE);
        if ((paths != null) && (paths.size() > 0)) {
            setVisibility(View.VISIBLE);
            this.width = imgWidth;
            this.height = imgHeight;
            realList = new ArrayList<String>();
            cloneList(paths, realList);
            // The caller's list is padded with empty strings up to three entries after realList is
            // copied, so the preview holds only real URLs. For example, one path gets two ""
            // added. The padding changes the list the caller passed in.
            if (paths.size() < 3) {
                int remain = 3 - paths.size();
                for (int index = 0; index < remain; index++) {
                    paths.add("");
                }
            }
            super.setData(paths);
            setCallback(callback);
        }
    }

    // 按链接规则替换最终的显示的宽度和高度
    @Override
    public String getRealUrl(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 7635, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, 7635, new Class[]{String.class}, String.class);
        } else {
            StringBuilder stringBuilder = new StringBuilder(path);
            // Each placeholder is replaced once, at its first occurrence, and only when it starts
            // after index 0. For example, with width 200 and height 150,
            // "u?w=<wm[width]wm>&h=<wm[height]wm>" becomes "u?w=200&h=150".
            if (stringBuilder.indexOf("<wm[width]wm>") > 0) {
                stringBuilder = stringBuilder.replace(
                        stringBuilder.indexOf("<wm[width]wm>"),
                        stringBuilder.indexOf("<wm[width]wm>")
                                + "<wm[width]wm>".length(), "" + width);
            }
            if (stringBuilder.indexOf("<wm[height]wm>") > 0) {
                stringBuilder = stringBuilder.replace(
                        stringBuilder.indexOf("<wm[height]wm>"),
                        stringBuilder.indexOf("<wm[height]wm>")
                                + "<wm[height]wm>".length(), "" + height);
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Installed by setPhotoData. A photo tap at position starts the flow that loads the images and
     * then opens the preview, through initFragment.
     */
    public static class PreviewPhotoLineCallback
            implements
            PhotoLineView.PhotoLineCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BrowsePhotoLineView browsePhotoLineView;

        PreviewPhotoLineCallback(BrowsePhotoLineView browsephotolineview) {
            browsePhotoLineView = browsephotolineview;
        }

        public void onPhotoClick(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)},
                    this, changeQuickRedirect, false, 7626,
                    new Class[]{Integer.TYPE}, Void.TYPE))
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)},
                        this, changeQuickRedirect, false, 7626,
                        new Class[]{Integer.TYPE}, Void.TYPE);
            else
                browsePhotoLineView.initFragment(position);
        }
    }

    /**
     * Lets the fragment report that its view was destroyed, so this view can show its container
     * again.
     */
    public static class HideFragmentCallback
            implements
            PhotoFragment.PhotoFragmentCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BrowsePhotoLineView browsePhotoLineView;

        HideFragmentCallback(BrowsePhotoLineView browsephotolineview) {
            browsePhotoLineView = browsephotolineview;
        }

        public void onCreateView() {
        }

        public void onDestroyView() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                    false, 7627, new Class[0], Void.TYPE))
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                        false, 7627, new Class[0], Void.TYPE);
            else
                browsePhotoLineView.hideFragment();
        }
    }

    /**
     * Collects image load results for loadRealUrl. Only onLoadSuccess and onLoadFail do anything;
     * the other outcomes are ignored.
     */
    public static class RealUrlLoadCallback
            implements
            ImagePickHelper.ImgLoadCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BrowsePhotoLineView browsePhotoLineView;

        RealUrlLoadCallback(BrowsePhotoLineView browsephotolineview) {
            browsePhotoLineView = browsephotolineview;
        }

        public void onCropFail() {
        }

        public void onCropSuccess(String url) {
        }

        /**
         * A failed load counts toward the total just like a success, but leaves its entry of
         * realList as it was, so the preview keeps the trimmed URL.
         */
        public void onLoadFail() {
            browsePhotoLineView.count++;
            if (browsePhotoLineView.count >= browsePhotoLineView.realList
                    .size())
                browsePhotoLineView.showDialog();
        }

        /**
         * pos is the index passed to loadImg, and the result url replaces that entry of realList.
         */
        public void onLoadSuccess(int pos, String url) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pos), url}, this,
                    changeQuickRedirect, false, 7628,
                    new Class[]{Integer.TYPE, java.lang.String.class},
                    Void.TYPE))
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pos), url},
                        this, changeQuickRedirect, false, 7628,
                        new Class[]{Integer.TYPE, java.lang.String.class},
                        Void.TYPE);
            else {
                browsePhotoLineView.count++;
                browsePhotoLineView.realList.remove(pos);
                browsePhotoLineView.realList.add(pos, url);
                // count goes up on each success or failure, so the dialog opens after the last result. E.g. 3
                // entries open it on the third result.
                if (browsePhotoLineView.count >= browsePhotoLineView.realList
                        .size())
                    browsePhotoLineView.showDialog();
            }
        }

        public void onTransCodeFail() {
        }

        public void onTransCodeSuccess(String url) {
        }
    }
}
