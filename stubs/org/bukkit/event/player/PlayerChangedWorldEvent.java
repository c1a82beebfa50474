package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerChangedWorldEvent. */
public record PlayerChangedWorldEvent(Player getPlayer) {}
