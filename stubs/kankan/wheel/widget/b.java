/*
 * Stand-in for the wheel library's scrolling listener (kankan.wheel.widget.OnWheelScrollListener,
 * named b in the calling code); the library is not served by any registry.
 */
package kankan.wheel.widget;

public interface b {
    /** The user started moving the wheel. */
    void onScrollingStarted(WheelView wheel);

    /** The wheel came to rest on an item. */
    void onScrollingFinished(WheelView wheel);
}
