/*
 * Saves a text through the MIDlet's string store and also inserts it at the top of the text box
 * list.
 */
package unnamed;

import libo.MIDlet;
import libo.TextBox;

public class InfoStore {
   private static InfoStore instance = new InfoStore();

   public static InfoStore getInstance() {
      return instance;
   }

   public static void saveText(String text) {
      MIDlet.storeString(text);
      TextBox.list.insert(0, text, null);
   }
}
