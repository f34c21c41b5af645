/*
 * Button item for the send-file form; pressing it calls the form's openFilePicker, which opens a
 * file browser that reports back to that form.
 */
package unnamed;

import multime.MultiME;

public final class BrowseButton extends ButtonItem {
  private final SendFileForm form;

  static {
    MultiME.classLoaded("fu");
  }

  public BrowseButton(SendFileForm form, String label) {
    super(label);
    this.form = form;
  }

  public final void onPress() {
    form.openFilePicker();
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fu");
  }

  public static void staticSuperCleaningRoutine() {}
}
