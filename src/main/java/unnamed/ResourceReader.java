/*
 * Reads whole streams into bytes and uses a single-character split to parse UTF-8 text into lines,
 * tab-separated columns and key=value tables.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

// Reads texts: resources of tab-separated columns, "key=value" tables, lines.
public class ResourceReader {
   public Vector[] read(String path, int columns) throws IOException {
      Vector[] result = new Vector[columns];
      for (int i = 0; i < columns; i++) {
         result[i] = new Vector();
      }
      Vector lines = split(new String(readAll(getClass().getResourceAsStream(path)), "UTF-8"), '\n');
      for (int i = 0; i < lines.size(); i++) {
         Vector cells = split(((String) lines.elementAt(i)).trim(), '\t');
         // A line is used only when its cell count equals columns, so every column vector stays
         // the same length; with 2 columns, "a\tb" adds a and b while "a" adds nothing.
         for (int j = 0; j < columns && cells.size() == columns; j++) {
            result[j].addElement(cells.elementAt(j));
         }
      }
      return result;
   }

   public static byte[] readAll(InputStream in) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      // A read of 0 ends the loop just as -1 at end of stream does; the stream is closed after the
      // loop.
      for (int n; (n = in.read(buffer)) > 0;) {
         out.write(buffer, 0, n);
      }
      in.close();
      return out.toByteArray();
   }

   public static Vector split(String text, char separator) {
      Vector parts = new Vector();
      int start = 0;
      // Every separator ends a part, so n separators give n+1 parts; "a,,b," gives a, an empty
      // part, b and another empty part.
      for (int end; (end = text.indexOf(separator, start)) >= 0; start = end + 1) {
         parts.addElement(text.substring(start, end));
      }
      parts.addElement(text.substring(start));
      return parts;
   }

   // The "key=value" lines of a text; other lines are left out.
   public static Hashtable toTable(String text) {
      Hashtable table = new Hashtable();
      Vector lines = split(text, '\n');
      for (int i = 0; i < lines.size(); i++) {
         String line = ((String) lines.elementAt(i)).trim();
         // A key is needed before the first '=', so "=x" and lines without '=' are skipped. The
         // value keeps any later '=', so "a=b=c" maps a to "b=c". A repeated key keeps its last
         // line.
         if (line.indexOf('=') > 0) {
            table.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
         }
      }
      return table;
   }
}
