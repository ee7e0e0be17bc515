package org.bukkit.configuration.file;

import java.util.Map;

/** Stand-in for Bukkit. */
public record FileConfiguration(Map<String, Map<String, Object>> root) {
	/**
	 * Only two-level paths work, and a missing section throws instead of giving Bukkit's default
	 * value.
	 */
	Object get(String path) { return root.get(path.split("\\.")[0]).get(path.split("\\.")[1]); }
	public void set(String path, Object value) { root.get(path.split("\\.")[0]).put(path.split("\\.")[1], value); }
	public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }
	public int getInt(String path) { return (int) getDouble(path); }
	public boolean getBoolean(String path) { return (Boolean) get(path); }
	public String getString(String path) { return (String) get(path); }
}
