// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Damageable {
	private double health = 20;

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Bukkit checks against the entity's max health; here the bound is fixed at 20.
		if(health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, was " + health);
		}
		this.health = health;
	}
}
