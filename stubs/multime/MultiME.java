// Stand-in for the MultiME merging tool's runtime: with one MIDlet running there is nothing to record
// and no global command hook; keys go straight to the target.
package multime;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import multime.misc.PublicKeys;

public class MultiME {
	public static void classLoaded(String name) {
	}

	public static boolean previewCommandAction(Displayable target, Command command, Displayable displayable) {
		return false;
	}

	public static void globalKeyPressed(PublicKeys target, int keyCode) {
		target.__keyPressed(keyCode);
	}

	public static void globalKeyRepeated(PublicKeys target, int keyCode) {
		target.__keyRepeated(keyCode);
	}

	public static void globalKeyReleased(PublicKeys target, int keyCode) {
		target.__keyReleased(keyCode);
	}
}
