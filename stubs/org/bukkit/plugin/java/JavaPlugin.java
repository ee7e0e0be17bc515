package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.concurrent.Callable;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit. */
public class JavaPlugin {
	public Path dataFolder;
	FileConfiguration config;
	public Bukkit getServer() { return new Bukkit(); }
	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
	/**
	 * Reads only the saved file, unlike Bukkit, which also attaches the jar's config.yml as
	 * defaults.
	 */
	public void reloadConfig() { config = new FileConfiguration(io(() -> new Yaml().load(Files.readString(file())))); }
	public void saveConfig() { io(() -> Files.writeString(file(), new Yaml().dumpAsMap(config.root()))); }
	public void saveDefaultConfig() { if (Files.notExists(file())) io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(dataFolder).resolve("config.yml"))); }
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	Path file() { return dataFolder.resolve("config.yml"); }
	static <T> T io(Callable<T> job) { try { return job.call(); } catch (Exception e) { throw new RuntimeException(e); } }
}
