/*
 * Lists the file transfers kept in the TransferManager singleton's shared transfers vector, one
 * InfoItem per transfer showing its name and state. Both getItem and getItemCount read that vector
 * each time they are called.
 */
package unnamed;

import multime.FakeDisplay;

public class TransfersScreen extends ItemForm {
   public TransfersScreen(FakeDisplay display) {
      super(display, display.getCurrent(), Texts.transfers);
      show(display);
   }

   public ListItem getItem(int index) {
      // The index must be below getItemCount(), because elementAt throws for any index at or past
      // the vector's size.
      FileTransfer transfer = (FileTransfer) TransferManager.getInstance().transfers.elementAt(index);
      return new InfoItem(transfer.name, transfer.state, contentWidth);
   }

   public int getItemCount() {
      return TransferManager.getInstance().transfers.size();
   }
}
