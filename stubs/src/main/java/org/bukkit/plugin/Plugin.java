// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class Plugin {
	final Map<String, Command> commands = new HashMap<String, Command>();
	File dataFolder;
	boolean enabled;
	private FileConfiguration config;

	public void onEnable() {
	}

	public boolean isEnabled() {
		return enabled;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	// Null for a command that plugin.yml does not declare.
	public Command getCommand(String name) {
		return commands.get(name);
	}

	// Copies config.yml from the jar into the data folder when it is absent there.
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if(file.exists()) {
			return;
		}
		try(InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, file.toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// The data folder's config.yml, with the jar's config.yml for the keys it lacks; read once, as a server does.
	public FileConfiguration getConfig() {
		if(config != null) {
			return config;
		}
		Map<String, Object> values = new HashMap<String, Object>();
		File file = new File(dataFolder, "config.yml");
		try(InputStream defaults = getClass().getResourceAsStream("/config.yml");
				InputStream in = file.exists() ? new FileInputStream(file) : null) {
			for(InputStream stream : new InputStream[] {defaults, in}) {
				Map<String, Object> read = stream == null ? null : new Yaml().<Map<String, Object>>load(stream);
				if(read != null) {
					values.putAll(read);
				}
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		config = new FileConfiguration(values);
		return config;
	}
}
