package app.res;

/**
 * Both ids are adjacent, 2131492871 and 2131492872, and are assigned only below.
 */
public final class InterpolatorIds {
    public static final int mr_fast_out_slow_in;
    public static final int mr_linear_out_slow_in;

    // Assigned here so these are not compile-time constants and are not inlined by callers.
    static {
        mr_fast_out_slow_in = 2131492871;
        mr_linear_out_slow_in = 2131492872;
    }
}
