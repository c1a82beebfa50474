package org.bukkit.entity;

import java.util.*;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player. */
public class Player extends CommandSender {
	public World world;
	/**
	 * A plain list of item names, not a PlayerInventory.
	 */
	private final List<String> inventory = new ArrayList<>();

	public Player(String name, World world, List<String> permissions) { this.name = name; this.world = world; this.permissions = permissions; }

	public World getWorld() { return world; }

	public List<String> getInventory() { return inventory; }
}
