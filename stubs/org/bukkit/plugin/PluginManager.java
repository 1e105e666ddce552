// Stand-in for the Bukkit API: only what RCVaults calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// Public methods only and no priorities; Bukkit also registers non-public handlers and
		// sorts them by priority.
		for(Method method : listener.getClass().getMethods())
		{
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
			{
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Object event)
	{
		for(Map.Entry<Method, Listener> handler : handlers.entrySet())
		{
			if(handler.getKey().getParameterTypes()[0].isInstance(event))
			{
				try
				{
					handler.getKey().invoke(handler.getValue(), event);
				}
				catch (ReflectiveOperationException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
