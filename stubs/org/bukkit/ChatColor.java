// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit;

public enum ChatColor
{
	GRAY('7'), AQUA('b'), DARK_GRAY('8'), DARK_AQUA('3'), BLUE('9');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00a7" + code;
	}
}
