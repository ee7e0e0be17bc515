package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit. */
public record PlayerJoinEvent(Player getPlayer) {}
