// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit;

public class OfflinePlayer
{
	private final String name;

	public OfflinePlayer(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
