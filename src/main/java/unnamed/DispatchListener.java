/*
 * Receives the stanzas, and the end or failure of the connection.
 */
package unnamed;

public interface DispatchListener {
   int handle(Packet packet);

   void onError(Exception e);

   void onClosed();
}
