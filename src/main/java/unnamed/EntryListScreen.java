/*
 * Lists the entries of one slot, history or templates, with commands to add or edit an entry; for
 * history it can also send a file to the selected entry's sender.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;

public class EntryListScreen extends ListScreen {
   private EntryStore store;
   private int slot;
   private SoftCommand newButton = new SoftCommand(Texts.newEntry, SoftCommand.SCREEN, 10);
   private SoftCommand editButton = new SoftCommand(Texts.editEntry, SoftCommand.SCREEN, 11);
   private SoftCommand sendFileButton = new SoftCommand(Texts.sendFileTitle, SoftCommand.SCREEN, 12);

   public EntryListScreen(FakeDisplay display, int slot) {
      this.slot = slot;
      store = new EntryStore(slot);
      header = new Header(slot == 0 ? Texts.history : Texts.templates);
      addSoftCommand(newButton);
      addSoftCommand(editButton);
      if (slot == 0) {
         addSoftCommand(sendFileButton);
      }
      addButtons();
      setDisplay(display);
   }

   public int getItemCount() {
      return store.size();
   }

   public Entry createItem(int index) {
      return store.getEntry(index);
   }

   /**
    * Empties the inherited rows and repaints; the count itself is read from the shared store.
    */
   public void refresh() {
      items.removeAllElements();
      repaint();
   }

   /**
    * The new command passes index -1 where edit passes the selected index. On an empty list
    * getEntry throws, and the catch leaves the screen unchanged.
    */
   public void handleCommand(SoftCommand command, Displayable displayable) {
      try {
         if (command == newButton) {
            new EntryEditor(midletDisplay, this, -1, slot, this);
         } else if (command == editButton) {
            new EntryEditor(midletDisplay, this, selectedIndex, slot, this);
         } else if (command == sendFileButton) {
            new SendFileForm(midletDisplay, this, store.getEntry(selectedIndex).sender);
         } else {
            super.handleCommand(command, displayable);
         }
      } catch (Exception e) {
      }
   }
}
