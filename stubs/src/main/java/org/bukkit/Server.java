// Stand-in for a Minecraft server: loads one plug-in, then runs console lines from standard input.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class also loads the plug-in and runs console lines.
 */
public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<>();
	private final World world = new World();

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.console(in.nextLine());
	}

	public Server(File jar) throws Exception {
		Bukkit.server = this;
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.init(this, new File(jar.getAbsoluteFile().getParent(), (String) description.get("name")));
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		String label = words.length > 1 ? words[1].substring(1) : "";
		Command command = commands.get(label);
		try {
			if (words[0].equals("join") && words.length >= 5) {
				players.put(words[1], new Player(words[1], new Location(world, Double.parseDouble(words[2]),
						Double.parseDouble(words[3]), Double.parseDouble(words[4])), Arrays.asList(words).subList(5, words.length)));
			} else if (words[0].equals("time") && words.length == 2) {
				world.time = Long.parseLong(words[1]);
			} else if (words[0].equals("tick") && words.length == 2) {
				for (int i = Integer.parseInt(words[1]); i > 0; i--)
					scheduler.tick();
			} else if (players.containsKey(words[0]) && command != null && words[1].startsWith("/")) {
				command.execute(players.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				throw new IllegalArgumentException();
			}
		} catch (IllegalArgumentException e) {
			System.out.println("Not understood: " + line);
		}
	}
}
