/*
 * Stand-in for the banner library's cn.lightsky.infiniteindicator.page.Page (named b.b in the calling
 * code); the library is not served by any registry. One banner page: its id (the caller keeps the
 * page's link there), the data its ImageLoader shows, and who is told of a click.
 */
package cn.lightsky.infiniteindicator.b;

public class b {
    /** The page's id. */
    public String a;
    /** The data handed to the ImageLoader (here the picture's address). */
    public Object b;
    /** Told when the page is clicked; may be null. */
    public a c;

    public b(String id, Object data, a listener) {
        this.a = id;
        this.b = data;
        this.c = listener;
    }
}
