/*
 * Registers the /xyz and /coord handlers, then starts an asynchronous repeating task that shows
 * each online player their block coordinates and a 12-hour clock of their world's time on the
 * action bar. The task reads the shared playerList set, which the /xyz handler fills and empties,
 * and skips players in it or without coords.see. The static hex and coords helpers are also used
 * by both command classes to format their messages.
 */
package galvono.chococoords;

import galvono.chococoords.commands.Coord;
import galvono.chococoords.commands.Xyz;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChocoCoords extends JavaPlugin implements Listener {
	/**
	 * Ids of players who switched the HUD off with /xyz. The timer skips them, so an empty set
	 * means everyone with coords.see sees it.
	 */
	public static Set<UUID> playerList = ConcurrentHashMap.newKeySet();

	@Override
	public void onEnable() {
		getCommand("xyz").setExecutor(new Xyz());
		getCommand("coord").setExecutor(new Coord());
		// The bundled default config is written first if none exists, so the update key can be
		// read even on a first start.
		saveDefaultConfig();
		int updateTime = getConfig().getInt("update");
		// The first run is immediate, and the period is update seconds converted to ticks at 20
		// per second, e.g. update 2 repeats every 40 ticks.
		Bukkit.getScheduler().runTaskTimerAsynchronously(this, new Runnable() {
			@Override
			public void run() {
				for (Player p : getServer().getOnlinePlayers()) {
					if (p != null) {
						if (!playerList.contains(p.getUniqueId())) {
							if (p.hasPermission("coords.see")) {
								sendActionBar(p, "");
							}
						}
					}
				}
			}
		}, 0L, updateTime * 20L);
	}

	public void sendActionBar(Player p, String message) {
		// Builds the bar as a bold gold slash, the coordinate block, ten spaces and the clock,
		// then splits the legacy colour codes into chat components.
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR,
				TextComponent.fromLegacyText(hex("&6&l/" + coords(p) + "          " + getTime(p))));
	}

	/**
	 * Rewrites each #RRGGBB token into the &x&R&R&G&G&B&B form before translating & codes, e.g.
	 * #A1B2C3 becomes &x&A&1&B&2&C&3; the matcher is rebuilt after each replace because the string
	 * has changed.
	 */
	public static String hex(String message) {
		Pattern pattern = Pattern.compile("#[a-fA-F0-9]{6}");
		Matcher matcher = pattern.matcher(message);
		while (matcher.find()) {
			String hexCode = message.substring(matcher.start(), matcher.end());

			StringBuilder builder = new StringBuilder();
			for (char c : hexCode.replace('#', 'x').toCharArray()) {
				builder.append("&" + c);
			}

			message = message.replace(hexCode, builder.toString());
			matcher = pattern.matcher(message);
		}
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	/**
	 * Example: world time 13500 gives hour 13, plus 6 is 19, which convert12 maps to 7; the minute
	 * is (675 % 50) * 1.2 = 30, so the result is 07:30 with Night.
	 */
	public String getTime(Player player) {
		// World time 0 corresponds to 06:00
		int hours = getHour(player) + 6;
		int minutes = getMinute(player);
		hours = Math.abs(hours);
		hours = convert12(hours);

		String time = (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "") + minutes;
		return hex("&f" + time + " &e&l" + getDayNight(getHour(player)));
	}

	int getHour(Player player) {
		return (int) player.getWorld().getTime() / 1000;
	}

	/**
	 * Maps 13 to 24 onto 1 to 12 and 25 to 29 onto 1 to 5, so the six-hour shift wraps past
	 * midnight; any other value passes through unchanged.
	 */
	int convert12(int hours) {
		if (hours == 13)
			return 1;
		if (hours == 14)
			return 2;
		if (hours == 15)
			return 3;
		if (hours == 16)
			return 4;
		if (hours == 17)
			return 5;
		if (hours == 18)
			return 6;
		if (hours == 19)
			return 7;
		if (hours == 20)
			return 8;
		if (hours == 21)
			return 9;
		if (hours == 22)
			return 10;
		if (hours == 23)
			return 11;
		if (hours == 24)
			return 12;
		if (hours == 25)
			return 1;
		if (hours == 26)
			return 2;
		if (hours == 27)
			return 3;
		if (hours == 28)
			return 4;
		if (hours == 29)
			return 5;
		return hours;
	}

	/**
	 * Treats 50 seconds (1000 ticks) as one in-game hour and scales the remainder to minutes 0 to
	 * 58, e.g. time 20000 gives 1000 seconds, 1000 % 50 = 0, so minute 0.
	 */
	int getMinute(Player player) {
		int seconds = (int) (player.getWorld().getTime() / 20);
		double mcMinutes = seconds % 50;
		return (int) (mcMinutes * 1.2);
	}

	/**
	 * Takes the raw hour before the six-hour shift: hours 12 through 22 give Night and every other
	 * hour gives Day.
	 */
	String getDayNight(int hours) {
		String dayState = "";
		if (hours < 23 && hours > 11) {
			if (hours >= 12 || hours < 23)
				dayState = "Night";
		} else
			dayState = "Day";
		return dayState;
	}

	/**
	 * Block coordinates are floored, so a position of -0.5 shows as -1.
	 */
	public static String coords(Player player) {
		int x = player.getLocation().getBlockX();
		int y = player.getLocation().getBlockY();
		int z = player.getLocation().getBlockZ();
		return hex("&e&lXYZ:&f " + x + " &f" + y + " &f" + z + "&e&l");
	}

	public void log(String message) {
		Bukkit.getConsoleSender().sendMessage(message);
	}
}
