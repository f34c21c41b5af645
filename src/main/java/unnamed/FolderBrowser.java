/*
 * Builds a file browser that passes null as the base constructor's fourth argument and reports
 * through a folder listener set right afterwards.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;

public class FolderBrowser extends FileBrowser {
   public FolderBrowser(String folder, FakeDisplay display, Displayable parent, FolderListener listener, boolean foldersOnly) {
      super(folder, display, parent, null, foldersOnly);
      folderListener = listener;
   }
}
