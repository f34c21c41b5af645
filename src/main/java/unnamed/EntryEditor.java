/*
 * Text editor screen for creating or changing one stored entry in a numbered EntryStore slot, then
 * going back to an EntryListScreen. The constructor loads the original entry when an index is
 * given and shows itself at once. commandAction writes the result back on save and then switches
 * to the return screen, unless MultiME's preview or handleOwnCommand has already taken the
 * command.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import multime.FakeDisplay;
import multime.MultiME;

public final class EntryEditor extends EditorBox implements CommandListener {
   private FakeDisplay display;
   private Command cancelCommand = new Command(Texts.cancel, Command.BACK, 99);
   private Command saveCommand = new Command(Texts.ok, Command.OK, 1);
   /**
    * Entry being edited; stays null for a new entry, so it is only read when index is above -1.
    */
   private Entry original;
   public EntryStore store;
   private int slot = 1;
   private int index;
   private EntryListScreen returnScreen;
   private String text;

   static {
      MultiME.classLoaded("et");
   }

   public EntryEditor(FakeDisplay display, Displayable previous, int index, int slot, EntryListScreen returnScreen) {
      // Any negative index gives the new-entry title and skips loading; an index of 0 or more
      // edits the entry at that position.
      super(display, previous, null, index > -1 ? Texts.editEntry : Texts.newEntry, TextField.ANY);
      this.display = display;
      this.store = new EntryStore(slot);
      this.slot = slot;
      this.index = index;
      this.returnScreen = returnScreen;
      if (index > -1) {
         this.original = this.store.getEntry(index);
         this.text = this.original.getText();
      }

      this.setText(this.text);
      super.addCommand(this.saveCommand);
      super.addCommand(this.cancelCommand);
      // The base box's default OK and Back commands are swapped for saveCommand and cancelCommand,
      // so only these two reach commandAction.
      super.removeCommand(super.defaultOkCommand);
      super.removeCommand(super.defaultBackCommand);
      super.setCommandListener(this);
      display.setCurrent(this);
   }

   public final void commandAction(Command command, Displayable displayable) {
      if (!MultiME.previewCommandAction(this, command, displayable)) {
         if (!this.handleOwnCommand(command, displayable)) {
            this.text = super.getString();
            // An empty field is kept as null text rather than an empty string.
            if (this.text.length() == 0) {
               this.text = null;
            }

            if (command == this.saveCommand) {
               int type = 1;
               String sender = "";
               String subject = "";
               // Editing keeps the original's type, sender and subject, removes the old entry, and
               // hands a rebuilt one to EntryStore.add; a new entry gets type 1 with empty sender
               // and subject.
               if (this.index > -1) {
                  type = this.original.type;
                  sender = this.original.sender;
                  subject = this.original.subject;
                  this.store.removeEntry(this.index);
               }

               EntryStore.add(new Entry(type, sender, subject, this.text), this.slot);
               this.store.save();
               this.returnScreen.refresh();
            }

            this.display.setCurrent(this.returnScreen);
         }
      }
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("et");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
