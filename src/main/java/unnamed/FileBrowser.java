/*
 * Lists the file-system roots when folder is null, otherwise the names in folder after a leading
 * "..", optionally only folders (names ending in '/'). Fire on a folder opens it, and fire on ".."
 * goes up. Confirming a selection hands its full URL to the file listener, or to the folder
 * listener when there is none, then returns to parent.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;

// Browses the file system: fire opens a folder, ".." goes up; a file, or the focused entry with Выбор, is chosen.
public class FileBrowser extends BaseScreen {
   private String folder;
   private Vector names = new Vector();
   private Displayable parent;
   private FileSelectionListener listener;
   public FolderListener folderListener;
   private boolean foldersOnly;

   public FileBrowser(String folder, FakeDisplay display, Displayable parent, FileSelectionListener listener, boolean foldersOnly) {
      this.parent = parent;
      this.listener = listener;
      this.foldersOnly = foldersOnly;
      header = new Header(Texts.browseLabel);
      open(folder);
      setDisplay(display);
   }

   /**
    * A failed open keeps whatever names were gathered, at least ".." inside a folder, and the
    * selection goes back to the first row.
    */
   private void open(String folder) {
      this.folder = folder;
      names.removeAllElements();
      try {
         Enumeration list = FileSystemRegistry.listRoots();
         if (folder != null) {
            names.addElement("..");
            FileConnection connection = (FileConnection) Connector.open(folder, Connector.READ);
            list = connection.list();
            connection.close();
         }
         while (list.hasMoreElements()) {
            String name = (String) list.nextElement();
            if (!foldersOnly || name.endsWith("/")) {
               names.addElement(name);
            }
         }
      } catch (Exception e) {
      }
      setSelectedIndex(0);
   }

   private String url(int index) {
      return (folder == null ? "file:///" : folder) + names.elementAt(index);
   }

   public ListItem getItem(int index) {
      return new TextItem((String) names.elementAt(index));
   }

   public int getItemCount() {
      return names.size();
   }

   public String getConfirmLabel() {
      return Texts.choose;
   }

   public void onConfirm() {
      if (getSelectedItem() != null && !names.elementAt(selectedIndex).equals("..")) {
         if (listener != null) {
            listener.setFileName(url(selectedIndex));
         } else {
            folderListener.pathChosen(url(selectedIndex));
         }
         midletDisplay.setCurrent(parent);
      }
   }

   public void __keyPressed(int keyCode) {
      String name = getSelectedItem() == null ? "" : (String) names.elementAt(selectedIndex);
      if (getGameAction(keyCode) == FIRE && name.equals("..")) {
         String up = folder.substring(0, folder.lastIndexOf('/', folder.length() - 2) + 1);
         open(up.equals("file:///") ? null : up);
      } else if (getGameAction(keyCode) == FIRE && name.endsWith("/")) {
         open(url(selectedIndex));
      } else {
         super.__keyPressed(keyCode);
      }
   }

   /**
    * Returns to the parent passed in, not the displayable that setDisplay remembered.
    */
   public void onBack() {
      midletDisplay.setCurrent(parent);
   }

   public void handleCommand(SoftCommand command, Displayable displayable) {
   }
}
