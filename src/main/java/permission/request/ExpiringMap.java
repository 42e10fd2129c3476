/*
 * Wraps a HashMap with a main-looper Handler so entries can be dropped later: a message with what
 * 1 and the key in obj removes that key on the main thread.
 */
package permission.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class ExpiringMap<K, V> {

    public final Map<K, V> map = new HashMap<K, V>();

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 延迟删除
                    @SuppressWarnings("unchecked")
                    K key = (K) msg.obj;
                    remove(key);
                    break;
            }
        }
    };

    public void remove(K key) {
        map.remove(key);
    }
}
