package app.logging;

/**
 * Logger that ignores every call. All overrides are final, so a subclass cannot make it record
 * anything.
 */
public class NopLogger extends NopLoggerBase {
    /**
     * One shared instance. NopLoggerFactory returns this same object for every requested name.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        // Every use of this logger reports the name NOP, whatever name was asked for from the
        // factory.
        return "NOP";
    }

    /**
     * Always returns false.
     *
     * @return always false
     */
    @Override
    final public boolean a() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void a(String msg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void a(String format, Object arg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void a(String format, Object arg1, Object arg2) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void a(String format, Object... argArray) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void a(String msg, Throwable t) {
        // NOP
    }

    /**
     * Always returns false.
     *
     * @return always false
     */
    @Override
    final public boolean b() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void b(String msg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void b(String format, Object arg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void b(String format, Object arg1, Object arg2) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void b(String msg, Throwable t) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void c(String msg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void c(String format, Object arg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void c(String format, Object arg1, Object arg2) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void c(String msg, Throwable t) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void d(String msg) {
        // NOP
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void d(String format, Object arg) {
        // NOP
    }

    /**
     * Like the documented overrides above, these ignore the message, the arguments and any
     * throwable.
     */
    @Override
    final public void d(String msg, Throwable t) {
        // NOP
    }

    @Override
    final public void e(String msg) {
        // NOP
    }

    @Override
    final public void e(String format, Object arg) {
        // NOP
    }

    @Override
    final public void e(String msg, Throwable t) {
        // NOP
    }

}
