// Stand-in for the Bukkit API, written for RCVaults: only what it calls.
package org.bukkit;

public enum Material
{
	AIR, STONE, DIAMOND, PURPLE_SHULKER_BOX
}
