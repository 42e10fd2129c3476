/*
 * Writes diagnostics to standard error and provides a SecurityManager subclass that exposes
 * getClassContext publicly; the two static fields are only declared here.
 */
package app.logging;

public final class LoggerUtil {
   public static ClassContextSecurityManager classContextManager;
   public static boolean classContextChecked;

   public static final void reportThrowable(String message, Throwable t) {
      System.err.println(message);
      System.err.println("Reported exception:");
      // printStackTrace also writes to standard error, so the message, the heading and the trace
      // share one stream.
      t.printStackTrace();
   }

   public static final void reportMessage(String message) {
      System.err.println("SLF4J: " + message);
   }

   public static final class ClassContextSecurityManager extends SecurityManager {
      public ClassContextSecurityManager() {
      }

      @Override
      public Class<?>[] getClassContext() {
         return super.getClassContext();
      }
   }
}
