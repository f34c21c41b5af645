/*
 * Keeps each slot's entries in one static Vector, shared by every EntryStore of that slot. The
 * Vector is loaded on first use from the RecordStore named "entries" plus the slot number. add and
 * removeEntry change only memory; save writes the whole list back.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

// The entries of a slot (0 history, 1 templates), newest first, one list a slot kept in a RecordStore.
public class EntryStore {
   private static Vector[] lists = new Vector[2];
   private Vector list;
   private int slot;

   public EntryStore(int slot) {
      this.slot = slot;
      list = list(slot);
   }

   private static Vector list(int slot) {
      if (lists[slot] == null) {
         lists[slot] = new Vector();
         try {
            RecordStore store = RecordStore.openRecordStore("entries" + slot, true);
            // Reads records in id order; since save writes the newest first, the list comes back
            // newest first. A failing read, such as a deleted id, stops loading and keeps the
            // entries read so far.
            for (int id = 1; id < store.getNextRecordID(); id++) {
               DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
               Entry entry = new Entry(in.readInt(), in.readUTF(), in.readUTF(), in.readUTF());
               entry.time = in.readLong();
               lists[slot].addElement(entry);
            }
            store.closeRecordStore();
         } catch (Exception e) {
         }
      }
      return lists[slot];
   }

   public static void add(Entry entry, int slot) {
      list(slot).insertElementAt(entry, 0);
   }

   public Entry getEntry(int index) {
      return (Entry) list.elementAt(index);
   }

   public void removeEntry(int index) {
      list.removeElementAt(index);
   }

   public int size() {
      return list.size();
   }

   /**
    * Deletes and recreates the store so record ids start again at 1 and follow list order. A null
    * subject or body is saved as an empty string and loads back as "".
    */
   public void save() {
      try {
         RecordStore.deleteRecordStore("entries" + slot);
      } catch (Exception e) {
      }
      try {
         RecordStore store = RecordStore.openRecordStore("entries" + slot, true);
         for (int i = 0; i < list.size(); i++) {
            Entry entry = getEntry(i);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(entry.type);
            out.writeUTF(entry.sender);
            out.writeUTF(entry.subject == null ? "" : entry.subject);
            out.writeUTF(entry.body == null ? "" : entry.body);
            out.writeLong(entry.time);
            store.addRecord(bytes.toByteArray(), 0, bytes.size());
         }
         store.closeRecordStore();
      } catch (Exception e) {
      }
   }
}
