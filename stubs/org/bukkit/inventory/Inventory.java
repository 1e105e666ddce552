// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;

public class Inventory
{
	private final ItemStack[] items;
	private final String name;
	private final List<Player> viewers = new ArrayList<>();

	public Inventory(int size, String name)
	{
		items = new ItemStack[size];
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public List<Player> getViewers()
	{
		return viewers;
	}

	public ItemStack getItem(int slot)
	{
		return items[slot];
	}

	public void setItem(int slot, ItemStack item)
	{
		items[slot] = item;
	}

	public void clear()
	{
		Arrays.fill(items, null);
	}

	public ItemStack[] getContents()
	{
		return items.clone();
	}

	public void remove(ItemStack item)
	{
		for(int i = 0; i < items.length; i++)
		{
			if(item.equals(items[i]))
			{
				items[i] = null;
			}
		}
	}

	public int firstEmpty()
	{
		return Arrays.asList(items).indexOf(null);
	}

	/**
	 * No merging and no leftovers here: Bukkit's addItem fills similar stacks and returns what did
	 * not fit.
	 */
	public void addItem(ItemStack item)
	{
		int slot = firstEmpty();
		if(slot != -1)
		{
			items[slot] = item;
		}
	}
}
