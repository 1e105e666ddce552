/*
 * Handles the /vault command for players. With a number and a player name, holders of
 * rcvaults.admin open that player's vault. With only a number, or with none for vault 1, players
 * open their own vault if they hold rcvaults.vault.<n>.unlocked. Numbers count only in the range 1
 * to maxChest, and every opening goes through ChestMethods.openChest.
 */
package me.ElreTo.RCVaults;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChestCommands implements CommandExecutor
{
	/**
	 * Highest vault number; it also bounds the per-vault permission scans in ChestData and
	 * ChestListeners, so changing it changes which vaults are saved on quit and shutdown.
	 */
	public static int maxChest = 100;
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(command.getName().equalsIgnoreCase("vault"))
		{
			// Console senders fail the instanceof check and get the no-permission reply.
			if(sender.hasPermission("rcvaults.cmd.vault") && sender instanceof Player)
			{
				Player p = (Player) sender;
				// A sender without rcvaults.admin who passes two arguments falls through to the
				// next branch and opens their own vault; the name is ignored.
				if(args.length >= 2 && p.hasPermission("rcvaults.admin"))
				{
					int chosenChest = -1;
					String arg0 = args[0];
					String name = args[1];
					if(isStringInt(arg0))
					{
						int argInt = Integer.parseInt(arg0);
						// chosenChest stays -1 unless argInt lies in 1..maxChest, so "0" or "150"
						// leads to the usage message.
						for(int i = 1; i < maxChest+1;i++)
						{
							if(i == argInt)
							{
								chosenChest = argInt;
							}
						}
						if(chosenChest > 0)
						{
							if(p.hasPermission("rcvaults.admin"))
							{
								String UUID = null;
								// An online target is resolved directly and gets its exact
								// capitalisation; otherwise the id comes from UUIDFetcher, and an
								// IOException there leaves UUID null, so the target is reported
								// invalid.
								if(Bukkit.getPlayer(name)!=null)
								{
									UUID = Bukkit.getPlayer(name).getUniqueId().toString();
									name = Bukkit.getPlayer(name).getName();
								}
								else if(Bukkit.getOfflinePlayer(name)!=null)
								{
									try
									{
										UUID = UUIDFetcher.getUUID(name);
									}
									catch (IOException e)
									{
										e.printStackTrace();
									}
									name = Bukkit.getOfflinePlayer(name).getName();
								}
								if(UUID != null)
								{
									ChestMethods.openChest(p, UUID, name,chosenChest);
									return true;
								}
								else
								{
									sender.sendMessage(Main.pre + Main.c7 + " Invalid target player!");
									return true;
								}
							}
							else
							{
								sender.sendMessage(Main.pre + Main.c7 + " You do not have access to vault " + chosenChest);
								return true;
							}	
						}
						else
						{
							sender.sendMessage(Main.pre + Main.c7 + " Usage: " + Main.cb + "/vault <number> <player>");
							return true;
						}
					}
					else
					{
						// There is no return here; control reaches the final return true.
						sender.sendMessage(Main.pre + Main.c7 + " Usage: " + Main.cb + "/vault <number> <player>");
					}
				}
				else if(args.length >= 1)
				{	
					int chosenChest = -1;
					String arg0 = args[0];
					String UUID = p.getUniqueId().toString();
					String name = p.getName();
					if(isStringInt(arg0))
					{
						int argInt = Integer.parseInt(arg0);
						for(int i = 1; i < maxChest+1;i++)
						{
							if(i == argInt)
							{
								chosenChest = argInt;
							}
						}
						if(chosenChest > 0)
						{
							if(p.hasPermission("rcvaults.vault." + chosenChest + ".unlocked"))
							{
								ChestMethods.openChest(p, UUID, name,chosenChest);
								return true;
							}
							else
							{
								sender.sendMessage(Main.pre + Main.c7 + " You do not have access to vault " + chosenChest);
								return true;
							}	
						}
						else
						{
							sender.sendMessage(Main.pre + Main.c7 + " Usage: " + Main.cb + "/vault <number>");
							return true;
						}
					}
					else
					{
						sender.sendMessage(Main.pre + Main.c7 + " Usage: " + Main.cb + "/vault <number>");
					}
				}
				else if(args.length == 0)
				{
					int chosenChest = 1;
					String UUID = p.getUniqueId().toString();
					String name = p.getName();
					if(p.hasPermission("rcvaults.vault." + chosenChest + ".unlocked"))
					{
						ChestMethods.openChest(p, UUID, name,chosenChest);
					}
					else
					{
						sender.sendMessage(Main.pre + Main.c7 + " You do not have access to vault " + chosenChest);
					}
				}
				else
				{
					sender.sendMessage(Main.pre + Main.c7 + " Usage: " + Main.cb + "/vault");
				}
			}
			else
			{
				sender.sendMessage(Main.pre + Main.c7 + " No permission!");
			}
			return true;
		}
		return false;
	}
	/**
	 * True when Integer.parseInt accepts s, so "-3" and "007" pass, while "3.5" or a value beyond
	 * the int range do not.
	 */
	public static boolean isStringInt(String s)
	{
	    try
	    {
	        Integer.parseInt(s);
	        return true;
	    }
	    catch (NumberFormatException ex)
	    {
	        return false;
	    }
	}
}
