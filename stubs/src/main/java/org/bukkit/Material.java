// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	AIR, INK_SACK, COOKED_FISH, GOLDEN_APPLE, SUGAR
}
