package permission.api;

/**
 * 系统设置里额外的悬浮窗许可
 */
public interface PermissionPriority extends OverlayPermission {

    /**
     * @return 优先级
     */
    int getPriority();
}
