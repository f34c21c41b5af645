/*
 * An empty row of fixed height that paints nothing, handles no keys and reports itself disabled.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Spacer implements ListItem {
   private int height;

   public Spacer(int height) {
      this.height = height;
   }

   public void paint(Graphics graphics, int scrollOffset, boolean focused) {
   }

   public int getTotalHeight() {
      return height;
   }

   public boolean handleKey(int key) {
      return false;
   }

   /**
    * Returning false keeps the row from being treated as enabled, so it only adds vertical space.
    */
   public boolean isEnabled() {
      return false;
   }
}
