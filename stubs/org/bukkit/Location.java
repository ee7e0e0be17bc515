package org.bukkit;

/** Stand-in for Bukkit. */
public class Location {
	public final World world;
	final double x, y, z;
	float yaw, pitch;
	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	/**
	 * Prints the world name and five space-separated numbers, unlike Bukkit's
	 * Location{world=...,x=...} form.
	 */
	public String toString() { return world.name + " " + x + " " + y + " " + z + " " + yaw + " " + pitch; }
}
