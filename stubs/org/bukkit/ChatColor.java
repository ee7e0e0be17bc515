package org.bukkit;

/** Stand-in for Bukkit. */
public enum ChatColor {
	BLUE('9'), GREEN('a'), RED('c');
	final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
