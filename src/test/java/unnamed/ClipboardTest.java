/*
 * Drives the Browser's URL box to test its clipboard: copy, clear, paste from the buffer list,
 * edit an entry, add another and delete one. It checks the stored list through
 * libo.MIDlet.loadList, which reads the saved clipboard independently of the screens.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class ClipboardTest {
   @Test
   public void copyPasteEditDeleteAndKeep() throws Exception {
      Emulator.start("unnamed.Browser");
      command("Перейти");
      libo.TextBox box = shown(libo.TextBox.class);
      box.setString("abc");
      // Copy must store the text before clear empties the box, so that "abc" can be found in the
      // buffer.
      command("Копировать");
      command("Очистить");
      assertEquals("", box.getString());
      command("Буфер");
      List buffer = shown(List.class);
      assertEquals("abc", buffer.getString(0));
      buffer.setSelectedIndex(0, true);
      command("Вставить");
      assertEquals("abc", shown(libo.TextBox.class).getString());

      command("Буфер");
      // Editing goes through a plain lcdui TextBox, and saving must replace the entry in place as
      // row 0.
      command("Изменить");
      shown(javax.microedition.lcdui.TextBox.class).setString("def");
      command("Сохранить");
      assertEquals("def", shown(List.class).getString(0));
      command("Назад");
      shown(libo.TextBox.class).setString("ghi");
      command("Копировать");
      // After "ghi" is copied, the stored list must read newest first: ghi, then def.
      List stored = new List("", List.IMPLICIT);
      libo.MIDlet.loadList(stored);
      assertEquals(2, stored.size());
      assertEquals("ghi def", stored.getString(0) + " " + stored.getString(1));

      command("Буфер");
      // With no other selection made, delete must remove the first row, "ghi", leaving only "def".
      command("Удалить");
      stored.deleteAll();
      libo.MIDlet.loadList(stored);
      assertEquals("def", stored.getString(0));
      assertEquals(1, stored.size());
   }
}
