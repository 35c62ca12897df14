// Stand-in for the Bukkit API: an event; each kind keeps its handlers in its own HandlerList.
package org.bukkit.event;

public abstract class Event {

	public abstract HandlerList getHandlers();
}
