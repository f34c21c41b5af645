package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// The icon strip's art is missing: a blank placeholder strip stands in for it.
public class IconSet {
   private static IconSet instance;
   public int size = 12;
   /**
    * Declared after size, so size is already 12: room for 40 icons; index 5 reads x 60 to 71.
    */
   private Image strip = Image.createImage(size * 40, size);

   public static IconSet getInstance() {
      if (instance == null) {
         instance = new IconSet();
      }
      return instance;
   }

   public void draw(Graphics graphics, int index, int x, int y) {
      graphics.drawRegion(strip, index * size, 0, size, size, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
   }
}
