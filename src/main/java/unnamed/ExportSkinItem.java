/*
 * Menu entry that starts the skin export flow by having the owning SkinMenu open a folder browser
 * in mode 0, where the chosen folder then receives the current skin.
 */
package unnamed;

import multime.MultiME;

public final class ExportSkinItem extends MenuItem {
   private final SkinMenu menu;

   static {
      MultiME.classLoaded("dg");
   }

   public ExportSkinItem(SkinMenu menu, String label) {
      super(label);
      this.menu = menu;
   }

   public final void onAction() {
      this.menu.openSkinDialog(0);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("dg");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
