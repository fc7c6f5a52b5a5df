package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductCategoryPopWindow$1 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductCategoryPopWindow popWindow;

    ProductCategoryPopWindow$1(ProductCategoryPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, v, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, 3544, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, v, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, 3544, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        Object object = adapterView.getItemAtPosition(pos);
        // Non-category items are ignored.
        if (object instanceof DishCategoryInfo) {
            DishCategoryInfo cateInfo = (DishCategoryInfo) object;
            // A tap goes through when there is no cap, when fewer than the cap are selected, or
            // when the tapped item is already selected. Example: with a cap of 5 and 5 selected,
            // tapping a selected item deselects it, while tapping another shows the notice.
            if (this.popWindow.mMaxCount < 0 || this.popWindow.getSelectedCategoryInfos().size() < this.popWindow.mMaxCount || cateInfo.isSelected) {
                cateInfo.isSelected = !cateInfo.isSelected;
                this.popWindow.refresh();
                return;
            }
            AlertMessage.show("最多可选择5个分类");
        }
    }
}
