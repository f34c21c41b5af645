/*
 * A text item, plain or bold, that always reports itself disabled.
 */
package unnamed;

public class LabelItem extends TextItem {
   public LabelItem(String text, boolean bold) {
      super(text);
      this.bold = bold;
   }

   public boolean isEnabled() {
      return false;
   }
}
