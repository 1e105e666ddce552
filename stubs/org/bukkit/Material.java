// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit;

public enum Material
{
	AIR, STONE, DIAMOND, PURPLE_SHULKER_BOX
}
