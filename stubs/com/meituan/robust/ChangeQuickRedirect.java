/*
 * Stand-in for Robust's hot-fix redirect (com.meituan.robust, not served by any registry): the
 * interface a loaded patch implements. No patch is ever loaded here, so every class's
 * changeQuickRedirect stays null and PatchProxy runs the original code.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramsArray);

    Object accessDispatch(String methodName, Object[] paramsArray);
}
