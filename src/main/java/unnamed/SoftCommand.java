/*
 * A menu command that keeps only its label, with type constants 1, 2 and 4.
 */
package unnamed;

public class SoftCommand {
   public static final int SCREEN = 1;
   public static final int BACK = 2;
   public static final int OK = 4;
   public String label;

   public SoftCommand(String label, int type, int priority) {
      this.label = label;
   }
}
