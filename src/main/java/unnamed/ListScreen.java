/*
 * Base for scrollable screens that list stored entries. Subclasses supply the count and build each
 * Entry; this class wraps them in EntryRow rows on demand, adds the soft buttons, and turns button
 * presses into actions on the selected row. Rows are cached in items by index and created the
 * first time getItem asks for them. The back button and the back or clear keys both clear the
 * client's historyScreen reference before returning to the parent screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

public abstract class ListScreen extends BaseScreen implements ListModel, PublicKeys {
   private Config config;
   /**
    * Row cache indexed like the list; each slot holds null until its row is first requested.
    */
   public Vector items;
   private EntryActions entryActions;
   public SoftCommand useButton;
   public SoftCommand useAsNewButton;
   public SoftCommand viewButton;
   public SoftCommand detailsButton;
   public SoftCommand backButton;
   public boolean compactMode;

   static {
      MultiME.classLoaded("ep");
   }

   public ListScreen() {
      this.entryActions = EntryActions.getInstance();
      this.useButton = new SoftCommand(Texts.use, SoftCommand.SCREEN, 20);
      this.useAsNewButton = new SoftCommand("+ " + Texts.use, SoftCommand.SCREEN, 30);
      this.viewButton = new SoftCommand(Texts.view, SoftCommand.SCREEN, 40);
      this.detailsButton = new SoftCommand(Texts.details, SoftCommand.SCREEN, 80);
      this.backButton = new SoftCommand(Texts.back, SoftCommand.BACK, 99);
      this.items = new Vector();
      super.commands.removeAllElements();
      this.config = Config.getInstance();
      this.compactMode = this.config.compactMode;
      super.cyclic = false;
      super.selectedIndex = 0;
   }

   public ListScreen(FakeDisplay display) {
      this();
      this.setDisplay(display);
   }

   public abstract int getItemCount();

   public final ListItem getItem(int index) {
      // Growing with setSize pads new slots with null, so a count that rises later still gets
      // rows; the cache is never shrunk here.
      if (this.items.size() < this.getItemCount()) {
         this.items.setSize(this.getItemCount());
      }

      EntryRow row;
      if ((row = (EntryRow)this.items.elementAt(index)) == null) {
         (row = new EntryRow(this.createItem(index), this, this.compactMode)).shaded = (index & 1) == 0;
         this.items.setElementAt(row, index);
      }

      return row;
   }

   public abstract Entry createItem(int index);

   /**
    * Use and use-as-new appear only when Config allows reuse; view, details and back are always
    * added.
    */
   public final void addButtons() {
      if (this.config.allowReuse) {
         this.addSoftCommand(this.useButton);
         this.addSoftCommand(this.useAsNewButton);
      }

      this.addSoftCommand(this.viewButton);
      this.addSoftCommand(this.detailsButton);
      this.addSoftCommand(this.backButton);
   }

   /**
    * Each button is checked in a separate test, and exceptions inside any action are swallowed, so
    * a failing action leaves the screen as it was.
    */
   public void handleCommand(SoftCommand command, Displayable displayable) {
      if (command == this.backButton) {
         Client.getInstance().screens.historyScreen = null;
         this.returnToParent();
      }

      if (command == this.detailsButton) {
         try {
            new DetailsScreen(super.midletDisplay, ((EntryRow)this.getSelectedItem()).getDetails());
         } catch (Exception e) {
         }
      }

      if (command == this.viewButton) {
         try {
            // View only acts on entries whose body contains the marker xmlSkin, loading that body
            // as a skin with mode 2; other entries are ignored.
            if (((EntryRow)this.getSelectedItem()).entry.body.indexOf("xmlSkin") > -1) {
               SkinManager.load(((EntryRow)this.getSelectedItem()).entry.body, 2);
            }
         } catch (Exception e) {
         }
      }

      if (command == this.useButton) {
         try {
            this.entryActions.use(((EntryRow)this.getSelectedItem()).entry);
         } catch (Exception e) {
         }
      }

      if (command == this.useAsNewButton) {
         try {
            this.entryActions.useAsNew(((EntryRow)this.getSelectedItem()).entry);
         } catch (Exception e) {
         }
      }

   }

   public void keyPressed(int keyCode) {
      MultiME.globalKeyPressed(this, keyCode);
   }

   public void showMenu() {
      this.prepareOpen();
      String title = "";

      try {
         // The title comes from the first title element; any failure leaves it empty.
         title = this.getTitles().elementAt(0).toString();
      } catch (Exception e) {
      }

      new PopupMenu(super.midletDisplay, super.previous, this, title, null, super.commands);
   }

   public void prepareOpen() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ep");
   }

   public void __keyPressed(int keyCode) {
      // Back or clear closes the screen only when no text input is active and the back key is not
      // set to be ignored; otherwise the key goes on to the star check and then to the base
      // handler.
      if ((keyCode == Config.backKeyCode || keyCode == Config.clearKeyCode) && !InputState.getInstance().active && !this.config.ignoreBackKey) {
         Client.getInstance().screens.historyScreen = null;
         this.returnToParent();
      } else {
         // Star toggles the selected row between expanded and collapsed, then requests garbage
         // collection and pauses 50 ms.
         if (keyCode == KEY_STAR) {
            try {
               ((EntryRow)this.getSelectedItem()).toggleExpanded();
            } catch (Exception e) {
            }

            System.gc();

            try {
               Thread.sleep(50L);
            } catch (InterruptedException e) {
            }

         } else {
            super.__keyPressed(keyCode);
         }
      }
   }

   public void keyRepeated(int keyCode) {
      MultiME.globalKeyRepeated(this, keyCode);
   }

   public void __keyRepeated(int k) {
      super.__keyRepeated(k);
   }

   public void keyReleased(int keyCode) {
      MultiME.globalKeyReleased(this, keyCode);
   }

   public void __keyReleased(int k) {
      super.__keyReleased(k);
   }

   public static void staticSuperCleaningRoutine() {
   }
}
