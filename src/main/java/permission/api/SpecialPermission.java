package permission.api;

import android.content.Context;

import com.app.common.permission.RequestOptions;

/**
 * Each implementation matches one permission name and opens its settings page. requestCode comes
 * back with the activity result.
 */
public interface SpecialPermission {

    /**
     * 只处理指定的权限
     *
     * @param context    上下文
     * @param permission 当前的权限名称
     * @return 是否需要权限申请
     */
    boolean isSpecialPermission(Context context, String permission);

    /**
     * 打开对应的设置页面
     *
     * @param activityHost 许可授权申请响应载体
     * @param options      当前的请求
     * @param requestCode  请求码
     */
    void requestPermission(ActivityHost activityHost, RequestOptions options, int requestCode) throws Throwable;
}
