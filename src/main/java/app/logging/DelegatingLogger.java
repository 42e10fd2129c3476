package app.logging;

import java.lang.reflect.Method;
import java.util.Queue;

/**
 * Forwards each call to the logger that getDelegate picks at call time. Calls made before a
 * delegate is set are either dropped or recorded into the queue.
 */
public class DelegatingLogger implements u.c.b {
    public Boolean hasLogMethod;
    /**
     * Volatile, so a delegate set on another thread is seen by the next call without locking.
     */
    public volatile u.c.b delegateLogger;
    public final String name;
    /**
     * Fixed at construction. When true, calls made without a delegate go to NopLogger and nothing
     * is queued.
     */
    public final boolean useNopWhenMissing;
    public Queue<u.c.e.d> eventQueue;
    public u.c.e.a eventLogger;
    public Method logMethod;

    public DelegatingLogger(String name, Queue<u.c.e.d> eventQueue, boolean useNopWhenMissing) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.useNopWhenMissing = useNopWhenMissing;
    }

    public void a(String s, Object o, Object o1) {
        getDelegate().a(s, o, o1);
    }

    public boolean b() {
        return getDelegate().b();
    }

    public void c(String s, Throwable throwable) {
        getDelegate().c(s, throwable);
    }

    public void d(String s) {
        getDelegate().d(s);
    }

    public void e(String s) {
        getDelegate().e(s);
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

    public void a(String s, Object... objects) {
        getDelegate().a(s, objects);
    }

    public void b(String s) {
        getDelegate().b(s);
    }

    public void c(String s) {
        getDelegate().c(s);
    }

    public void d(String s, Object o) {
        getDelegate().d(s, o);
    }

    public void e(String s, Object o) {
        getDelegate().e(s, o);
    }

    public void a(String s, Throwable throwable) {
        getDelegate().a(s, throwable);
    }

    public void b(String s, Object o) {
        getDelegate().b(s, o);
    }

    public void c(String s, Object o) {
        getDelegate().c(s, o);
    }

    public void d(String s, Throwable throwable) {
        getDelegate().d(s, throwable);
    }

    public void e(String s, Throwable throwable) {
        getDelegate().e(s, throwable);
    }

    public boolean a() {
        return getDelegate().a();
    }

    public void b(String s, Object o, Object o1) {
        getDelegate().b(s, o, o1);
    }

    public void c(String s, Object o, Object o1) {
        getDelegate().c(s, o, o1);
    }

    // Checks once whether the delegate offers a log(event) method and caches the result
    public boolean hasLogMethod() {
        // The first result is cached, so setting a different delegate later does not trigger a new
        // lookup. delegateLogger must be non-null on the first call, or getClass throws.
        if (hasLogMethod != null) return hasLogMethod;
        try {
            // getMethod finds only public methods, including inherited ones.
            logMethod = delegateLogger.getClass().getMethod("log", u.c.e.c_2.class);
            hasLogMethod = true;
        } catch (NoSuchMethodException e) {
            hasLogMethod = false;
        }
        return hasLogMethod;
    }

    public void a(String s) {
        getDelegate().a(s);
    }

    public void b(String s, Throwable throwable) {
        getDelegate().b(s, throwable);
    }

    // The real logger once set; otherwise the no-op logger or one that records events into the queue
    public u.c.b getDelegate() {
        if (delegateLogger != null)
            return delegateLogger;
        else if (useNopWhenMissing)
            return NopLogger.INSTANCE;
        // The recording logger is created on first need and reused for as long as no delegate is
        // set.
        if (eventLogger == null) {
            eventLogger = new u.c.e.a(this, eventQueue);
        }
        return eventLogger;
    }

    public void a(String s, Object arg0) {
        getDelegate().a(s, arg0);
    }
}
