/*
 * Groups a loader, the page that started a save, the save path and a saving flag.
 */
package unnamed;

public class Session {
   public Loader client;
   public Page listener;
   public String savePath;
   public boolean saving;

   public Session(Loader client, Page listener, String savePath) {
      this.client = client;
      this.listener = listener;
      this.savePath = savePath;
   }
}
