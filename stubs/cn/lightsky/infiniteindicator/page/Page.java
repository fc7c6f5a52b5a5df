/*
 * Stand-in for the banner library's cn.lightsky.infiniteindicator.page.Page; the library is not
 * served by any registry. One banner page: its id (the caller keeps the
 * page's link there), the data its ImageLoader shows, and who is told of a click.
 */
package cn.lightsky.infiniteindicator.page;

public class Page {
    /** The page's id. */
    public String data;
    /** The data handed to the ImageLoader (here the picture's address). */
    public Object res;
    /** Told when the page is clicked; may be null. */
    public OnPageClickListener onPageClickListener;

    public Page(String id, Object data, OnPageClickListener listener) {
        this.data = id;
        this.res = data;
        this.onPageClickListener = listener;
    }
}
