package permission.api;

import android.app.Activity;
import android.content.Intent;

/**
 * 权限申请效果承载体
 */
public interface ActivityHost {

    /**
     * 返回宿主Activity
     */
    Activity getActivity();

    /**
     * Call startActivityForResult
     */
    void startActivityForResult(Intent intent, int requestCode);
}
