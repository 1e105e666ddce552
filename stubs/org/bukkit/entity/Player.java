// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;

public class Player extends OfflinePlayer implements CommandSender
{
	private final UUID uniqueId;
	private final PrintStream console;
	private final Set<String> permissions = new HashSet<>();
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;

	public Player(String name, UUID uniqueId, PrintStream console)
	{
		super(name);
		this.uniqueId = uniqueId;
		this.console = console;
	}

	public UUID getUniqueId()
	{
		return uniqueId;
	}

	public void addPermission(String permission)
	{
		permissions.add(permission);
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		// Printed to the console with the name in brackets, not sent to a client.
		console.println("[" + getName() + "] " + message);
	}

	public Inventory getInventory()
	{
		return inventory;
	}

	public Inventory getOpenInventory()
	{
		return openInventory;
	}

	public void openInventory(Inventory inventory)
	{
		closeInventory();
		// Not cancellable here, unlike Bukkit's InventoryOpenEvent, which can stop the opening.
		Bukkit.getServer().getPluginManager().callEvent(new InventoryOpenEvent(this, inventory));
		openInventory = inventory;
		inventory.getViewers().add(this);
		sendMessage("opens " + inventory.getName());
	}

	public void closeInventory()
	{
		if(openInventory != null)
		{
			Inventory closed = openInventory;
			openInventory = null;
			Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
			closed.getViewers().remove(this);
		}
	}
}
