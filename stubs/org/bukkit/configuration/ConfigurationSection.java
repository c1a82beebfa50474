package org.bukkit.configuration;

import java.util.*;

/** Stand-in for Bukkit's ConfigurationSection: a YAML map. */
public record ConfigurationSection(Map<String, Object> map) {
	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) value = value instanceof Map<?, ?> m ? m.get(key) : null;
		return value;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }

	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public List<?> getList(String path) { return (List<?>) get(path); }

	public ConfigurationSection getConfigurationSection(String path) { return new ConfigurationSection((Map) get(path)); }

	/**
	 * Ignores deep and gives only top-level keys, unlike Bukkit's deep mode.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
}
