/*
 * Greets a player who moves into a world listed under the config's Worlds section, gated by
 * permissions: a chat line, a title and subtitle sent through TitleAPI, and an optional inventory
 * clear. onEnable stores the static instance, writes the default config and registers this class
 * as its own event listener. Every configured text passes through format, which turns & into
 * section-sign color codes and fills %prefix%. The ewm command either lists the help lines from
 * the config or reloads the config.
 */
package es.obratia.enterworldmessage;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EWM extends JavaPlugin implements Listener {

	/**
	 * Set in onEnable, so it stays null until the plugin is enabled.
	 */
	public static EWM plugin;
	
	/**
	 * Del config toma el prefijo
	 */
	public String prefix() {
		return getConfig().getString("Messages.prefix").replaceAll("&","§");
	}
	
	/**
	 * Función basica para traducir los colores
	 * @param str texto con códigos de color y %prefix%
	 */
	public String format(String str) {
		// The & codes are converted first, then %prefix% is filled in with a prefix that prefix()
		// has already converted.
		return str.replaceAll("&","§").replaceAll("%prefix%", prefix());
	}
	
	/**
	 * Pone el plugin en uso
	 */
	public void onEnable() {
		plugin = this;
		// Writes the bundled config.yml only when no file exists, so existing settings are kept.
		saveDefaultConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getConsoleSender().sendMessage(this.prefix() + ChatColor.GREEN + " ENABLED!" + ChatColor.AQUA + " VISIT: WWW.PLUGINSITE.EXAMPLE");
	}
	
	/**
	 * Lo apaga
	 */
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(this.prefix() + ChatColor.RED + " DISABLED!" + ChatColor.AQUA + " VISIT: WWW.PLUGINSITE.EXAMPLE");
		saveDefaultConfig();
	}
	
	/**
	 * Contiene los comandos que se usan en el plugin
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) throws NullPointerException {
        // Any other label does nothing and still falls through to return true.
        if(label.equalsIgnoreCase("ewm") || label.equalsIgnoreCase("enterworldmessage")){
        	if(sender.hasPermission("ewm.command.use")) {
        		// Both a missing subcommand and an unknown one show the help.
        		if(args.length < 1) {
        			showHelpCommand(sender);
        		}else if(args[0].equalsIgnoreCase("reload")) {
        			if(sender.hasPermission("ewm.command.reload")) {
        				// Recreates the file if it was deleted, before reloadConfig reads it from
        				// disk.
        				saveDefaultConfig();
        				this.reloadConfig();
        				sender.sendMessage(format(this.getConfig().getString("Messages.reloaded")));
        			}else {
        				sender.sendMessage(format(getConfig().getString("Messages.noPermission")));
        			}
        		}else {
        			showHelpCommand(sender);
        		}
        	}else {
        		sender.sendMessage(format(getConfig().getString("Messages.noPermission")));
        	}
        }
        // Always true, so Bukkit never prints the command's usage text.
        return true;
    }
	
	/**
	 * Muestra la ayuda del plugin
	 * @param sender quien recibe la ayuda
	 */
	private void showHelpCommand(CommandSender sender) {
		// Each entry is printed through toString, so non-string list items are shown as well.
		List lines = getConfig().getList("Messages.helpCommand");
		for(int x = 0; x<lines.size();x++) {
			sender.sendMessage(format(lines.get(x).toString()));
		}
	}
	
	/**
	 * Función basica para el entrar al mundo
	 * @param event PlayerChangedWorldEvent
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChangeWorld(PlayerChangedWorldEvent event) {
		// Each stays null when its show flag is off and is passed to TitleAPI that way.
		String subtitle = null, title = null;
		// A missing key reads as 0; for example, a value of 1 becomes 20 ticks below.
		int fadein = getConfig().getInt("secondsTitlerFadeIn");
		int fadeout = getConfig().getInt("secondsTitlerFadeOut");
		int stay = getConfig().getInt("secondsTitlerStay");
		Player player = event.getPlayer();
		World enterWorld = player.getWorld();
		ConfigurationSection worlds = getConfig().getConfigurationSection("Worlds");
		// Only the top-level world names are read, and the match is case-sensitive.
		for(String key:worlds.getKeys(false)) {
			if(key.equals(enterWorld.getName())) {
				String enterWorldName = format(getConfig().getString("Worlds." + enterWorld.getName() + ".name"));
				if(player.hasPermission("ewm.world.*") || player.hasPermission("ewm.world."+enterWorld.getName())) {
					if(getConfig().getBoolean("Worlds." + enterWorld.getName() + ".showChatMessage")) {
						// %worldname% is replaced after format, so the world's display name
						// arrives already colored.
						player.sendMessage(format(getConfig().getString("Worlds." + enterWorld.getName() + ".chatMessage")).replaceAll("%worldname%", enterWorldName));
					}
					if(getConfig().getBoolean("Worlds." + enterWorld.getName() + ".showSubtitle")) {
						subtitle = format(getConfig().getString("Worlds." + enterWorld.getName() + ".Titler.subTitle")).replaceAll("%worldname%", enterWorldName);
					}
					if(getConfig().getBoolean("Worlds." + enterWorld.getName() + ".showTitle")) {
						title = format(getConfig().getString("Worlds." + enterWorld.getName() + ".Titler.title")).replaceAll("%worldname%", enterWorldName);
					}
					if(getConfig().getBoolean("Worlds." + enterWorld.getName() + ".clearInventoryOnEnter")) {
						// Clearing needs this extra permission on top of the entry permission
						// checked above.
						if(player.hasPermission("ewm.world.clearinventory.*") || player.hasPermission("ewm.world.clearinventory."+enterWorld.getName())) {
							player.getInventory().clear();
						}
					}
					// Los tiempos del config van en segundos; TitleAPI los espera en ticks
					TitleAPI.sendTitle(player, fadein*20, stay*20, fadeout*20, title, subtitle);
				}
				// Stops at the first matching world; worlds not listed get no message at all.
				return;
			}
		}
	}
}
