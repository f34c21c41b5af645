/*
 * Loads a URL's bytes into the current page as UTF-8 text and adds the URL to the engine's record
 * data. It also answers a request by showing an alert instead of fetching anything.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

// Stand-in for the browser's page engine and page server: a page is fetched and shown as plain text,
// and the server's "overlay:" pages are drawn here from their query.
public class Loader {
   public void load(String url) {
      Page page = (Page) Browser.engine.current;
      page.url = url;
      Page.busy = true;
      Page.state = 0;
      ByteArrayOutputStream text = new ByteArrayOutputStream();
      try {
         InputStream in = Connector.openInputStream(url);
         byte[] buffer = new byte[1024];
         // Page.state holds the bytes read so far, and the loop stops once it turns negative or a
         // read returns 0 or -1.
         for (int n; Page.state >= 0 && (n = in.read(buffer)) > 0; Page.state += n) {
            text.write(buffer, 0, n);
         }
         in.close();
         page.append(new String(text.toByteArray(), "UTF-8"));
         // The URL and a newline are appended only when that exact text does not already occur in
         // the record data; the text buffer is reset and reused to build the new data.
         if (new String(Engine.recordData).indexOf(url + "\n") < 0) {
            text.reset();
            text.write(Engine.recordData);
            text.write((url + "\n").getBytes());
            Engine.recordData = text.toByteArray();
         }
      } catch (Exception e) {
         page.append(e.toString());
      }
      // This line runs after a failure too, because the catch appends the error text to the page
      // and does not rethrow.
      Page.busy = false;
      page.setTitle(url);
   }

   public void request(String url, Page listener, String query) {
      String text = Page.getText(10);
      if (query.startsWith("s=1")) {
         // For a query starting with s=1, the alert adds everything after the first u=, so
         // "s=1&u=abc" gives text 9 followed by " abc".
         text = Page.getText(9) + " " + query.substring(query.indexOf("u=") + 2);
      }
      // The alert title is the URL after its first colon, so "overlay:save" gives "save"; the
      // listener page is passed as the screen that follows.
      Browser.display.setCurrent(new Alert(url.substring(url.indexOf(':') + 1), text, null, AlertType.INFO), listener);
   }
}
