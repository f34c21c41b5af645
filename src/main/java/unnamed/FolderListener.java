/*
 * Callback receiving the URL string of a chosen path.
 */
package unnamed;

public interface FolderListener {
   void pathChosen(String url);
}
