/*
 * Receives the URL of the file that a browser selected.
 */
package unnamed;

public interface FileSelectionListener {
   void setFileName(String url);
}
