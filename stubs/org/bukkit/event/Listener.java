// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.event;

public interface Listener
{
}
