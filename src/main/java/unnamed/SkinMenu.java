/*
 * Appearance menu that lists skin actions: settings, reload, an optional list of bundled skins
 * with an apply entry, import, export and reset. It implements FolderListener, so the folder
 * browser it opens reports the picked path to pathChosen. The mode field, set by openSkinDialog
 * just before browsing, decides whether that path is written to or loaded from.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

public final class SkinMenu extends MenuScreen implements FolderListener, PublicKeys {
   private FakeDisplay display;
   private MenuItem settingsItem;
   private MenuItem reloadItem;
   private MenuItem importItem;
   private MenuItem exportItem;
   /**
    * 0 for export and 1 for import; the value is kept between openSkinDialog and the later
    * pathChosen callback.
    */
   private int mode = 0;
   /**
    * Two parallel columns read from /skins/res.txt, matched by position: column 0 holds the value
    * passed to SkinManager.load, and column 1 holds the label shown.
    */
   private Vector[] skinEntries;
   private OptionItem skinList;
   private MenuItem applyItem;
   private MenuItem resetItem;

   static {
      MultiME.classLoaded("eo");
   }

   public SkinMenu(FakeDisplay display, Displayable previous) {
      super(display, previous, Texts.appearance);
      this.display = display;
      this.settingsItem = new SettingsItem(this, Texts.appearance, display);
      this.menuItems.addElement(this.settingsItem);
      this.reloadItem = new ReloadSkinsItem(this, Texts.reloadSkins);
      this.menuItems.addElement(this.reloadItem);
      this.menuItems.addElement(new Spacer(10));

      try {
         ResourceReader reader = new ResourceReader();
         this.skinEntries = reader.read("/skins/res.txt", 2);
         // The skin list and the apply entry are added only when the resource lists at least one
         // skin; any read failure skips them and leaves skinList null.
         if (this.skinEntries[0].size() > 0) {
            this.skinList = new OptionItem(display, Texts.skins);

            for(int i = 0; i < this.skinEntries[0].size(); ++i) {
               this.skinList.addOption((String)this.skinEntries[1].elementAt(i));
            }

            this.skinList.setSelectedIndex(0);
            this.menuItems.addElement(this.skinList);
            this.applyItem = new ApplySkinItem(this, Texts.applySkin);
            this.menuItems.addElement(this.applyItem);
            this.menuItems.addElement(new Spacer(10));
         }
      } catch (Exception e) {
      }

      this.importItem = new ImportSkinItem(this, Texts.importSkin);
      this.menuItems.addElement(this.importItem);
      this.exportItem = new ExportSkinItem(this, Texts.exportSkin);
      this.menuItems.addElement(this.exportItem);
      this.menuItems.addElement(new Spacer(10));
      this.resetItem = new ResetSkinItem(this, Texts.resetSkin);
      this.menuItems.addElement(this.resetItem);
      // Selection starts at whatever item findSelectable returns when searching from -1.
      this.setSelectedIndex(this.findSelectable(-1));
      this.setDisplay(display);
      super.previous = previous;
   }

   public final void addButtons() {
      this.returnToParent();
   }

   public final void returnToParent() {
      if (this.display != null) {
         this.display.setCurrent(super.previous);
      }

   }

   /**
    * Modes 0 and 1 each open a FolderBrowser with this menu as listener, differing only in the
    * last flag; any other mode is recorded but opens nothing.
    */
   public final void openSkinDialog(int mode) {
      this.mode = mode;
      if (mode == 0) {
         new FolderBrowser(null, this.display, this, this, true);
      } else if (mode == 1) {
         new FolderBrowser(null, this.display, this, this, false);
      }

   }

   /**
    * Loads the column 0 value for the selected row with mode 1; errors, including a missing skin
    * list, are swallowed.
    */
   public final void applySelectedSkin() {
      try {
         if (this.skinList.selectedIndex > -1) {
            SkinManager.load((String)this.skinEntries[0].elementAt(this.skinList.selectedIndex), 1);
         }

      } catch (Exception e) {
      }
   }

   public final void pathChosen(String path) {
      if (this.mode == 0) {
         // mode 0 writes the current skin to skin.txt in the chosen folder
         FileHandle.open(path + "skin.txt").write(SkinManager.serialize().getBytes());
      } else {
         // Any mode other than 0 treats the path as a skin and loads it with mode 0.
         SkinManager.load(path, 0);
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("eo");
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
