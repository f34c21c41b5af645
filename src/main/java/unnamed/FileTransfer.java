/*
 * Carries one outgoing file through request and reply. offer reads the whole file into memory and
 * sends the stream-initiation iq. handle answers each result matching the last request id with the
 * next step. sent tracks progress: -1 before the open, then the bytes sent, and data.length + 1
 * once the close has gone out. A reply other than result marks the transfer refused.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;

import org.kxml2.kdom.Element;

// Sends a file: the offer (XEP-0096), then, on the peer's result, the file in-band (XEP-0047),
// each block on the result of the one before.
public class FileTransfer implements PacketFilter {
   private static final String SI = "http://jabber.org/protocol/si";
   private static final String IBB = "http://jabber.org/protocol/ibb";
   private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
   private static final int BLOCK_SIZE = 4096;
   public String name;
   public String state = Texts.offered;
   private String jid;
   private String sid;
   private String path;
   private String description;
   private byte[] data;
   private int sent = -1;
   private int requests;

   public FileTransfer(String jid, String sid, String path, String description, boolean incoming, Packet offer) {
      this.jid = jid;
      this.sid = sid;
      this.path = path;
      this.description = description;
      name = path.substring(path.lastIndexOf('/') + 1);
   }

   public void offer() throws IOException {
      data = ResourceReader.readAll(Connector.openInputStream(path));
      Packet iq = request();
      Element si = Packet.add(iq, "si", SI);
      si.setAttribute(null, "id", sid);
      si.setAttribute(null, "profile", SI + "/profile/file-transfer");
      Element file = Packet.add(si, "file", SI + "/profile/file-transfer");
      file.setAttribute(null, "name", name);
      file.setAttribute(null, "size", String.valueOf(data.length));
      if (description != null) {
         Packet.add(file, "desc", null).addChild(Element.TEXT, description);
      }
      Element field = Packet.add(Packet.add(Packet.add(si, "feature", "http://jabber.org/protocol/feature-neg"), "x", "jabber:x:data"), "field", null);
      field.setAttribute(null, "var", "stream-method");
      field.setAttribute(null, "type", "list-single");
      Packet.add(Packet.add(field, "option", null), "value", null).addChild(Element.TEXT, IBB);
      Client.getInstance().connection.send(iq);
   }

   private Packet request() {
      Packet iq = new IqPacket();
      iq.setType("set");
      iq.setAttribute("to", jid);
      // Each request gets a fresh id, for example s1-1 for the offer and s1-2 for the open, and
      // handle accepts only the reply to the latest one.
      iq.setAttribute("id", sid + "-" + ++requests);
      return iq;
   }

   /**
    * Returns 0 for a packet that is not the awaited reply, 1 after sending the next request, and 2
    * when the transfer has ended. offer must run first, because it loads data.
    */
   public int handle(Packet packet) {
      if (!(sid + "-" + requests).equals(packet.getAttribute("id"))) {
         return 0;
      }
      if (!"result".equals(packet.getType())) {
         setState(Texts.refused);
         return 2;
      }
      if (sent > data.length) {
         setState(Texts.sent);
         return 2;
      }
      Packet iq = request();
      Element element;
      if (sent < 0) {
         element = Packet.add(iq, "open", IBB);
         element.setAttribute(null, "block-size", String.valueOf(BLOCK_SIZE));
         element.setAttribute(null, "stanza", "iq");
         sent = 0;
      } else if (sent < data.length) {
         element = Packet.add(iq, "data", IBB);
         // sent is a multiple of the block size before each block, so seq counts 0, 1, 2. A
         // 10000-byte file goes as 4096, 4096 and 1808 bytes, showing 40%, 81% and 100%.
         element.setAttribute(null, "seq", String.valueOf(sent / BLOCK_SIZE));
         int length = Math.min(BLOCK_SIZE, data.length - sent);
         element.addChild(Element.TEXT, encode(sent, length));
         sent += length;
         setState(Texts.sending + sent * 100 / data.length + "%");
      } else {
         element = Packet.add(iq, "close", IBB);
         // Moves sent past data.length so the result for the close is reported as sent.
         sent++;
      }
      element.setAttribute(null, "sid", sid);
      Client.getInstance().connection.send(iq);
      return 1;
   }

   private void setState(String state) {
      this.state = state;
      BaseScreen.repaintCurrent();
   }

   private String encode(int offset, int length) {
      StringBuffer text = new StringBuffer();
      int end = offset + length;
      for (int i = offset; i < end; i += 3) {
         // Packs up to three bytes into 24 bits, with missing bytes as zero.
         int bits = (data[i] & 0xFF) << 16 | (i + 1 < end ? (data[i + 1] & 0xFF) << 8 : 0) | (i + 2 < end ? data[i + 2] & 0xFF : 0);
         for (int j = 0; j < 4; j++) {
            // Writes one more character than the bytes left in the group, at most four, and pads
            // the rest with '='; for example, one byte left gives two characters and "==".
            text.append(j <= end - i ? BASE64.charAt(bits >> 18 - 6 * j & 63) : '=');
         }
      }
      return text.toString();
   }
}
