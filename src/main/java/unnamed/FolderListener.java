package unnamed;

public interface FolderListener {
   void exportSkin(String url);
}
