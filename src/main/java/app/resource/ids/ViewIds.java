/*
 * Declares sixteen consecutive int constants named for menus, popups, modes and queue views; as
 * static final primitives with constant initializers, they are inlined into referencing classes,
 * so a changed value needs those classes recompiled.
 */
package app.resource.ids;

public final class ViewIds {
    public static final int activity = 2131623936;
    public static final int connections_options = 2131623937;
    public static final int menu_cast = 2131623938;
    public static final int menu_fab = 2131623939;
    public static final int menu_fab_cloud = 2131623940;
    public static final int menu_fab_connections = 2131623941;
    public static final int menu_server = 2131623942;
    public static final int menu_transfer = 2131623943;
    public static final int mode_apps = 2131623944;
    public static final int mode_directory = 2131623945;
    public static final int note_options = 2131623946;
    public static final int popup_apps = 2131623947;
    public static final int popup_connections = 2131623948;
    public static final int popup_directory = 2131623949;
    public static final int queue_context = 2131623950;
    /**
     * Each value is one above the previous line's, but only by its literal, so reordering names
     * keeps their numbers.
     */
    public static final int queue_fragment = 2131623951;
}
