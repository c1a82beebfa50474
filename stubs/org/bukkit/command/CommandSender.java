package org.bukkit.command;

import java.util.List;

/** Stand-in for Bukkit's CommandSender: the console, or a player. */
public class CommandSender {
	public String name;
	public List<String> permissions;

	/**
	 * Prints instead of sending chat.
	 */
	public void sendMessage(String message) { System.out.println(name == null ? message : "[" + name + "] " + message); }

	public boolean hasPermission(String permission) { return permissions == null || permissions.contains(permission); }
}
