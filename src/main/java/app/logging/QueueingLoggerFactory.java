package app.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class QueueingLoggerFactory implements org.slf4j.ILoggerFactory {
    // When this flag is true, loggers without a delegate fall back to the no-op logger instead of queueing events
    public boolean useNopWhenMissing = false;
    public final Map<String, DelegatingLogger> loggers = new HashMap<>();
    public final LinkedBlockingQueue<org.slf4j.event.SubstituteLoggingEvent> eventQueue = new LinkedBlockingQueue<>();

    @Override
    synchronized public org.slf4j.Logger getLogger(String name) {
        DelegatingLogger delegatingLogger = loggers.get(name);
        if (delegatingLogger == null) {
            // useNopWhenMissing is read only here, so changing it affects only loggers created afterward.
            delegatingLogger = new DelegatingLogger(name, eventQueue, useNopWhenMissing);
            loggers.put(name, delegatingLogger);
        }
        return delegatingLogger;
    }
}
