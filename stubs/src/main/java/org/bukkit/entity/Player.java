// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Damageable implements CommandSender {
	private final String name;
	private final List<String> messages = new ArrayList<String>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final World world = new World();
	private int foodLevel = 20;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}

	// No client here to resend the inventory to.
	public void updateInventory() {
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Returns a new empty location here, whereas Bukkit's gives where the player stands.
	 */
	public Location getLocation() {
		return new Location();
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/**
	 * Effects never count down or wear off here, unlike on a Bukkit server.
	 */
	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
}
