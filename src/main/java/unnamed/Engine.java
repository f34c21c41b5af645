/*
 * Opens the browser's start list of saved URLs. As a timer task running every 500 ms, it shows
 * load progress in the current page's title while Page.busy is set. The constructor registers
 * itself in Browser.engine, reads the stored URL list and settings, then builds and opens the
 * list. open records the page so that run can retitle it.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// Stand-in for the browser's page engine: it opens pages and shows a load's progress on the current one.
public class Engine extends TimerTask {
   public static byte[] recordData;
   public Timer timer = new Timer();
   public Loader loader = new Loader();
   public Displayable current;

   public Engine() {
      Browser.engine = this;
      recordData = Page.loadRecord("h1");
      Hashtable settings = ResourceReader.toTable(new String(Page.loadRecord("settings")));
      if (!settings.isEmpty()) {
         Page.savePath = (String) settings.get("path");
         Page.lastUrl = (String) settings.get("url");
      }
      timer.schedule(this, 500, 500);
      List history = new List(Page.getText(1), List.IMPLICIT);
      // The record holds one URL per line; empty lines, such as one after a trailing newline, are
      // left out.
      Vector urls = ResourceReader.split(new String(recordData), '\n');
      for (int i = 0; i < urls.size(); i++) {
         if (((String) urls.elementAt(i)).length() > 0) {
            history.append((String) urls.elementAt(i), null);
         }
      }
      history.addCommand(Page.goCommand);
      history.addCommand(Page.exitCommand);
      history.setCommandListener(new Page());
      open(history);
   }

   public void open(Displayable page) {
      current = page;
      Browser.display.setCurrent(page);
   }

   public void run() {
      if (Page.busy) {
         current.setTitle(Page.getText(3) + " " + Page.state);
      }
   }
}
