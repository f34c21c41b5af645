/*
 * Starts the XMPP connection and a backlight keeper thread once, then builds the main menu. As the
 * dispatcher's listener it stores each incoming message that has a body in history. onError and
 * onClosed only mark the connection as down.
 */
package unnamed;

import multime.FakeDisplay;

// The Jabber client's MIDlet: it connects, keeps the backlight on and takes the messages that arrive.
public class Client extends ClientBase implements DispatchListener {
   private static Client instance;
   public Config account;
   public Connection connection;
   public MainMenu screens;
   private BacklightKeeper keeper;

   public Client() {
      instance = this;
   }

   public static Client getInstance() {
      return instance;
   }

   public void startApp() {
      // A second startApp, for example after a pause, finds the screens already built and does not
      // reconnect.
      if (screens != null) {
         return;
      }
      account = Config.getInstance();
      connection = new Connection(account);
      // The listener is set before the reading thread starts.
      connection.dispatcher.listener = this;
      connection.start();
      keeper = new BacklightKeeper();
      keeper.start();
      screens = new MainMenu(FakeDisplay.getDisplay(this));
   }

   public void pauseApp() {
   }

   public void destroyApp(boolean unconditional) {
      keeper.interrupt();
      connection.close();
      TrafficCounter.getInstance().reset(false);
   }

   public void exit() {
      destroyApp(true);
      notifyDestroyed();
   }

   /**
    * Returns 0 for anything but a message with a body. Otherwise it saves the message as a
    * received entry at the head of slot 0, writes the whole slot, logs it, refreshes an open
    * history screen and returns 1.
    */
   public int handle(Packet packet) {
      String body = packet.childText("body");
      if (!packet.getName().equals("message") || body == null) {
         return 0;
      }
      String from = packet.getAttribute("from");
      Entry entry = new Entry(2, from, packet.childText("subject"), body);
      EntryStore.add(entry, 0);
      new EntryStore(0).save();
      HistoryWriter.getInstance().writeEntry(entry, false, from);
      if (screens.historyScreen != null) {
         screens.historyScreen.refresh();
      }
      return 1;
   }

   public void onError(Exception e) {
      connection.connected = false;
   }

   public void onClosed() {
      connection.connected = false;
   }
}
