// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("unchecked")
public abstract class FileConfiguration
{
	protected Map<String, Object> root = new LinkedHashMap<>();

	public abstract void save(File file) throws IOException;

	public abstract void load(File file) throws IOException, InvalidConfigurationException;

	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++)
		{
			if(!(section.get(keys[i]) instanceof Map))
			{
				if(value == null)
				{
					return;
				}
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// Items are stored as a plain map of type and amount, which getItemStack reads back;
		// Bukkit keeps the ItemStack itself and serializes all of its data.
		if(value instanceof ItemStack)
		{
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("type", ((ItemStack) value).getType().name());
			item.put("amount", ((ItemStack) value).getAmount());
			value = item;
		}
		if(value == null)
		{
			section.remove(keys[keys.length - 1]);
		}
		else
		{
			section.put(keys[keys.length - 1], value);
		}
	}

	private Object get(String path)
	{
		Object value = root;
		for(String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path)
	{
		return get(path) != null;
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	public ItemStack getItemStack(String path)
	{
		Object value = get(path);
		if(!(value instanceof Map))
		{
			return null;
		}
		Map<String, Object> item = (Map<String, Object>) value;
		return new ItemStack(Material.valueOf((String) item.get("type")), (Integer) item.get("amount"));
	}
}
