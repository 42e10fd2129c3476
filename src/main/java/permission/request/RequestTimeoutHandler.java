/*
 * Keeps one shared FIFO queue of pending PermissionRequest objects and a main-looper Handler that
 * both times them out and runs posted tasks on the main thread.
 */
package permission.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.app.common.permission.PermissionCallback;
import com.app.common.permission.PermissionRequest;

import java.util.ArrayDeque;
import java.util.Queue;

public class RequestTimeoutHandler {

    public static final RequestTimeoutHandler INSTANCE = new RequestTimeoutHandler();

    public final Queue<PermissionRequest> pendingQueue = new ArrayDeque<PermissionRequest>();

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    if (msg.obj instanceof PermissionRequest) {
                        PermissionRequest request = (PermissionRequest) msg.obj;
                        // Only a request still queued gets the timeout callback; one already taken
                        // off the queue is ignored.
                        boolean removed = pendingQueue.remove(request);
                        if (removed) {
                            PermissionCallback callback = request.callback;
                            if (callback != null) {
                                // The 5 here differs from the 1 and 2 PermissionDispatcher passes,
                                // letting callbacks tell this path apart.
                                callback.onComplete(5);
                            }
                        }
                    }
                    break;
                case 3:
                    // 这里执行任务
                    if (msg.obj instanceof Runnable) {
                        ((Runnable) msg.obj).run();
                    }
                    break;
            }
        }
    };

    public void cancelPending() {
        // Drops every queued what-2 message, so all pending timeouts are cancelled, not one
        // request's.
        handler.removeMessages(2);
    }
}
