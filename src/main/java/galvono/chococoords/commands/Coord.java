/*
 * Handles /coord: with no argument, a player holding coords.use says their coordinates in public
 * chat; with a player name and coords.share, the coordinates go privately to that online player,
 * both hear a pickup sound, and a name with no online match gets a notice instead.
 */
package galvono.chococoords.commands;

import galvono.chococoords.ChocoCoords;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Coord implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// A null first argument is treated the same as no argument.
			if (args.length < 1 || args[0] == null) {
				if (player.hasPermission("coords.use")) {
					player.chat(ChocoCoords.hex("&6" + player.getName() + " " + ChocoCoords.coords(player)));
					return false;
				}
			} else {
				if (player.hasPermission("coords.share")) {
					// Bukkit.getPlayer returns null when no online player matches, which selects
					// the not-online branch.
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						player.sendMessage(ChocoCoords.hex("&8[&a&l!&8] &fYour coords are sent to " + target.getName()));
						target.sendMessage(ChocoCoords
								.hex("&8[&a&l!&8] &6" + player.getName() + " &7sent " + ChocoCoords.coords(player)));
						sendDing(player, Sound.ENTITY_ITEM_PICKUP);
						sendDing(target, Sound.ENTITY_ITEM_PICKUP);
					} else {
						player.sendMessage(ChocoCoords.hex("&8[&c&l!&8] &7Player is not online"));
					}
					return false;
				}
			}
		} else {
			return false;
		}
		// Reached only by a player lacking the permission for the branch their arguments chose.
		return true;
	}

	public void sendDing(Player p, Sound sound) {
		p.playSound(p.getLocation(), sound, 1.0f, 1.0f);
	}
}
