// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent
{
	private final InventoryAction action;
	private final ItemStack currentItem;
	private final ItemStack cursor;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, InventoryAction action, ItemStack currentItem, ItemStack cursor)
	{
		super(whoClicked, inventory);
		this.action = action;
		this.currentItem = currentItem;
		this.cursor = cursor;
	}

	public Player getWhoClicked()
	{
		return getPlayer();
	}

	public InventoryAction getAction()
	{
		return action;
	}

	public ItemStack getCurrentItem()
	{
		return currentItem;
	}

	public ItemStack getCursor()
	{
		return cursor;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
