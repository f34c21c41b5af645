/*
 * Menu entry that starts the skin import flow by having the owning SkinMenu open a folder browser
 * in mode 1, after which the chosen path is loaded as a skin.
 */
package unnamed;

import multime.MultiME;

public final class ImportSkinItem extends MenuItem {
   private final SkinMenu menu;

   static {
      MultiME.classLoaded("di");
   }

   public ImportSkinItem(SkinMenu menu, String label) {
      super(label);
      this.menu = menu;
   }

   public final void onAction() {
      this.menu.openSkinDialog(1);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("di");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
