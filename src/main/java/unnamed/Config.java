/*
 * Holds one shared set of defaults for keys, history files and the server; getPort returns the
 * port as text for the socket URL, for example 5222 becomes "5222".
 */
package unnamed;

public class Config {
   private static Config instance = new Config();
   public static int backKeyCode = -7;
   public static int clearKeyCode = -8;
   public boolean encodeHistory;
   public String historyFolder = "file:///c/";
   public boolean compactMode;
   public boolean allowReuse = true;
   public boolean ignoreBackKey;
   public String host = "localhost";
   public int port = 5222;
   public String nick = "user";

   public static Config getInstance() {
      return instance;
   }

   public String getHost() {
      return host;
   }

   public String getPort() {
      return String.valueOf(port);
   }
}
