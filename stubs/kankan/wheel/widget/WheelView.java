/*
 * Stand-in for the wheel library's kankan.wheel.widget.WheelView (not served by any registry).
 * A vertical wheel: shows the adapter's items around the current one, scrolls and flings with the
 * finger, comes to rest on the nearest item and reports start and end of each scroll to its
 * listeners. Method names are the library's: setViewAdapter(adapter) sets the adapter,
 * setCurrentItem(index) sets the current item, addScrollingListener(listener) adds a scrolling
 * listener, getCurrentItem() gives the current item.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int CENTER_LINE_COLOR = 0xFFDDDDDD;
    private static final long FRAME_DELAY = 16;

    private AbstractWheelTextAdapter mAdapter;
    private int mCurrentItem = 0;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    /** How far, in pixels, the items are moved from their resting place (positive: down). */
    private int mScrollingOffset = 0;
    private boolean mIsScrolling = false;
    private int mItemHeight = 0;

    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchY;
    private int mLastScrollY;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final Paint mLinePaint = new Paint();
    private View[] mItemViews = new View[0];
    /** Width being measured, used for the items before the first layout. */
    private int mMeasureWidth;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Moves the wheel along the fling, one frame at a time, until it stops. */
    private final Runnable mFlingStep = new Runnable() {
        @Override
        public void run() {
            if (!mScroller.computeScrollOffset()) {
                finishScrolling();
                return;
            }
            int y = mScroller.getCurrY();
            int delta = y - mLastScrollY;
            mLastScrollY = y;
            if (delta != 0 && !doScroll(delta)) {
                mScroller.forceFinished(true);
            }
            if (mScroller.isFinished()) {
                finishScrolling();
            } else {
                mHandler.postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mLinePaint.setColor(CENTER_LINE_COLOR);
        mLinePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    /** Sets the adapter; the current item stays when the new adapter still has it. */
    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        // This stub takes only an AbstractWheelTextAdapter, where the library's WheelView accepts
        // any WheelViewAdapter.
        mAdapter = adapter;
        mItemViews = new View[0];
        mItemHeight = 0;
        mScrollingOffset = 0;
        int count = getItemsCount();
        if (mCurrentItem >= count) {
            mCurrentItem = count > 0 ? count - 1 : 0;
        }
        requestLayout();
        invalidate();
    }

    /** Sets the current item; an index outside the adapter's items is ignored. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0 || index < 0 || index >= count) {
            return;
        }
        if (!mScroller.isFinished()) {
            mScroller.forceFinished(true);
            mHandler.removeCallbacks(mFlingStep);
        }
        mScrollingOffset = 0;
        // The item changes without any change notification in this stub, while the library tells
        // its changing listeners the old and new item.
        mCurrentItem = index;
        invalidate();
    }

    /** Adds a listener told when a scroll starts and when the wheel comes to rest. */
    public void addScrollingListener(OnWheelScrollListener listener) {
        if (listener != null) {
            mScrollingListeners.add(listener);
        }
    }

    /** The current item's index. */
    public int getCurrentItem() {
        return mCurrentItem;
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private View getItemView(int index) {
        int count = getItemsCount();
        if (index < 0 || index >= count) {
            return null;
        }
        int slot = index % Math.max(1, mVisibleItems + 2);
        if (mItemViews.length != mVisibleItems + 2) {
            mItemViews = new View[mVisibleItems + 2];
        }
        View view = mAdapter.getItem(index, mItemViews[slot], null);
        mItemViews[slot] = view;
        if (view != null) {
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = Math.max(0, (getWidth() > 0 ? getWidth() : mMeasureWidth) - getPaddingLeft() - getPaddingRight());
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
        }
        return view;
    }

    private int getItemHeight() {
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        int height = 0;
        if (getItemsCount() > 0 && (getWidth() > 0 || mMeasureWidth > 0)) {
            View view = getItemView(0);
            if (view != null) {
                height = view.getMeasuredHeight();
            }
        }
        if (height <= 0) {
            return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        mItemHeight = height;
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getSuggestedMinimumWidth();
        }
        if (width != mMeasureWidth) {
            mMeasureWidth = width;
            mItemHeight = 0;
        }
        int wanted = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemHeight = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        int center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        if (count > 0) {
            int half = mVisibleItems / 2 + 1;
            for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
                View view = getItemView(i);
                if (view == null) {
                    continue;
                }
                int top = center - itemHeight / 2 + (i - mCurrentItem) * itemHeight + mScrollingOffset;
                canvas.save();
                canvas.translate(getPaddingLeft(), top + (itemHeight - view.getMeasuredHeight()) / 2);
                view.draw(canvas);
                canvas.restore();
            }
        }
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, mLinePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                mHandler.removeCallbacks(mFlingStep);
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - mLastTouchY);
                if (!mIsScrolling && Math.abs(delta) < mTouchSlop) {
                    break;
                }
                startScrolling();
                mLastTouchY = event.getY();
                doScroll(delta);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mIsScrolling && Math.abs(velocity) > mMinFlingVelocity) {
                    mLastScrollY = 0;
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    mHandler.post(mFlingStep);
                } else if (mIsScrolling) {
                    finishScrolling();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap above or below the centre moves the wheel to the tapped item.
                    int center = getHeight() / 2;
                    int items = (int) ((event.getY() - center) / getItemHeight()
                            + Math.signum(event.getY() - center) * 0.5f);
                    if (items != 0) {
                        startScrolling();
                        doScroll(-items * getItemHeight());
                        finishScrolling();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mFlingStep);
        if (!mScroller.isFinished()) {
            mScroller.forceFinished(true);
            finishScrolling();
        }
        super.onDetachedFromWindow();
    }

    private void startScrolling() {
        if (!mIsScrolling) {
            mIsScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(mScrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /** Moves the items by delta pixels; false when the wheel hit its first or last item. */
    private boolean doScroll(int delta) {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        mScrollingOffset += delta;
        int items = mScrollingOffset / itemHeight;
        int position = mCurrentItem - items;
        boolean moved = true;
        // The first and last items always stop the wheel in this stub, while the library's wheel
        // can also be set cyclic so that it wraps around.
        if (position < 0) {
            position = 0;
            moved = false;
        } else if (position > count - 1) {
            position = count - 1;
            moved = false;
        }
        int offset = mScrollingOffset;
        if (position != mCurrentItem) {
            offset -= (mCurrentItem - position) * itemHeight;
            mCurrentItem = position;
        }
        // At the first or last item the wheel moves at most half an item past it.
        if (mCurrentItem == 0 && offset > itemHeight / 2) {
            offset = itemHeight / 2;
            moved = false;
        } else if (mCurrentItem == count - 1 && offset < -itemHeight / 2) {
            offset = -itemHeight / 2;
            moved = false;
        }
        mScrollingOffset = offset;
        invalidate();
        return moved;
    }

    /** Brings the wheel to rest on the item nearest the centre and tells the listeners. */
    private void finishScrolling() {
        int itemHeight = getItemHeight();
        if (mScrollingOffset > itemHeight / 2 && mCurrentItem > 0) {
            mCurrentItem--;
        } else if (mScrollingOffset < -itemHeight / 2 && mCurrentItem < getItemsCount() - 1) {
            mCurrentItem++;
        }
        mScrollingOffset = 0;
        invalidate();
        if (mIsScrolling) {
            mIsScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(mScrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
