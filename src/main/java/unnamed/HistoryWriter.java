/*
 * Saves chat entries or raw text as .txt files in the configured history folder, optionally
 * passing the content through TextCodec. A single lazily created instance reads Config once when
 * it is made. Each write copies the encodeHistory flag into the encode field first, and
 * formatEntry reads that field, so the flag must be set before formatting. Entries are rendered
 * either as readable lines or as a compact tag form.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import multime.MultiME;

public final class HistoryWriter {
   private static HistoryWriter instance;
   private Config config;
   private boolean encode;
   private FileHandle file;
   private OutputStream out;

   static {
      MultiME.classLoaded("es");
   }

   public static HistoryWriter getInstance() {
      if (instance == null) {
         instance = new HistoryWriter();
      }

      return instance;
   }

   private HistoryWriter() {
      this.config = Config.getInstance();
   }

   /**
    * The file name is the history folder, then FileNames.toFileName(name), then ".txt". A failing
    * write is ignored and the stream is still closed; a failure opening the stream only closes the
    * file.
    */
   public final void writeEntry(Entry entry, boolean xml, String name) {
      this.encode = this.config.encodeHistory;
      byte[] bytes = this.formatEntry(entry, xml).getBytes();
      this.file = FileHandle.open(this.config.historyFolder + FileNames.toFileName(name) + ".txt");

      try {
         this.out = this.file.openOutputStream(0L);

         try {
            this.out.write(bytes);
         } catch (IOException e) {
         }

         this.out.close();
         this.out.flush();
         this.file.close();
      } catch (IOException e) {
         try {
            this.file.close();
         } catch (IOException closeError) {
         }
      }

   }

   /**
    * Same file handling as writeEntry, but the given text is written as is, encoded first when
    * encodeHistory is on.
    */
   public final void writeText(String text, String name) {
      this.encode = this.config.encodeHistory;
      if (this.encode) {
         text = TextCodec.encode(text);
      }

      byte[] bytes = text.getBytes();
      this.file = FileHandle.open(this.config.historyFolder + FileNames.toFileName(name) + ".txt");

      try {
         this.out = this.file.openOutputStream(0L);

         try {
            this.out.write(bytes);
         } catch (IOException e) {
         }

         this.out.close();
         this.out.flush();
         this.file.close();
      } catch (IOException e) {
         try {
            this.file.close();
         } catch (IOException closeError) {
         }
      }

   }

   /**
    * Sender is the account nick for type 1 entries and the entry's own sender otherwise. Plain
    * form looks like "[date] nick:\r\nbody\r\n\r\n", with a subject line inserted when present.
    * Tag form looks like <m><t>2</t><d>date</d><f>nick</f><b>hi</b></m>. When encoding is on, it
    * covers the whole formatted string.
    */
   private String formatEntry(Entry entry, boolean xml) {
      String sender = Client.getInstance().account.nick;
      if (entry.type != 1) {
         sender = entry.sender;
      }

      StringBuffer buffer = new StringBuffer();
      // Types 1 and 2 keep their number, type 10 becomes 3, and any other type writes 0.
      byte typeCode = 0;
      switch(entry.type) {
         case 1:
            typeCode = 1;
            break;
         case 2:
            typeCode = 2;
            break;
         case 10:
            typeCode = 3;
      }

      if (!xml) {
         buffer.append("[").append(entry.getDate()).append("] ").append(sender).append(":").append("\r\n");
         if (entry.subject != null) {
            buffer.append(entry.subject).append("\r\n");
         }

         buffer.append(entry.body).append("\r\n").append("\r\n");
      } else {
         buffer.append("<m>").append("<t>").append(typeCode).append("</t>").append("<d>").append(entry.getDate()).append("</d>").append("<f>").append(escape(sender)).append("</f>");
         if (entry.subject != null) {
            buffer.append("<s>").append(escape(entry.subject)).append("</s>");
         }

         buffer.append("<b>").append(escape(entry.body)).append("</b>").append("</m>").append("\r\n");
      }

      if (this.encode) {
         return TextCodec.encode(buffer.toString());
      } else {
         return buffer.toString();
      }
   }

   /**
    * Replaces &, < and > with entities and copies every other character, so "a<b&c" becomes
    * "a&lt;b&amp;c"; quotes are left unchanged.
    */
   private static String escape(String text) {
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < text.length(); ++i) {
         char c = text.charAt(i);
         if (c == '&') {
            buffer.append("&amp;");
         } else if (c == '<') {
            buffer.append("&lt;");
         } else if (c == '>') {
            buffer.append("&gt;");
         } else {
            buffer.append(c);
         }
      }

      return buffer.toString();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("es");
   }

   /**
    * Drops the shared instance so the next getInstance builds a new one and reads Config again.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
   }
}
