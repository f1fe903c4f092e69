// Stand-in for the Bukkit server API.
// Its host part loads a plug-in from the plugin.yml on the class path and calls events.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<Listener, Plugin>();

	// Creates the main class named in plugin.yml, with its data folder and declared commands.
	@SuppressWarnings("unchecked")
	public Plugin loadPlugin(File pluginsFolder) throws ReflectiveOperationException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Plugin plugin = (Plugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for(String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			plugin.commands.put(name, new Command(plugin));
		}
		plugins.add(plugin);
		return plugin;
	}

	public List<Plugin> getPlugins() {
		return plugins;
	}

	public void enablePlugin(Plugin plugin) {
		plugin.enabled = true;
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.enabled = false;
		listeners.values().removeIf(owner -> owner == plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	// Calls each @EventHandler method that takes the event, of enabled plug-ins only.
	public void callEvent(Object event) throws ReflectiveOperationException {
		for(Map.Entry<Listener, Plugin> entry : new ArrayList<Map.Entry<Listener, Plugin>>(listeners.entrySet())) {
			for(Method method : entry.getKey().getClass().getMethods()) {
				if(entry.getValue().isEnabled() && method.isAnnotationPresent(EventHandler.class)
						&& method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(entry.getKey(), event);
				}
			}
		}
	}
}
