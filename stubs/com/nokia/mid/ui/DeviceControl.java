// Stand-in for Nokia's UI API (a device feature): keeps the last backlight level set.
package com.nokia.mid.ui;

public class DeviceControl {
	public static int lights = -1;

	/**
	 * Unlike Nokia's API, ignores number and accepts any level.
	 */
	public static void setLights(int number, int level) {
		lights = level;
	}
}
