/*
 * A popup list for choosing several dish categories, with an optional cap on how many.
 * setCategoryInfos copies the caller's references into mCategoryInfos and pushes them to the
 * adapter. Taps toggle isSelected on those same objects, so the caller's DishCategoryInfo
 * instances carry the selection state, and getSelectedCategoryInfos reads it back by scanning for
 * the flag. setMaxCount takes effect from the next tap; left at -1 there is no limit. The OK
 * button dismisses the popup and then calls the caller's listener.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.uilib.pop.MultySelectPopWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import com.baidu.lbs.util.AlertMessage;

public class ProductCategoryPopWindow extends MultySelectPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProductCategoryAdapter mAdapter;
    private List<DishCategoryInfo> mCategoryInfos = new ArrayList<>();
    /**
     * Any negative value, including the default -1, means no cap on how many categories may be
     * selected.
     */
    int mMaxCount = -1;
    /**
     * The field initializer runs before the constructor body, so the listener already exists when
     * init attaches it.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new CategoryItemClickListener(this);

    public ProductCategoryPopWindow(Context context, View v) {
        super(context, v);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3547, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3547, new Class[0], Void.TYPE);
            return;
        }
        setTitle(R.string.product_category_title);
        this.mAdapter = new ProductCategoryAdapter(this.mContext);
        getListView().setAdapter(this.mAdapter);
        getListView().setOnItemClickListener(this.mOnItemClickListener);
    }

    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3548, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3548, new Class[0], Void.TYPE);
        } else {
            // Each call passes the current list again, so the row marks redraw from the latest
            // isSelected flags.
            this.mAdapter.setGroup(this.mCategoryInfos);
        }
    }

    public List<DishCategoryInfo> getSelectedCategoryInfos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3546, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3546, new Class[0], List.class);
        }
        // Builds a new list on every call, in list order, skipping null and unselected entries; if
        // nothing is selected the result is empty, not null.
        List<DishCategoryInfo> selectedCategoryInfos = new ArrayList<>();
        for (int i = 0; i < this.mCategoryInfos.size(); i++) {
            DishCategoryInfo info = this.mCategoryInfos.get(i);
            if (info != null && info.isSelected) {
                selectedCategoryInfos.add(info);
            }
        }
        return selectedCategoryInfos;
    }

    public void setCategoryInfos(List<DishCategoryInfo> categoryInfos) {
        if (PatchProxy.isSupport(new Object[]{categoryInfos}, this, changeQuickRedirect, false, 3545, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryInfos}, this, changeQuickRedirect, false, 3545, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first makes this a replace, not an append; a null argument leaves the popup
        // empty. Because the objects are shared, any isSelected already true on them carries over
        // as the starting selection.
        this.mCategoryInfos.clear();
        if (categoryInfos != null) {
            this.mCategoryInfos.addAll(categoryInfos);
        }
        refresh();
    }

    public void setMaxCount(int count) {
        this.mMaxCount = count;
    }

    /**
     * OK 的回调：点击 OK 先关闭弹窗，再通知调用方。
     */
    public interface onPWOkClickedListener {
        void onOkClicked();
    }

    /**
     * l must not be null: it is called right after dismiss with no check.
     */
    public void setOnOkClickListener(final onPWOkClickedListener l) {
        setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                l.onOkClicked();
            }
        });
    }

    public static class CategoryItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ProductCategoryPopWindow popWindow;

        CategoryItemClickListener(ProductCategoryPopWindow popWindow) {
            this.popWindow = popWindow;
        }

        public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
            if (PatchProxy.isSupport(new Object[]{adapterView, v, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, 3544, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, v, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, 3544, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // Anything that is not a DishCategoryInfo, including null, fails the instanceof test
            // and the tap is ignored.
            Object object = adapterView.getItemAtPosition(pos);
            if (object instanceof DishCategoryInfo) {
                DishCategoryInfo cateInfo = (DishCategoryInfo) object;
                // A tap toggles the item when there is no cap, when fewer than mMaxCount are
                // selected, or when the item is already selected, so deselecting always works.
                // With mMaxCount 5 and 5 selected, tapping an unselected item shows the "at most 5
                // categories can be selected" message and changes nothing, while tapping a
                // selected one drops the count to 4. getSelectedCategoryInfos rescans the whole
                // list on each tap.
                if (this.popWindow.mMaxCount < 0 || this.popWindow.getSelectedCategoryInfos().size() < this.popWindow.mMaxCount || cateInfo.isSelected) {
                    cateInfo.isSelected = !cateInfo.isSelected;
                    this.popWindow.refresh();
                    return;
                }
                AlertMessage.show("最多可选择5个分类");
            }
        }
    }
}
