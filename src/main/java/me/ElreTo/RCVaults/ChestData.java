/*
 * Keeps vault inventories in memory and persists them to one YAML file per player under
 * vaults/<uuid>.yml. Open inventories are cached in chests under the key "<uuid>_chest_<n>", and
 * parsed files in loadedConfigUUIDS, so every viewer of a vault shares one Inventory object and
 * one FileConfiguration. loadChest fills an inventory from items<n>.<slot> entries, and
 * unloadChest writes the 54 slots back and saves the file.
 */
package me.ElreTo.RCVaults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestData 
{	
	/**
	 * Ids marked for saving; addUUID adds one without duplicates, and preSave removes it just
	 * before writing.
	 */
	public static List<String> toSaveUUIDS = new ArrayList<String>();
	public static HashMap<String, FileConfiguration> loadedConfigUUIDS = new HashMap<>();
	public static HashMap<String, Inventory> chests = new HashMap<>();
	
	public static void unloadAll() throws IOException
	{
		for(Player p : Bukkit.getOnlinePlayers())
		{
			String UUID = p.getUniqueId().toString();
			if(p.hasPermission("rcvaults.cmd.vault"))
			{
				for(int i = 1; i < ChestCommands.maxChest+1;i++)
				{
					if(p.hasPermission("rcvaults.vault." + i + ".unlocked"))
					{
						unloadChest(UUID, i);
					}
				}
			}
		}
		// The key set is copied because unloadChest may remove entries during the loop. This pass
		// reaches cached vaults the first loop skipped, such as those of offline players opened by
		// an admin. Splitting on "_chest_" yields the id and, for a key ending in _chest_3, the
		// number 3.
		for(String chestKey : new ArrayList<String>(chests.keySet()))
		{
			String[] key = chestKey.split("_chest_");
			unloadChest(key[0], Integer.parseInt(key[1]));
		}
	}
	public static void unloadChest(String UUID, int chestNumber) throws IOException
	{
		String chestKey = UUID + "_chest_" + chestNumber;
		if(chests.containsKey(chestKey))
		{
			Inventory inv = chests.get(chestKey);
			if(Main.dataFolder!=null)
			{
				File file = new File(Main.dataFolder, "vaults" + File.separator + UUID + ".yml");
				FileConfiguration config = null;
				try
				{
					config = getConfig(UUID,"withCreate");
				}
				catch (IOException | InvalidConfigurationException err)
				{
					err.printStackTrace();
				}
				if(config!=null)
				{
					// Writes each of the 54 slots, so an emptied slot has its key set to null and
					// leaves the file instead of keeping an old item.
					for(int i = 0; i < 54; i++)
					{
						ItemStack item = inv.getItem(i);
						if (item != null)
						{
							if (item.getType() != null)
							{
								if (item.getType() != Material.AIR)
								{
									config.set("items" + chestNumber + "." + i, item);
								}
								else
								{
									config.set("items" + chestNumber + "." + i, null);
								}
							}
							else
							{
								config.set("items" + chestNumber + "." + i, null);
							}
						}
						else
						{
							config.set("items" + chestNumber + "." + i, null);
						}
					}
				}
				// The inventory stays cached while anyone still views it, so another viewer keeps
				// working on the same object.
				if(inv.getViewers().isEmpty())
					chests.remove(chestKey);
				// Marks and then at once saves the id; preSave only writes when a config was
				// obtained.
				addUUID(UUID);
				preSave(UUID, config, file);
			}
		}
	}
	
	public static Inventory loadChest(String UUID, String targetName, int chestNumber)
	{
		Inventory toReturn = null;
		String chestKey = UUID + "_chest_" + chestNumber;
		if(chests.containsKey(chestKey))
		{
			toReturn = chests.get(chestKey);
		}
		else
		{
			// 9 * 6 = 54 slots, matching the slot loops; the title carries the target's name,
			// which ChestListeners matches on.
			Inventory inv = Bukkit.createInventory(null, 9 * 6, Main.gui + "Vault " + chestNumber + ": " + targetName);
			inv.clear();
			toReturn = inv;
			FileConfiguration config = null;
			try
			{
				// In withoutCreate mode a player with no file gets an empty vault that is cached;
				// the file is only created later, by unloadChest.
				config = getConfig(UUID, "withoutCreate");
			}
			catch (IOException | InvalidConfigurationException e)
			{
				e.printStackTrace();
			}
			if(config!=null)
			{
				if(config.contains("items" + chestNumber))
				{
					for(int i = 0; i < 54; i++)
					{
						if(config.contains("items"+chestNumber+"."+i))
						{
							ItemStack toAdd = config.getItemStack("items"+chestNumber+"."+i);
							inv.setItem(i, toAdd);
						}
					}
				}
			}
			chests.put(chestKey, inv);
		}
		return toReturn;
	}
	
	public static void saveRemaining() throws IOException
	{
		if(toSaveUUIDS.size() > 0)
		{
			for(String UUID : toSaveUUIDS)
			{
				if(Main.dataFolder!=null)
				{
					File file = new File(Main.dataFolder, "vaults" + File.separator + UUID + ".yml");
					FileConfiguration options = new YamlConfiguration();
					preSave(UUID, options, file);
				}
			}
		}
	}
	public static void preSave(String UUID, FileConfiguration config, File file) throws IOException
	{
		if(toSaveUUIDS.contains(UUID))
		{
			toSaveUUIDS.remove(UUID);
			if(config!=null)
				config.save(file);
		}
	}
	public static void addUUID(String UUID)
	{
		if(!toSaveUUIDS.contains(UUID))
		{
			toSaveUUIDS.add(UUID);
		}
	}
	
	/**
	 * Returns the cached config for the id whatever the mode. Otherwise it parses the file,
	 * creating an empty one first only in withCreate mode. It returns null when the file is
	 * missing in any other mode, or when dataFolder is unset.
	 */
	public static FileConfiguration getConfig(String UUID, String mode) throws IOException, InvalidConfigurationException
	{
		if(loadedConfigUUIDS.containsKey(UUID))
		{
			return loadedConfigUUIDS.get(UUID);
		}
		if(Main.dataFolder!=null)
		{
			File file = new File(Main.dataFolder, "vaults" + File.separator + UUID + ".yml");
			FileConfiguration config = new YamlConfiguration();
			if(!file.exists())
			{
				if(mode.equalsIgnoreCase("withCreate"))
				{
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
				else
				{
					return null;
				}
			}
			config.load(file);
			loadedConfigUUIDS.put(UUID, config);
			return config;
		}
		return null;
	}
	
}
