package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in Minecraft server: enables the plugin and runs console lines. */
public class Bukkit {
	static final List<Listener> listeners = new ArrayList<>();
	static final Map<String, Player> players = new HashMap<>();
	static JavaPlugin plugin;

	public static Bukkit getServer() { return new Bukkit(); }

	public static CommandSender getConsoleSender() { return new CommandSender(); }

	public Bukkit getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored here.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/** Starts a fresh server. */
	public static JavaPlugin enable() throws Exception {
		listeners.clear();
		players.clear();
		Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
		plugin.configFile = Path.of("plugins", yml.get("name"), "config.yml");
		plugin.onEnable();
		return plugin;
	}

	/** Runs one console line. */
	public static void run(String line) throws Exception {
		String[] w = line.split(" ");
		Player player = players.get(w.length > 1 ? w[1] : "");
		switch (w[0]) {
			case "join" -> players.put(w[1], new Player(w[1], new World(w[2]), Arrays.asList(w).subList(3, w.length)));
			case "give" -> player.getInventory().add(w[2]);
			case "tp" -> {
				player.world = new World(w[2]);
				// Every @EventHandler method gets a PlayerChangedWorldEvent whatever its parameter
				// type or priority, unlike Bukkit, which dispatches by event type in priority
				// order.
				for (Listener listener : listeners)
					for (Method method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerChangedWorldEvent(player));
				System.out.println(w[1] + " is in " + w[2] + " holding " + player.getInventory());
			}
			case "as" -> plugin.onCommand(player, new Command(), w[2], Arrays.copyOfRange(w, 3, w.length));
			default -> plugin.onCommand(getConsoleSender(), new Command(), w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}

	public static void main(String[] args) throws Exception {
		enable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) run(in.nextLine());
		plugin.onDisable();
	}
}
