package app.logging;

import org.slf4j.Logger;
import org.slf4j.event.EventRecordingLogger;
import org.slf4j.event.LoggingEvent;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

import java.lang.reflect.Method;
import java.util.Queue;

/**
 * Forwards each call to the logger that getDelegate picks at call time. Calls made before a
 * delegate is set are either dropped or recorded into the queue.
 */
public class DelegatingLogger extends SubstituteLogger {
    public Boolean hasLogMethod;
    /**
     * Volatile, so a delegate set on another thread is seen by the next call without locking.
     */
    public volatile Logger delegateLogger;
    public final String name;
    /**
     * Fixed at construction. When true, calls made without a delegate go to NopLogger and nothing
     * is queued.
     */
    public final boolean useNopWhenMissing;
    public Queue<SubstituteLoggingEvent> eventQueue;
    public EventRecordingLogger eventLogger;
    public Method logMethod;

    public DelegatingLogger(String name, Queue<SubstituteLoggingEvent> eventQueue, boolean useNopWhenMissing) {
        super(name, eventQueue, useNopWhenMissing);
        this.name = name;
        this.eventQueue = eventQueue;
        this.useNopWhenMissing = useNopWhenMissing;
    }

    public void trace(String s, Object o, Object o1) {
        getDelegate().trace(s, o, o1);
    }

    public boolean isDebugEnabled() {
        return getDelegate().isDebugEnabled();
    }

    public void info(String s, Throwable throwable) {
        getDelegate().info(s, throwable);
    }

    public void warn(String s) {
        getDelegate().warn(s);
    }

    public void error(String s) {
        getDelegate().error(s);
    }


    /**
     * Equality uses the name alone, matching hashCode. Two instances with the same name are equal
     * whatever their delegates or queues. The name must be non-null, or equals and hashCode throw.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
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

    public void trace(String s, Object... objects) {
        getDelegate().trace(s, objects);
    }

    public void debug(String s) {
        getDelegate().debug(s);
    }

    public void info(String s) {
        getDelegate().info(s);
    }

    public void warn(String s, Object o) {
        getDelegate().warn(s, o);
    }

    public void error(String s, Object o) {
        getDelegate().error(s, o);
    }

    public void trace(String s, Throwable throwable) {
        getDelegate().trace(s, throwable);
    }

    public void debug(String s, Object o) {
        getDelegate().debug(s, o);
    }

    public void info(String s, Object o) {
        getDelegate().info(s, o);
    }

    public void warn(String s, Throwable throwable) {
        getDelegate().warn(s, throwable);
    }

    public void error(String s, Throwable throwable) {
        getDelegate().error(s, throwable);
    }

    public boolean isTraceEnabled() {
        return getDelegate().isTraceEnabled();
    }

    public void debug(String s, Object o, Object o1) {
        getDelegate().debug(s, o, o1);
    }

    public void info(String s, Object o, Object o1) {
        getDelegate().info(s, o, o1);
    }

    // Checks once whether the delegate offers a log(event) method and caches the result
    public boolean hasLogMethod() {
        // The first result is cached, so setting a different delegate later does not trigger a new
        // lookup. delegateLogger must be non-null on the first call, or getClass throws.
        if (hasLogMethod != null) return hasLogMethod;
        try {
            // getMethod finds only public methods, including inherited ones.
            logMethod = delegateLogger.getClass().getMethod("log", LoggingEvent.class);
            hasLogMethod = true;
        } catch (NoSuchMethodException e) {
            hasLogMethod = false;
        }
        return hasLogMethod;
    }

    public void trace(String s) {
        getDelegate().trace(s);
    }

    public void debug(String s, Throwable throwable) {
        getDelegate().debug(s, throwable);
    }

    // The real logger once set; otherwise the no-op logger or one that records events into the queue
    public Logger getDelegate() {
        if (delegateLogger != null)
            return delegateLogger;
        else if (useNopWhenMissing)
            return NopLogger.INSTANCE;
        // The recording logger is created on first need and reused for as long as no delegate is
        // set.
        if (eventLogger == null) {
            eventLogger = new EventRecordingLogger(this, eventQueue);
        }
        return eventLogger;
    }

    public void trace(String s, Object arg0) {
        getDelegate().trace(s, arg0);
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
