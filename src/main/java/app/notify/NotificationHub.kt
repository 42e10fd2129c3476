/*
 * Process-wide singleton holding one PresenterContext, which the listeners, coroutines and
 * reminder use to reach a context.
 */
package app.notify

class NotificationHub {
   private val _context = PresenterContext()
  val context
    get() = _context

    companion object {
        private var _instance: NotificationHub? = null

        /**
         * The first read takes no lock; the re-read inside the lock keeps two threads from both
         * creating an instance.
         */
        val instance: NotificationHub
            get() {
                var instance: NotificationHub? = _instance
                if (instance == null) {
                  synchronized(this) {
                    instance = _instance
                    if (instance == null) {
                      instance = NotificationHub()
                      _instance = instance
                    }
                  }
                }
                return instance!!
            }
    }
}
