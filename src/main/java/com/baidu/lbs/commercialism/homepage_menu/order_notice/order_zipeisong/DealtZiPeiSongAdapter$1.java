/*
 * Declares an empty public class with no fields or methods.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

public class DealtZiPeiSongAdapter$1 {
}
