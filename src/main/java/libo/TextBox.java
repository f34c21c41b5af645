/*
 * Wraps the platform text box with a clipboard-like list of stored strings that all instances
 * share. The static List and every Command are static; the list is filled through MIDlet.loadList,
 * and the commands copy the box text into it, paste a selected entry at the caret, and edit, add
 * or delete entries. The box is always its own platform listener, and setCommandListener only
 * records the application's listener, which receives just the commands no branch here handles.
 * Each change to the list is paired with a MIDlet.storeString or MIDlet.replaceString call.
 */
package libo;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import multime.MultiME;

public class TextBox extends javax.microedition.lcdui.TextBox implements CommandListener {
	/**
	 * Receives only the commands that fall through every branch of commandAction; it stays null
	 * until setCommandListener is called.
	 */
	private CommandListener userListener;

	static {
		MultiME.classLoaded("libo.TextBox");
	}

	/**
	 * Index 0 holds the newest entry, since both copy and add insert at position 0.
	 */
	public static List list = new List("Буфер", List.IMPLICIT);

	private static Command bufferCommand = new Command("Буфер", Command.OK, 1);
	private static Command backCommand = new Command("Назад", Command.BACK, 1);
	private static Command pasteCommand = new Command("Вставить", Command.EXIT, 1);
	private static Command editCommand = new Command("Изменить", Command.OK, 1);
	private static Command saveCommand = new Command("Сохранить", Command.OK, 1);
	private static Command cancelCommand = new Command("Отмена", Command.CANCEL, 1);
	private static Command addItemCommand = new Command("Добавить", Command.OK, 1);
	private static Command copyCommand = new Command("Копировать", Command.OK, 1);
	private static Command deleteCommand = new Command("Удалить", Command.SCREEN, 1);
	private static Command clearCommand = new Command("Очистить", Command.CANCEL, 1);

	public TextBox(String title, String text, int maxSize, int constraints) {
		super(title, text, maxSize, constraints);
		// Calls the superclass directly, because the overridden setCommandListener only records a
		// user listener and would never register this object with the platform.
		super.setCommandListener(this);
		super.addCommand(bufferCommand);
		super.addCommand(copyCommand);
		super.addCommand(clearCommand);
	}

	static {
		// Static initializers run in textual order, so the list and every command already exist
		// when this block runs.
		MIDlet.loadList(list);
		list.addCommand(pasteCommand);
		// Making paste the select command means picking a row in the IMPLICIT list pastes it at
		// once.
		list.setSelectCommand(pasteCommand);
		list.addCommand(deleteCommand);
		list.addCommand(editCommand);
		list.addCommand(backCommand);
	}

	public void setCommandListener(CommandListener l) {
		this.userListener = l;
	}

	public void commandAction(Command command, Displayable displayable) {
		// When the preview call returns true, the command counts as consumed and none of the
		// branches below run.
		if (!multime.MultiME.previewCommandAction(this, command, displayable)) {
			if (command == clearCommand) {
				super.setString("");
				return;
			}
			if (command == bufferCommand) {
				// The list's listener is reassigned to whichever box opened it last, so paste,
				// back and cancel return to that box.
				list.setCommandListener(this);
				MIDlet.display.setCurrent(list);
				return;
			}
			if (command == pasteCommand) {
				if (list.size() > 0 && list.getSelectedIndex() >= 0) {
					try {
						// Exceptions from insert, such as text that would exceed the box's maximum
						// size, are swallowed, and the box is shown again unchanged.
						super.insert(list.getString(list.getSelectedIndex()), super.getCaretPosition());
					} catch (Exception ignored) {
					}
				}
				MIDlet.display.setCurrent(this);
				return;
			}
			if (command == deleteCommand) {
				if (list.size() > 0) {
					int sel = list.getSelectedIndex();
					if (sel >= 0) {
						// Does nothing when no row is selected; otherwise the stored copy is
						// updated before the row is removed.
						MIDlet.replaceString(list.getString(sel), null);
						list.delete(sel);
					}
				}
				return;
			}
			if (command == backCommand) {
				MIDlet.display.setCurrent(this);
				return;
			}
			if (command == copyCommand) {
				String str = this.getString();
				MIDlet.storeString(str);
				// The list is not shown, so the user stays in the text box after copying.
				list.insert(0, str, null);
				return;
			}
			if (command == editCommand) {
				if (list.size() > 0) {
					int sel = list.getSelectedIndex();
					if (sel >= 0) {
						String str = list.getString(sel);
						// The capacity is the entry's length plus 4096; a 10-character entry, for
						// example, allows 4106 characters while editing.
						javax.microedition.lcdui.TextBox editor = new javax.microedition.lcdui.TextBox("Изменить", str, str.length() + 4096, TextField.ANY);
						editor.addCommand(saveCommand);
						editor.addCommand(cancelCommand);
						editor.addCommand(addItemCommand);
						editor.setCommandListener(this);
						MIDlet.display.setCurrent(editor);
					}
				}
				return;
			}
			if (command == saveCommand) {
				// Relies on the selection still being the row that edit opened; when the text is
				// unchanged, nothing is stored.
				int sel = list.getSelectedIndex();
				String str = ((javax.microedition.lcdui.TextBox) displayable).getString();
				String old = list.getString(sel);
				if (!old.equals(str)) {
					MIDlet.replaceString(old, str);
					list.set(sel, str, null);
				}
				MIDlet.display.setCurrent(list);
				return;
			}
			if (command == addItemCommand) {
				// The edited text becomes a new entry at index 0, and the original row is kept.
				String str = ((javax.microedition.lcdui.TextBox) displayable).getString();
				MIDlet.storeString(str);
				list.insert(0, str, null);
				MIDlet.display.setCurrent(list);
				return;
			}
			if (command == cancelCommand) {
				MIDlet.display.setCurrent(list);
				return;
			}
			if (userListener != null) userListener.commandAction(command, displayable);
		}
	}

	// Repeats the static initialization.
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("libo.TextBox");
		// New List and Command objects replace the old ones, in the same order as the static
		// blocks.
		list = new List("Буфер", List.IMPLICIT);
		bufferCommand = new Command("Буфер", Command.OK, 1);
		backCommand = new Command("Назад", Command.BACK, 1);
		pasteCommand = new Command("Вставить", Command.EXIT, 1);
		editCommand = new Command("Изменить", Command.OK, 1);
		saveCommand = new Command("Сохранить", Command.OK, 1);
		cancelCommand = new Command("Отмена", Command.CANCEL, 1);
		addItemCommand = new Command("Добавить", Command.OK, 1);
		copyCommand = new Command("Копировать", Command.OK, 1);
		deleteCommand = new Command("Удалить", Command.SCREEN, 1);
		clearCommand = new Command("Очистить", Command.CANCEL, 1);
		MIDlet.loadList(list);
		list.addCommand(pasteCommand);
		list.setSelectCommand(pasteCommand);
		list.addCommand(deleteCommand);
		list.addCommand(editCommand);
		list.addCommand(backCommand);
	}

	public static void staticSuperCleaningRoutine() {
	}

}
