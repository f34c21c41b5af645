/*
 * Indexed access to list items and their count.
 */
package unnamed;

public interface ListModel {
   ListItem getItem(int index);

   int getItemCount();
}
