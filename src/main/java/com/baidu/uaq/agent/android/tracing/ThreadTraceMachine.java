/*
 * Keeps one process-wide trace machine in a static field, whose ThreadTrace collects thread events
 * and which stays registered as a harvest listener while it lives. startThreadTracing installs a
 * new machine and notifies TraceListeners, and endTrace or a following start completes it, while
 * haltTracing discards it without notifying them. Each thread also keeps its own state in two
 * ThreadLocals: the current Trace and a stack of Traces. enterThread builds a THREAD trace and
 * pushes it, and exitThread pops it, records a done event and hands it to TraceSender. Events
 * reach the shared ThreadTrace only while a machine is active, so tracing should be started before
 * threads enter and exit.
 */
package com.baidu.uaq.agent.android.tracing;

import com.baidu.uaq.agent.android.harvest.AgentErrorReporter;
import com.baidu.uaq.agent.android.harvest.HarvestAdapter;
import com.baidu.uaq.agent.android.harvest.HarvestRegistry;
import com.baidu.uaq.agent.android.logging.AgentLog;
import com.baidu.uaq.agent.android.logging.LogManager;
import com.baidu.uaq.agent.android.TraceSender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadTraceMachine extends HarvestAdapter {

    public static final String ACTIVITY_BACKGROUND_METRIC_PREFIX = "Mobile/Activity/Background/Name/";
    public static final String ACTIVITY_METRIC_PREFIX = "Mobile/Activity/Name/";
    public static final String ACTIVTY_DISPLAY_NAME_PREFIX = "Display ";
    public static final String NR_TRACE_FIELD = "_nr_trace";
    public static final String NR_TRACE_TYPE = "Lcom/baidu/uaq/agent/android/tracing/Trace;";
    public static final long THREAD_TRACING_TIMEOUT = 10000L;
    private static ThreadTraceMachine traceMachineInterface;
    private static final AgentLog LOG = LogManager.getAgentLog();

    /**
     * One minute in milliseconds (60 * 1000 = 60000); public and not final, so callers can change
     * it at runtime.
     */
    public static int UNHEALTHY_TRACE_TIMEOUT = 60 * 1000;
    /**
     * A copy-on-write list lets listeners be added or removed from any thread while the start and
     * complete paths iterate it, without a ConcurrentModificationException.
     */
    private static final Collection traceListeners = new CopyOnWriteArrayList();
    /**
     * The single active machine; null means tracing is inactive, which is all isTracingActive and
     * isTracingInactive test.
     */
    private static ThreadTraceMachine traceMachine = null;
    public static final AtomicBoolean DISABLED = new AtomicBoolean(false);

    /**
     * The calling thread's current Trace, normally the top of that thread's TraceStack.
     */
    private static final ThreadLocal threadLocalThreadTrace = new ThreadLocal();
    private static final ThreadLocal threadLocalThreadTraceStack = new ThreadLocal();

    private ThreadTrace threadTrace;

    /**
     * A typed subclass of Stack, so every read of the stack ThreadLocal is cast to TraceStack.
     */
    private static class TraceStack extends Stack {

    }

    /**
     * Each new machine registers itself with HarvestRegistry; completeThreadTrace or haltTracing
     * removes it again.
     */
    protected ThreadTraceMachine(Trace rootTrace) {
        this.threadTrace = new ThreadTrace(rootTrace);
        HarvestRegistry.addHarvestListener(this);
    }

    protected ThreadTraceMachine(String rootTraceId) {
        this.threadTrace = new ThreadTrace(rootTraceId);
        HarvestRegistry.addHarvestListener(this);
    }

    public static void addTraceListener(TraceListener listener) {
        traceListeners.add(listener);
    }

    /**
     * Acts on the static traceMachine, not on this. The field is read and cleared under the class
     * lock, so only one concurrent caller takes the machine. Listener callbacks and complete()
     * then run outside the lock.
     */
    private void completeThreadTrace() {
        ThreadTraceMachine machine;
        synchronized (ThreadTraceMachine.class) {
            if (isTracingInactive()) {
                return;
            }
            machine = traceMachine;
            traceMachine = null;
        }
        // Listeners see the trace before complete() is called on it.
        Iterator iterator = traceListeners.iterator();
        while (iterator.hasNext()) {
            TraceListener listener = (TraceListener) iterator.next();
            listener.onTraceComplete(machine.threadTrace);
        }
        if (machine != null) {
            machine.threadTrace.complete();
        }
        HarvestRegistry.removeHarvestListener(machine);
    }

    public static void endTrace() {
        traceMachine.completeThreadTrace();
    }

    /**
     * Completes only when the id matches the active ThreadTrace's id; otherwise it just logs.
     */
    public static void endTrace(String str) {
        if (isThreadTracingId(str)) {
            traceMachine.completeThreadTrace();
        } else {
            LOG.debug("ThreadTraceMachine endTrace : id is not currently being traced");
        }
    }

    /**
     * Resets the calling thread's state first: the current trace is cleared and a fresh empty
     * stack is installed, so leftovers from an earlier task on a pooled thread are dropped. The
     * optional parent trace is then loaded onto that stack. A new THREAD trace is built for this
     * thread and pushed on top, and a run event is added to the shared ThreadTrace.
     */
    public static void enterThread(Trace trace, String displayName, ArrayList annotationStack) {
        Trace newTrace;
        try {
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.set(new TraceStack());
        } catch (Exception e) {
            LOG.error("Caught error while initializing thread trace stack, shutting it down", e);
            AgentErrorReporter.reportException(e);
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.remove();
        }
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The current trace was just removed, so a non-null parent becomes the current trace
            // and the only stack entry. A null parent changes nothing.
            loadThreadTraceContext(trace);
            newTrace = registerNewThreadTrace(displayName);
            pushThreadTraceContext(newTrace);
            newTrace.setAnnotationParams(annotationStack);
            String str = newTrace.getMetricName();
            // A non-blank metric name overrides the display name. For example, "   " trims to
            // empty and is ignored.
            if ((str != null) && (!"".equals(str.trim()))) {
                newTrace.displayName = str;
            }
            newTrace.entryTimestamp = System.currentTimeMillis();
            ThreadTrace threadTrace = getThreadTrace();
            if (threadTrace != null) {
                LOG.debug("threadTrace=" + threadTrace.toString());
                LOG.debug("newTrace = " + newTrace.toString());
                LOG.debug(" name=" + displayName);
                // The event key is the thread id written as a decimal string. For example, id 42
                // gives "42".
                threadTrace.addThreadEvent(new StringBuffer().append(newTrace.threadId).toString(), "THREAD/RUN");
            }
        } catch (Exception e2) {
            LOG.error("Caught error while calling enterThread()", e2);
            AgentErrorReporter.reportException(e2);
        }
    }

    public static void enterThread(String displayName) {
        enterThread(null, displayName, null);
    }

    public static void enterThread(String displayName, ArrayList annotationStack) {
        enterThread(null, displayName, annotationStack);
    }

    public static void exitThread() {
        exitThread(null, null);
    }

    /**
     * Does nothing when the calling thread has no current trace. Otherwise the trace is stamped,
     * completed and popped, and the previous stack entry becomes current.
     */
    public static void exitThread(ArrayList<String> arrayList, Object[] target) {
        Trace trace = null;
        try {
            trace = (Trace) threadLocalThreadTrace.get();
            if (trace == null) {
                return;
            }
            trace.exitTimestamp = System.currentTimeMillis();
            trace.completeThread();
            ThreadTrace threadTrace = getThreadTrace();
            if (threadTrace != null) {
                threadTrace.addThreadEvent(new StringBuffer().append(trace.threadId).toString(), "Thead/DONE");
                threadTrace.addThreadEvent(new StringBuffer().append(trace.threadId).toString(), "Thead/DONE");
            }
        } catch (ThreadTraceException e) {
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.remove();
            if ((trace != null) && (trace.getType() == TraceType.THREAD)) {
                TraceSender.send(trace);
            }
            return;
        }
        try {
            ((TraceStack) threadLocalThreadTraceStack.get()).pop();
            if (((TraceStack) threadLocalThreadTraceStack.get()).empty()) {
                threadLocalThreadTrace.set(null);
            } else {
                threadLocalThreadTrace.set(((TraceStack) threadLocalThreadTraceStack.get()).peek());
            }
            // Only THREAD-type traces are sent. A parent loaded through enterThread keeps whatever
            // type it already had.
            if (trace.getType() == TraceType.THREAD) {
                TraceSender.send(trace);
            }
        } catch (Exception e2) {
            LOG.error("Caught error while calling exitMethod()", e2);
            AgentErrorReporter.reportException(e2);
        }
    }

    /**
     * For example, "main" gives "Mobile/Thread/Name/main".
     */
    public static String formatThreadMetricName(String displayName) {
        return new StringBuffer().append("Mobile/Thread/Name/").append(displayName).toString();
    }

    public static Trace getCurrentThreadTrace() {
        Trace trace = (Trace) threadLocalThreadTrace.get();
        return (trace == null) ? null : trace;
    }

    /**
     * Returns null when tracing is inactive. If another thread clears traceMachine between the
     * check and the read, the resulting NullPointerException is turned into ThreadTraceException.
     */
    public static ThreadTrace getThreadTrace() throws ThreadTraceException {
        if (isTracingInactive()) {
            return null;
        }
        try {
            return traceMachine.threadTrace;
        } catch (NullPointerException e) {
            throw new ThreadTraceException();
        }
    }

    public static ThreadTraceMachine getTraceMachine() {
        return traceMachine;
    }

    /**
     * Unlike completeThreadTrace, this discards the trace, notifies no listeners and takes no
     * lock. Only the calling thread's ThreadLocals are cleared.
     */
    public static void haltTracing() {
        if (!isTracingInactive()) {
            ThreadTraceMachine machine = traceMachine;
            traceMachine = null;
            machine.threadTrace.discard();
            HarvestRegistry.removeHarvestListener(machine);
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.remove();
        }
    }

    /**
     * Gives false for a null id, for inactive tracing, or when getThreadTrace throws.
     */
    public static boolean isThreadTracingId(String id) {
        boolean equals = false;
        if (id != null) {
            try {
                ThreadTrace threadTrace = getThreadTrace();
                if (threadTrace != null) {
                    equals = id.equals(threadTrace.getId());
                }
            } catch (ThreadTraceException e) {
            }
        }
        return equals;
    }

    public static boolean isTracingActive() {
        return traceMachine != null;
    }

    public static boolean isTracingInactive() {
        return traceMachine == null;
    }

    /**
     * With no current trace, a non-null trace becomes the current trace and the sole entry of a
     * new stack, and null is a no-op. With a current trace and a null argument, the current trace
     * is reset to the stack top, or null if the stack is empty. With both present, nothing
     * changes.
     */
    private static void loadThreadTraceContext(Trace trace) {
        Trace parentTrace;
        if (threadLocalThreadTrace.get() == null) {
            if (trace != null) {
                threadLocalThreadTrace.set(trace);
                threadLocalThreadTraceStack.set(new TraceStack());
                ((TraceStack) threadLocalThreadTraceStack.get()).push(trace);
                return;
            }
            return;
        }
        if (trace == null) {
            if (((TraceStack) threadLocalThreadTraceStack.get()).isEmpty()) {
                if (LOG.getLevel() == 5) {
                    LOG.debug("No context to load!");
                }
                threadLocalThreadTrace.set(null);
                return;
            }
            parentTrace = (Trace) ((TraceStack) threadLocalThreadTraceStack.get()).peek();
            threadLocalThreadTrace.set(parentTrace);
        }
    }

    /**
     * Requires a stack to be installed already, as enterThread does first. The trace is pushed
     * unless that same instance is already on top, which prevents duplicate entries, and it always
     * becomes current.
     */
    private static void pushThreadTraceContext(Trace trace) {
        TraceStack traceStack = (TraceStack) threadLocalThreadTraceStack.get();
        if (!traceStack.empty()) {
            if (traceStack.peek() != trace) {
                traceStack.push(trace);
            }
        } else {
            traceStack.push(trace);
        }
        threadLocalThreadTrace.set(trace);
    }

    /**
     * The scope is built from the thread's name, not from displayName.
     */
    private static Trace registerNewThreadTrace(String displayName) {
        Trace trace = new Trace();
        trace.setType(TraceType.THREAD);
        Thread currentThread = Thread.currentThread();
        trace.threadId = currentThread.getId();
        trace.threadName = currentThread.getName();
        trace.displayName = displayName;
        trace.scope = formatThreadMetricName(trace.threadName);
        if (LOG.getLevel() == 5) {
            LOG.debug(new StringBuffer().append("Registering trace of ").append(trace.displayName).append(" with threadId ").append(trace.threadId).append(" with threadName ").append(trace.threadName).toString());
        }
        return trace;
    }

    public static void removeTraceListener(TraceListener listener) {
        traceListeners.remove(listener);
    }

    public static void startThreadTracing(String id) {
        startThreadTracing(id, false);
    }

    /**
     * Any active machine is completed first, so listeners see the old trace finish before the new
     * one starts. The new machine is assigned before onTraceStart runs, so listeners observe
     * tracing as active. The ThreadLocal reset affects only the calling thread.
     */
    public static void startThreadTracing(String id, boolean delayed) {
        try {
            if (isTracingActive()) {
                traceMachine.completeThreadTrace();
            }
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.set(new TraceStack());
            traceMachine = new ThreadTraceMachine(id);
            Iterator iterator = traceListeners.iterator();
            while (iterator.hasNext()) {
                ((TraceListener) iterator.next()).onTraceStart(traceMachine.threadTrace);
            }
        } catch (Exception e) {
            LOG.error("Caught error while initializing TraceMachine, shutting it down", e);
            AgentErrorReporter.reportException(e);
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.remove();
        }
    }

    /**
     * Clears both ThreadLocals for the calling thread after logging the UUID of the trace going
     * inactive.
     */
    public static void unloadThreadTraceContext(Object target) {
        try {
            if ((threadLocalThreadTrace.get() != null) && (LOG.getLevel() == 5)) {
                LOG.debug(new StringBuffer().append("Trace ").append(((Trace) threadLocalThreadTrace.get()).myUUID.toString()).append(" is now inactive").toString());
            }
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.remove();
        } catch (Exception e) {
            LOG.error("Caught error while calling unloadTraceContext()", e);
            AgentErrorReporter.reportException(e);
        }
    }

    /**
     * A failed harvest send is ignored. Other callbacks keep HarvestAdapter's behaviour.
     */
    @Override
    public void onHarvestSendFailed() {
    }
}
