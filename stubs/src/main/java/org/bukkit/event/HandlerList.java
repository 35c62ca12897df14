// Stand-in for the Bukkit API: the handler methods registered for one kind of event.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class HandlerList {

	private final List<Object[]> handlers = new ArrayList<>();

	public void register(Plugin plugin, Listener listener, Method method) {
		handlers.add(new Object[] { plugin, listener, method });
	}

	public void unregister(Plugin plugin) {
		handlers.removeIf(handler -> handler[0] == plugin);
	}

	/**
	 * Registration order, and a throwing handler stops the rest; Bukkit sorts by priority and logs
	 * handler errors.
	 */
	public void call(Event event) {
		for (Object[] handler : new ArrayList<>(handlers)) {
			try {
				((Method) handler[2]).invoke(handler[1], event);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
