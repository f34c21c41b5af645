/*
 * Menu entry whose action asks the owning SkinMenu to apply the skin currently picked in that
 * menu's skin list; the menu reference is fixed when the entry is built.
 */
package unnamed;

import multime.MultiME;

public final class ApplySkinItem extends MenuItem {
   private final SkinMenu menu;

   static {
      MultiME.classLoaded("de");
   }

   public ApplySkinItem(SkinMenu menu, String label) {
      super(label);
      this.menu = menu;
   }

   public final void onAction() {
      this.menu.applySelectedSkin();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("de");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
