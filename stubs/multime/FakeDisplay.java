// Stand-in for the MultiME merging tool's runtime: one display a MIDlet, handing on to the MIDlet's Display;
// it keeps what the MIDlet last set, as Display shows it only later.
package multime;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class FakeDisplay {
	private static Hashtable displays = new Hashtable();
	private Display display;
	private Displayable current;

	private FakeDisplay(Display display) {
		this.display = display;
	}

	public static FakeDisplay getDisplay(MIDlet midlet) {
		FakeDisplay fake = (FakeDisplay) displays.get(midlet);
		if (fake == null) {
			fake = new FakeDisplay(Display.getDisplay(midlet));
			displays.put(midlet, fake);
		}
		return fake;
	}

	public void setCurrent(Displayable displayable) {
		current = displayable;
		display.setCurrent(displayable);
	}

	// In turn after the changes asked for before.
	public void setCurrent(Alert alert, Displayable next) {
		setCurrent(next);
		display.setCurrent(alert);
	}

	public Displayable getCurrent() {
		return current;
	}
}
