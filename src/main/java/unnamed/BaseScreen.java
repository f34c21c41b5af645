/*
 * Draws a scrolling column of ListItem rows between a title bar and a soft-key bar, and turns keys
 * into selection moves, row actions, the menu or going back. Subclasses supply the rows and
 * handleCommand. setDisplay shows the screen and remembers what was shown before it, which
 * returnToParent and showMenu then use. Keys go first to MultiME's global handlers, and
 * __keyPressed holds the screen's own handling. paint adjusts scroll so the selected row stays in
 * the area between the two bars.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

// A full-screen list of rows with a header and its own soft-key bar.
public abstract class BaseScreen extends Canvas implements ListModel, PublicKeys {
   private static final int LEFT_SOFT_KEY = -6;
   public Vector commands = new Vector();
   public Header header;
   /**
    * Index of the focused row; a value outside the list makes getSelectedItem return null.
    */
   public int selectedIndex;
   public boolean cyclic = true;
   public FakeDisplay midletDisplay;
   public Displayable previous;
   /**
    * Pixel offset of the list scrolled above the top of the list area; only paint updates it.
    */
   private int scroll;

   public BaseScreen() {
      setFullScreenMode(true);
   }

   public BaseScreen(FakeDisplay display) {
      this();
      setDisplay(display);
   }

   public static void repaintCurrent() {
      Displayable current = libo.MIDlet.display.getCurrent();
      if (current instanceof Canvas) {
         ((Canvas) current).repaint();
      }
   }

   public void setDisplay(FakeDisplay display) {
      midletDisplay = display;
      // Must be read before setCurrent, otherwise it would be this screen itself.
      previous = display.getCurrent();
      display.setCurrent(this);
   }

   public void addSoftCommand(SoftCommand command) {
      commands.addElement(command);
   }

   public void setSelectedIndex(int index) {
      selectedIndex = index;
      repaint();
   }

   /**
    * Returns the first enabled index after from, or -1, without wrapping; for example, from 3 in a
    * 4-row list gives -1.
    */
   public int findSelectable(int from) {
      for (int i = from + 1; i < getItemCount(); i++) {
         if (getItem(i).isEnabled()) {
            return i;
         }
      }
      return -1;
   }

   public ListItem getSelectedItem() {
      return selectedIndex < 0 || selectedIndex >= getItemCount() ? null : getItem(selectedIndex);
   }

   public Vector getTitles() {
      Vector titles = new Vector();
      titles.addElement(header.title);
      return titles;
   }

   public void returnToParent() {
      midletDisplay.setCurrent(previous);
   }

   public void showMenu() {
      new PopupMenu(midletDisplay, previous, this, header.title, null, commands);
   }

   public String getConfirmLabel() {
      return Texts.menu;
   }

   public void onConfirm() {
      showMenu();
   }

   public String getCancelLabel() {
      return Texts.back;
   }

   public void onBack() {
      returnToParent();
   }

   public abstract void handleCommand(SoftCommand command, Displayable displayable);

   public void addButtons() {
   }

   /**
    * Tries at most count rows, so a list with no enabled row ends without moving. With 5 rows,
    * index 4 and step 1, a cyclic list wraps to 0, otherwise the selection stays.
    */
   private void move(int step) {
      int count = getItemCount();
      for (int n = 0, i = selectedIndex; n < count; n++) {
         i += step;
         if (i < 0 || i >= count) {
            if (!cyclic) {
               return;
            }
            i = i < 0 ? count - 1 : 0;
         }
         if (getItem(i).isEnabled()) {
            setSelectedIndex(i);
            return;
         }
      }
   }

   public void keyPressed(int keyCode) {
      MultiME.globalKeyPressed(this, keyCode);
   }

   public void keyRepeated(int keyCode) {
      MultiME.globalKeyRepeated(this, keyCode);
   }

   public void keyReleased(int keyCode) {
      MultiME.globalKeyReleased(this, keyCode);
   }

   /**
    * Key codes are tested before game actions, so the left soft key and the back key win even if
    * they also map to an action. Fire or 5 goes to the row first, and only a row that does not
    * take it opens the menu.
    */
   public void __keyPressed(int keyCode) {
      int action = getGameAction(keyCode);
      if (keyCode == LEFT_SOFT_KEY) {
         onConfirm();
      } else if (keyCode == Config.backKeyCode) {
         onBack();
      } else if (action == UP || action == DOWN) {
         move(action == UP ? -1 : 1);
      } else if (action == FIRE || keyCode == KEY_NUM5) {
         ListItem item = getSelectedItem();
         if (item == null || !item.handleKey(5)) {
            onConfirm();
         }
      }
   }

   public void __keyRepeated(int keyCode) {
   }

   public void __keyReleased(int keyCode) {
   }

   protected void paint(Graphics g) {
      int width = getWidth();
      int height = getHeight();
      Font font = Fonts.get(true, Fonts.labelSize);
      int bar = font.getHeight() + 2;
      int view = height - 2 * bar;
      int y = 0;
      // Sums the heights of the rows above the selected one to get its top in list coordinates.
      for (int i = 0; i < selectedIndex && i < getItemCount(); i++) {
         y += getItem(i).getTotalHeight();
      }
      ListItem selected = getSelectedItem();
      // Scrolls up to the row's top, or down until its bottom meets the bottom of the view. For
      // example, bar 14 and height 160 give view 132, so a row from 120 to 150 with scroll 0 sets
      // scroll to 18.
      if (y < scroll) {
         scroll = y;
      } else if (selected != null && y + selected.getTotalHeight() > scroll + view) {
         scroll = y + selected.getTotalHeight() - view;
      }
      g.setColor(Skin.color(2));
      g.fillRect(0, 0, width, height);
      // Rows start below the title bar, shifted up by scroll; the loop stops once a row would
      // start below the screen.
      y = bar - scroll;
      for (int i = 0; i < getItemCount() && y < height; i++) {
         ListItem item = getItem(i);
         int itemHeight = item.getTotalHeight();
         // Each row paints at its own origin inside a clip of its own height, then the translation
         // and clip are restored for the next row.
         g.translate(0, y);
         g.setClip(0, 0, width, itemHeight);
         g.setColor(Skin.color(4));
         if (i == selectedIndex) {
            g.fillRect(0, 0, width, itemHeight);
         }
         g.setColor(Skin.color(0));
         item.paint(g, 0, i == selectedIndex);
         g.translate(0, -y);
         g.setClip(0, 0, width, height);
         y += itemHeight;
      }
      // The bars are filled after the rows, so rows scrolled under them are covered.
      g.setColor(Skin.color(1));
      g.fillRect(0, 0, width, bar);
      g.fillRect(0, height - bar, width, bar);
      g.setColor(Skin.color(3));
      g.setFont(font);
      g.drawString(header.title, 2, 1, Graphics.TOP | Graphics.LEFT);
      g.drawString(getConfirmLabel(), 2, height - bar + 1, Graphics.TOP | Graphics.LEFT);
      g.drawString(getCancelLabel(), width - 2, height - bar + 1, Graphics.TOP | Graphics.RIGHT);
   }
}
