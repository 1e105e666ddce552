// Stand-in for the Bukkit API, written for RCVaults: only what it calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent
{
	private final Player player;

	public PlayerQuitEvent(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}
}
