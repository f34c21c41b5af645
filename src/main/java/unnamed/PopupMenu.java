/*
 * A screen that lists the labels of a vector of soft commands. Confirming returns to the owner
 * screen and passes the selected command to the owner's handleCommand; back only returns to the
 * owner.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;

public class PopupMenu extends BaseScreen {
   private BaseScreen owner;
   private Vector choices;

   public PopupMenu(FakeDisplay display, Displayable previous, BaseScreen owner, String title, String subtitle, Vector commands) {
      this.owner = owner;
      choices = commands;
      header = new Header(title);
      setDisplay(display);
   }

   public ListItem getItem(int index) {
      // A new row is built from the command's label on every call.
      return new TextItem(((SoftCommand) choices.elementAt(index)).label);
   }

   public int getItemCount() {
      return choices.size();
   }

   public String getConfirmLabel() {
      return Texts.ok;
   }

   public void onConfirm() {
      // The owner is shown before its command runs, so a command that switches to another screen
      // takes precedence over this return.
      midletDisplay.setCurrent(owner);
      if (getSelectedItem() != null) {
         owner.handleCommand((SoftCommand) choices.elementAt(selectedIndex), owner);
      }
   }

   public void onBack() {
      midletDisplay.setCurrent(owner);
   }

   public void handleCommand(SoftCommand command, Displayable displayable) {
   }
}
