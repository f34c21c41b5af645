/*
 * A form with three option rows, for item size, label size and compact mode, preset from the
 * current values. OK writes the choices back to Fonts and Config and then returns to the screen
 * that was current when this form was built.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import multime.FakeDisplay;

public class SkinSettingsScreen extends ItemForm {
   /**
    * The order must match the size choices: medium, small, large.
    */
   private static final int[] SIZES = { Font.SIZE_MEDIUM, Font.SIZE_SMALL, Font.SIZE_LARGE };
   private OptionItem itemSize;
   private OptionItem labelSize;
   private OptionItem compactMode;

   public SkinSettingsScreen(FakeDisplay display) {
      super(display, display.getCurrent(), Texts.appearance);
      // Dividing a MIDP size constant by 8 gives its position in SIZES: medium 0 gives 0, small 8
      // gives 1 and large 16 gives 2.
      itemSize = option(display, Texts.itemSize, Texts.sizes, Fonts.itemSize / 8);
      labelSize = option(display, Texts.labelSize, Texts.sizes, Fonts.labelSize / 8);
      compactMode = option(display, Texts.compactMode, Texts.noYes, Config.getInstance().compactMode ? 1 : 0);
      show(display);
   }

   private OptionItem option(FakeDisplay display, String label, String[] choices, int selected) {
      OptionItem item = new OptionItem(display, label);
      for (int i = 0; i < choices.length; i++) {
         item.addOption(choices[i]);
      }
      item.setSelectedIndex(selected);
      items.addElement(item);
      return item;
   }

   public void startUpload() {
      Fonts.itemSize = SIZES[itemSize.selectedIndex];
      Fonts.labelSize = SIZES[labelSize.selectedIndex];
      Config.getInstance().compactMode = compactMode.selectedIndex == 1;
      showPrevious();
   }
}
