/*
 * Menu entry whose action asks SkinManager to reload skins; the menu passed to its constructor is
 * not kept.
 */
package unnamed;

import multime.MultiME;

public final class ReloadSkinsItem extends MenuItem {
   static {
      MultiME.classLoaded("df");
   }

   public ReloadSkinsItem(SkinMenu menu, String label) {
      super(label);
   }

   public final void onAction() {
      SkinManager.reload();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("df");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
