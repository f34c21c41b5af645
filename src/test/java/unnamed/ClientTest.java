/*
 * Acts as the server side of an XMPP stream to test the Client MIDlet over one loopback socket. A
 * single emulator and listening socket serve the whole class, and each test begins by accepting a
 * fresh client connection. read() buffers incoming text and cuts it into pieces at a given end
 * marker, while write() sends raw XML. The tests cover exiting, statistics, the dispatcher's
 * filters and error replies, and sending a file in base64 chunks.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.*;

import org.junit.*;

public class ClientTest {
   private static ServerSocket server;
   private static Socket peer;
   /**
    * Bytes read past the last returned marker wait here. JUnit makes a new instance for each test,
    * so this starts empty every time.
    */
   private String received = "";

   @BeforeClass
   public static void startServer() throws Exception {
      // Config's port must be set before the MIDlet starts, so the client connects to this
      // ephemeral port.
      server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
      Config.getInstance().port = server.getLocalPort();
      Emulator.start("unnamed.Client");
   }

   @Before
   public void connect() throws Exception {
      // The first test reuses the connection opened by start. Later tests restart the MIDlet so
      // that it connects again.
      if (peer != null) {
         Emulator.restart();
      }
      peer = server.accept();
      assertTrue(read("version='1.0'>").contains("<stream:stream to='localhost'"));
      write("<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'>");
      shown(MainMenu.class);
   }

   /**
    * Reads until the buffer holds the marker, returns everything up to and including its first
    * occurrence, and keeps the rest for the next call. If the stream ends, in.read gives -1 and
    * the String constructor throws, so the test fails rather than looping.
    */
   private String read(String end) throws Exception {
      InputStream in = peer.getInputStream();
      byte[] buffer = new byte[8192];
      while (!received.contains(end)) {
         received += new String(buffer, 0, in.read(buffer), "UTF-8");
      }
      String stanza = received.substring(0, received.indexOf(end) + end.length());
      received = received.substring(stanza.length());
      // The client escapes @ as a character reference, and this turns it back so that assertions
      // can match plain JIDs.
      return stanza.replace("&#64;", "@");
   }

   private void write(String xml) throws Exception {
      peer.getOutputStream().write(xml.getBytes("UTF-8"));
   }

   @Test
   public void startShowsTheMenuKeepsTheLightUntilExit() throws Exception {
      assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof BacklightKeeper && t.isAlive()));
      // Four DOWN presses and FIRE pick the fifth main-menu row. The test then expects the stream
      // to close, the backlight thread to end and the dispatcher to stop.
      for (int i = 0; i < 4; i++) {
         key(DOWN);
      }
      key(FIRE);
      read("</stream:stream>");
      waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof BacklightKeeper));
      waitFor(() -> !Client.getInstance().connection.dispatcher.isAlive());
   }

   @Test
   public void statisticsShowTrafficSaveAndRefresh() throws Exception {
      // Two DOWN presses and FIRE open the statistics form on the third row. The traffic of the
      // stream opening must make the session count nonzero.
      key(DOWN);
      key(DOWN);
      key(FIRE);
      StatisticsForm form = shown(StatisticsForm.class);
      String text = form.items.toString();
      assertTrue(text, text.contains("Сервер: localhost, Порт: " + server.getLocalPort()) && !text.contains("Сеанс: 0 Б"));
      // The second menu command must put a line starting with "Сеанс: " at the top of the
      // clipboard list.
      menu(1);
      assertTrue(libo.TextBox.list.getString(0).startsWith("Сеанс: "));
      command("OK");
      shown(StatisticsForm.class);
      // The third menu command replaces the form, and the new form's counters must all read 0 B.
      menu(2);
      waitFor(() -> Emulator.current() != form);
      assertTrue(shown(StatisticsForm.class).items.toString().startsWith("[Сеанс: 0 Б, Ранее: 0 Б, Всего: 0 Б"));
   }

   @Test
   public void dispatcherFiltersThenListenerThenErrorReply() throws Exception {
      MessageDispatcher dispatcher = Client.getInstance().connection.dispatcher;
      int[] calls = new int[3];
      PacketFilter swallow = packet -> {
         calls[2]++;
         return 1;
      };
      // Expected counts 3 1 1 trace like this: message 1 passes the first filter (0) and stops at
      // the second (2), which never runs again. Message 2 passes the first and is taken by swallow
      // (1). Message 3, after swallow is removed, passes the first and reaches the history.
      dispatcher.addFilter(packet -> {
         calls[0]++;
         return 0;
      });
      dispatcher.addFilter(packet -> {
         calls[1]++;
         return 2;
      });
      dispatcher.addFilter(swallow);
      int history = new EntryStore(0).size();
      write("<message from='a@b/r'><body>1</body></message><message from='a@b/r'><body>2</body></message>");
      waitFor(() -> calls[2] == 1);
      dispatcher.removeFiltersOf(swallow.getClass());
      write("<message from='a@b/r'><body>3</body></message>");
      waitFor(() -> new EntryStore(0).size() == history + 1);
      assertEquals("3 1 1", calls[0] + " " + calls[1] + " " + calls[2]);

      // The client has no handler for a version query, so it must answer with a cancel error
      // carrying service-unavailable and the same id.
      write("<iq type='get' id='v1' from='a@b'><query xmlns='jabber:iq:version'/></iq>");
      assertEquals("<iq type=\"error\" id=\"v1\" to=\"a@b\"><query xmlns=\"jabber:iq:version\" /><error type=\"cancel\">"
            + "<service-unavailable xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\" /></error></iq>", read("</iq>"));
      write("</stream:stream>");
      waitFor(() -> !Client.getInstance().connection.isConnected());
   }

   @Test
   public void sendsAFileFromTheHistory() throws Exception {
      // Only the last byte is nonzero, so a missing or shifted tail chunk would fail the
      // comparison.
      byte[] data = new byte[5000];
      data[4999] = 7;
      Files.write(new File(Emulator.root, "f.txt").toPath(), data);
      write("<message from='a@b/r'><body>file?</body></message>");
      // FIRE opens history once the message is stored. The third menu command opens the send form,
      // and focusing item 4 with FIRE opens the description editor.
      key(FIRE);
      waitFor(() -> new EntryStore(0).size() > 0 && shown(EntryListScreen.class).getItemCount() > 0);
      menu(2);
      SendFileForm form = shown(SendFileForm.class);
      form.setFileName("file:///c/f.txt");
      form.setFocusedIndex(4);
      key(FIRE);
      shown(EditorBox.class).setString("описание");
      command("OK");
      shown(SendFileForm.class);
      menu(0);
      String offer = read("</iq>");
      assertTrue(offer, offer.contains("to=\"a@b/r\"") && offer.contains("name=\"f.txt\" size=\"5000\"><desc>описание</desc>"));
      ByteArrayOutputStream sent = new ByteArrayOutputStream();
      // Starts with the offer itself. Each iq is acknowledged by its id, which ends in a hyphen
      // and digits. Base64 data blocks are appended until a stanza with close arrives, which is
      // also acknowledged.
      for (String stanza = offer; ; stanza = read("</iq>")) {
         Matcher block = Pattern.compile(">([^<]+)</data>").matcher(stanza);
         if (block.find()) {
            sent.write(Base64.getDecoder().decode(block.group(1)));
         }
         Matcher id = Pattern.compile("id=\"([^\"]*-\\d+)\"").matcher(stanza);
         id.find();
         write("<iq type='result' id='" + id.group(1) + "'/>");
         if (stanza.contains("<close")) {
            break;
         }
      }
      assertArrayEquals(data, sent.toByteArray());
      FileTransfer transfer = (FileTransfer) TransferManager.getInstance().transfers.elementAt(0);
      waitFor(() -> transfer.state.equals(Texts.sent));
      shown(TransfersScreen.class);
   }
}
