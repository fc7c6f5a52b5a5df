/*
 * Stand-in for the wheel library's scrolling listener (kankan.wheel.widget.OnWheelScrollListener);
 * the library is not served by any registry.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    /** The user started moving the wheel. */
    void onScrollingStarted(WheelView wheel);

    /** The wheel came to rest on an item. */
    void onScrollingFinished(WheelView wheel);
}
