package org.bukkit.command;

/** Stand-in for Bukkit. */
public interface CommandSender {
	void sendMessage(String message);
	/**
	 * Always true here, unlike Bukkit, which checks the sender's real permissions.
	 */
	default boolean hasPermission(String name) { return true; }
}
