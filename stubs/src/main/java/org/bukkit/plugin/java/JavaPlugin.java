// Stand-in for a plug-in's base class: its commands, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;

	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (!file.exists())
				Files.copy(defaults, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Rereads the file on every call and sees only top-level keys; Bukkit caches the config and
	 * resolves dotted paths.
	 */
	public Config getConfig() {
		try (Reader reader = new FileReader(new File(dataFolder, "config.yml"))) {
			Map<String, Object> values = new Yaml().load(reader);
			return path -> values.get(path) instanceof Number number ? number.intValue() : 0;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public interface Config {
		int getInt(String path);
	}
}
