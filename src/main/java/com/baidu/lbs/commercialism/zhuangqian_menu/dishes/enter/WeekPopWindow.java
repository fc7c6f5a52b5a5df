/*
 * Multi-select pop-up for choosing days of the week. init builds seven Week entries, Monday to
 * Sunday with names "0" to "6", and keeps them in mWeeks as the one store of selection state. Rows
 * reach the WeekAdapter only through refresh(), so the list has no rows until setSelectedWeeks or
 * a refresh runs. setSelectedWeeks copies a caller's choice into those entries by name, row clicks
 * toggle them, and getSelectedWeeks reads them back.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.model.Week;
import com.baidu.lbs.uilib.pop.MultySelectPopWindow;
import com.baidu.waimai.cashier.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class WeekPopWindow extends MultySelectPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WeekAdapter mAdapter;
    /**
     * Holds the same Week objects that the adapter shows and getSelectedWeeks returns, so their
     * isSelected flags are shared state.
     */
    private List<Week> mWeeks;

    public WeekPopWindow(Context context, View anchor) {
        super(context, anchor);
        // Created before init() because init() fills it.
        mWeeks = new ArrayList<Week>();

        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3556, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3556, new Class[0], Void.TYPE);
            return;
        }
        setTitle(R.string.pop_week_title);
        Week monday = new Week();
        Week tuesday = new Week();
        Week wednesday = new Week();
        Week thursday = new Week();
        Week friday = new Week();
        Week saturday = new Week();
        Week sunday = new Week();

        Resources res = Util.getResources();
        monday.displayName = res.getString(R.string.dishes_week_monday);
        // The name strings, not list positions, are what setSelectedWeeks matches on.
        monday.name = "0";

        tuesday.displayName = res.getString(R.string.dishes_week_tuesday);
        tuesday.name = "1";

        wednesday.displayName = res.getString(R.string.dishes_week_wednesday);
        wednesday.name = "2";

        thursday.displayName = res.getString(R.string.dishes_week_thursday);
        thursday.name = "3";

        friday.displayName = res.getString(R.string.dishes_week_friday);
        friday.name = "4";

        saturday.displayName = res.getString(R.string.dishes_week_saturday);
        saturday.name = "5";

        sunday.displayName = res.getString(R.string.dishes_week_sunday);
        sunday.name = "6";

        mWeeks.add(monday);
        mWeeks.add(tuesday);
        mWeeks.add(wednesday);
        mWeeks.add(thursday);
        mWeeks.add(friday);
        mWeeks.add(saturday);
        mWeeks.add(sunday);

        mAdapter = new WeekAdapter(mContext);
        // No group is handed to the adapter here, so the list stays empty until refresh() runs.
        getListView().setAdapter(mAdapter);

        getListView().setOnItemClickListener(mOnItemClickListener);
    }

    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3557, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3557, new Class[0], Void.TYPE);
        } else {
            // Re-hands the whole seven-entry list to the adapter after any selection change.
            mAdapter.setGroup(mWeeks);
        }
    }

    public List<Week> getSelectedWeeks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3554, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3554, new Class[0], List.class);
        }
        if (mWeeks == null) {
            return null;
        }

        // Collects the live Week objects in Monday-to-Sunday order, not copies; an empty list
        // means nothing is selected.
        List<Week> selectNames = new ArrayList<Week>();
        int count = mWeeks.size();
        for (int i = 0; i < count; i++) {
            Week w = mWeeks.get(i);
            if (w != null && w.isSelected) {
                selectNames.add(w);
            }
        }

        return selectNames;
    }

    public void setSelectedWeeks(List<Week> ws) {
        if (PatchProxy.isSupport(new Object[]{ws}, this, changeQuickRedirect, false, 3555, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ws}, this, changeQuickRedirect, false, 3555, new Class[]{List.class}, Void.TYPE);
        } else {
            // A null list leaves the current selection and rows untouched, with no refresh.
            if (ws == null) {
                return;
            }

            // Clearing first makes this a replace, not a merge: only days named in ws end up
            // selected.
            for (Week w : mWeeks) {
                w.isSelected = false;
            }

            for (Week w : mWeeks) {
                for (Week j : ws) {
                    // Example: a ws holding names "0" and "6" selects Monday and Sunday; duplicate
                    // or unknown names change nothing further.
                    if (w.name.equals(j.name)) {
                        w.isSelected = true;
                    }
                }
            }
            refresh();
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init() installs it.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3553, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3553, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof Week) {
                Week w = ((Week) obj);
                // Each click flips one day, so clicking the same row twice restores its earlier
                // state.
                w.isSelected = !w.isSelected;

                refresh();
            }
        }
    };


    /**
     * OK 的回调：点击 OK 先关闭弹窗，再通知调用方。
     */
    public interface onPWOkClickListener {
        void onOkClicked();
    }

    /**
     * l must be non-null; it is only dereferenced when OK is clicked.
     */
    public void setOnOkClickListener(final onPWOkClickListener l) {
        setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                l.onOkClicked();
            }
        });
    }
}
