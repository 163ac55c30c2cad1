// Stand-in for the server's scheduler: timers fall due as server ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Timer> timers = new ArrayList<>();
	private long tick;

	private record Timer(Runnable task, long first, long period) {
	}

	/**
	 * Runs on the ticking thread here, not asynchronously as in Bukkit.
	 */
	public void runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
		timers.add(new Timer(task, tick + Math.max(delay, 1), Math.max(period, 1)));
	}

	public void tick() {
		tick++;
		for (Timer timer : timers) {
			if (tick >= timer.first && (tick - timer.first) % timer.period == 0)
				timer.task.run();
		}
	}
}
