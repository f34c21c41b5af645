/*
 * A bold row that runs onPress on key 5 and reports only that key as taken.
 */
package unnamed;

public abstract class ButtonItem extends TextItem {
   public ButtonItem(String label) {
      super(label);
      bold = true;
   }

   public abstract void onPress();

   public boolean handleKey(int key) {
      if (key == 5) {
         onPress();
      }
      return key == 5;
   }
}
