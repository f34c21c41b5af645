/*
 * Tests the Client's entry lists (templates and history) and the history files, using one MIDlet
 * started for the whole class. Templates are added and edited through EntryEditor and checked in
 * the entries1 record store. History entries are added directly and then driven through the menu:
 * skin preview, details, copying and copying to templates. The history writer is checked by
 * reading back the file written under the c/ root.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.*;

public class EntriesTest {
   @BeforeClass
   public static void start() throws Exception {
      Emulator.start("unnamed.Client");
   }

   @Test
   public void templatesAreAddedAndEditedInPlaceOfTheOld() throws Exception {
      // One DOWN press and FIRE open the template list from the second main-menu row.
      key(DOWN);
      key(FIRE);
      EntryListScreen list = shown(EntryListScreen.class);
      for (String text : new String[] { "one", "two" }) {
         menu(0);
         shown(EntryEditor.class).setString(text);
         command("Копировать");
         assertEquals(text, libo.TextBox.list.getString(0));
         command("OK");
         shown(EntryListScreen.class);
      }
      // Row 1 holds "one" because the newer "two" sits above it. Editing must overwrite record 1
      // rather than add a third record.
      list.setSelectedIndex(1);
      menu(1);
      assertEquals("one", shown(EntryEditor.class).getString());
      shown(EntryEditor.class).setString("uno");
      command("OK");
      shown(EntryListScreen.class);
      RecordStore store = RecordStore.openRecordStore("entries1", false);
      assertEquals(2, store.getNumRecords());
      assertTrue(new String(store.getRecord(1)).contains("uno") && new String(store.getRecord(2)).contains("two"));
      key(-7);
   }

   @Test
   public void historyDetailsUseExpandViewAndBack() throws Exception {
      // Entries go straight into store 0 (history). The later one, c@d, is listed first.
      EntryStore.add(new Entry(2, "a@b", "тема", "first\nsecond"), 0);
      EntryStore.add(new Entry(2, "c@d", null, "xmlSkin\n2=123456"), 0);
      MainMenu main = shown(MainMenu.class);
      main.setSelectedIndex(0);
      key(FIRE);
      EntryListScreen list = shown(EntryListScreen.class);
      // UP on the first row must leave the selection at 0.
      key(-1);
      assertEquals(0, list.selectedIndex);
      // The sixth menu command applies the skin lines in the entry body. Color 2 changes, but the
      // saved "skin" record must not contain the new value.
      menu(5);
      assertEquals(0x123456, Skin.color(2));
      assertTrue(new String(Page.loadRecord("skin")).indexOf("123456") < 0);
      key(DOWN);
      // After DOWN moves to the a@b entry, the seventh command opens details, the fourth copies
      // the body to the clipboard, and the fifth adds it to templates in store 1.
      menu(6);
      assertTrue(((StringItem) shown(DetailsScreen.class).get(0)).getText().startsWith("a@b\n"));
      command("Назад");
      menu(3);
      assertEquals("first\nsecond", libo.TextBox.list.getString(0));
      int templates = new EntryStore(1).size();
      menu(4);
      assertEquals("first\nsecond", new EntryStore(1).getEntry(0).body);
      assertEquals(templates + 1, new EntryStore(1).size());
      int height = list.getItem(1).getTotalHeight();
      // Key code 42 must make the selected item taller.
      key(42);
      assertTrue(list.getItem(1).getTotalHeight() > height);
      // Leaving history must clear the main menu's reference to the history screen.
      key(-7);
      shown(MainMenu.class);
      assertEquals(null, main.historyScreen);
   }

   @Test
   public void historyFilesGrowInTextAndXml() throws Exception {
      // The file name comes from the JID with @ and / turned into _, so a@b/r writes a_b_r.txt.
      // The entry is written once as text and once as XML.
      Entry entry = new Entry(2, "a@b/r", null, "Привет");
      HistoryWriter writer = HistoryWriter.getInstance();
      writer.writeEntry(entry, false, "a@b/r");
      writer.writeEntry(entry, true, "a@b/r");
      // The flag changes how the text is written, and it is turned off at once so that later
      // writes are unaffected.
      Config.getInstance().encodeHistory = true;
      writer.writeText("Ёж", "a@b/r");
      Config.getInstance().encodeHistory = false;
      assertEquals("[" + entry.getDate() + "] a@b/r:\r\nПривет\r\n\r\n<m><t>2</t><d>" + entry.getDate() + "</d><f>a@b/r</f><b>Привет</b></m>\r\n\u00A8\u00E6",
            new String(Files.readAllBytes(new File(Emulator.root, "a_b_r.txt").toPath()), "UTF-8"));
   }
}
