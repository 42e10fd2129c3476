/*
 * Declares an empty public class with only a no-argument constructor.
 */
package app.logging;

public class EmptyHolder {
    public EmptyHolder() {
    }
}
