// Stand-in for a world: its time of day, in ticks.
package org.bukkit;

public class World {
	long time;

	public long getTime() {
		return time;
	}
}
