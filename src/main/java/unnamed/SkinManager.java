/*
 * Keeps a 45-entry colour table that is filled from key=value skin text with hexadecimal values.
 * When the class loads, the defaults are applied first and the stored skin record is laid over
 * them. Each set call changes only the listed indices, so keys missing from a loaded skin keep
 * their previous colours. Applying writes the whole table back to the record and then repaints.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connector;

// The colour table that Skin.color reads; the applied table is kept in a RecordStore.
public class SkinManager {
   /**
    * The first line has no '=', so the table parser skips it; indices not listed stay 0.
    */
   private static final String DEFAULT_SKIN = "xmlSkin\n0=000000\n1=2050A0\n2=FFFFFF\n3=FFFFFF\n4=C8DCF0\n5=EEF2F8\n35=2050A0\n44=A0A0A0";
   public static int[] colors = new int[45];

   static {
      resetToDefault();
      set(new String(Page.loadRecord("skin")));
   }

   public static String serialize() {
      StringBuffer buffer = new StringBuffer("xmlSkin\n");
      for (int i = 0; i < colors.length; i++) {
         // Every index is written in lowercase hex without leading zeros, so 0x2050A0 becomes
         // "2050a0" and parses back to the same value.
         buffer.append(i).append('=').append(Integer.toHexString(colors[i])).append('\n');
      }
      return buffer.toString();
   }

   private static void set(String skin) {
      Hashtable table = ResourceReader.toTable(skin);
      for (Enumeration keys = table.keys(); keys.hasMoreElements();) {
         String key = (String) keys.nextElement();
         // Keys must be decimal indices below 45 and values must be hex; otherwise the exception
         // ends this set call, with the entries already visited, in hashtable order, left applied.
         colors[Integer.parseInt(key)] = Integer.parseInt((String) table.get(key), 16);
      }
   }

   // mode 0: a file URL, 1: a resource path, 2: the skin's text, shown but not stored
   public static void load(String source, int mode) {
      try {
         if (mode == 2) {
            set(source);
            BaseScreen.repaintCurrent();
         } else {
            set(new String(ResourceReader.readAll(mode == 0 ? Connector.openInputStream(source) : SkinManager.class.getResourceAsStream(source)), "UTF-8"));
            applyCurrent();
         }
      } catch (Exception e) {
      }
   }

   public static void resetToDefault() {
      set(DEFAULT_SKIN);
   }

   public static void applyCurrent() {
      Page.saveRecord("skin", serialize().getBytes());
      BaseScreen.repaintCurrent();
   }

   /**
    * Undoes an unstored mode 2 preview: the defaults are applied, then the stored record, then the
    * screen repaints.
    */
   public static void reload() {
      resetToDefault();
      set(new String(Page.loadRecord("skin")));
      BaseScreen.repaintCurrent();
   }
}
