// Stand-in for PlotSquared: a player has claimed a plot.
package com.plotsquared.bukkit.events;

import com.intellectualcrafters.plot.object.Plot;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerClaimPlotEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final Plot plot;

	public PlayerClaimPlotEvent(Player player, Plot plot) {
		this.player = player;
		this.plot = plot;
	}

	public Player getPlayer() {
		return player;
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
