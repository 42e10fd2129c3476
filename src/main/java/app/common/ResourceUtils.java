/*
 * concat joins start and the value's string form; a null value appends the text "null".
 */
package app.common;

public final class ResourceUtils {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String start, Object value) {
        return builder(start).append(value).toString();
    }
}
