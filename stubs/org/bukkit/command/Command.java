package org.bukkit.command;

/** Stand-in for Bukkit. */
public record Command(String getName) {}
