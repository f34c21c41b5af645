/*
 * Drives the Client's appearance menu to test skins: choosing, exporting to skin.txt, importing an
 * edited file, loading a temporary value, reloading, resetting and the settings screen.
 * Skin.color(2) shows which skin is in effect after each step.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class SkinTest {
   /**
    * Selects a row of the appearance menu and runs it with FIRE.
    */
   private void choose(int row) throws Exception {
      shown(SkinMenu.class).setSelectedIndex(row);
      key(FIRE);
   }

   @Test
   public void appearanceChoosesAppliesExportsImportsReloadsResets() throws Exception {
      Emulator.start("unnamed.Client");
      // Three DOWN presses and FIRE open appearance from the fourth main-menu row.
      for (int i = 0; i < 3; i++) {
         key(DOWN);
      }
      key(FIRE);
      SkinMenu menu = shown(SkinMenu.class);
      // UP on the first row must wrap to row 9, and three DOWN presses from there must land on row
      // 3.
      key(-1);
      assertEquals(9, menu.selectedIndex);
      key(DOWN);
      key(DOWN);
      key(DOWN);
      assertEquals(3, menu.selectedIndex);
      key(FIRE);
      shown(SkinChooser.class);
      key(DOWN);
      key(FIRE);
      choose(4);
      assertEquals(0xF0FFF0, Skin.color(2));

      // Row 7 opens a folder browser, and key -6 writes skin.txt into the root. The file is then
      // edited so that importing it through row 6 sets color 2 to 0xABCDEF.
      choose(7);
      shown(FolderBrowser.class);
      key(-6);
      File file = new File(Emulator.root, "skin.txt");
      String skin = new String(Files.readAllBytes(file.toPath()));
      Files.write(file.toPath(), skin.replace("2=f0fff0", "2=abcdef").getBytes());
      choose(6);
      key(FIRE);
      key(DOWN);
      key(FIRE);
      assertEquals(0xABCDEF, Skin.color(2));

      // Loading with mode 2 changes the color only for now. Reloading through row 1 must bring
      // back the imported value.
      SkinManager.load(skin.replace("2=f0fff0", "2=1"), 2);
      assertEquals(1, Skin.color(2));
      choose(1);
      assertEquals(0xABCDEF, Skin.color(2));
      // Resetting through row 9 must give 0xFFFFFF and stay in effect after SkinManager.reload.
      choose(9);
      assertEquals(0xFFFFFF, Skin.color(2));
      SkinManager.reload();
      assertEquals(0xFFFFFF, Skin.color(2));

      // Row 0 opens the skin settings. Choosing an entry there and running the first menu command
      // must return to the menu with the small item font set.
      choose(0);
      shown(SkinSettingsScreen.class);
      key(FIRE);
      shown(SkinChooser.class);
      key(DOWN);
      key(FIRE);
      menu(0);
      shown(SkinMenu.class);
      assertEquals(Font.SIZE_SMALL, Fonts.itemSize);
   }
}
