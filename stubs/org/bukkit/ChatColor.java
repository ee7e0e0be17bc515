package org.bukkit;

/** Stand-in for Bukkit. */
public enum ChatColor {
	BLUE, GREEN, RED;
	public String toString() { return "\u00a7" + "9ac".charAt(ordinal()); }
}
