/*
 * Keeps the device backlight switched on from a background thread: run loops forever, sleeping
 * five seconds and then calling DeviceControl.setLights(0, 100), and returns as soon as that sleep
 * is interrupted.
 */
package unnamed;

import com.nokia.mid.ui.DeviceControl;

import multime.MultiME;

public final class BacklightKeeper extends Thread {
	static {
		MultiME.classLoaded("au");
	}

	// Switches the backlight on again every five seconds until interrupted.
	@Override public final void run() {
		while (true) {
			try {
				Thread.sleep(5000L);
				DeviceControl.setLights(0, 100);
			}
			catch (InterruptedException e) {
				return;
			}
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("au");
	}

	public static void staticSuperCleaningRoutine() {}
}
