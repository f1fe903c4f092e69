// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Reads only top-level keys, unlike Bukkit, which also resolves dotted paths into nested sections.
 */
public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
