/*
 * Supplies one shared SLF4J logger that discards every message and reports every level as
 * disabled. Each logging overload of the five levels and each level check is overridden as final,
 * doing nothing or returning false, and getName returns the constant "NOP". The marker-taking
 * forms come from MarkerIgnoringBase, which passes them on to these methods. INSTANCE is what
 * NopLoggerFactory returns and what DelegatingLogger falls back to when it has no delegate and is
 * set to use the no-op logger.
 */
package app.logging;

public class NopLogger extends NopLoggerBase {
    /**
     * The class holds no state, so one instance can serve every caller.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        // Fixed name whatever name was requested, since NopLoggerFactory returns this instance for
        // every name.
        return "NOP";
    }

    /**
     * Always returns false.
     *
     * @return always false
     */
    @Override
    final public boolean isTraceEnabled() {
        // Callers that check this before formatting a message skip that work entirely;
        // DelegatingLogger's isTraceEnabled returns this while it falls back to the no-op logger.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void trace(String msg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void trace(String format, Object arg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void trace(String format, Object arg1, Object arg2) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void trace(String format, Object... argArray) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void trace(String msg, Throwable t) {
        // NOP
    }

    /**
     * Always returns false.
     *
     * @return always false
     */
    @Override
    final public boolean isDebugEnabled() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void debug(String msg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void debug(String format, Object arg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void debug(String format, Object arg1, Object arg2) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void debug(String msg, Throwable t) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void info(String msg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void info(String format, Object arg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void info(String format, Object arg1, Object arg2) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void info(String msg, Throwable t) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void warn(String msg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void warn(String format, Object arg) {
        // NOP
    }

    /**
     * Final like every override here, so a subclass cannot turn these calls back into output.
     */
    @Override
    final public void warn(String msg, Throwable t) {
        // NOP
    }

    @Override
    final public void error(String msg) {
        // NOP
    }

    @Override
    final public void error(String format, Object arg) {
        // NOP
    }

    @Override
    final public void error(String msg, Throwable t) {
        // NOP
    }


    // The Logger calls the copy above did not hold, equally ignored.
    @Override
    final public boolean isInfoEnabled() {
        // Matches the trace and debug checks: the info, warn and error levels also report
        // disabled.
        return false;
    }

    @Override
    final public boolean isWarnEnabled() {
        return false;
    }

    @Override
    final public boolean isErrorEnabled() {
        return false;
    }

    @Override
    final public void debug(String format, Object... argArray) {
        // NOP
    }

    @Override
    final public void info(String format, Object... argArray) {
        // NOP
    }

    @Override
    final public void warn(String format, Object arg1, Object arg2) {
        // NOP
    }

    @Override
    final public void warn(String format, Object... argArray) {
        // NOP
    }

    @Override
    final public void error(String format, Object arg1, Object arg2) {
        // NOP
    }

    @Override
    final public void error(String format, Object... argArray) {
        // NOP
    }
}
