/*
 * Base for no-op loggers: inherits SLF4J's marker-ignoring behaviour, is Serializable, and prints
 * as the class name followed by "(NOP)".
 */
package app.logging;

import java.io.Serializable;

public abstract class NopLoggerBase extends org.slf4j.helpers.MarkerIgnoringBase implements Serializable {

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(getClass().getName());
        buf.append("(");
        buf.append("NOP");
        buf.append(")");
        return buf.toString();
    }

}
