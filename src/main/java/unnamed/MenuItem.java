/*
 * A text row that runs onAction on key code 5 and reports only that key as handled.
 */
package unnamed;

public abstract class MenuItem extends TextItem {
   public MenuItem(String label) {
      super(label);
   }

   public abstract void onAction();

   public boolean handleKey(int key) {
      if (key == 5) {
         onAction();
      }
      return key == 5;
   }
}
