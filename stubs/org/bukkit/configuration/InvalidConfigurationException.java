// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception
{
	public InvalidConfigurationException(Throwable cause)
	{
		super(cause);
	}
}
