/*
 * The contract for list rows: painting at a scroll offset, height, key handling and whether the
 * row is enabled.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface ListItem {
   void paint(Graphics graphics, int scrollOffset, boolean focused);

   int getTotalHeight();

   boolean handleKey(int key);

   boolean isEnabled();
}
