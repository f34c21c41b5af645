/*
 * Form item that draws an optional bold label above a framed one-line box holding the chosen entry
 * of a string list. The constructor fixes the heights from the fonts, while paint reads its three
 * colors from Skin on every call. Key 5 or openPicker hands the list to a SkinChooser, but only
 * when there are at least two entries. The pixel widths of label and value decide both horizontal
 * scrolling and what toString returns.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.FakeDisplay;
import multime.MultiME;

public final class OptionItem extends FormItem {
  public int selectedIndex = 0;
  public Vector options = new Vector();
  private int backgroundColor;
  private boolean enabled = true;
  private Font valueFont;
  private int itemHeight;
  private int labelHeight;
  private int totalHeight = 0;
  private String label = "";
  private Font labelFont;
  private int highlightColor;
  private FakeDisplay display;
  private int normalColor;

  static {
    MultiME.classLoaded("ba");
  }

  public OptionItem(FakeDisplay display, String label) {
    super(IconSet.getInstance());
    this.display = display;
    this.label = label == null ? "" : label;
    valueFont = Fonts.get(false, Fonts.itemSize);
    itemHeight = valueFont.getHeight();
    totalHeight = itemHeight;
    if (label != null) {
      labelFont = Fonts.get(true, Fonts.labelSize);
      labelHeight = labelFont.getHeight();
      totalHeight += labelHeight;
    }
  }

  /**
   * Returns 0 for an empty label without touching labelFont, which the constructor sets only when
   * it is given a non-null label.
   */
  private int measureLabelWidth() {
    if (label == null) {
      return 0;
    } else {
      return label.equals("") ? 0 : labelFont.stringWidth(label);
    }
  }

  private int measureValueWidth() {
    String text;
    return (text = this.getSelectedText()).equals("") ? 0 : valueFont.stringWidth(text);
  }

  /**
   * With no options this yields "", so the value width is 0 and paint draws no text.
   */
  private String getSelectedText() {
    return options.size() < 1 ? "" : (String)options.elementAt(selectedIndex);
  }

  /**
   * Returns whichever of label and selected text is wider in pixels; on a tie the selected text
   * wins.
   */
  public final String toString() {
    return measureLabelWidth() > measureValueWidth() ? label : this.getSelectedText();
  }

  public final void openPicker() {
    if (options.size() > 1) {
      new SkinChooser(display, options, this);
    }

  }

  public final void addOption(String option) {
    options.addElement(option);
  }

  /**
   * Indexes past the last option fall back to 0: with 3 options, 3 or 5 becomes 0, and with an
   * empty list even 0 stays 0.
   */
  public final void setSelectedIndex(int index) {
    if (index > options.size() - 1) {
      index = 0;
    }

    selectedIndex = index;
  }

  public final int getOptionCount() {
    return options.size();
  }

  /**
   * The value box starts below the label (y = labelHeight) and is itemHeight tall; the icon is
   * centred in it, e.g. height 20 and icon size 10 put it at y + 5.
   */
  public final void paint(Graphics graphics, int scrollOffset, boolean focused) {
    normalColor = Skin.color(44);
    highlightColor = Skin.color(35);
    backgroundColor = Skin.color(2);
    int clipWidth = graphics.getClipWidth();
    int height = itemHeight;
    int oldColor = graphics.getColor();
    int y = 0;
    if (label != null) {
      // Text wider than the clip is shifted left by the scroll offset.
      int x = this.measureLabelWidth() > clipWidth ? -scrollOffset : 2;
      graphics.setFont(labelFont);
      graphics.drawString(label, x, 0, Graphics.TOP | Graphics.LEFT);
      y = labelHeight;
    }

    graphics.setColor(backgroundColor);
    graphics.fillRect(0, y, clipWidth - 1, height - 1);
    graphics.setColor(focused ? highlightColor : normalColor);
    graphics.drawRect(0, y, clipWidth - 1, height - 1);
    graphics.setColor(oldColor);
    if (this.measureValueWidth() > 0) {
      // The value text sits 4 pixels inside the box and scrolls with the same offset as the label
      // when it is wider than the clip.
      int x = this.measureValueWidth() > clipWidth ? -scrollOffset + 4 : 4;
      graphics.setFont(valueFont);
      graphics.drawString(this.getSelectedText(), x, y, Graphics.TOP | Graphics.LEFT);
    }

    if (this.getOptionCount() > 1) {
      super.icons.draw(graphics, 36, clipWidth - super.icons.size - 1, y + height / 2 - super.icons.size / 2);
    }

  }

  /**
   * Equals itemHeight plus labelHeight when a label was passed, otherwise itemHeight alone.
   */
  public final int getTotalHeight() {
    return totalHeight;
  }

  /**
   * Only key 5 is consumed, and only when at least one option exists; with exactly one option it
   * still returns true, although openPicker then opens nothing.
   */
  public final boolean handleKey(int key) {
    if (options.size() < 1) {
      return false;
    } else {
      switch(key) {
      case 5:
        this.openPicker();
        return true;
      default:
        return false;
      }
    }
  }

  public final boolean isEnabled() {
    return enabled;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ba");
  }

  public static void staticSuperCleaningRoutine() {}
}
