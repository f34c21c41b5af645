/*
 * Holds a screen's title text, which forms also use as alert titles.
 */
package unnamed;

public class Header {
   public String title;

   public Header(String title) {
      this.title = title;
   }
}
