/*
 * Menu entry that opens a new SkinSettingsScreen on the stored display each time it is activated;
 * the SkinMenu passed in is not kept.
 */
package unnamed;

import multime.FakeDisplay;
import multime.MultiME;

public final class SettingsItem extends MenuItem {
   private final FakeDisplay display;

   static {
      MultiME.classLoaded("dp");
   }

   public SettingsItem(SkinMenu menu, String label, FakeDisplay display) {
      super(label);
      this.display = display;
   }

   public final void onAction() {
      new SkinSettingsScreen(this.display);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("dp");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
