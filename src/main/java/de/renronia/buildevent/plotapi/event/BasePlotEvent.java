/*
 * Abstract Bukkit event carrying one IPlot. Bukkit finds an event class's listeners through its
 * static getHandlerList, and getHandlers must return that same list for called events to reach
 * them.
 */
package de.renronia.buildevent.plotapi.event;

import de.renronia.buildevent.plotapi.IPlot;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class BasePlotEvent extends Event{
	
	private IPlot plot;
	private static final HandlerList handlers=new HandlerList();

	public BasePlotEvent(IPlot plot) {
		this.plot=plot;
	}

	public IPlot getPlot(){
		return this.plot;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

}
