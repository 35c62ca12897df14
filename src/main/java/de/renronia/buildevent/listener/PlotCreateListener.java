/*
 * When a plot is created, messages the creating player and appends the plot to the plot manager's
 * live list, which is how new plots become visible to lookups and ready counts.
 */
package de.renronia.buildevent.listener;

import de.renronia.buildevent.message.Messenger;
import de.renronia.buildevent.plotapi.event.PlotCreateEvent;
import de.renronia.buildevent.plugin.BuildEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlotCreateListener implements Listener{
	
	private BuildEvent plugin;
	
	public PlotCreateListener(BuildEvent plugin){
		this.plugin=plugin;
	}
	
	@EventHandler
	public void onPlotCreate(PlotCreateEvent e){
		Messenger.sendMessage(e.getPlayer(), "Plot-Create");
		this.plugin.getPlotManager().getPlots().add(e.getPlot());
	}

}
