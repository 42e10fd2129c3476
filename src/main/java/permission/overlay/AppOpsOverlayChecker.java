/*
 * Decides from device traits whether overlay permission should be judged through AppOpsManager
 * and, if so, reads the system alert window op for this package. checkOpsAllowed first tries the
 * public string-op checkOp and, when that throws or reports a non-allowed mode, falls back to the
 * integer-op checkOp found by reflection, cached in a shared volatile field once found.
 * hasPermission turns any failure into false.
 */
package permission.overlay;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import com.app.common.permission.DeviceInfo;
import permission.api.OverlayPermission;

import java.lang.reflect.Method;

/**
 * AppOpsManager 系统悬浮窗许可检查
 */
public class AppOpsOverlayChecker implements OverlayPermission {

    /**
     * Shared by every instance; stays null while the lookup fails, so each later check retries it.
     */
    public static volatile Method checkOpMethod;

    @Override
    public boolean needsRequest(Context context, String permission, int actions) {
        // Ignores permission and actions; this case is the complement of SettingsOverlayChecker's
        // test, so on M and later exactly one of the two claims the request.
        if (DeviceInfo.needsAppOpsCheck()) {
            // 参考 SettingsOverlayChecker
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            for (String listedManufacturer : OverlayChecker.MANUFACTURERS) {
                if (DeviceInfo.manufacturer.contains(listedManufacturer)) {
                    return true;
                }
            }
            if (DeviceInfo.isCustomRom()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPermission(Context context, String permission, int actions) {
        try {
            return checkOpsAllowed(context);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void initCheckOpMethod() {
        if (checkOpMethod == null) {
            synchronized (AppOpsOverlayChecker.class) {
                if (checkOpMethod == null) {
                    try {
                        checkOpMethod = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * AppOpsManager 系统悬浮窗许可检查
     *
     * @param context 上下文
     */
    public final boolean checkOpsAllowed(Context context) throws Throwable {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (manager != null) {
                // A non-allowed mode is thrown on purpose so the catch below sends it to the
                // reflective recheck instead of returning false.
                if (manager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                    throw new UnsupportedOperationException();
                }
                return true;
            }
            // A missing service returns here without trying reflection.
            return false;
        } catch (Throwable e) {
        }
        // 系统悬浮窗的常量 | 24 | static final int OP_SYSTEM_ALERT_WINDOW = 24;
        // 上面的 checkOp 方法出异常重试使用反射
        initCheckOpMethod();
        if (checkOpMethod != null) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int result = (Integer) checkOpMethod.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        }
        return false;
    }
}
