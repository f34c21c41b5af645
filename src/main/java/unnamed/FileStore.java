package unnamed;

import javax.microedition.io.Connector;

public class FileStore {
   // Downloads url into folder, under the name after its last '/'; true when written.
   public static boolean save(String url, String folder) {
      try {
         byte[] data = ResourceReader.readAll(Connector.openInputStream(url));
         return FileHandle.open(folder + url.substring(url.lastIndexOf('/') + 1)).write(data);
      } catch (Exception e) {
         return false;
      }
   }
}
