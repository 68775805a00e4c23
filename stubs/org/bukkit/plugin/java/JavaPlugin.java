// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private final Server server = Bukkit.getServer();
	private final File dataFolder = server.dataFolder;
	private FileConfiguration config;

	public Server getServer() {
		return server;
	}
	public File getDataFolder() {
		return dataFolder;
	}
	/**
	 * Reads only the data-folder file, while Bukkit also applies the jar's config.yml as defaults.
	 */
	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
	public void saveConfig() {
		getConfig().save();
	}
	public void onEnable() {
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
