/*
 * Builds and shows a form for sending a file to one recipient: a header, the recipient name, a
 * file-name field, a browse button and a description field. The browse button leads to
 * openFilePicker, and setFileName writes a chosen name into the field and refreshes the form.
 * startUpload queues a FileTransfer with TransferManager and opens a TransfersScreen. Key events
 * go to MultiME's global handlers, and the __key methods pass a key straight to ItemForm.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

public final class SendFileForm extends ItemForm implements FileSelectionListener, PublicKeys {
  private String recipient;
  private TextFieldItem fileNameField;
  private TextFieldItem descriptionField;
  private ButtonItem browseButton;
  private FakeDisplay display;

  static {
    MultiME.classLoaded("bc");
  }

  public SendFileForm(FakeDisplay display, Displayable parent, String recipient) {
    super(display, parent, Texts.sendFileTitle);
    this.display = display;
    this.recipient = recipient;
    super.items.addElement(new LabelItem(Texts.sendFileHeader, true));
    super.items.addElement(new LabelItem(recipient, false));
    this.fileNameField = new TextFieldItem(display, Texts.fileLabel, null, "sendfile", TextField.ANY);
    super.items.addElement(this.fileNameField);
    this.browseButton = new BrowseButton(this, Texts.browseLabel);
    super.items.addElement(this.browseButton);
    this.descriptionField = new TextFieldItem(display, Texts.descriptionLabel, null, null, TextField.ANY);
    super.items.addElement(this.descriptionField);
    // focus the file field
    this.setFocusedIndex(2);
    this.show(display);
    super.parent = parent;
  }

  public final void openFilePicker() {
    new FileBrowser(null, this.display, this, this, false);
  }

  public final void setFileName(String fileName) {
    this.fileNameField.setText(fileName);
    super.refresh();
  }

  public final void startUpload() {
    // A null or empty file name leaves the form as it is and queues nothing.
    if (this.fileNameField.getText() != null && this.fileNameField.getText().length() != 0) {
      try {
        // The current time in milliseconds, as a string, is the transfer's second argument.
        FileTransfer transfer = new FileTransfer(this.recipient, String.valueOf(System.currentTimeMillis()), this.fileNameField.getText(), this.descriptionField.getText(), false, null);
        TransferManager.getInstance().add(transfer);
        TransfersScreen nextScreen = new TransfersScreen(this.display);
        // Going back from the transfers screen returns to this form's parent rather than to this
        // form.
        nextScreen.parent = super.parent;
      } catch (Exception e) {
      }
    }
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bc");
  }

  public void keyPressed(int keyCode) {
    MultiME.globalKeyPressed(this, keyCode);
  }

  public void __keyPressed(int k) {
    super.__keyPressed(k);
  }

  public void keyRepeated(int keyCode) {
    MultiME.globalKeyRepeated(this, keyCode);
  }

  public void __keyRepeated(int k) {
    super.__keyRepeated(k);
  }

  public void keyReleased(int keyCode) {
    MultiME.globalKeyReleased(this, keyCode);
  }

  public void __keyReleased(int k) {
    super.__keyReleased(k);
  }

  public static void staticSuperCleaningRoutine() {}
}
