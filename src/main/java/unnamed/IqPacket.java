/*
 * A packet whose element name is "iq".
 */
package unnamed;

public class IqPacket extends Packet {
   public IqPacket() {
      super("iq");
   }
}
