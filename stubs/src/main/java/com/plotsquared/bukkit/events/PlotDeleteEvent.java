// Stand-in for PlotSquared: a plot has been deleted.
package com.plotsquared.bukkit.events;

import com.intellectualcrafters.plot.object.PlotId;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlotDeleteEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final PlotId id;

	public PlotDeleteEvent(PlotId id) {
		this.id = id;
	}

	public PlotId getPlotId() {
		return id;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
