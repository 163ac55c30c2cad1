/*
 * Handles /xyz, letting a player with coords.xyz toggle their own action-bar HUD by adding or
 * removing their id in ChocoCoords.playerList.
 */
package galvono.chococoords.commands;

import galvono.chococoords.ChocoCoords;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Xyz implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("coords.xyz")) {
				// Being in the set means the HUD is off, so a present id is removed to switch it
				// back on.
				if (ChocoCoords.playerList.contains(player.getUniqueId())) {
					player.sendMessage(ChocoCoords.hex("&8[&c&l!&r&8] &fHUD &aEnabled"));
					ChocoCoords.playerList.remove(player.getUniqueId());
				} else {
					ChocoCoords.playerList.add(player.getUniqueId());
					player.sendMessage(ChocoCoords.hex("&8[&c&l!&r&8] &fHUD &cDisabled"));
				}
			} else {
				// Without coords.xyz nothing changes and no message is sent.
				return true;
			}
		} else {
			return false;
		}
		return false;
	}
}
