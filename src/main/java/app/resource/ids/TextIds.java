/*
 * Holds three consecutive int constants named for text entries, usable as compile-time
 * identifiers.
 */
package app.resource.ids;

public final class TextIds {
    public static final int mtrl_badge_content_description = 2131755008;
    public static final int queue_count = 2131755009;
    public static final int service_transfer_server_transferring_text = 2131755010;
}
