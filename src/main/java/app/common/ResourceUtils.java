package app.common;

public final class ResourceUtils {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
