// Stand-in host: starts the plug-in on the stand-in server and shows what it does to a player.
package host;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		PluginManager manager = server.getPluginManager();
		// A server makes its plugins folder before it loads any plug-in.
		File plugins = new File("target/plugins");
		plugins.mkdirs();
		// Bukkit's loadPlugin takes a plug-in jar file; this stub takes the plugins folder and
		// reads plugin.yml from the class path.
		manager.enablePlugin(manager.loadPlugin(plugins));
		Player player = new Player("Steve");
		server.dispatchCommand(player, "tmcfood");
		player.setHealth(10);
		player.setFoodLevel(17);
		player.setItemInHand(new ItemStack(Material.INK_SACK, 2, (short) 4));
		manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		show("after a right-click with 2 ink sacks (data 4)", player);
		server.getScheduler().tick(20);
		player.setItemInHand(new ItemStack(Material.GOLDEN_APPLE));
		manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK));
		show("20 ticks later, after a right-click with 1 golden apple", player);
	}

	private static void show(String when, Player player) {
		System.out.println(player.getName() + " " + when + ": health " + player.getHealth() + ", food level "
				+ player.getFoodLevel() + ", in hand " + player.getItemInHand().getAmount() + " x "
				+ player.getItemInHand().getType());
		for(PotionEffect effect : player.getActivePotionEffects()) {
			System.out.println("  effect " + effect.getType() + ", amplifier " + effect.getAmplifier() + ", "
					+ effect.getDuration() + " ticks");
		}
		System.out.println("  messages " + player.getMessages());
	}
}
