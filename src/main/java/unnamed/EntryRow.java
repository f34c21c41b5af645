/*
 * Paints one entry: the sender in the bold label font unless compact, then the body in the item
 * font, one line or all lines when expanded. getTotalHeight must match this layout, because
 * BaseScreen uses it to place and clip each row.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// An entry in a list: its sender, then the first line of its body, or the whole body when expanded.
public class EntryRow implements ListItem {
   public boolean shaded;
   public Entry entry;
   private ListScreen screen;
   private boolean compact;
   private boolean expanded;

   public EntryRow(Entry entry, ListScreen screen, boolean compact) {
      this.entry = entry;
      this.screen = screen;
      this.compact = compact;
   }

   public String getDetails() {
      return entry.sender + "\n" + entry.getDate() + "\n" + (entry.subject == null ? "" : entry.subject);
   }

   public void toggleExpanded() {
      expanded = !expanded;
      screen.repaint();
   }

   private String body() {
      return entry.body == null ? "" : entry.body;
   }

   private int lineCount() {
      return expanded ? ResourceReader.split(body(), '\n').size() : 1;
   }

   private int headerHeight() {
      return compact ? 0 : Fonts.get(true, Fonts.labelSize).getHeight();
   }

   public void paint(Graphics graphics, int scrollOffset, boolean focused) {
      // Shading is drawn only on unfocused rows, so the screen's selection background shows on the
      // focused one.
      if (shaded && !focused) {
         int color = graphics.getColor();
         graphics.setColor(Skin.color(5));
         graphics.fillRect(0, 0, graphics.getClipWidth(), getTotalHeight());
         graphics.setColor(color);
      }
      if (!compact) {
         graphics.setFont(Fonts.get(true, Fonts.labelSize));
         graphics.drawString(entry.sender, 2, 0, Graphics.TOP | Graphics.LEFT);
      }
      Font font = Fonts.get(false, Fonts.itemSize);
      graphics.setFont(font);
      Vector lines = ResourceReader.split(body(), '\n');
      for (int i = 0, count = lineCount(), top = headerHeight(); i < count; i++) {
         graphics.drawString((String) lines.elementAt(i), 2, top + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
      }
   }

   /**
    * Label height (0 when compact) plus lines times the item font height plus 2; for example,
    * label font 16, item font 14 and three expanded lines give 16 + 42 + 2 = 60.
    */
   public int getTotalHeight() {
      return headerHeight() + lineCount() * Fonts.get(false, Fonts.itemSize).getHeight() + 2;
   }

   /**
    * Takes no key, so fire on a row opens the screen's menu.
    */
   public boolean handleKey(int key) {
      return false;
   }

   public boolean isEnabled() {
      return true;
   }
}
