// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit
{
	private static Server server;

	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}

	public static Server getServer()
	{
		return server;
	}

	public static Player getPlayer(String name)
	{
		// Matches exact names only; Bukkit's getPlayer also falls back to matching a name prefix.
		return server.players.get(name.toLowerCase());
	}

	public static OfflinePlayer getOfflinePlayer(String name)
	{
		return new OfflinePlayer(name);
	}

	public static Collection<Player> getOnlinePlayers()
	{
		return server.players.values();
	}

	public static Inventory createInventory(Object holder, int size, String title)
	{
		return new Inventory(size, title);
	}
}
