/*
 * Builds an XMPP error element of type cancel that holds one standard condition chosen by index 0
 * to 3; index 2, for example, adds item-not-found in the stanzas namespace.
 */
package unnamed;

import org.kxml2.kdom.Element;

public class StanzaError {
   private static final String[] CONDITIONS = { "bad-request", "feature-not-implemented", "item-not-found", "service-unavailable" };
   private int condition;

   public StanzaError(int condition, String text) {
      this.condition = condition;
   }

   public Element toNode() {
      Element error = new Packet("error");
      error.setAttribute(null, "type", "cancel");
      Packet.add(error, CONDITIONS[condition], "urn:ietf:params:xml:ns:xmpp-stanzas");
      return error;
   }
}
