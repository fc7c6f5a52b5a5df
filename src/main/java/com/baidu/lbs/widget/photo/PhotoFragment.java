/*
 * Shows a full-screen pager of photos loaded from file paths, with a "current/total" counter and a
 * delete button. The fragment arguments supply the path list and the starting page, and
 * onCreateView loads them, builds one PhotoPagerItemView per path and keeps the counter in step
 * with page changes. Deleting a page removes it and records its index in the caller's original
 * list. Once no page is left, or a page view reports a click, the callback is told to close and
 * receives those indexes. After its state is saved, the fragment uses reflection to reach the
 * hosting activity's fragment manager and call noteStateNotSaved.
 */
package com.baidu.lbs.widget.photo;

import com.baidu.lbs.commercialism.R;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends Fragment {
    /**
     * Argument key for the Serializable List<String> of photo file paths.
     */
    public static final String PHOTO_DATA = "data";
    /**
     * Argument key for the zero-based page to open on.
     */
    public static final String CURRENT_POSITION = "position";
    /**
     * Read by every PatchProxy check in this class to decide whether an installed patch runs in
     * place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private PhotoViewPager pager;
    private TextView tvPageNum;

    private PhotoAdapter adapter;
    private List<PhotoPagerItemView> viewList;
    private List<String> paths;
    /**
     * Page to open on, taken from CURRENT_POSITION; getInt gives 0 when the key is absent.
     */
    private int position;

    /**
     * Cached with the method below after the first successful lookup, so later saves skip the
     * class walk.
     */
    private Object fragmentMgr;
    private Method noteStateNotSavedMethod;
    /**
     * Simple class names at which the walk up the activity's superclasses stops.
     */
    private String[] activityClassName = new String[] { "Activity", "FragmentActivity" };

    PhotoFragmentCallback callback;
    /** Index in the caller's list of each page shown, and of each page deleted. */
    private List<Integer> originIndexList = new ArrayList<Integer>();
    private List<Integer> deletedIndexList = new ArrayList<Integer>();

    /**
     * Handed to every page view; when one calls onClick, the browser ends just as it does after
     * the last deletion: destruction is reported first, then the deleted indexes.
     */
    private PhotoPagerItemView.PhotoItemViewCallback photoItemViewCallback = new PhotoPagerItemView.PhotoItemViewCallback() {

        @Override
        public void onClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7655, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7655, new Class[0], Void.TYPE);
            } else {
                callback.onDestroyView();
                // Closes with the indexes (in the caller's list) of the photos deleted here.
                callback.onHasDeletedIndex(deletedIndexList);
            }
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7656, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7656, new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                // Keeps the counter on the page that was just selected.
                refreshPageNum(position);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7657, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7657, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View rootView = inflater.inflate(R.layout.photo_main_layout, container, false);
            pager = rootView.findViewById(R.id.view_pager);
            tvPageNum = rootView.findViewById(R.id.page_num);
            rootView.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            // The callback is optional here, and it hears of creation before any data is loaded.
            if (callback != null) {
                callback.onCreateView();
            }
            // Order matters: initViewPager needs paths and position from initData, and
            // refreshPageNum needs paths.
            initData();
            initViewPager();
            refreshPageNum(position);
            return rootView;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7658, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7658, new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
            if (callback != null) {
                callback.onDestroyView();
            }
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7659, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7659, new Class[0], Void.TYPE);
        } else {
            // Precondition: the arguments must carry PHOTO_DATA; without it paths stays null and
            // initViewPager throws on paths.size().
            paths = (List<String>) getArguments().getSerializable(PHOTO_DATA);
            position = getArguments().getInt(CURRENT_POSITION);
        }
    }

    private void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7660, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7660, new Class[0], Void.TYPE);
        } else {
            int size = paths.size();
            viewList = new ArrayList<PhotoPagerItemView>();
            PhotoPagerItemView view = null;
            for (int index = 0; index < size; index++) {
                view = new PhotoPagerItemView(getActivity());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setData(paths.get(index), photoItemViewCallback);
                viewList.add(view);
                // Entry i starts as i, so each page maps back to its index in the caller's list
                // even after deletions shift the pages.
                originIndexList.add(index);
            }
            adapter = new PhotoAdapter();
            adapter.setData(viewList);
            pager.setAdapter(adapter);
            // The start page is selected before the listener is added, so onPageSelected does not
            // fire for it; onCreateView sets the counter itself.
            pager.setCurrentItem(position);
            pager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, 7665, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, 7665, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onSaveInstanceState(outState);
            // Runs after super.onSaveInstanceState, so noteStateNotSaved comes after the save
            // itself.
            invokeFragmentManagerNoteStateNotSaved();
        }
    }

    /**
     * Looks up the "mFragments" field reflectively and calls its noteStateNotSaved(); failures are ignored.
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7662, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7662, new Class[0], Void.TYPE);
        } else {
            // API levels below 11 skip the whole step.
            if (android.os.Build.VERSION.SDK_INT < 11) {
                return;
            }
            try {
                // Fast path once both the manager and the method are cached from an earlier call.
                if (noteStateNotSavedMethod != null && fragmentMgr != null) {
                    noteStateNotSavedMethod.invoke(fragmentMgr);
                    return;
                }
                Class<?> cls = getActivity().getClass();
                // The walk starts at the superclass, so the activity's own class is never matched;
                // if no ancestor has either name, cls becomes null and the resulting exception is
                // swallowed below.
                do {
                    cls = cls.getSuperclass();
                } while (!activityClassName[0].equals(cls.getSimpleName())
                        && !activityClassName[1].equals(cls.getSimpleName()));

                // prepareField looks only in this one class and throws when the field is not
                // declared there, which the catch also absorbs.
                Field fragmentMgrField = prepareField(cls, "mFragments");
                if (fragmentMgrField == null) {
                    return;
                }
                // The field value is read from the hosting activity instance.
                fragmentMgr = fragmentMgrField.get(getActivity());
                // Searched from the manager's runtime class upward, since the method may be
                // declared in a parent.
                noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr, "noteStateNotSaved");
                if (noteStateNotSavedMethod != null) {
                    noteStateNotSavedMethod.invoke(fragmentMgr);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the first method with this name and these parameter types, checking the object's own
     * class first and then each ancestor below Object; returns null if none matches. Example: for
     * C extends B with the method declared only in B, the lookup fails on C and succeeds on B.
     */
    private Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        if (PatchProxy.isSupport(new Object[]{object, methodName, parameterTypes}, this, changeQuickRedirect, false, 7664, new Class[]{Object.class, String.class, Class[].class}, Method.class)) {
            return (Method) PatchProxy.accessDispatch(new Object[]{object, methodName, parameterTypes}, this, changeQuickRedirect, false, 7664, new Class[]{Object.class, String.class, Class[].class}, Method.class);
        } else {
            Method method = null;
            Class<?> clazz = object.getClass();
            while (clazz != Object.class) {
                try {
                    method = clazz.getDeclaredMethod(methodName, parameterTypes);
                    return method;
                } catch (Exception e) {

                }
                clazz = clazz.getSuperclass();
            }
            return null;
        }
    }

    /**
     * Returns the named field declared directly on cls, made accessible; throws
     * NoSuchFieldException when cls is null or does not declare the field.
     */
    private Field prepareField(Class<?> cls, String fieldName) throws NoSuchFieldException {
        if (PatchProxy.isSupport(new Object[]{cls, fieldName}, this, changeQuickRedirect, false, 7663, new Class[]{Class.class, String.class}, Field.class)) {
            return (Field) PatchProxy.accessDispatch(new Object[]{cls, fieldName}, this, changeQuickRedirect, false, 7663, new Class[]{Class.class, String.class}, Field.class);
        } else {
            if (cls == null) {
                throw new NoSuchFieldException();
            }
            Field field = null;
            try {
                field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
            } finally {
                cls = cls.getSuperclass();
            }
            return field;
        }
    }

    /**
     * Shows the one-based page over the current total. Example: pageNum 2 with 5 paths gives
     * "3/5"; with a single path the counter is hidden.
     */
    final void refreshPageNum(int pageNum) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, 7661, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, 7661, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (paths.size() == 1) {
                tvPageNum.setVisibility(View.INVISIBLE);
            }
            // The total is concatenated into the format string, leaving %s for the page number
            // alone.
            tvPageNum.setText(String.format("%s/" + paths.size(), Integer.valueOf(pageNum + 1)));
        }
    }

    /**
     * Deletes the photo shown; the browser closes (reporting the deleted indexes) when none is
     * left.
     */
    final void deleteCurrent() {
        int current = pager.getCurrentItem();
        // Guards against a current item that does not point at a page, such as on an empty pager.
        if (current < 0 || current >= viewList.size()) {
            return;
        }
        // remove(int) returns the caller's index for this page. Example: with originIndexList
        // [0,1,2,3], deleting page 1 records 1 and leaves [0,2,3]; deleting page 1 again records
        // 2.
        deletedIndexList.add(originIndexList.remove(current));
        // Removal works on fresh copies, so the list objects handed to the previous adapter and
        // read from the arguments stay unchanged.
        viewList = new ArrayList<PhotoPagerItemView>(viewList);
        viewList.remove(current);
        paths = new ArrayList<String>(paths);
        paths.remove(current);
        // Deleting the last page closes the browser through the callback instead of showing an
        // empty pager.
        if (viewList.isEmpty()) {
            callback.onDestroyView();
            callback.onHasDeletedIndex(deletedIndexList);
            return;
        }
        // A new adapter replaces the old one, then the selection is restored to the same position
        // or the new last page. Example: deleting page index 2 of 3 selects index 1.
        adapter = new PhotoAdapter();
        adapter.setData(viewList);
        pager.setAdapter(adapter);
        pager.setCurrentItem(Math.min(current, viewList.size() - 1));
        // The item is read back from the pager, so the counter matches the page that is actually
        // shown.
        refreshPageNum(pager.getCurrentItem());
    }

    /**
     * Must be set before a page click or a deletion reaches it; only onCreateView and
     * onDestroyView skip a null callback.
     */
    public void setCallback(PhotoFragmentCallback callback) {
        this.callback = callback;
    }

    /**
     * Each screen implements the calls it needs: the view's creation and destruction, or the
     * close of the browser with the indexes deleted in it.
     */
    public interface PhotoFragmentCallback {

        default void onCreateView() {
        }

        default void onDestroyView() {
        }

        default void onHasDeletedIndex(List<Integer> deletedIndexList) {
        }
    }

}
