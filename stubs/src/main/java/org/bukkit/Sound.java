// Stand-in for the sounds a player can hear.
package org.bukkit;

public enum Sound {
	ENTITY_ITEM_PICKUP
}
