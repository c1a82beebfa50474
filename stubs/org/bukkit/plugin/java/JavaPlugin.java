package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {
	public Path configFile;
	private ConfigurationSection config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(configFile.getParent());
			if (Files.notExists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/**
	 * Unlike Bukkit, reads no defaults from the bundled config.yml and throws if the file is
	 * missing.
	 */
	public void reloadConfig() {
		try {
			config = new ConfigurationSection(new Yaml().load(Files.readString(configFile)));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public ConfigurationSection getConfig() {
		if (config == null) reloadConfig();
		return config;
	}
}
