/*
 * Selection screen that lists the strings in choices and writes the picked position back to an
 * OptionItem. It opens on that item's current index and offers OK and cancel buttons. Both paths
 * return to the previous screen, and only confirm changes the OptionItem.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

public final class SkinChooser extends BaseScreen implements ListModel, PublicKeys {
   private SoftCommand cancelButton = new SoftCommand(Texts.cancel, SoftCommand.BACK, 99);
   private SoftCommand confirmButton = new SoftCommand(Texts.ok, SoftCommand.OK, 1);
   private Vector choices;
   private OptionItem choiceList;

   static {
      MultiME.classLoaded("er");
   }

   public SkinChooser(FakeDisplay display, Vector choices, OptionItem choiceList) {
      super(display);
      this.choices = choices;
      this.choiceList = choiceList;
      super.header = new Header(Texts.skins);
      this.addCommands();
      this.setSelectedIndex(choiceList.selectedIndex);
   }

   private void addCommands() {
      super.commands.removeAllElements();
      this.addSoftCommand(this.confirmButton);
      this.addSoftCommand(this.cancelButton);
   }

   public final void confirm() {
      // With no choices the selected index is not copied back, so the OptionItem keeps its old
      // selection.
      if (this.choices.size() > 0) {
         this.choiceList.setSelectedIndex(super.selectedIndex);
      }

      this.returnToParent();
   }

   public final String getConfirmLabel() {
      return Texts.ok;
   }

   public final void onConfirm() {
      this.confirm();
   }

   public final String getCancelLabel() {
      return Texts.cancel;
   }

   public final void onBack() {
      this.returnToParent();
   }

   /**
    * Without a display nothing happens and this screen stays current.
    */
   public final void returnToParent() {
      if (super.midletDisplay != null) {
         super.midletDisplay.setCurrent(super.previous);
      }

   }

   /**
    * A new TextItem is built on every call, and every element of choices must be a String.
    */
   public final ListItem getItem(int index) {
      return new TextItem((String)this.choices.elementAt(index));
   }

   public final int getItemCount() {
      return this.choices.size();
   }

   public final void handleCommand(SoftCommand command, Displayable displayable) {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("er");
   }

   public void keyPressed(int keyCode) {
      MultiME.globalKeyPressed(this, keyCode);
   }

   public void __keyPressed(int k) {
      super.__keyPressed(k);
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
