/*
 * A plain mutable holder; callers read and assign channel directly.
 */
package app.notify.core;

/**
 * Options of the notification cleaner; channel is the ad channel its screens' loaders are built with.
 */
public class NotifyOptions {
    public String channel = "";
}
