// Stand-in for the Bukkit API, written for RCVaults: only what it calls.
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
