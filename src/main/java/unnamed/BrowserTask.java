/*
 * Runs one background job chosen by the constructor through mode. The Page constructor leaves mode
 * at 0, which opens the page and loads its url; mode -1 saves a file, mode 1 sends an overlay
 * request with s=0, and mode 2 re-sets a text box's string.
 */
package unnamed;

import libo.TextBox;

import multime.MultiME;

public final class BrowserTask extends Thread {

	public int mode;

	public Page owner;

	public String url;

	public Session target;
	public TextBox box;

	static {
		MultiME.classLoaded("C");
	}

	public BrowserTask(Page owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public BrowserTask(Session target, String url) {
		mode = -1;
		this.target = target;
		this.url = url;
	}

	public BrowserTask(Session target) {
		mode = 1;
		this.target = target;
	}

	public BrowserTask(TextBox box) {
		mode = 2;
		this.box = box;
	}

	public final void run() {
		if (mode == 2) {
			// Re-applies the current text to the text box
			box.setString(box.getString());
		} else if (mode == 1) {
			target.client.request("overlay:" + Page.getText(60), target.listener, "s=0");
		} else if (mode == -1) {
			if (FileStore.save(url, target.savePath)) {
				// Only the part after the last '/' is sent, so "a/b/file.zip" gives "file.zip";
				// when there is no slash the index is -1 and the whole url is kept.
				target.client.request("overlay:" + Page.getText(60), target.listener, "s=1&u=" + url.substring(url.lastIndexOf('/') + 1));
			}
			// Cleared whether or not the save succeeded.
			target.saving = false;
		} else {
			Browser.engine.open(owner);
			Browser.engine.loader.load(url);
		}

	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("C");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
