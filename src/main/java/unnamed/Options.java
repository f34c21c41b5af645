/*
 * An eagerly created shared instance whose clipboard flag defaults to true.
 */
package unnamed;

public class Options {
   private static Options instance = new Options();
   public boolean clipboardSupported = true;

   public static Options getInstance() {
      return instance;
   }
}
