package permission.api;

import android.content.Context;

/**
 * 系统设置里额外的悬浮窗许可
 */
public interface OverlayPermission {

    /**
     * 只处理指定的权限
     *
     * @param context    上下文
     * @param permission 当前的权限名称
     * @param flags      当前请求的标识
     * @return 是否需要权限申请
     */
    boolean needsRequest(Context context, String permission, int flags);

    /**
     * 只处理指定的权限
     *
     * @param context    上下文
     * @param permission 当前的权限名称
     * @param flags      当前请求的标识
     * @return 是否已授权
     */
    boolean hasPermission(Context context, String permission, int flags);
}
