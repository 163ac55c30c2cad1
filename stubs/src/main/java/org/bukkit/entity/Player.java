// Stand-in for a player: prints what it is sent, says, hears and gets on the action bar.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String getName, Location getLocation, List<String> permissions) implements CommandSender {
	public World getWorld() {
		return getLocation.getWorld();
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName.getBytes());
	}

	/**
	 * Only listed nodes count here; Bukkit also applies permission defaults such as op.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		print("message", message);
	}

	public void chat(String message) {
		print("chat", message);
	}

	/**
	 * Location, volume and pitch are ignored here.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound", sound.name());
	}

	public Player spigot() {
		return this;
	}

	public void sendMessage(ChatMessageType type, BaseComponent... components) {
		print(type.name().toLowerCase().replace('_', ' '), TextComponent.toLegacyText(components));
	}

	private void print(String kind, String text) {
		System.out.println(getName + " " + kind + ": " + text);
	}
}
