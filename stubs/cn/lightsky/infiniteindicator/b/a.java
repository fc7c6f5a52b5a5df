/*
 * Stand-in for the banner library's cn.lightsky.infiniteindicator.page.OnPageClickListener (named b.a
 * in the calling code); the library is not served by any registry.
 */
package cn.lightsky.infiniteindicator.b;

public interface a {
    void onPageClick(int position, b page);
}
