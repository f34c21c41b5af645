/*
 * A form that shows one URL's text and offers go, save and exit commands. It also holds static
 * state that the rest of the program shares: a busy flag and byte count used while loading, the
 * save path and last URL written as settings, access to single-record stores, and the lazily
 * loaded text table. Go opens a URL box; OK loads the typed URL into a new page; back returns to
 * the engine's current page; save starts or continues a session. Any other command is treated as a
 * pick from a history list.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import libo.TextBox;

// Stand-in for the browser's renderer: a page shows one URL's text.
public class Page extends Form implements CommandListener {
   public static boolean busy;
   public static int state;
   public static boolean timerStopped;
   public static String savePath = "file:///c/";
   public static String lastUrl = "http://";
   private static Hashtable texts;
   private static Session session;
   /**
    * The command labels are text indices 4 to 8, read from the table while the class initialises.
    */
   public static Command goCommand = new Command(getText(4), Command.SCREEN, 1);
   public static Command saveCommand = new Command(getText(5), Command.SCREEN, 2);
   public static Command exitCommand = new Command(getText(6), Command.EXIT, 3);
   private static Command okCommand = new Command(getText(7), Command.OK, 1);
   private static Command backCommand = new Command(getText(8), Command.BACK, 1);
   public String url;

   public Page() {
      super(getText(3));
      addCommand(goCommand);
      addCommand(saveCommand);
      addCommand(exitCommand);
      setCommandListener(this);
   }

   public void commandAction(Command command, Displayable displayable) {
      if (command == goCommand) {
         TextBox box = new TextBox(getText(2), lastUrl, 1024, TextField.URL);
         box.addCommand(okCommand);
         box.addCommand(backCommand);
         box.setCommandListener(this);
         Browser.display.setCurrent(box);
         new BrowserTask(box).start();
      } else if (command == okCommand) {
         // The cast to TextBox means OK must only arrive from the URL box.
         lastUrl = ((TextBox) displayable).getString();
         new BrowserTask(new Page(), lastUrl).start();
      } else if (command == backCommand) {
         Browser.display.setCurrent(Browser.engine.current);
      } else if (command == saveCommand) {
         // A second save while a session is still saving restarts that session instead of creating
         // a new one.
         if (session != null && session.saving) {
            new BrowserTask(session).start();
         } else {
            session = new Session(Browser.engine.loader, this, savePath);
            session.saving = true;
            new BrowserTask(session, url).start();
         }
      } else if (command == exitCommand) {
         Browser.exit();
      } else {
         // a URL chosen in the start page's history list
         List history = (List) displayable;
         new BrowserTask(new Page(), history.getString(history.getSelectedIndex())).start();
      }
   }

   public static void saveSettings(boolean all) {
      saveRecord("settings", ("path=" + savePath + "\nurl=" + lastUrl).getBytes());
   }

   public static byte[] loadRecord(String name) {
      byte[] data = null;
      try {
         RecordStore store = RecordStore.openRecordStore(name, true);
         // Only record 1 is read; an empty store or any failure gives an empty array, never null.
         if (store.getNumRecords() > 0) {
            data = store.getRecord(1);
         }
         store.closeRecordStore();
      } catch (Exception e) {
      }
      return data == null ? new byte[0] : data;
   }

   public static void saveRecord(String name, byte[] data) {
      try {
         RecordStore store = RecordStore.openRecordStore(name, true);
         // The first save adds a record and later saves overwrite record 1, so each name keeps a
         // single record; failures are dropped.
         if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
         } else {
            store.setRecord(1, data, 0, data.length);
         }
         store.closeRecordStore();
      } catch (Exception e) {
      }
   }

   // The text table: the resource /texts.txt, one "index=text" line each.
   public static String getText(int index) {
      // The table is loaded on the first call only; keys are decimal strings, so getText(4) looks
      // up "4".
      if (texts == null) {
         try {
            texts = ResourceReader.toTable(new String(ResourceReader.readAll(Page.class.getResourceAsStream("/texts.txt")), "UTF-8"));
         } catch (Exception e) {
         }
      }
      return (String) texts.get(String.valueOf(index));
   }
}
