/*
 * A one-line row that draws its text two pixels from the left edge in the item font, plain or
 * bold.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class TextItem implements ListItem {
   public String text;
   public boolean bold;

   public TextItem(String text) {
      this.text = text;
   }

   public void paint(Graphics graphics, int scrollOffset, boolean focused) {
      graphics.setFont(Fonts.get(bold, Fonts.itemSize));
      graphics.drawString(text, 2, 1, Graphics.TOP | Graphics.LEFT);
   }

   public int getTotalHeight() {
      // The height is the font height plus 2, which covers paint's 1-pixel top offset; it follows
      // Fonts.itemSize, so changing that setting resizes these rows.
      return Fonts.get(bold, Fonts.itemSize).getHeight() + 2;
   }

   public boolean handleKey(int key) {
      return false;
   }

   public boolean isEnabled() {
      return true;
   }

   public String toString() {
      return text;
   }
}
