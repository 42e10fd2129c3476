/*
 * Provides an SLF4J logger that forwards each call to a delegate chosen at call time. Once
 * delegateLogger is set, calls go to that logger. Before that, they go to the shared no-op logger
 * or to an EventRecordingLogger that appends events to the queue passed in. The logging methods
 * declared here call getDelegate directly, and the inherited SubstituteLogger methods reach it
 * through the overridden delegate(). Loggers are equal and hash by name alone. hasLogMethod caches
 * whether the delegate has a public log(LoggingEvent) method.
 */
package app.logging;

import org.slf4j.Logger;
import org.slf4j.event.EventRecordingLogger;
import org.slf4j.event.LoggingEvent;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

import java.lang.reflect.Method;
import java.util.Queue;

public class DelegatingLogger extends SubstituteLogger {
    /**
     * Null until hasLogMethod() first runs; after that it holds the cached answer, so later calls
     * skip reflection.
     */
    public Boolean hasLogMethod;
    /**
     * Never assigned in this class; volatile, so an assignment made on another thread is seen by
     * the next logging call.
     */
    public volatile Logger delegateLogger;
    public final String name;
    /**
     * Fixed at construction, so a given logger always makes the same choice between no-op and
     * recording while it has no delegate.
     */
    public final boolean useNopWhenMissing;
    public Queue<SubstituteLoggingEvent> eventQueue;
    public EventRecordingLogger eventLogger;
    public Method logMethod;

    public DelegatingLogger(String name, Queue<SubstituteLoggingEvent> eventQueue, boolean useNopWhenMissing) {
        super(name, eventQueue, useNopWhenMissing);
        // getDelegate reads these copies, so they must be filled in here as well as passed to the
        // superclass.
        this.name = name;
        this.eventQueue = eventQueue;
        this.useNopWhenMissing = useNopWhenMissing;
    }

    /**
     * Each call resolves the delegate again, so a delegate set later takes effect from the next
     * call on.
     */
    public void trace(String format, Object arg1, Object arg2) {
        getDelegate().trace(format, arg1, arg2);
    }

    public boolean isDebugEnabled() {
        return getDelegate().isDebugEnabled();
    }

    public void info(String msg, Throwable t) {
        getDelegate().info(msg, t);
    }

    public void warn(String msg) {
        getDelegate().warn(msg);
    }

    public void error(String msg) {
        getDelegate().error(msg);
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: an instance of a subclass never equals a DelegatingLogger, even with
        // the same name; hashCode also uses only the name, so the two stay consistent.
        if (o == null || DelegatingLogger.class != o.getClass()) return false;

        DelegatingLogger that = (DelegatingLogger) o;
        return name.equals(that.name);
    }

    public String getName() {
        return name;
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public void trace(String format, Object... arguments) {
        getDelegate().trace(format, arguments);
    }

    public void debug(String msg) {
        getDelegate().debug(msg);
    }

    public void info(String msg) {
        getDelegate().info(msg);
    }

    public void warn(String format, Object arg) {
        getDelegate().warn(format, arg);
    }

    public void error(String format, Object arg) {
        getDelegate().error(format, arg);
    }

    public void trace(String msg, Throwable t) {
        getDelegate().trace(msg, t);
    }

    public void debug(String format, Object arg) {
        getDelegate().debug(format, arg);
    }

    public void info(String format, Object arg) {
        getDelegate().info(format, arg);
    }

    public void warn(String msg, Throwable t) {
        getDelegate().warn(msg, t);
    }

    public void error(String msg, Throwable t) {
        getDelegate().error(msg, t);
    }

    public boolean isTraceEnabled() {
        return getDelegate().isTraceEnabled();
    }

    public void debug(String format, Object arg1, Object arg2) {
        getDelegate().debug(format, arg1, arg2);
    }

    public void info(String format, Object arg1, Object arg2) {
        getDelegate().info(format, arg1, arg2);
    }

    // Checks once whether the delegate offers a log(event) method and caches the result
    public boolean hasLogMethod() {
        // Once cached, the answer is kept even if delegateLogger is later replaced.
        if (hasLogMethod != null) return hasLogMethod;
        try {
            // getMethod finds only public methods, inherited ones included; the Method is stored
            // in logMethod only when it is found.
            logMethod = delegateLogger.getClass().getMethod("log", LoggingEvent.class);
            hasLogMethod = true;
        } catch (NoSuchMethodException e) {
            hasLogMethod = false;
        }
        return hasLogMethod;
    }

    public void trace(String msg) {
        getDelegate().trace(msg);
    }

    public void debug(String msg, Throwable t) {
        getDelegate().debug(msg, t);
    }

    // The real logger once set; otherwise the no-op logger or one that records events into the queue
    public Logger getDelegate() {
        if (delegateLogger != null)
            return delegateLogger;
        else if (useNopWhenMissing)
            return NopLogger.INSTANCE;
        // Created on first need and then reused, so every recorded event names this logger as its
        // source and goes into the shared queue.
        if (eventLogger == null) {
            eventLogger = new EventRecordingLogger(this, eventQueue);
        }
        return eventLogger;
    }

    public void trace(String format, Object arg) {
        getDelegate().trace(format, arg);
    }

    /**
     * The calls SubstituteLogger implements itself (marker forms, the other levels) reach the
     * same delegate.
     */
    @Override
    public Logger delegate() {
        return getDelegate();
    }
}
