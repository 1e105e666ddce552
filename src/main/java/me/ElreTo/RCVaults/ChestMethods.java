/*
 * Opens a vault for a viewer once the owner's data file can be loaded. Only the owner's own
 * request may create that file, so an admin opening a player who never used a vault gets "Player
 * has no vault!".
 */
package me.ElreTo.RCVaults;

import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ChestMethods 
{
	public static void openChest(Player viewer, String UUIDtoOpen, String targetName, int chestNumber)
	{	
		FileConfiguration config = null;
		try
		{
			if(viewer.getUniqueId().toString().equalsIgnoreCase(UUIDtoOpen))
			{
				config = ChestData.getConfig(UUIDtoOpen,"withCreate");
			}
			else
			{
				config = ChestData.getConfig(UUIDtoOpen,"withoutCreate");
			}
		}
		catch (IOException | InvalidConfigurationException e)
		{
			e.printStackTrace();
		}
		// A load error also leaves config null and ends with the same message.
		if(config!=null)
		{
			Inventory inv = ChestData.loadChest(UUIDtoOpen, targetName, chestNumber);
			viewer.openInventory(inv);
		}
		else
		{
			viewer.sendMessage(Main.pre + " Player has no vault!");
		}
	}
}
