/*
 * Menu entry that resets SkinManager to its default skin and then calls applyCurrent; the reset
 * runs first so the default is what gets applied.
 */
package unnamed;

import multime.MultiME;

public final class ResetSkinItem extends MenuItem {
   static {
      MultiME.classLoaded("dl");
   }

   public ResetSkinItem(SkinMenu menu, String label) {
      super(label);
   }

   public final void onAction() {
      SkinManager.resetToDefault();
      SkinManager.applyCurrent();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("dl");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
