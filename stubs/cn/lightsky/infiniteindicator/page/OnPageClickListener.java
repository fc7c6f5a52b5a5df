/*
 * Stand-in for the banner library's cn.lightsky.infiniteindicator.page.OnPageClickListener; the
 * library is not served by any registry.
 */
package cn.lightsky.infiniteindicator.page;

public interface OnPageClickListener {
    void onPageClick(int position, Page page);
}
