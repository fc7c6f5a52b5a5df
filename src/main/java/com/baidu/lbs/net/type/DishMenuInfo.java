/*
 * Carries one menu item, a dish or a package, with prices, stock, sales, shelf state, categories,
 * specifications, times and attributes; equals and hashCode both rely on dish_id alone.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class DishMenuInfo implements Serializable {

    /**
     * Static hook checked at the start of equals; hashCode never consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A fixed serialVersionUID keeps stored objects readable as long as later field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public String dish_type;

    public String dish_id;

    public String name;

    public String url;

    public String newurl;

    public String supplier_dish_id;

    public String supplier_combo_id;

    public String price;

    public String min_order_number;

    public String package_box_number;

    public List<DishCategoryInfo> dish_category_ids;// 分类信息

    public String dish_desc;

    public String left_num;

    public String same_open_time;

    public List<Specification> norms;

    public List<Time> available_times;

    public List<String> week;
    public String dish_status;
    public String month_sales;
    public String is_on_sale;
    public String current_price;
    public String wid;
    public boolean isSelected;
    public int is_low_definition_img;
    public String rank;
    public List<Attr> attr;
    /**
     * Inner class, so each CategoryInfo is tied to a DishMenuInfo; it is Serializable like its
     * enclosing class.
     */
    public class CategoryInfo implements Serializable {
        /**
         * dish_category_id, category_name
         */
        public String dish_category_id;
        public String category_name;
    }

    public int is_package;

    public String dish_category_id;
    public List<CategoryInfo> category_list;

    @Override
    public boolean equals(Object obj) {

        // A registered redirect supplies the equals result through accessDispatch and skips the id
        // comparison.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 5817, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 5817, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (obj instanceof DishMenuInfo) {
            // Matching needs only dish_id: two items with dish_id "12" are equal even if their
            // names, prices or dish_type differ.
            return dish_id.equals(((DishMenuInfo) obj).dish_id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal items share a hash code; a null dish_id
        // hashes to 0.
        return dish_id == null ? 0 : dish_id.hashCode();
    }
}
