/*
 * Holds int identifiers as public static final fields, rising from 2131427328 to 2131427360. Most
 * are constants that callers copy when they compile; five have no initializer and are set in the
 * static block, so callers read them through this class at run time.
 */
package app.res;

public final class IntegerIds {
    public static final int abc_config_activityDefaultDur = 2131427328;
    
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int config_tooltipAnimTime = 2131427335;
    
    
    public static final int mr_cast_volume_slider_layout_animation_duration_ms;
    
    public static final int mr_controller_volume_group_list_animation_duration_ms;
    public static final int mr_controller_volume_group_list_fade_in_duration_ms;
    public static final int mr_controller_volume_group_list_fade_out_duration_ms;
    public static final int mr_update_routes_delay_ms;
    
    
    public static final int status_bar_notification_info_maxnum = 2131427360;

    // Assigned here so these are not compile-time constants and are not inlined by callers.
    static {
        // These five take the consecutive values 2131427344 to 2131427348.
        mr_cast_volume_slider_layout_animation_duration_ms = 2131427344;
        mr_controller_volume_group_list_animation_duration_ms = 2131427345;
        mr_controller_volume_group_list_fade_in_duration_ms = 2131427346;
        mr_controller_volume_group_list_fade_out_duration_ms = 2131427347;
        mr_update_routes_delay_ms = 2131427348;
    }
}
