/*
 * An eagerly created shared instance holding a single public boolean flag.
 */
package unnamed;

public class InputState {
   private static InputState instance = new InputState();
   public boolean active;

   public static InputState getInstance() {
      return instance;
   }
}
