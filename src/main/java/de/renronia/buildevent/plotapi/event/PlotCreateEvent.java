package de.renronia.buildevent.plotapi.event;

import de.renronia.buildevent.plotapi.IPlot;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/**
 * A player has claimed a plot in the plot plugin. Has its own HandlerList, like PlotRemoveEvent.
 */
public class PlotCreateEvent extends BasePlotEvent{

	private static final HandlerList handlers=new HandlerList();
	private Player player;

	public PlotCreateEvent(Player player, IPlot plot) {
		super(plot);
		this.player=player;
	}

	public Player getPlayer(){
		return this.player;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
