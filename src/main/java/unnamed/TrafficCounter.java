/*
 * Counts this session's bytes on top of a saved total and a connection count, both kept in the
 * traffic record as a long followed by an int. getInstance loads that record on first use, and
 * values the record cannot supply stay at 0.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class TrafficCounter {
   private static TrafficCounter instance;
   public long sessionBytes;
   public long savedBytes;
   public int connectionCount;

   public static TrafficCounter getInstance() {
      if (instance == null) {
         instance = new TrafficCounter();
         try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(Page.loadRecord("traffic")));
            instance.savedBytes = in.readLong();
            instance.connectionCount = in.readInt();
         } catch (Exception e) {
         }
      }
      return instance;
   }

   public long getSessionBytes() {
      return sessionBytes;
   }

   public static long getTotalBytes() {
      return getInstance().sessionBytes + getInstance().savedBytes;
   }

   public void reset(boolean clear) {
      // Without clear, the session count is folded into the saved total, so 300 saved plus 200 in
      // the session stores 500; with clear, both totals and the count go to 0.
      savedBytes = clear ? 0 : savedBytes + sessionBytes;
      sessionBytes = 0;
      if (clear) {
         connectionCount = 0;
      }
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(bytes);
         out.writeLong(savedBytes);
         out.writeInt(connectionCount);
         // Write failures are ignored, and the in-memory values stay reset.
         Page.saveRecord("traffic", bytes.toByteArray());
      } catch (Exception e) {
      }
   }
}
