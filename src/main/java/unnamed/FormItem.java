/*
 * Abstract base for list items that carry an icon set.
 */
package unnamed;

public abstract class FormItem implements ListItem {
   public IconSet icons;

   public FormItem(IconSet icons) {
      this.icons = icons;
   }
}
