// Stand-in for the Bukkit API, written for RCVaults: only what it calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception
{
	public InvalidConfigurationException(Throwable cause)
	{
		super(cause);
	}
}
