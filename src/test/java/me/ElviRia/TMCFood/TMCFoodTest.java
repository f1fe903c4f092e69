package me.ElviRia.TMCFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the plug-in as the server does: loaded from plugin.yml, enabled, then sent commands and clicks. */
public class TMCFoodTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;
	private Plugin plugin;
	private final Player player = new Player("Steve");

	// Starts a new server, after writing config.yml into the data folder when one is given.
	private File start(String config) throws Exception {
		// Must match the name in plugin.yml, since loadPlugin names the data folder after it.
		File file = new File(plugins.getRoot(), "TMCFood/config.yml");
		if(config != null) {
			file.getParentFile().mkdir();
			Files.write(file.toPath(), config.getBytes("UTF-8"));
		}
		server = new Server();
		// Plugin.getServer reads Bukkit's static server, so it has to point at the new one.
		Bukkit.setServer(server);
		plugin = server.getPluginManager().loadPlugin(plugins.getRoot());
		// Runs onEnable; with Enabled: false the plug-in is expected to be off again afterwards.
		server.getPluginManager().enablePlugin(plugin);
		return file;
	}

	private void hold(Material type, int amount, int data) {
		player.setItemInHand(new ItemStack(type, amount, (short) data));
	}

	private void click(Action action) throws Exception {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
	}

	private void eat(int health, int foodLevel) throws Exception {
		player.setHealth(health);
		player.setFoodLevel(foodLevel);
		click(Action.RIGHT_CLICK_BLOCK);
	}

	private void assertPlayer(int health, int foodLevel, Material type, int amount) {
		assertEquals(health, player.getHealth(), 0);
		assertEquals(foodLevel, player.getFoodLevel());
		assertEquals(type, player.getItemInHand().getType());
		assertEquals(amount, player.getItemInHand().getAmount());
	}

	@Test
	public void startWritesTheDefaultConfigAndKeepsAnExistingOne() throws Exception {
		File config = start(null);
		assertTrue(plugin.isEnabled());
		assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("Sugar: 100"));
		Files.write(config.toPath(), "Sugar: 40\n".getBytes("UTF-8"));
		start(null);
		assertEquals(Collections.singletonList("Sugar: 40"), Files.readAllLines(config.toPath()));
	}

	@Test
	public void commandAnswersPlayersOnly() throws Exception {
		start(null);
		List<String> console = new ArrayList<String>();
		server.dispatchCommand(player, "tmcfood");
		server.dispatchCommand(player, "tmcfood help");
		server.dispatchCommand(console::add, "tmcfood");
		assertEquals(Arrays.asList("§aTMCFood §7coded by §aFoodDev", "§cUsage: /tmcfood"), player.getMessages());
		assertTrue(console.isEmpty());
	}

	// From a stack of three: below, at and above the threshold, each for health and food level.
	private void assertHeals(Material type, int data, int threshold, int gain) throws Exception {
		hold(type, 3, data);
		// For data 4 (threshold 15, gain 5), health 14 goes to 19 and food 15 goes to 20: a value
		// below the threshold gains 5, and one at or above it goes to 20.
		eat(threshold - 1, threshold);
		assertPlayer(threshold - 1 + gain, 20, type, 2);
		// Waits out the 20-tick cooldown all foods share, so the next eat counts.
		server.getScheduler().tick(20);
		eat(threshold, threshold + 1);
		assertPlayer(20, 20, type, 1);
		server.getScheduler().tick(20);
		eat(threshold + 1, threshold - 1);
		assertPlayer(20, threshold - 1 + gain, Material.AIR, 1);
		server.getScheduler().tick(20);
	}

	@Test
	public void healingFoodsRaiseHealthAndFoodLevelUpToTheirThreshold() throws Exception {
		start(null);
		hold(Material.INK_SACK, 2, 4);
		eat(10, 17);
		assertPlayer(15, 20, Material.INK_SACK, 1);
		server.getScheduler().tick(20);
		// For each food the threshold plus the gain is 20, so a player one below its threshold
		// ends on 19.
		assertHeals(Material.INK_SACK, 4, 15, 5);
		assertHeals(Material.INK_SACK, 11, 13, 7);
		assertHeals(Material.COOKED_FISH, 0, 12, 8);
		assertHeals(Material.INK_SACK, 14, 19, 1);
	}

	@Test
	public void boneMealRestoresHealthAndFoodLevel() throws Exception {
		start(null);
		hold(Material.INK_SACK, 2, 15);
		// Bone meal raises both to 20, here from 5 and 3, then from 1 and 0.
		eat(5, 3);
		assertPlayer(20, 20, Material.INK_SACK, 1);
		server.getScheduler().tick(20);
		eat(1, 0);
		assertPlayer(20, 20, Material.AIR, 1);
	}

	// From a stack of two: the only effect left is the food's own; the last item waits its cooldown.
	private void assertEffectThenCooldown(Material type, PotionEffectType effectType, int amplifier, int cooldown)
			throws Exception {
		hold(type, 2, 0);
		eat(10, 10);
		assertPlayer(10, 10, type, 1);
		PotionEffect effect = player.getActivePotionEffects().iterator().next();
		assertEquals(1, player.getActivePotionEffects().size());
		assertEquals(Arrays.asList(effectType, 100, amplifier),
				Arrays.asList(effect.getType(), effect.getDuration(), effect.getAmplifier()));
		// Both food cooldowns are longer than the shared 20 ticks; with sugar at 40, an eat at 39
		// ticks is refused and one at 40 goes through.
		server.getScheduler().tick(cooldown - 1);
		eat(10, 10);
		assertPlayer(10, 10, type, 1);
		server.getScheduler().tick(1);
		eat(10, 10);
		assertPlayer(10, 10, Material.AIR, 1);
	}

	@Test
	public void goldenAppleGivesRegenerationAndWaits200Ticks() throws Exception {
		start(null);
		// The helper allows only one effect afterwards, so eating the apple must take this
		// absorption off.
		player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 600, 0));
		assertEffectThenCooldown(Material.GOLDEN_APPLE, PotionEffectType.REGENERATION, 1, 200);
	}

	@Test
	public void sugarGivesSpeedAndWaitsTheConfiguredTicks() throws Exception {
		// Sugar: 40 replaces the default of 100, so the cooldown checked is 40 ticks.
		start("Sugar: 40\nEnabled: true\n");
		assertEffectThenCooldown(Material.SUGAR, PotionEffectType.SPEED, 0, 40);
	}

	@Test
	public void onlyRightClicksWithAFoodEatAndAllFoodsShareTheCooldown() throws Exception {
		start(null);
		hold(Material.INK_SACK, 2, 4);
		player.setHealth(10);
		click(Action.LEFT_CLICK_AIR);
		click(Action.PHYSICAL);
		assertPlayer(10, 20, Material.INK_SACK, 2);
		// Ink sack with data 1 is no food for the plug-in, so the right-click changes nothing.
		hold(Material.INK_SACK, 2, 1);
		click(Action.RIGHT_CLICK_AIR);
		assertPlayer(10, 20, Material.INK_SACK, 2);
		hold(Material.INK_SACK, 2, 4);
		click(Action.RIGHT_CLICK_AIR);
		hold(Material.COOKED_FISH, 1, 0);
		// Refused, as the shared cooldown runs from the ink sack eaten just above; 19 ticks on it
		// still holds, and at 20 the fish is eaten, giving 1 + 8 = 9 for both.
		eat(1, 1);
		server.getScheduler().tick(19);
		eat(1, 1);
		assertPlayer(1, 1, Material.COOKED_FISH, 1);
		server.getScheduler().tick(1);
		eat(1, 1);
		assertPlayer(9, 9, Material.AIR, 1);
	}

	@Test
	public void enabledFalseTurnsThePlugInOff() throws Exception {
		start("Sugar: 100\nEnabled: false\n");
		assertFalse(plugin.isEnabled());
		hold(Material.INK_SACK, 2, 15);
		// Nothing changes and no message is sent, because the stub's callEvent and Command.execute
		// skip a disabled plug-in.
		eat(10, 10);
		assertPlayer(10, 10, Material.INK_SACK, 2);
		assertFalse(server.dispatchCommand(player, "tmcfood"));
		assertTrue(player.getMessages().isEmpty());
	}
}
