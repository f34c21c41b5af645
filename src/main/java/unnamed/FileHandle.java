/*
 * Wraps one FileConnection opened by URL and creates the file when it is missing. Failures on open
 * are swallowed, so later calls may find no connection. write replaces the whole content and
 * closes the connection, which ends the handle's use.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class FileHandle {
   private FileConnection file;

   public static FileHandle open(String url) {
      FileHandle handle = new FileHandle();
      try {
         handle.file = (FileConnection) Connector.open(url);
         if (!handle.file.exists()) {
            handle.file.create();
         }
      } catch (Exception e) {
      }
      return handle;
   }

   // Writes from offset bytes after what the file holds.
   public OutputStream openOutputStream(long offset) throws IOException {
      // With offset 0 this appends at the current end of the file.
      return file.openOutputStream(file.fileSize() + offset);
   }

   // Replaces the content; true when written.
   public boolean write(byte[] data) {
      try {
         file.truncate(0);
         OutputStream out = file.openOutputStream();
         out.write(data);
         out.close();
         file.close();
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   public void close() throws IOException {
      file.close();
   }
}
