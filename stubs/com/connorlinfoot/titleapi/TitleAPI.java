package com.connorlinfoot.titleapi;

import java.util.*;
import java.util.stream.Stream;
import org.bukkit.entity.Player;

/** Stand-in for the TitleAPI plugin: prints the title. */
public class TitleAPI {
	/**
	 * Prints to standard output instead of showing anything to the player.
	 */
	public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		List<String> shown = Stream.of(title, subtitle).filter(Objects::nonNull).toList();
		if (!shown.isEmpty()) System.out.printf("[%s title] %s (%d/%d/%d ticks)%n", player.name, String.join(" | ", shown), fadeIn, stay, fadeOut);
	}
}
