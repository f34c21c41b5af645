/*
 * Runs the browser's MIDlet lifecycle. startApp records the instance and display and creates an
 * Engine only on the first start; a resume after pauseApp just clears the pause flag. destroyApp
 * saves settings and record "h1" and cancels the timer when an engine exists.
 */
package unnamed;

import libo.MIDlet;

import multime.FakeDisplay;
import multime.MultiME;

public class Browser extends MIDlet {

	private boolean paused;
	/**
	 * Static, so it outlives individual instances; destroyApp and staticSuperCleaningRoutine reset
	 * it so that a later start builds a new Engine.
	 */
	private static boolean started;

	public static boolean destroyed;
	public static Browser instance;
	public static Engine engine;
	public static FakeDisplay display;

	static {
		MultiME.classLoaded("Browser");
	}

	public void pauseApp() {
		paused = true;
	}

	public static void exit() {
		instance.destroyApp(false);
		instance.notifyDestroyed();
	}

	public void startApp() {
		instance = this;
		display = FakeDisplay.getDisplay(this);
		if(paused) {
			paused = false;
			return;
		}
		if (started) return;
		started = true;
		new Engine();
	}

	public void destroyApp(boolean unconditional) {
		Browser.destroyed = true;
		if(Browser.engine != null) {
			if(Page.busy) Page.state = -1;
			Page.saveSettings(true);
			Page.saveRecord("h1", Engine.recordData);
			if(!Page.timerStopped) {
				Browser.engine.timer.cancel();
			}
		}
		started = false;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("Browser");
	}

	public static void staticSuperCleaningRoutine() {
		started = false;
		destroyed = false;
		instance = null;
		engine = null;
		display = null;
	}

}
