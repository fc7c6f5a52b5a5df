/*
 * A month-paging calendar widget: it inflates a layout holding a pager and a three-part title,
 * hands month pages to a CalendarAdapter, and keeps its own copies of the selected date, the
 * highlight and default drawables, the enabled time range and the selection listeners. Each setter
 * stores its value and forwards it to the current adapter, so dismiss can build a fresh adapter
 * and reapply everything, listeners included. Page changes, whether from swiping or from the title
 * arrows, arrive in onPageSelected, which records the position and rewrites the title from the
 * adapter's data for that page. Nearly every method first offers the call to a Robust patch
 * redirect and skips its own body when the redirect takes it.
 */
package com.baidu.lbs.uilib.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class CalendarView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Patch redirect consulted by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page index last reported by onPageSelected; the title arrows step one page from it, and it
     * starts at 500 and is reset to 500 by dismiss.
     */
    int currentPosition;

    private int mDefaultDateResid;
    private int month;

    private long mEnableStartTime;
    private CalendarAdapter mCalendarAdapter;
    private int year;
    ViewPager mCalendarPager;
    private TextView titleLeft;
    private TextView titleMiddle;
    private TextView titleRight;
    LinearLayout titleLeftWrapper;
    LinearLayout titleRightWrapper;
    private long mEnableEndTime;
    private int day;
    private Context mContext;
    private int mHighLightResid;
    /**
     * The list of selection listeners that the other copies are built from: the adapter's own
     * listener set is rebuilt from it after every change and after dismiss replaces the adapter,
     * and an entry is never added twice.
     */
    private List<CalendarAdapter.OnCalendarSelectedListener> listeners = new ArrayList<>();
    // Title arrows page one month back or forward
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            // When a patch redirect handles this method, the call is dispatched to it instead of
            // running the arrow logic; the same check opens most methods below.
            if (PatchProxy.isSupport(
                new Object[] {
                    view
                },
                this,
                changeQuickRedirect,
                false,
                473,
                new Class[] {
                    View.class
                },
                Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    view
                }, this, changeQuickRedirect, false, 473, new Class[] {
                    View.class
                }, Void.TYPE);
            } else if (view == titleLeftWrapper) {
                // Moving from page 500 to 499 fires onPageSelected, which then updates
                // currentPosition and the title; a click from any other view falls through without
                // effect.
                mCalendarPager.setCurrentItem(currentPosition - 1);
            } else if (view == titleRightWrapper) {
                mCalendarPager.setCurrentItem(currentPosition + 1);
            }
        }
    };

    public CalendarView(Context context) {
        super(context);
        this.mContext = context;
        // Data must be set up before the UI, because initUI pushes the fresh year, month, day,
        // drawables and range into the adapter.
        initData();
        initUI();
    }

    public CalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initData();
        initUI();
    }

    private void initData() {
        if (PatchProxy.isSupport(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            475,
            new Class[0],
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 475,
                new Class[0], Void.TYPE);
            return;
        }
        // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH. MONTH is zero-based, so the
        // +1 turns January's 0 into 1, and today becomes the default selected date.
        this.year = Calendar.getInstance().get(1);
        this.month = Calendar.getInstance().get(2) + 1;
        this.day = Calendar.getInstance().get(5);
        this.mHighLightResid = R.drawable.calendar_grid_item_selected;
        this.mDefaultDateResid = R.drawable.calendar_grid_item_default;
        // Both range bounds stay -1 until setEnableDateBucket is called, and that value is passed
        // to the adapter as it is.
        this.mEnableEndTime = -1L;
        this.mEnableStartTime = -1L;
        this.currentPosition = 500;
    }

    private void initUI() {
        if (PatchProxy.isSupport(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            474,
            new Class[0],
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 474,
                new Class[0], Void.TYPE);
            return;
        }
        // Inflation attaches the layout to this LinearLayout; the pager view must be a
        // CalendarViewPager or the cast below throws.
        View view = View.inflate(this.mContext, R.layout.view_calendar, this);
        this.mCalendarPager = (CalendarViewPager) view.findViewById(R.id.pager);
        this.titleLeft = (TextView) view.findViewById(R.id.calendar_title_left_tv);
        this.titleLeftWrapper = (LinearLayout) view.findViewById(R.id.calendar_title_left_wrapper);
        this.titleRight = (TextView) view.findViewById(R.id.calendar_title_right_tv);
        this.titleRightWrapper =
            (LinearLayout) view.findViewById(R.id.calendar_title_right_wrapper);
        this.titleMiddle = (TextView) view.findViewById(R.id.calendar_title_mid);
        // The adapter is attached to the pager, and this view becomes the page-change listener,
        // before the stored date, theme and range are pushed, so later setters only need to
        // forward to mCalendarAdapter.
        this.mCalendarAdapter = new CalendarAdapter(this.mContext, this);
        this.mCalendarPager.setAdapter(this.mCalendarAdapter);
        this.mCalendarPager.setOnPageChangeListener(this);
        this.titleLeftWrapper.setOnClickListener(this.mOnClickListener);
        this.titleRightWrapper.setOnClickListener(this.mOnClickListener);
        this.mCalendarAdapter.setSelectedDate(this.year, this.month, this.day);
        this.mCalendarAdapter.setThemeResid(this.mHighLightResid, this.mDefaultDateResid);
        this.mCalendarAdapter.setEnableDateBucket(this.mEnableStartTime, this.mEnableEndTime);
    }

    /**
     * Clears the adapter's listeners and re-adds every entry of listeners in order, so the
     * adapter's set matches this view's list; it is called after each add or remove, and by
     * dismiss for a new adapter.
     */
    private void updateCalendarAdapterListeners() {
        if (PatchProxy.isSupport(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            483,
            new Class[0],
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 483,
                new Class[0], Void.TYPE);
            return;
        }
        this.mCalendarAdapter.removeAllListeners();
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            this.mCalendarAdapter.addOnCalendarSelectedListener(
                (CalendarAdapter.OnCalendarSelectedListener)iterator.next());
        }
    }

    public void addOnCalendarSelectedListener(CalendarAdapter.OnCalendarSelectedListener iCalendarSelectedListener) {
        if (PatchProxy.isSupport(
            new Object[] {
                iCalendarSelectedListener
            },
            this,
            changeQuickRedirect,
            false,
            476,
            new Class[] {
                CalendarAdapter.OnCalendarSelectedListener.class
            },
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                iCalendarSelectedListener
            }, this, changeQuickRedirect, false, 476, new Class[] {
                CalendarAdapter.OnCalendarSelectedListener.class
            }, Void.TYPE);
            return;
        }
        // A listener that is already present is not added twice, but the adapter is still
        // resynced.
        if (!this.listeners.contains(iCalendarSelectedListener)) {
            this.listeners.add(iCalendarSelectedListener);
        }
        updateCalendarAdapterListeners();
    }

    /**
     * Resets the calendar to a new adapter at page 500 after unbinding the old one, then reapplies
     * the stored listeners, selected date, theme and enabled range.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            484,
            new Class[0],
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 484,
                new Class[0], Void.TYPE);
            return;
        }
        this.mCalendarAdapter.unBind();
        this.currentPosition = 500;
        this.mCalendarAdapter = new CalendarAdapter(this.mContext, this);
        // Listeners are attached before the adapter is set on the pager, so the new adapter
        // already holds them when the pager first uses it.
        updateCalendarAdapterListeners();
        this.mCalendarPager.setAdapter(this.mCalendarAdapter);
        // Returns the pager to page 500, the value currentPosition was just reset to; if the pager
        // was on another page, this fires onPageSelected and refreshes the title.
        setCurrentPage(this.currentPosition);
        this.mCalendarAdapter.setSelectedDate(this.year, this.month, this.day);
        this.mCalendarAdapter.setThemeResid(this.mHighLightResid, this.mDefaultDateResid);
        this.mCalendarAdapter.setEnableDateBucket(this.mEnableStartTime, this.mEnableEndTime);
    }

    /**
     * Only page selection matters to this view; scroll state and scroll offsets are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(
            new Object[] {
                Integer.valueOf(position)
            },
            this,
            changeQuickRedirect,
            false,
            485,
            new Class[] {
                Integer.TYPE
            },
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                Integer.valueOf(position)
            }, this, changeQuickRedirect, false, 485, new Class[] {
                Integer.TYPE
            }, Void.TYPE);
            return;
        }
        // The adapter is told the new position first, and then its data set for that page supplies
        // the title. For a data set with month 3, preMonth 2 and nextMonth 4, the sides read 2月
        // and 4月 and the middle reads the year, 年, a space and 3月.
        this.mCalendarAdapter.setCurrentPosition(position);
        this.currentPosition = position;
        CalendarDataSet calendarDataSet = this.mCalendarAdapter.getPositionDataSet(position);
        this.titleLeft.setText(calendarDataSet.preMonth + "月");
        this.titleRight.setText(calendarDataSet.nextMonth + "月");
        this.titleMiddle.setText(calendarDataSet.year + "年 " + calendarDataSet.month + "月");
    }

    public void removeAllOnCalendarSelectedListener() {
        if (PatchProxy.isSupport(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            478,
            new Class[0],
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 478,
                new Class[0], Void.TYPE);
            return;
        }
        this.listeners.clear();
        updateCalendarAdapterListeners();
    }

    /**
     * Removes the listener if present; an absent listener leaves the list unchanged, and the
     * adapter is resynced either way.
     */
    public void removeOnClanedarSelectedListener(CalendarAdapter.OnCalendarSelectedListener iCalendarSelectedListener) {
        if (PatchProxy.isSupport(
            new Object[] {
                iCalendarSelectedListener
            },
            this,
            changeQuickRedirect,
            false,
            477,
            new Class[] {
                CalendarAdapter.OnCalendarSelectedListener.class
            },
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                iCalendarSelectedListener
            }, this, changeQuickRedirect, false, 477, new Class[] {
                CalendarAdapter.OnCalendarSelectedListener.class
            }, Void.TYPE);
            return;
        }
        if (this.listeners.contains(iCalendarSelectedListener)) {
            this.listeners.remove(iCalendarSelectedListener);
        }
        updateCalendarAdapterListeners();
    }

    /**
     * Moves the pager to an absolute page index, which triggers onPageSelected when the page
     * actually changes.
     */
    public void setCurrentPage(int page) {
        if (PatchProxy.isSupport(
            new Object[] {
                Integer.valueOf(page)
            },
            this,
            changeQuickRedirect,
            false,
            482,
            new Class[] {
                Integer.TYPE
            },
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {Integer.valueOf(page)}, this, changeQuickRedirect,
                false, 482, new Class[] {
                    Integer.TYPE
                }, Void.TYPE);
        } else {
            this.mCalendarPager.setCurrentItem(page);
        }
    }

    /**
     * The bounds are kept in fields so dismiss can reapply them to a replacement adapter; they are
     * forwarded to the current adapter unchanged.
     */
    public void setEnableDateBucket(long startTime, long endTime) {
        if (PatchProxy.isSupport(
            new Object[] {
                Long.valueOf(startTime), Long.valueOf(endTime)
            },
            this,
            changeQuickRedirect,
            false,
            481,
            new Class[] {
                Long.TYPE, Long.TYPE
            },
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                Long.valueOf(startTime), Long.valueOf(endTime)
            }, this, changeQuickRedirect, false, 481, new Class[] {
                Long.TYPE, Long.TYPE
            }, Void.TYPE);
            return;
        }
        this.mEnableStartTime = startTime;
        this.mEnableEndTime = endTime;
        this.mCalendarAdapter.setEnableDateBucket(this.mEnableStartTime, this.mEnableEndTime);
    }

    /**
     * The month is 1-based, matching initData. The values are stored for dismiss and forwarded to
     * the adapter, and the pager is not moved here.
     */
    public void setSelectedDate(int year, int month, int day) {
        if (PatchProxy.isSupport(
            new Object[] {
                Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)
            },
            this,
            changeQuickRedirect,
            false,
            480,
            new Class[] {
                Integer.TYPE, Integer.TYPE, Integer.TYPE
            },
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)
            }, this, changeQuickRedirect, false, 480, new Class[] {
                Integer.TYPE, Integer.TYPE, Integer.TYPE
            }, Void.TYPE);
            return;
        }
        this.year = year;
        this.month = month;
        this.day = day;
        this.mCalendarAdapter.setSelectedDate(this.year, this.month, this.day);
    }

    /**
     * Drawable resource ids for highlighted and ordinary date cells, stored for dismiss and
     * forwarded to the current adapter.
     */
    public void setThemeResid(int highLightResid, int defaultDateResid) {
        if (PatchProxy.isSupport(
            new Object[] {
                Integer.valueOf(highLightResid), Integer.valueOf(defaultDateResid)
            },
            this,
            changeQuickRedirect,
            false,
            479,
            new Class[] {
                Integer.TYPE, Integer.TYPE
            },
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                Integer.valueOf(highLightResid), Integer.valueOf(defaultDateResid)
            }, this, changeQuickRedirect, false, 479, new Class[] {
                Integer.TYPE, Integer.TYPE
            }, Void.TYPE);
            return;
        }
        this.mHighLightResid = highLightResid;
        this.mDefaultDateResid = defaultDateResid;
        this.mCalendarAdapter.setThemeResid(this.mHighLightResid, this.mDefaultDateResid);
    }
}
