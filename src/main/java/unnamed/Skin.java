/*
 * Looks up a colour by index in the skin manager's table.
 */
package unnamed;

public class Skin {
   public static int color(int index) {
      return SkinManager.colors[index];
   }
}
