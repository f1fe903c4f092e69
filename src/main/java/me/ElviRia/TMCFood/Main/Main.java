/*
 * Plugin entry point that, when enabled, publishes itself statically, creates its data folder,
 * runs Methods setup, and wires the tmcfood command and interaction listener.
 */
package me.ElviRia.TMCFood.Main;

import me.ElviRia.TMCFood.Commands.TMCFood;
import me.ElviRia.TMCFood.Events.PlayerInteractListener;
import me.ElviRia.TMCFood.Methods.Methods;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Plugin plugin;

	@Override
	public void onEnable() {
		// Assigned first so code reading Main.plugin during the later setup calls finds this
		// instance.
		plugin = this;

		// Made before Methods.createConfig runs; the result is ignored, so an existing folder is
		// fine.
		getDataFolder().mkdir();
		Methods.createConfig();

		getCommand("tmcfood").setExecutor(new TMCFood());
		getServer().getPluginManager().registerEvents(
				new PlayerInteractListener(), this);

		Methods.disable();
	}
}
