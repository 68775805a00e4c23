// Stand-in for the Bukkit server API: the host, which loads the plug-in named in plugin.yml and plays its players from console lines.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final Set<String> ops = new HashSet<>(), banned = new HashSet<>();
	public final List<String> console = new ArrayList<>();
	public final File dataFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;
	private final CommandSender consoleSender = new CommandSender() {
		public void sendMessage(String message) {
			console.add(message);
			System.out.println("CONSOLE sees: " + message);
		}
		public boolean hasPermission(String name) {
			return true;
		}
		public String getName() {
			return "CONSOLE";
		}
	};

	public Server(File plugins) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		dataFolder = new File(plugins, (String) description.get("name"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public Player getPlayer(String name) {
		return players.get(name);
	}
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
	/**
	 * Unlike Bukkit, this does not echo to the console and returns no recipient count.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values())
			player.sendMessage(message);
	}
	public void run(String line) {
		String[] words = line.split(" ", 2);
		Player player = players.get(words[0]);
		CommandSender sender = words[0].equals("console") ? consoleSender : player;
		if (words.length < 2)
			return;
		if (words[0].equals("join")) {
			if (banned.contains(words[1])) {
				System.out.println(words[1] + " is banned and may not join");
				return;
			}
			player = new Player(words[1], new Location(world, 0, 64, 0, 0, 0));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("op")) {
			ops.add(words[1]);
		} else if (sender != null && words[1].startsWith("/")) {
			String[] args = words[1].substring(1).split(" ");
			// Only the command's presence in plugin.yml is checked. Any permission or usage entry
			// there is ignored, and a false return always sends "/" plus the label.
			if (!commands.containsKey(args[0]))
				sender.sendMessage("Unknown command.");
			else if (!plugin.onCommand(sender, new Command(args[0]), args[0], Arrays.copyOfRange(args, 1, args.length)))
				sender.sendMessage("/" + args[0]);
		} else if (player == null) {
			System.out.println(words[0] + " is not online");
		} else if (words[1].startsWith("at ")) {
			String[] at = words[1].split(" ");
			player.teleport(new Location(world, Double.parseDouble(at[1]), Double.parseDouble(at[2]), Double.parseDouble(at[3]), 0, 0));
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
			pluginManager.callEvent(event);
			broadcastMessage(String.format(event.getFormat(), player.getName(), words[1]));
		}
	}
	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			System.out.println("> " + line);
			server.run(line);
		}
	}
}
