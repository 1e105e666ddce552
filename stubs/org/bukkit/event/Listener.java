// Stand-in for the Bukkit API, written for RCVaults: only what it calls.
package org.bukkit.event;

public interface Listener
{
}
