// Stand-in for the Bukkit server API: only what the plug-in calls.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
}
