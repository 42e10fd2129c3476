package permission.api;

import android.content.Context;

/**
 * Returning actions unchanged means the request keeps its flags.
 */
public interface FlagsProcessor {

    /**
     * 根据当前上下文，调整请求标识
     *
     * @param context     上下文
     * @param permissions 当前请求的权限列表
     * @param actions     当前请求的标识
     * @return 修改后应该使用的新标识
     */
    int adjustFlags(Context context, String[] permissions, int actions);
}
