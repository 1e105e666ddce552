// Stand-in for the Bukkit API, written for RCVaults: only what it calls.
package org.bukkit.command;

public interface CommandSender
{
	boolean hasPermission(String permission);

	void sendMessage(String message);
}
