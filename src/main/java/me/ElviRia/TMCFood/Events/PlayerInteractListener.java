/*
 * Turns right-clicks with certain held items into instant eating: ink sacks with data values 4,
 * 11, 14 and 15, cooked fish, golden apples and sugar. One handler tests the held item against
 * each food in turn. A match heals and feeds the player or gives a potion effect, then takes one
 * item off the stack. Cooldowns live in static collections on Methods, and delayed tasks scheduled
 * under Main.plugin take the player out of them after a set number of ticks. The event itself is
 * never cancelled here.
 */
package me.ElviRia.TMCFood.Events;

import me.ElviRia.TMCFood.Main.Main;
import me.ElviRia.TMCFood.Methods.Methods;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Has no fields; every cooldown it reads or writes is a static collection in Methods, so the state
 * is shared by all calls of the handler.
 */
public class PlayerInteractListener implements Listener {
	
	
	
	
	/**
	 * Runs for every interact event, but each food block acts only on RIGHT_CLICK_AIR or
	 * RIGHT_CLICK_BLOCK. p and player are the same object, and player is used through the
	 * Damageable cast for health reads and writes.
	 */
	@EventHandler
	public void onPlayerInteract(final PlayerInteractEvent event) {
		final Player p = event.getPlayer();
		final Player player = p;
		Action action = event.getAction();
		// One AIR stack is reused to empty the hand when the last item of a stack is eaten.
		ItemStack air = new ItemStack(Material.AIR);
		// Ink sack with data value 4. The blocks below each test the item in hand at that moment.
		// Whichever block runs first puts the player in eatCooldown, and that keeps every later block
		// from running in the same event.
		if(p.getItemInHand().getType() == Material.INK_SACK && p.getItemInHand().getData().getData() == 4) {
			if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {		
				// eatCooldown holds players on the shared cooldown; while a player is in it, every food
				// block below is skipped.
				if(!Methods.eatCooldown.contains(p)) {
					Methods.eatCooldown.add(p);
					// The task runs 20 ticks later on the main thread and takes the player back
					// out of eatCooldown, which is about one second at the normal tick rate; the
					// Runnable captures p, which is why p is final.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {					
						public void run() {
							Methods.eatCooldown.remove(p);
						}
					}, 20);	
					// Only a stack of more than one item is decremented in place; a stack of
					// exactly one is swapped for air, and any other amount falls through to the
					// burp branch.
					if(p.getItemInHand().getAmount() > 1) {
						// Together these three checks give health = min(health + 5, 20). At 15 or
						// more, the first two set 20 and the third then sees 20; below 15, only
						// the third adds 5. For example, health 12 becomes 17 and health 16
						// becomes 20.
						if(((Damageable) player).getHealth() == 15) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() > 15) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() < 15) {
							((Damageable) player).setHealth(((Damageable) player).getHealth() + 5);
						}	
						// Food uses the same cap: food 18 becomes 20 and food 6 becomes 11.
						if(p.getFoodLevel() == 15) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() > 15) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() < 15) {
							p.setFoodLevel(p.getFoodLevel() + 5);
						}									
						// updateInventory resends the inventory so that the client shows the
						// lowered count.
						p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
						p.updateInventory();
					} else if(p.getItemInHand().getAmount() == 1) {
						if(((Damageable) player).getHealth() == 15) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() > 15) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() < 15) {
							((Damageable) player).setHealth(((Damageable) player).getHealth() + 5);
						}	
						if(p.getFoodLevel() == 15) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() > 15) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() < 15) {
							p.setFoodLevel(p.getFoodLevel() + 5);
						}
						// With one item left, the hand is set to air instead of lowering the
						// amount to zero.
						p.setItemInHand(air);
						p.updateInventory();
					} else {
						// Reached only when the amount is zero or less; the player is still put on
						// cooldown but gains no health or food and only hears the burp.
						p.getWorld().playSound(p.getLocation(), Sound.BURP, 1.0F, 1.0F);
					}		
				}
			}
		}	
		// Same pattern as data value 4, with a step of 7 capped at 20: health 10 becomes 17 and
		// health 14 becomes 20.
		if(p.getItemInHand().getType() == Material.INK_SACK && p.getItemInHand().getData().getData() == 11) {
			if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {		
				if(!Methods.eatCooldown.contains(p)) {
					Methods.eatCooldown.add(p);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {					
						public void run() {
							Methods.eatCooldown.remove(p);
						}
					}, 20);	
					if(p.getItemInHand().getAmount() > 1) {
						if(((Damageable) player).getHealth() == 13) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() > 13) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() < 13) {
							((Damageable) player).setHealth(((Damageable) player).getHealth() + 7);
						}	
						if(p.getFoodLevel() == 13) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() > 13) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() < 13) {
							p.setFoodLevel(p.getFoodLevel() + 7);
						}									
						p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
						p.updateInventory();
					} else if(p.getItemInHand().getAmount() == 1) {
						if(((Damageable) player).getHealth() == 13) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() > 13) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() < 13) {
							((Damageable) player).setHealth(((Damageable) player).getHealth() + 7);
						}	
						if(p.getFoodLevel() == 13) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() > 13) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() < 13) {
							p.setFoodLevel(p.getFoodLevel() + 7);
						}
						p.setItemInHand(air);
						p.updateInventory();
					} else {
						p.getWorld().playSound(p.getLocation(), Sound.BURP, 1.0F, 1.0F);
					}		
				}
			}
		}
		// Data value 15 skips the capped arithmetic and sets health and food straight to 20.
		if(p.getItemInHand().getType() == Material.INK_SACK && p.getItemInHand().getData().getData() == 15) {
			if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {		
				if(!Methods.eatCooldown.contains(p)) {
					Methods.eatCooldown.add(p);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {					
						public void run() {
							Methods.eatCooldown.remove(p);
						}
					}, 20);	
					if(p.getItemInHand().getAmount() > 1) {
						p.setHealth(20);
						p.setFoodLevel(20);								
						p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
						p.updateInventory();
					} else if(p.getItemInHand().getAmount() == 1) {
						p.setHealth(20);
						p.setFoodLevel(20);
						p.setItemInHand(air);
						p.updateInventory();
					} else {
						p.getWorld().playSound(p.getLocation(), Sound.BURP, 1.0F, 1.0F);
					}
				}
			}
		}
		// Cooked fish is matched on type alone, with no data check, and restores 8 health and 8
		// food capped at 20: food 5 becomes 13 and food 14 becomes 20.
		if(p.getItemInHand().getType() == Material.COOKED_FISH) {
			if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {		
				if(!Methods.eatCooldown.contains(p)) {
					Methods.eatCooldown.add(p);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {					
						public void run() {
							Methods.eatCooldown.remove(p);
						}
					}, 20);
					
					if(p.getItemInHand().getAmount() > 1) {
						if(((Damageable) player).getHealth() == 12) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() > 12) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() < 12) {
							((Damageable) player).setHealth(((Damageable) player).getHealth() + 8);
						}
						if(p.getFoodLevel() == 12) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() > 12) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() < 12) {
							p.setFoodLevel(p.getFoodLevel() + 8);
						}
						p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
						p.updateInventory();
					} else if(p.getItemInHand().getAmount() == 1) {
						if(((Damageable) player).getHealth() == 12) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() > 12) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() < 12) {
							((Damageable) player).setHealth(((Damageable) player).getHealth() + 8);
						}
						if(p.getFoodLevel() == 12) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() > 12) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() < 12) {
							p.setFoodLevel(p.getFoodLevel() + 8);
						}
						p.setItemInHand(air);
						p.updateInventory();
					} else {
						p.getWorld().playSound(p.getLocation(), Sound.BURP, 1.0F, 1.0F);
					}
				}
			}
		}
		// Data value 14 gives the smallest step, 1 health and 1 food capped at 20: health 10
		// becomes 11 and health 19.5 becomes 20.
		if(p.getItemInHand().getType() == Material.INK_SACK && p.getItemInHand().getData().getData() == 14) {
			if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {		
				if(!Methods.eatCooldown.contains(p)) {
					Methods.eatCooldown.add(p);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {					
						public void run() {
							Methods.eatCooldown.remove(p);
						}
					}, 20);	
					if(p.getItemInHand().getAmount() > 1) {
						if(((Damageable) player).getHealth() == 19) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() > 19) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() < 19) {
							((Damageable) player).setHealth(((Damageable) player).getHealth() + 1);
						}	
						if(p.getFoodLevel() == 19) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() > 19) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() < 19) {
							p.setFoodLevel(p.getFoodLevel() + 1);
						}									
						p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
						p.updateInventory();
					} else if(p.getItemInHand().getAmount() == 1) {
						if(((Damageable) player).getHealth() == 19) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() > 19) {
							((Damageable) player).setHealth(20);
						}
						if(((Damageable) player).getHealth() < 19) {
							((Damageable) player).setHealth(((Damageable) player).getHealth() + 1);
						}	
						if(p.getFoodLevel() == 19) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() > 19) {
							p.setFoodLevel(20);
						}
						if(p.getFoodLevel() < 19) {
							p.setFoodLevel(p.getFoodLevel() + 1);
						}
						p.setItemInHand(air);
						p.updateInventory();
					} else {
						p.getWorld().playSound(p.getLocation(), Sound.BURP, 1.0F, 1.0F);
					}		
				}
			}
		}
		
		// A golden apple gives no health or food directly; its effect comes only from the potions
		// below.
		if(p.getItemInHand().getType() == Material.GOLDEN_APPLE) {
			if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {		
				// Golden apples need both the shared one-second cooldown and their own cooldown in
				// appleCooldown, which lasts 200 ticks.
				if(!Methods.eatCooldown.contains(p) && !Methods.appleCooldown.contains(p)) {
					// Both cooldowns are set before any effect. A second golden apple is refused
					// for 200 ticks, about ten seconds, even after the shared cooldown has ended.
					Methods.eatCooldown.add(p);
					Methods.appleCooldown.add(p);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {					
						public void run() {
							Methods.eatCooldown.remove(p);
						}
					}, 20);	
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {					
						public void run() {
							Methods.appleCooldown.remove(p);
						}
					}, 200);	
					// Any absorption the player already has is removed before regeneration is
					// added.
					p.removePotionEffect(PotionEffectType.ABSORPTION);
					// Regeneration for 100 ticks at amplifier 1, which is level II.
					p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1));
					// This block has no burp branch: an amount of zero or less still grants the
					// effects and sets both cooldowns, but consumes nothing.
					if(p.getItemInHand().getAmount() == 1) {
						p.setItemInHand(air);
						p.updateInventory();
					} else if(p.getItemInHand().getAmount() > 1) {
						p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
						p.updateInventory();
					}	
				}
			}
		}
		
		if(p.getItemInHand().getType() == Material.SUGAR) {
			if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {		
				// Sugar has its own cooldown in sugarCooldown, whose length in ticks comes from
				// Methods.getConfigIntSugar().
				if(!Methods.eatCooldown.contains(p) && !Methods.sugarCooldown.contains(p)) {
					Methods.eatCooldown.add(p);
					Methods.sugarCooldown.add(p);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {					
						public void run() {
							Methods.eatCooldown.remove(p);
						}
					}, 20);	
					// getConfigIntSugar() is called on each eat, so its value at that moment sets
					// how many ticks this delay lasts.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {					
						public void run() {
							Methods.sugarCooldown.remove(p);
						}
					}, Methods.getConfigIntSugar());
					// Speed at amplifier 0, level I, for 100 ticks. It is added before the amount
					// check, so it applies even when the burp branch runs.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 0));
					if(p.getItemInHand().getAmount() == 1) {
						p.setItemInHand(air);
						p.updateInventory();
					} else if(p.getItemInHand().getAmount() > 1) {
						p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
						p.updateInventory();
					} else {
						p.getWorld().playSound(p.getLocation(), Sound.BURP, 1.0F, 1.0F);
					}		
				}
			}
		}
	}

}
