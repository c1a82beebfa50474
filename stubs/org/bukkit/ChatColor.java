package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public enum ChatColor {
	/**
	 * Only three of Bukkit's colours.
	 */
	GREEN, RED, AQUA;

	public String toString() { return "§" + "acb".charAt(ordinal()); }
}
