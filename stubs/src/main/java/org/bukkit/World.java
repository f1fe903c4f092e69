// Stand-in for the Bukkit server API: only what the plug-in calls.
package org.bukkit;

public class World {
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound: " + sound);
	}
}
