// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.event.inventory;

public enum InventoryAction
{
	PLACE_ALL, PICKUP_ALL, HOTBAR_SWAP, HOTBAR_MOVE_AND_READD
}
