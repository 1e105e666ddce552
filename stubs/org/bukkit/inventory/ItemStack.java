// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
	private final Material type;
	private final int amount;

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public Material getType()
	{
		return type;
	}

	public int getAmount()
	{
		return amount;
	}

	public ItemStack clone()
	{
		return new ItemStack(type, amount);
	}

	/**
	 * Only type and amount are compared; Bukkit also compares item meta.
	 */
	public boolean equals(Object other)
	{
		return other instanceof ItemStack && ((ItemStack) other).type == type && ((ItemStack) other).amount == amount;
	}

	public int hashCode()
	{
		return type.hashCode() * 31 + amount;
	}
}
