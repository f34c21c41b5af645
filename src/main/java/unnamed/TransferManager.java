/*
 * Holds the list of file transfers that have been offered.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public class TransferManager {
   private static TransferManager instance = new TransferManager();
   public Vector transfers = new Vector();

   public static TransferManager getInstance() {
      return instance;
   }

   public void add(FileTransfer transfer) throws IOException {
      // The transfer is registered with the dispatcher as a filter before its offer is sent; if
      // the offer throws, the transfer is not added to the list.
      Client.getInstance().connection.dispatcher.addFilter(transfer);
      transfer.offer();
      transfers.addElement(transfer);
   }
}
