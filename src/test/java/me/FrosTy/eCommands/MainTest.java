/*
 * Drives the plug-in through the stub Server's console lines and checks, for each command, the
 * messages players receive and how their state changes. Each test starts a fresh Server over a
 * JUnit temporary plugins folder, with Steve joined as op and Alex joined as a non-op. The last
 * helper reads the final message a player received.
 */
package me.FrosTy.eCommands;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	File plugins;
	Server server;
	Player steve, alex;

	@BeforeEach
	void start() throws Exception {
		// Building the Server loads plugin.yml and enables the plug-in with its data folder inside
		// the per-test temp directory, so no saved config carries over between tests.
		server = new Server(plugins);
		server.run("join Steve");
		// Only Steve is op, and the stub's hasPermission checks op status, so Alex is the sender
		// refused in spawnErrors.
		server.run("op Steve");
		server.run("join Alex");
		steve = server.getPlayer("Steve");
		alex = server.getPlayer("Alex");
	}
	static String last(Player player) {
		// Throws if the player has received no message yet.
		return player.received.get(player.received.size() - 1);
	}
	@Test
	void chat() {
		server.run("Steve hello");
		// Steve's line gets the plug-in's format, while Alex's keeps the stub default "<%1$s>
		// %2$s".
		assertEquals("Steve §7> §fhello", last(alex));
		server.run("Alex hi");
		assertEquals("<Alex> hi", last(steve));
	}
	@Test
	void feedAndHeal() {
		alex.setFoodLevel(3);
		alex.setExhaustion(2);
		server.run("Alex /feed");
		assertEquals(20, alex.getFoodLevel());
		// The stub starts saturation at 5, so 10 shows that /feed set it.
		assertEquals(10, alex.getSaturation());
		assertEquals(0, alex.getExhaustion());
		alex.setFoodLevel(3);
		alex.setHealth(4);
		alex.setFireTicks(60);
		server.run("Alex /heal");
		assertEquals(20, alex.getHealth());
		assertEquals(20, alex.getFoodLevel());
		assertEquals(0, alex.getFireTicks());
	}
	@Test
	void helpPages() {
		String[][] pages = {
			{"easy", "§c§l|-[ §b§lCommands §c§l]-|", "§c§l|-[ §b§lType /easy2 For More Help §c§l]-|"},
			{"easy2", "§c§l|-[ §b§lCommands §c§l]-|", "§c§l|-[ §b§lType /easy3 For More Help §c§l]-|"},
			{"easy3", "§c§l|-[ §b§lCommands §c§l]-|", "§c§l|-[ §b§lThank you for using EasYPerms V1.6 §c§l]-|"},
			{"easyperms", "§a§l------------[ §7§lEasY Perms v1.6 §a§l ]------------", "§a§l-----------------------------------------------"}};
		// Each row holds the command, its expected first line and its expected last line.
		for (String[] page : pages) {
			steve.received.clear();
			server.run("Steve /" + page[0]);
			assertEquals(page[1], steve.received.get(0));
			assertEquals(page[2], last(steve));
		}
		server.run("console /easyperms");
		// Index 2 is the third console message, which must be the closing line of /easyperms.
		assertEquals(pages[3][2], server.console.get(2));
	}
	@Test
	void gameModes() {
		// The order covers all six changes between the three modes, starting from survival.
		String[] commands = {"c", "a", "s", "a", "c", "s"};
		GameMode[] modes = {GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SURVIVAL, GameMode.ADVENTURE, GameMode.CREATIVE, GameMode.SURVIVAL};
		for (int i = 0; i < commands.length; i++) {
			server.run("Steve /" + commands[i]);
			assertEquals(modes[i], steve.getGameMode());
		}
	}
	@Test
	void inventories() {
		server.run("Steve /craft");
		assertEquals("workbench", steve.getOpenInventory().toString());
		server.run("Steve /enchant");
		assertEquals("enchanting table", steve.getOpenInventory().toString());
		server.run("Steve /enderchest");
		assertSame(steve.getEnderChest(), steve.getOpenInventory());
	}
	@Test
	void teleport() {
		server.run("Alex at 10 70 -5");
		server.run("Steve /tp Alex");
		// assertSame requires Alex's own Location object, not an equal copy.
		assertSame(alex.getLocation(), steve.getLocation());
		server.run("Alex at 1 2 3");
		// With two names, the first player moves to the second, so Alex goes back to Steve at 10
		// 70 -5.
		server.run("Steve /tp Alex Steve");
		assertSame(steve.getLocation(), alex.getLocation());
		assertEquals("world 10.0 70.0 -5.0", alex.getLocation().toString());
	}
	@Test
	void kickAndBan() {
		List<EnforcerEvent> events = new ArrayList<>();
		// The stub PluginManager ignores the plugin argument, so null is passed.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onEnforce(EnforcerEvent event) {
				events.add(event);
			}
		}, null);
		server.run("Steve /kick Alex");
		// Kicking removes the player from the server's map, so the lookup gives null.
		assertNull(server.getPlayer("Alex"));
		assertEquals("§c§lPlayer Alex §c§lhas been kicked by Steve§c§l!", last(steve));
		server.run("join Alex");
		// A rejoin builds a new Player object, and the ban event must carry that one.
		Player again = server.getPlayer("Alex");
		server.run("Steve /ban Alex");
		// The join is refused because the ban added the name to the server's banned set.
		server.run("join Alex");
		assertNull(server.getPlayer("Alex"));
		assertEquals(2, events.size());
		assertSame(alex, events.get(0).getPlayer());
		assertEquals(Type.KICK, events.get(0).getType());
		assertSame(again, events.get(1).getPlayer());
		assertEquals(Type.BAN, events.get(1).getType());
	}
	@Test
	void spawn() throws Exception {
		server.run("Steve at 10 70 -5");
		server.run("Steve /setspawn");
		server.run("Steve at 1 2 3");
		server.run("Steve /spawn");
		assertEquals("world 10.0 70.0 -5.0", steve.getLocation().toString());
		server.run("join Bob");
		assertEquals("world 10.0 70.0 -5.0", server.getPlayer("Bob").getLocation().toString());
		// A second Server over the same folder rereads config.yml, so the spawn must have been
		// saved to disk.
		server = new Server(plugins);
		server.run("join Steve");
		assertEquals("world 10.0 70.0 -5.0", server.getPlayer("Steve").getLocation().toString());
	}
	@Test
	void unknownNames() {
		for (String command : new String[] {"tp Nobody", "tp Alex Nobody", "tp Nobody Alex", "kick Nobody", "ban Nobody"}) {
			server.run("Steve /" + command);
			// The command is passed as the failure message, so a failing case names itself.
			assertTrue(last(steve).contains("Could not find player Nobody"), command);
		}
		// Failed kick and ban attempts must leave Alex online.
		assertNotNull(server.getPlayer("Alex"));
	}
	@Test
	void noName() {
		server.run("Steve /kick");
		assertEquals("§c§lPlease specify a player!", last(steve));
		server.run("Steve /ban");
		assertEquals("§c§lPlease specify a player!", last(steve));
	}
	@Test
	void spawnErrors() {
		server.run("Steve /spawn");
		assertEquals("§a§lSpawn is not set!", last(steve));
		server.run("Alex /setspawn");
		assertEquals("§a§lYou don't have permission to do that!", last(alex));
		server.run("Steve /setspawn");
		server.run("Alex /spawn");
		assertEquals("§a§lYou don't have permission to do that!", last(alex));
		// Alex is still at the join location, so the denied /spawn moved nothing.
		assertEquals("world 0.0 64.0 0.0", alex.getLocation().toString());
	}
}
