/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.baidu.uaq.agent.android.tracing;

class ThreadTraceMachine$1 {
}
