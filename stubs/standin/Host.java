// Stand-in for a Minecraft server: loads the plug-in from plugin.yml and plays its players from console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.sun.net.httpserver.HttpServer;

public class Host
{
	static final String UUID_API = "rcvaults.uuidApi";

	public static void main(String[] args) throws Exception
	{
		run(new File("."), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
	}

	@SuppressWarnings("unchecked")
	public static void run(File folder, BufferedReader in, PrintStream out) throws Exception
	{
		HttpServer profiles = ProfileLookup.start();
		boolean ownApi = System.getProperty(UUID_API) == null;
		if(ownApi)
		{
			System.setProperty(UUID_API, "http://127.0.0.1:" + profiles.getAddress().getPort() + "/");
		}
		try
		{
			Server server = new Server();
			Bukkit.setServer(server);
			Map<String, Object> description = (Map<String, Object>) new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
			plugin.init(description, new File(folder, "plugins"));
			plugin.onEnable();
			String line;
			while((line = in.readLine()) != null && !(line = line.trim()).equals("stop"))
			{
				try
				{
					if(!line.isEmpty())
					{
						handle(server, plugin, line.split("\\s+"), out);
					}
				}
				catch (RuntimeException e)
				{
					out.println("Cannot do '" + line + "': " + e);
				}
			}
			plugin.onDisable();
		}
		finally
		{
			profiles.stop(0);
			if(ownApi)
			{
				System.clearProperty(UUID_API);
			}
		}
	}

	static UUID offlineUUID(String name)
	{
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	private static void handle(Server server, JavaPlugin plugin, String[] words, PrintStream out)
	{
		if(words[0].equals("join"))
		{
			// Every player gets the offline-mode UUID, as an offline-mode server would assign; an
			// online-mode server uses the account's UUID instead.
			server.join(new Player(words[1], offlineUUID(words[1]), out));
			return;
		}
		boolean typed = words[1].startsWith("/");
		Player player = Bukkit.getPlayer(typed ? words[0] : words[1]);
		if(player == null)
		{
			throw new IllegalArgumentException("unknown line, or that player is not online");
		}
		Inventory open = player.getOpenInventory();
		if(typed)
		{
			String label = words[1].substring(1);
			PluginCommand command = plugin.getCommand(label);
			if(command == null)
			{
				throw new IllegalArgumentException("unknown command");
			}
			command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
		}
		else if(words[0].equals("perm"))
		{
			player.addPermission(words[2]);
		}
		else if(words[0].equals("close"))
		{
			player.closeInventory();
		}
		else if(words[0].equals("quit"))
		{
			server.quit(player);
		}
		else if(words[0].equals("show"))
		{
			if(open != null)
			{
				out.println(open.getName() + ":" + items(open));
			}
			out.println(player.getName() + "'s inventory:" + items(player.getInventory()));
		}
		else if(words[0].equals("click") && open != null)
		{
			int slot = Integer.parseInt(words[2]);
			ItemStack cursor = words.length > 5 ? new ItemStack(Material.valueOf(words[4]), Integer.parseInt(words[5])) : null;
			InventoryClickEvent event = new InventoryClickEvent(player, open, InventoryAction.valueOf(words[3]), open.getItem(slot), cursor);
			server.getPluginManager().callEvent(event);
			if(event.isCancelled())
			{
				player.sendMessage("click cancelled");
			}
			else if(event.getAction() == InventoryAction.PLACE_ALL)
			{
				// PLACE_ALL writes the cursor stack into the slot and replaces any item there; a
				// real server places only into an empty or matching slot.
				open.setItem(slot, cursor);
			}
			else if(event.getAction() == InventoryAction.PICKUP_ALL && event.getCurrentItem() != null)
			{
				// Picked-up items go into the player's inventory here, not onto the cursor as on a
				// real server.
				player.getInventory().addItem(event.getCurrentItem());
				open.setItem(slot, null);
			}
		}
		else
		{
			throw new IllegalArgumentException("unknown line, or no inventory open");
		}
	}

	private static String items(Inventory inventory)
	{
		StringBuilder list = new StringBuilder();
		ItemStack[] contents = inventory.getContents();
		for(int slot = 0; slot < contents.length; slot++)
		{
			if(contents[slot] != null)
			{
				list.append(" ").append(slot).append("=").append(contents[slot].getType()).append(" x").append(contents[slot].getAmount());
			}
		}
		return list.toString();
	}
}
