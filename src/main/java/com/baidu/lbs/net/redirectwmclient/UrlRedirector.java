/*
 * Hook that may rewrite an outgoing URL in place in the given StringBuilder.
 */
package com.baidu.lbs.net.redirectwmclient;

public interface UrlRedirector {
    StringBuilder redirect(StringBuilder sb);
}
