/*
 * Signals a deleted plot; its own static handler list, returned by both methods, keeps its
 * listeners apart from the base class list.
 */
package de.renronia.buildevent.plotapi.event;

import de.renronia.buildevent.plotapi.IPlot;

import org.bukkit.event.HandlerList;

public class PlotRemoveEvent extends BasePlotEvent{

	private static final HandlerList handlers=new HandlerList();

	public PlotRemoveEvent(IPlot plot) {
		super(plot);
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
