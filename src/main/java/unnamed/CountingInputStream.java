/*
 * Adds the byte count of each bulk read to the session traffic total; an end of stream (-1) or an
 * empty read adds nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends WrappedInputStream {
   public CountingInputStream(InputStream wrapped) {
      super(wrapped);
   }

   public int read(byte[] buffer, int offset, int length) throws IOException {
      int count = super.read(buffer, offset, length);
      if (count > 0) {
         TrafficCounter.getInstance().sessionBytes += count;
      }
      return count;
   }
}
