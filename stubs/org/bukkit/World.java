package org.bukkit;

/** Stand-in for Bukkit. */
public class World {
	final String name;
	/**
	 * Every world starts at spawn 0, 64, 0, unlike Bukkit, where the spawn comes from the world's
	 * data.
	 */
	Location spawn = new Location(this, 0, 64, 0);
	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public void setSpawnLocation(int x, int y, int z) { spawn = new Location(this, x, y, z); }
}
