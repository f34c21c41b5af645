/*
 * A menu row that calls its menu's open with the row's fixed position when activated.
 */
package unnamed;

public final class MainMenuItem extends MenuItem {
   private final MainMenu menu;
   private final int index;

   public MainMenuItem(MainMenu menu, String label, int index) {
      super(label);
      this.menu = menu;
      this.index = index;
   }

   public final void onAction() {
      menu.open(index);
   }
}
