/*
 * Answers the tmcfood command for players: with no arguments it sends a credit line, with any
 * arguments a usage line, and other senders get nothing.
 */
package me.ElviRia.TMCFood.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TMCFood implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (label.equalsIgnoreCase("tmcfood")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length == 0) {
					p.sendMessage("§aTMCFood §7coded by §aFoodDev");
				} else {
					p.sendMessage("§cUsage: /tmcfood");
				}
			}

		}
		// Returning true in every case keeps Bukkit from sending the registered usage text.
		return true;
	}
}
