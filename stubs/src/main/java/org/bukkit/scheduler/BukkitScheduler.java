// Stand-in for the Bukkit server API.
// Its host part is tick(), which stands for the server's clock.
package org.bukkit.scheduler;

import java.util.PriorityQueue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final PriorityQueue<Task> tasks = new PriorityQueue<Task>();
	private long now;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
		tasks.add(new Task(now + delay, ++lastId, runnable));
		return lastId;
	}

	// Advances the clock and runs each task whose delay has passed, in the order they fall due.
	public void tick(int ticks) {
		long end = now + ticks;
		while(!tasks.isEmpty() && tasks.peek().due <= end) {
			Task task = tasks.poll();
			now = task.due;
			task.runnable.run();
		}
		now = end;
	}

	private static class Task implements Comparable<Task> {
		final long due;
		final int id;
		final Runnable runnable;

		Task(long due, int id, Runnable runnable) {
			this.due = due;
			this.id = id;
			this.runnable = runnable;
		}

		public int compareTo(Task other) {
			return due != other.due ? Long.compare(due, other.due) : Integer.compare(id, other.id);
		}
	}
}
