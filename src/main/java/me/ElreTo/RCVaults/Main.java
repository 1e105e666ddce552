/*
 * Plugin entry point. On enable it registers the listeners and the /vault executor, records the
 * data folder and copies a default config.yml from the jar when none exists. It then loads that
 * file and lets its lang and disableShulkers entries override the static prefix, colours and
 * shulker flag that the other classes read. On disable it flushes every vault through ChestData.
 */
package me.ElreTo.RCVaults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	public final static Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;
	public static File configFile;
    public static FileConfiguration config;
    /**
     * Defaults that stay in use when config.yml lacks the matching lang entries.
     */
    public static String c7 = ChatColor.GRAY + "", cb = ChatColor.AQUA + "", pre = ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "RC" + ChatColor.DARK_GRAY + "]", gui = ChatColor.BLUE + "";
    public static boolean disableShulkers = false;
    public static File dataFolder = null;
	public void onEnable()
	{
		plugin = this;
		Bukkit.getServer().getPluginManager().registerEvents(new ChestListeners(), this);
		getCommand("vault").setExecutor(new ChestCommands());
		getLogger().info("Plugin has been enabled");
		// ChestData skips all file work while this is null.
		dataFolder = plugin.getDataFolder();
		configFile = new File(getDataFolder(), "config.yml");
		try
        {
            firstRun();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // loadYamls fills this fresh YamlConfiguration; if loading fails, the error is printed and
        // the defaults remain.
        config = new YamlConfiguration();
        loadYamls();
        if(config.contains("lang.prefix") && config.getString("lang.prefix")!=null)
        {
        	// Turns & colour codes from the file into the § codes Minecraft reads, e.g. "&7"
        	// becomes "§7".
        	pre = config.getString("lang.prefix").replaceAll("&", "§");
        }
        if(config.contains("lang.primaryColor") && config.getString("lang.primaryColor")!=null)
        {
        	c7 = config.getString("lang.primaryColor").replaceAll("&", "§");
        }
        if(config.contains("lang.secondaryColor") && config.getString("lang.secondaryColor")!=null)
        {
        	cb = config.getString("lang.secondaryColor").replaceAll("&", "§");
        }
        if(config.contains("lang.guiColor") && config.getString("lang.guiColor")!=null)
        {
        	gui = config.getString("lang.guiColor").replaceAll("&", "§");
        }
        if(config.contains("disableShulkers"))
        {
        	disableShulkers = config.getBoolean("disableShulkers");
        }
	}
	
	public void onDisable()
	{
		try
		{
			// Unloading first writes every cached vault; saveRemaining then handles ids that are
			// still marked.
			ChestData.unloadAll();
			ChestData.saveRemaining();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		plugin = null;
		getLogger().info("Plugin has been disabled");
	}
	
	public static void saveYamls()
    {
        try
        {
            config.save(configFile);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    public static void loadYamls()
    {
        try
        {
            config.load(configFile);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void firstRun() throws Exception
    {
        if (!configFile.exists())
        {
            configFile.getParentFile().mkdirs();
            copy(getResource("config.yml"), configFile);
        }
    }
    private void copy(InputStream in, File file)
    {
        try
        {
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
