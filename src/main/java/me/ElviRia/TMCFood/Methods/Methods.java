package me.ElviRia.TMCFood.Methods;

import java.util.ArrayList;
import java.util.List;

import me.ElviRia.TMCFood.Main.Main;

import org.bukkit.entity.Player;

public class Methods {
	// Players on the shared, the golden-apple and the sugar cooldown.
	public static List<Player> eatCooldown = new ArrayList<Player>();
	public static List<Player> appleCooldown = new ArrayList<Player>();
	public static List<Player> sugarCooldown = new ArrayList<Player>();

	// Writes the default config.yml into the data folder when it is absent; an existing one is kept.
	public static void createConfig() {
		Main.plugin.saveDefaultConfig();
	}

	// The sugar cooldown in ticks.
	public static int getConfigIntSugar() {
		return Main.plugin.getConfig().getInt("Sugar");
	}

	// Turns the plug-in off when config.yml says Enabled: false.
	public static void disable() {
		if(!Main.plugin.getConfig().getBoolean("Enabled")) {
			Main.plugin.getServer().getPluginManager().disablePlugin(Main.plugin);
		}
	}
}
