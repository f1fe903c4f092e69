// Stand-in for the Bukkit server API.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class Command {
	private final Plugin plugin;
	private CommandExecutor executor;

	public Command(Plugin plugin) {
		this.plugin = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// Runs the executor while its plug-in is enabled; false for a disabled plug-in or no executor.
	public boolean execute(CommandSender sender, String label, String[] args) {
		return plugin.isEnabled() && executor != null && executor.onCommand(sender, this, label, args);
	}
}
