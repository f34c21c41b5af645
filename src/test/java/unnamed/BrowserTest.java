/*
 * Runs the Browser MIDlet against a local HTTP server that returns one fixed page. It opens the
 * URL, checks the page text, and saves the page as a file. It then restarts the MIDlet and checks
 * that the URL is remembered.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.microedition.lcdui.*;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class BrowserTest {
   private static final byte[] PAGE = "Привет, страница".getBytes();

   @Test
   public void loadsSavesAndRemembersAPage() throws Exception {
      // Port 0 lets the OS pick a free port, which is read back into the URL. Each reply is
      // delayed 300 ms, so the test has to wait for the page to fill in.
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
         try {
            Thread.sleep(300);
         } catch (InterruptedException e) {
         }
         exchange.sendResponseHeaders(200, PAGE.length);
         exchange.getResponseBody().write(PAGE);
         exchange.close();
      });
      server.start();
      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.txt";
      Emulator.start("unnamed.Browser");
      command("Перейти");
      shown(libo.TextBox.class).setString(url);
      command("OK");
      Page page = shown(Page.class);
      waitFor(() -> page.size() > 0);
      assertEquals("Привет, страница", ((StringItem) page.get(0)).getText());

      // After two saves in a row, the test expects a failure alert first and then the success
      // alert for page.txt, and the file must match the served bytes.
      command("Сохранить");
      command("Сохранить");
      waitFor(() -> Emulator.current() instanceof Alert && ((Alert) Emulator.current()).getString().equals("Файл не сохранён"));
      waitFor(() -> Emulator.current() instanceof Alert && ((Alert) Emulator.current()).getString().equals("Сохранено: page.txt"));
      assertArrayEquals(PAGE, Files.readAllBytes(new File(Emulator.root, "page.txt").toPath()));

      command("OK");
      shown(Page.class);
      command("Выход");
      // The restart keeps the record stores, so the first row of the opening list must be the URL
      // visited before.
      Emulator.restart();
      assertEquals(url, shown(List.class).getString(0));
      server.stop(0);
   }
}
