/*
 * A screen that lists the form items held in a vector and offers OK, help and back soft commands.
 * show adds those three commands and then displays the screen. handleCommand routes each chosen
 * command: back returns to the parent displayable, OK calls startUpload, which does nothing here
 * and is overridden by subclasses, and help shows an alert built from the title and getHelpText.
 * notifyDone shows a confirmation alert that then returns to this form.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;

public class ItemForm extends BaseScreen {
   public Vector items = new Vector();
   public int contentWidth;
   public FakeDisplay screenDisplay;
   public Displayable parent;
   public MenuCommand backCommand = new MenuCommand(Texts.back, SoftCommand.BACK, 99);
   public MenuCommand selectCommand = new MenuCommand(Texts.ok, SoftCommand.OK, 1);
   public MenuCommand helpCommand = new MenuCommand(Texts.help, MenuCommand.TYPE_SCREEN, 90);

   public ItemForm(FakeDisplay display, Displayable parent, String title) {
      screenDisplay = display;
      this.parent = parent;
      header = new Header(title);
      // Four pixels narrower than the screen, so a 240-pixel screen gives 236.
      contentWidth = getWidth() - 4;
   }

   public ListItem getItem(int index) {
      return (ListItem) items.elementAt(index);
   }

   public int getItemCount() {
      return items.size();
   }

   /**
    * Commands already present are skipped, so calling show more than once never adds the same
    * entry twice.
    */
   public void addCommand(MenuCommand command) {
      if (!commands.contains(command)) {
         commands.addElement(command);
      }
   }

   public void removeCommand(MenuCommand command) {
      commands.removeElement(command);
   }

   public void setupCommands() {
      addCommand(selectCommand);
      addCommand(helpCommand);
      addCommand(backCommand);
   }

   public void show(FakeDisplay display) {
      setupCommands();
      setDisplay(display);
   }

   public void handleCommand(SoftCommand command, Displayable displayable) {
      // The cast means any command reaching this form must be a MenuCommand.
      commandAction((MenuCommand) command, displayable);
   }

   public void commandAction(MenuCommand command, Displayable displayable) {
      if (command == backCommand) {
         onClose();
      } else if (command == selectCommand) {
         startUpload();
      } else if (command == helpCommand) {
         // The form itself is passed as the screen to show after the alert.
         screenDisplay.setCurrent(new Alert(header.title, getHelpText(), null, AlertType.INFO), this);
      }
   }

   public void onBack() {
      onClose();
   }

   public void onClose() {
      showPrevious();
   }

   public void showPrevious() {
      screenDisplay.setCurrent(parent);
   }

   // The form's OK.
   public void startUpload() {
   }

   /**
    * Null here; a subclass overrides it to supply the help alert's text.
    */
   public String getHelpText() {
      return null;
   }

   public void notifyDone() {
      screenDisplay.setCurrent(new Alert(null, Texts.done, null, AlertType.CONFIRMATION), this);
   }

   public void refresh() {
      repaint();
   }

   public void setFocusedIndex(int index) {
      setSelectedIndex(index);
   }
}
