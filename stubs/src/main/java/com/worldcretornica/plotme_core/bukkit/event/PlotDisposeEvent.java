// Stand-in for PlotMe: a plot has been disposed of.
package com.worldcretornica.plotme_core.bukkit.event;

import com.worldcretornica.plotme_core.Plot;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlotDisposeEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Plot plot;

	public PlotDisposeEvent(Plot plot) {
		this.plot = plot;
	}

	public Plot getPlot() {
		return plot;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
