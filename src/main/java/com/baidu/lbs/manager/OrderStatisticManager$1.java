/*
 * Declares an empty public class in the manager package with no members of its own.
 */
package com.baidu.lbs.manager;

public class OrderStatisticManager$1 {
}
