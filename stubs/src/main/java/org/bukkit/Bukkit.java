// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/**
	 * Exact names only here; Bukkit also matches name prefixes.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static CommandSender getConsoleSender() {
		return message -> System.out.println("console: " + message);
	}
}
