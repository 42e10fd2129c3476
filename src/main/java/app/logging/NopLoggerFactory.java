package app.logging;

public class NopLoggerFactory implements org.slf4j.ILoggerFactory {

    public NopLoggerFactory() {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     * <p>
     * Always return a {@link NopLogger} instance in response to any <code>getLogger</code> method invocation.
     */
    @Override
    public org.slf4j.Logger getLogger(String name) {
        // Returns the same shared instance for every name, including null. Nothing is stored per
        // name.
        return NopLogger.INSTANCE;
    }
}
