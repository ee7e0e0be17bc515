package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit. */
public class Player implements CommandSender {
	final String name;
	public boolean op;
	Location location;
	public Player(String name, Location location) { this.name = name; this.location = location; }
	public void sendMessage(String message) { System.out.println(name + " <- " + message); }
	/**
	 * Every permission equals op status, unlike Bukkit, which applies permission defaults.
	 */
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.world; }
	public void teleport(Location to) { System.out.println(name + " at " + (location = to)); }
}
