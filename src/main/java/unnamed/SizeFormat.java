/*
 * Formats a byte count with one truncated decimal, so 1536 gives "1.5 КБ" and 500 gives "500 Б".
 */
package unnamed;

public class SizeFormat {
   public static String formatSize(long size) {
      if (size < 1024) {
         return size + " Б";
      }
      if (size < 1048576) {
         return size / 1024 + "." + size % 1024 * 10 / 1024 + " КБ";
      }
      return size / 1048576 + "." + size % 1048576 * 10 / 1048576 + " МБ";
   }
}
