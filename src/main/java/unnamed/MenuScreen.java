/*
 * A titled screen whose rows are the entries of menuItems, with the previous displayable kept
 * alongside.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;

public class MenuScreen extends BaseScreen {
   public Vector menuItems = new Vector();

   public MenuScreen(FakeDisplay display, Displayable previous, String title) {
      midletDisplay = display;
      this.previous = previous;
      header = new Header(title);
   }

   public ListItem getItem(int index) {
      return (ListItem) menuItems.elementAt(index);
   }

   public int getItemCount() {
      return menuItems.size();
   }

   /**
    * Soft commands are ignored here, so the rows act only through their own key handling.
    */
   public void handleCommand(SoftCommand command, Displayable displayable) {
   }
}
