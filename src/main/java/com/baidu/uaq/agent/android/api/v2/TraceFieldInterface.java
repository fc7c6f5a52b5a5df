/*
 * Lets a Trace be attached to an object through _nr_setTrace.
 */
package com.baidu.uaq.agent.android.api.v2;

import com.baidu.uaq.agent.android.tracing.Trace;

public interface TraceFieldInterface {

	public void _nr_setTrace(Trace trace);
}
