/*
 * Declares an empty public class with no members in the photo widget package.
 */
package com.baidu.lbs.widget.photo;

public class PhotoMatrixView$1 {
}
