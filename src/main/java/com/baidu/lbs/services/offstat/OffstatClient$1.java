/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.baidu.lbs.services.offstat;

class OffstatClient$1 {
}
