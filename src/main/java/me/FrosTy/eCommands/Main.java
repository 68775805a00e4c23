/*
 * Provides a handful of player commands, staff commands and a saved spawn point for a Bukkit
 * server. onEnable registers the plugin as its own listener so onChat and onPlayerJoin receive
 * events, while onCommand handles this plugin's commands by running the command name through a
 * chain of checks, most of which apply only to player senders. The spawn point is shared state:
 * setspawn writes a serialized location under the config key "spawn", and both the spawn command
 * and onPlayerJoin read and deserialize that string. Kick and ban fire an EnforcerEvent carrying
 * the target and a Type value.
 */
package me.FrosTy.eCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{	
	public void onEnable() {
		// Without this registration the @EventHandler methods below never receive chat or join
		// events.
		getServer().getPluginManager().registerEvents(this, this);
	}
	@EventHandler
	public void onChat(final AsyncPlayerChatEvent event) {
        final Player player = event.getPlayer();
        // Only players holding this permission get the custom format; everyone else keeps the
        // server's default chat format.
        if (player.hasPermission("EasYPerms.chat")) {
            // The first %s is filled with the player's display name and the second with the
            // message, giving the name, a gray '>' and the message in white.
            event.setFormat("%s §7> §f%s");
        }
    }
	/**
	 * Each block below tests the sender type and command name on its own. Blocks that do not
	 * return fall through to the later checks, which fail on the name, so control usually ends at
	 * one of the final return statements.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		 if(sender instanceof Player){
		        Player player = (Player) sender;
		        
		        if(cmd.getName().equalsIgnoreCase("feed")) {
		        	// Firing a food change event lets other plugins cancel or alter the new level.
		        	// The resulting level is capped at 20, so an unchanged request for 30 becomes
		        	// 20.
		        	final FoodLevelChangeEvent flce = new FoodLevelChangeEvent(player, 30);
		        	getServer().getPluginManager().callEvent(flce);
		        	if(!flce.isCancelled())
		        		player.setFoodLevel(flce.getFoodLevel() > 20 ? 20 : flce.getFoodLevel());
		        	player.setSaturation(10);
		        	player.setExhaustion(0);
		        	player.sendMessage("§c§lYou have been feed.");
		        }
		    }// Feed Command ^
		 if(sender instanceof Player){
		        Player player = (Player) sender;
		        
		        if(cmd.getName().equalsIgnoreCase("heal")) {
		        	// Sets fixed values: 20 health, 20 food, and zero fire ticks so the player
		        	// stops burning.
		        	player.setHealth(20);
		        	player.setFoodLevel(20);
		        	player.setFireTicks(0);
		        	player.sendMessage("§c§lYou have been healed.");
		        }
		    }// Heal Command ^
		 if(sender instanceof Player){
		        Player player = (Player) sender;
		        
		        if(cmd.getName().equalsIgnoreCase("easy")) {
		        	player.sendMessage("§c§l|-[ §b§lCommands §c§l]-|");
		        	player.sendMessage("§c§l| §b§lEasyperms §7§l | §b§lPlugin Info§c§l|");
		        	player.sendMessage("§c§l| §b§lEnchant §7§l | §b§lEnchant Items§c§l|");
		        	player.sendMessage("§c§l| §b§lEnderchest §7§l | §b§lOpens an Enderchest§c§l|");
		        	player.sendMessage("§c§l| §b§lFeed §7§l | §b§lFeed Yourself§c§l|");
		        	player.sendMessage("§c§l| §b§lHeal §7§l | §b§lHeal Yourself§c§l|");
		        	player.sendMessage("§c§l|-[ §b§lType /easy2 For More Help §c§l]-|");
		        }
		    }// Help Command ^
		 if(sender instanceof Player){
		        Player player = (Player) sender;
		        
		        if(cmd.getName().equalsIgnoreCase("easy2")) {
		        	player.sendMessage("§c§l|-[ §b§lCommands §c§l]-|");
		        	player.sendMessage("§c§l| §b§lKick §7§l | §b§lKick a Player§c§l|");
		        	player.sendMessage("§c§l| §b§lBan §7§l | §b§lBan a Player§c§l|");
		        	player.sendMessage("§c§l| §b§lCraft §7§l | §b§lOpens a Workbench§c§l|");
		        	player.sendMessage("§c§l| §b§lTp §7§l | §b§lTeleport to a Player§c§l|");
		        	player.sendMessage("§c§l| §b§lSpawn §7§l | §b§lTeleport to the Spawn§c§l|");
		        	player.sendMessage("§c§l|-[ §b§lType /easy3 For More Help §c§l]-|");
		        }
		    }// Help Command2 ^
		 if(sender instanceof Player){
		        Player player = (Player) sender;
		        
		        if(cmd.getName().equalsIgnoreCase("easy3")) {
		        	player.sendMessage("§c§l|-[ §b§lCommands §c§l]-|");
		        	player.sendMessage("§c§l| §b§lSetspawn §7§l| §b§lSet the Spawn§c§l|");
		        	player.sendMessage("§c§l| §b§lC §7§l | §b§l Changes Gamemode to Creative§c§l|");
		        	player.sendMessage("§c§l| §b§lS §7§l | §b§l Changes Gamemode to Survival§c§l|");
		        	player.sendMessage("§c§l| §b§lA §7§l | §b§l Changes Gamemode to Adventure§c§l|");
		        	player.sendMessage("§c§l|-[ §b§lThank you for using EasYPerms V1.6 §c§l]-|");
		        }
		    }// Help Command3 ^
		 if(sender instanceof Player){
		        Player player = (Player) sender;
		        
		        // Switches only from survival or adventure; a player already in creative gets no
		        // change and no message. The s and a commands follow the same pattern for their
		        // target modes.
		        if(cmd.getName().equalsIgnoreCase("c")) {
		        	if (player.getGameMode().equals(GameMode.SURVIVAL)) {
		                    player.setGameMode(GameMode.CREATIVE);
		                    player.sendMessage("§7§lYou have successfully changed your gamemode to §c§lCreative");
		                } else if (player.getGameMode().equals(GameMode.ADVENTURE)) {
		                    player.setGameMode(GameMode.CREATIVE);
		                    player.sendMessage("§7§lYou have successfully changed your gamemode to §c§lCreative");
		                    return true;
		        	}
		        }
		 }// Gamemode Creative ^
		 if(sender instanceof Player){
		        Player player = (Player) sender;
		        
		        if(cmd.getName().equalsIgnoreCase("s")) {
		        	if (player.getGameMode().equals(GameMode.CREATIVE)) {
		                    player.setGameMode(GameMode.SURVIVAL);
		                    player.sendMessage("§7§lYou have successfully changed your gamemode to §e§lSurvival");
		                } else if (player.getGameMode().equals(GameMode.ADVENTURE)) {
		                    player.setGameMode(GameMode.SURVIVAL);
		                    player.sendMessage("§7§lYou have successfully changed your gamemode to §e§lSurvival");
		                    return true;
		        	}
		        }
		 }// Gamemode Survival ^
		if(sender instanceof Player){
		        Player player = (Player) sender;
		        
		        if(cmd.getName().equalsIgnoreCase("a")) {
		        	if (player.getGameMode().equals(GameMode.SURVIVAL)) {
		                    player.setGameMode(GameMode.ADVENTURE);
		                    player.sendMessage("§7§lYou have successfully changed your gamemode to §a§lAdventure");
		                } else if (player.getGameMode().equals(GameMode.CREATIVE)) {
		                    player.setGameMode(GameMode.ADVENTURE);
		                    player.sendMessage("§7§lYou have successfully changed your gamemode to §a§lAdventure");
		                    return true;
		        	}
		        }
		 }// Gamemode Adventure ^
		 if(sender instanceof Player){
		        Player player = (Player) sender;
		        
		        if(cmd.getName().equalsIgnoreCase("craft")) {
		           // Passing null uses the player's own location, and true opens the workbench
		           // even without a crafting table block there.
		           player.openWorkbench(null, true);
		           player.sendMessage("§c§lYou have opened up a crafting table.");
		        }
		 }// Craft ^
		 if(sender instanceof Player){
			 Player player = (Player) sender;
			 
			 if(cmd.getName().equalsIgnoreCase("enchant")) {
				 // Same approach as craft: null location and forced open, so no enchanting table
				 // block is needed.
				 player.openEnchanting(null, true);
				 player.sendMessage("§c§lYou have opened up a enchant table");
			 }
		 }// Enchant ^
		 if(sender instanceof Player){
			 Player player = (Player) sender;
			 
			 if(cmd.getName().equalsIgnoreCase("enderchest")) {
				 // Opens the player's own ender chest inventory, so items moved here stay in that
				 // ender chest.
				 player.openInventory(player.getEnderChest());
				 player.sendMessage("§c§lYou have opened your enderchest");
			 }
		 }// Enderchest ^
		 
		 	// Runs for any sender, including the console, unlike the player-only commands above
		 	// it.
		 	if(cmd.getName().equalsIgnoreCase("easyperms")) {
		 	  sender.sendMessage("§a§l------------[ §7§lEasY Perms v1.6 §a§l ]------------");
		 	  sender.sendMessage("§7§lPlugin Developed By §c§lSample_Author§7§l!");
		 	  sender.sendMessage("§a§l-----------------------------------------------");
		 	  return true;
		 	}
		 	  // The remaining commands all run inside this player-only block; other senders skip
		 	  // to the final return false.
		 	  if (sender instanceof Player){
		          Player commander = (Player) sender;
		          String commanderName = commander.getName();
		          
		          // With no arguments the tp block is skipped and the method returns false at the
		          // end, letting Bukkit show the usage text.
		          if(cmd.getName().equalsIgnoreCase("tp") && args.length != 0) {
		          
		          if (args.length == 1) {
		                  // A null result means no online player matched the name, so the sender
		                  // is told and the command ends.
		                  Player target = Bukkit.getServer().getPlayer(args[0]);
		                  if(target == null) {
		                      sender.sendMessage("§c§lCould not find player " + args[0] + "!");
		                      return true;
		                  }
		                  String targetname = target.getName();
		                  Location tl = target.getLocation();

		                  commander.teleport(tl);
		                  commander.sendMessage("§c§lYou Have Teleported To " + targetname);
		                  target.sendMessage(commanderName + " §a§lHas Teleported To You");

		                }
		                else if (args.length == 2) {
		                  // Two arguments move the first named player to the second. Both are
		                  // messaged, but the sender gets no confirmation unless they are one of
		                  // them. Three or more arguments do nothing.
		                  Player from = Bukkit.getServer().getPlayer(args[0]);
		                  if(from == null) {
		                      sender.sendMessage("§c§lCould not find player " + args[0] + "!");
		                      return true;
		                  }
		                  String fn = from.getName();
		                  Player to = Bukkit.getServer().getPlayer(args[1]);
		                  if(to == null) {
		                      sender.sendMessage("§c§lCould not find player " + args[1] + "!");
		                      return true;
		                  }
		                  String tn = to.getName();
		                  Location tl = to.getLocation();
		                  from.teleport(tl);
		                  from.sendMessage(commanderName + " §a§lHas Teleported You To " + tn);
		                  to.sendMessage(commanderName + " §c§lHas Teleported " + fn +" §c§lTo You");
		                }
		          }
		          	// Runs for any player sender; the only check is that a name was given and
		          	// matches an online player.
		          	if(cmd.getName().equalsIgnoreCase("kick")) {
		                if(args.length == 0) {
		                    sender.sendMessage("§c§lPlease specify a player!");
		                    return true;
		                }
		                Player target = Bukkit.getServer().getPlayer(args[0]);
		                if(target == null) {
		                    sender.sendMessage(ChatColor.RED + "§c§lCould not find player " + args[0] + "§c§!");
		                    return true;
		                }
		                // The player is disconnected first; the event and broadcast afterwards
		                // still use the target object and its name.
		                target.kickPlayer("§c§lYou have been kicked!");
		                Bukkit.getServer().getPluginManager().callEvent(new EnforcerEvent(target, Type.KICK));
		                Bukkit.getServer().broadcastMessage("§c§lPlayer " + target.getName() + " §c§lhas been kicked by " + sender.getName() + "§c§l!");
		                
		            }// Kick Command ^
		          	 if(cmd.getName().equalsIgnoreCase("ban")) {
		          		 		if(args.length == 0) {
		          		 			sender.sendMessage("§c§lPlease specify a player!");
		          		 			return true;
		          		 		}
		          		 		Player target = Bukkit.getServer().getPlayer(args[0]);
		          		 		if(target == null) {
		          		 			sender.sendMessage("§c§lCould not find player " + args[0] + "!");
		          		 			return true;
		          		 		}
		          		 		target.kickPlayer("§c§lYou have been banned!");
		          		 		// The ban flag is set after the kick, so the player is already
		          		 		// offline when it takes effect.
		          		 		target.setBanned(true);
		          		 		Bukkit.getServer().getPluginManager().callEvent(new EnforcerEvent(target, Type.BAN));
		          		 		Bukkit.getServer().broadcastMessage("§c§lPlayer " + target.getName() + " has been banned by " + sender.getName() + "!");
		          		 		// saveConfig writes into the data folder, so the folder is created
		          		 		// first if it does not exist yet.
		          		 		if(!getDataFolder().exists())
		          		 			getDataFolder().mkdirs();
		          		 		saveConfig();	
		          		 		Bukkit.getPluginManager().registerEvents(this, this);
		                
		                
		          	 }// Ban Command ^	
		          	 if(!(sender instanceof Player)) {
		          		 		sender.sendMessage("§c§lYou are not a player!");
		          		 		return false;
		          	 }
		          		 		if(cmd.getName().equalsIgnoreCase("spawn")) {
		          		 			// Unlike kick and ban, spawn and setspawn check a permission
		          		 			// before doing anything.
		          		 			if(!sender.hasPermission("EasYPerms.spawn")) {
		          		 				sender.sendMessage("§a§lYou don't have permission to do that!");
		          		 				return true;
		          		 			}
		          		 			// Without a prior setspawn there is no stored string to
		          		 			// deserialize, so the command stops here.
		          		 			if(!getConfig().isSet("spawn")) {
		          		 				sender.sendMessage("§a§lSpawn is not set!");
		          		 				return true;
		          		 			}
		          		 			// Reads back the same string format that setspawn stores under
		          		 			// the "spawn" key.
		          		 			Location spawn = LocationSerializer.deserialize(getConfig().getString("spawn"));
		          		 			commander.teleport(spawn);
		          		 			commander.sendMessage("§a§lWelcome to the §7§lSpawn!");
		          		 			return true;
		          		 			
		          		 		}// Spawn Command ^
		          		 		if(cmd.getName().equalsIgnoreCase("setspawn")) {
		          		 			if(!sender.hasPermission("EasYPerms.setspawn")) {
		          		 				sender.sendMessage("§a§lYou don't have permission to do that!");
		          		 				return true;
		          		 			}
		          		 			// Stores the player's current location as a string under the
		          		 			// key that the spawn command and onPlayerJoin read, and saves
		          		 			// it to disk so it survives restarts.
		          		 			getConfig().set("spawn", LocationSerializer.serialize(commander.getLocation()));
		          		 			saveConfig();
		          		 			sender.sendMessage("§a§lSpawn set!");
		          		 			return true;
		          		 		}

		                
		                // Returns false only for tp with no arguments, e.g. "/tp" alone; any other
		                // player command reaching this line returns true.
		                return !cmd.getName().equalsIgnoreCase("tp") || args.length != 0;
		            }
		            // Reached only by non-player senders for commands other than easyperms, so
		            // Bukkit treats the command as failed.
		            return false;
}// Commands ^
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		// Every joining player is sent to the stored spawn when one is set; otherwise the join is
		// left alone.
		if(getConfig().isSet("spawn")) {
			Location spawn = LocationSerializer.deserialize(getConfig().getString("spawn"));
			event.getPlayer().teleport(spawn);
		}
	}// Spawn ^
}
