/*
 * Stand-in for Robust's PatchProxy (com.meituan.robust, not served by any registry): asks a
 * class's redirect whether a patch replaces the method, and dispatches to it. Without a redirect
 * (the only case here) isSupport is false and the method's own body runs.
 */
package com.meituan.robust;

public class PatchProxy {

    public static boolean isSupport(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
            boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        return changeQuickRedirect != null
                && changeQuickRedirect.isSupport(methodName(current, isStatic, methodNumber), paramsArray);
    }

    public static Object accessDispatch(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
            boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        if (changeQuickRedirect == null) {
            throw new IllegalStateException("no patch for method " + methodNumber);
        }
        return changeQuickRedirect.accessDispatch(methodName(current, isStatic, methodNumber), paramsArray);
    }

    private static String methodName(Object current, boolean isStatic, int methodNumber) {
        String owner = current == null ? "static" : current.getClass().getName();
        return owner + ":" + isStatic + ":" + methodNumber;
    }
}
