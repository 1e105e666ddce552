/*
 * Reacts to inventory and quit events around vault inventories, which it recognises by a title
 * containing Main.gui followed by "Vault ". Closing a vault or quitting writes it back through
 * ChestData.unloadChest. When disableShulkers is set, the open and click handlers keep shulker
 * boxes out of vaults.
 */
package me.ElreTo.RCVaults;

import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestListeners implements Listener
{	
	@EventHandler
	public void onClose(InventoryCloseEvent e) throws IOException
	{
		Player p = (Player)e.getPlayer();
		Inventory inv = e.getInventory();
		if(p.hasPermission("rcvaults.cmd.vault"))
		{
			String invName = inv.getName();
			if(invName.contains(Main.gui + "Vault "))
			{
				if(p.hasPermission("rcvaults.cmd.vault"))
				{
					// The key is found by identity, which works because loadChest hands every
					// viewer the same cached Inventory object.
					for(String chestKey : ChestData.chests.keySet())
					{
						if(ChestData.chests.get(chestKey) == inv)
						{
							String[] key = chestKey.split("_chest_");
							ChestData.unloadChest(key[0], Integer.parseInt(key[1]));
							// Leaving the loop at once matters, since unloadChest may remove this
							// entry from the map being iterated.
							break;
						}
					}
				}
			}
		}
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) throws IOException
	{
		String UUID = e.getPlayer().getUniqueId().toString();
		Player p = e.getPlayer();
		if(p.hasPermission("rcvaults.cmd.vault"))
		{
			// Saves each unlocked vault; unloadChest does nothing for vaults that are not cached.
			for(int i = 1; i < ChestCommands.maxChest+1;i++)
			{
				if(p.hasPermission("rcvaults.vault." + i + ".unlocked"))
				{
					ChestData.unloadChest(UUID, i);
				}
			}
		}
	}
	@EventHandler
	public void onOpen(InventoryOpenEvent e)
	{
		Player p = (Player)e.getPlayer();
		String invName = e.getInventory().getName();
		String name = p.getName();
		if(Main.disableShulkers)
		{
			// Applies only when the viewer's lowercased name appears in the title, i.e. to their
			// own vault.
			if (invName.contains(Main.gui + "Vault ") && invName.toLowerCase().contains(name.toLowerCase()))
			{
				if (p.getInventory().firstEmpty() != -1)
				{
					for (ItemStack item : e.getInventory().getContents())
					{
						if(item!=null)
						{
							if (item.getType() != null)
							{
								if (item.getType() != Material.AIR)
								{
									if (item.getType().toString().toLowerCase().contains("shulker_box"))
									{
										// Checked again for each item because earlier moves fill
										// slots; once the player's inventory is full, the
										// remaining shulker boxes stay in the vault.
										if (p.getInventory().firstEmpty() != -1)
										{
											ItemStack clone = item.clone();
											e.getInventory().remove(item);
											p.getInventory().addItem(clone);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	@EventHandler
	public void onInvClick(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		String invName = e.getInventory().getName();
		ItemStack cursor = e.getCursor();
		ItemStack current = e.getCurrentItem();
		if(Main.disableShulkers)
		{
			if (invName.contains(Main.gui + "Vault "))
			{
				if (cursor != null)
				{
					if (cursor.getType() != null)
					{
						// Cancels when a shulker box is on the cursor or in the clicked slot,
						// unless the clicker has rc.developer.
						if (cursor.getType().toString().toLowerCase().contains("shulker_box") && !p.hasPermission("rc.developer"))
						{
							e.setCancelled(true);
						}
					}
				}
				if (current != null)
				{
					if (current.getType() != null)
					{
						if (current.getType().toString().toLowerCase().contains("shulker_box") && !p.hasPermission("rc.developer"))
						{
							e.setCancelled(true);
						}
					}
				}
				// Hotbar swap actions in a vault are cancelled for every clicker, rc.developer
				// included, whatever the items.
				if (e.getAction() == InventoryAction.HOTBAR_MOVE_AND_READD)
				{
					e.setCancelled(true);
				}
				if (e.getAction() == InventoryAction.HOTBAR_SWAP)
				{
					e.setCancelled(true);
				}
			}
		}
	}
}
