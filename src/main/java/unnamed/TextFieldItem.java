/*
 * A labelled row that draws its value in a box under the bold label and, on key 5, opens an editor
 * box over the current screen. The editor reports back through commandAction: its OK command
 * copies the edited string into the value, and every command returns to the screen that was
 * current when the editor opened.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import multime.FakeDisplay;

public class TextFieldItem extends TextItem implements CommandListener {
   private FakeDisplay display;
   private String value;
   private int constraints;
   private EditorBox box;
   private Displayable form;

   public TextFieldItem(FakeDisplay display, String label, String text, String name, int constraints) {
      super(label);
      bold = true;
      this.display = display;
      value = text;
      this.constraints = constraints;
   }

   public String getText() {
      return value;
   }

   public void setText(String text) {
      value = text;
   }

   public void paint(Graphics graphics, int scrollOffset, boolean focused) {
      super.paint(graphics, scrollOffset, focused);
      // The value line starts just below the label, which is why the row is twice a label's
      // height.
      int y = super.getTotalHeight();
      graphics.setFont(Fonts.get(false, Fonts.itemSize));
      graphics.drawString(value == null ? "" : value, 4, y, Graphics.TOP | Graphics.LEFT);
      // The box spans the clip width less three pixels and one label height less two.
      graphics.drawRect(1, y, graphics.getClipWidth() - 3, super.getTotalHeight() - 2);
   }

   public int getTotalHeight() {
      return 2 * super.getTotalHeight();
   }

   public boolean handleKey(int key) {
      if (key == 5) {
         // The current screen is kept so that commandAction can return to it.
         form = display.getCurrent();
         box = new EditorBox(display, form, value, text, constraints);
         box.setCommandListener(this);
         display.setCurrent(box);
      }
      return key == 5;
   }

   public void commandAction(Command command, Displayable displayable) {
      // commandAction relies on handleKey having created box first.
      if (command == box.defaultOkCommand) {
         value = box.getString();
      }
      display.setCurrent(form);
   }
}
