/*
 * Base MIDlet of the client, giving it libo's display and clipboard store.
 */
package unnamed;

import libo.MIDlet;

public abstract class ClientBase extends MIDlet {
   public static String clientVersion = "1.0";
}
