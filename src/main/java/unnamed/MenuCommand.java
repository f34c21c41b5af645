/*
 * A soft command whose screen type equals SoftCommand.SCREEN and which adds an item type of 8.
 */
package unnamed;

public class MenuCommand extends SoftCommand {
   public static final int TYPE_SCREEN = SCREEN;
   public static final int TYPE_ITEM = 8;

   public MenuCommand(String label, int type, int priority) {
      super(label, type, priority);
   }
}
