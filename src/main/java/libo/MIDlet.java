/*
 * Keeps the clipboard buffer's strings as UTF-8 records in one RecordStore, and each call opens
 * and closes the store on its own. storeString appends a string, loadList lists the strings newest
 * first, and replaceString edits or deletes one by its content. Every failure is swallowed, so
 * callers never see an error.
 */
package libo;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

// The MIDlet of every suite that uses libo.TextBox: it keeps the clipboard buffer in a RecordStore.
public abstract class MIDlet extends javax.microedition.midlet.MIDlet {
	/**
	 * Set by the constructor and static, so the buffer helpers and screens can reach the display
	 * without the MIDlet instance.
	 */
	public static Display display;

	private static final String STORE = "libo.buffer";

	protected MIDlet() {
		display = Display.getDisplay(this);
	}

	public static void loadList(List list) {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			// Walks ids from the highest handed out down to 1, so the newest string is appended
			// first; ids of deleted records throw, and the inner catch skips them.
			for (int id = store.getNextRecordID() - 1; id > 0; id--) {
				try {
					list.append(new String(store.getRecord(id), "UTF-8"), null);
				} catch (Exception deleted) {
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public static void storeString(String text) {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			byte[] data = text.getBytes("UTF-8");
			store.addRecord(data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	// Replaces the first stored copy of old with text; a null text deletes it.
	public static void replaceString(String old, String text) {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			RecordEnumeration records = store.enumerateRecords(null, null, false);
			while (records.hasNextElement()) {
				int id = records.nextRecordId();
				// Compares decoded content, so when there are duplicates only the first match in
				// enumeration order is changed.
				if (old.equals(new String(store.getRecord(id), "UTF-8"))) {
					if (text == null) {
						store.deleteRecord(id);
					} else {
						byte[] data = text.getBytes("UTF-8");
						store.setRecord(id, data, 0, data.length);
					}
					break;
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
