/*
 * A text item whose single line reads the label, a colon and the value.
 */
package unnamed;

public class InfoItem extends TextItem {
   public boolean readOnly;

   public InfoItem(String label, String value, int width) {
      super(label + ": " + value);
   }
}
