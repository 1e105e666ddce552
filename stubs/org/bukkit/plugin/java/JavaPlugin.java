// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private String name;
	private File dataFolder;

	@SuppressWarnings("unchecked")
	public void init(Map<String, Object> description, File pluginsFolder)
	{
		name = (String) description.get("name");
		dataFolder = new File(pluginsFolder, name);
		for(String command : ((Map<String, Object>) description.get("commands")).keySet())
		{
			commands.put(command, new PluginCommand(command));
		}
	}

	public PluginCommand getCommand(String name)
	{
		// Aliases are not found here, unlike Bukkit's getCommand, which also resolves a command
		// alias.
		return commands.get(name.toLowerCase());
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public InputStream getResource(String filename)
	{
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	public Logger getLogger()
	{
		return Logger.getLogger(name);
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
