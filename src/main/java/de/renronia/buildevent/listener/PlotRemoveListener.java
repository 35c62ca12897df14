/*
 * Removes the event's plot from the plot manager's live list; List.remove matches by equals and
 * leaves the list unchanged when the plot, or null, is absent.
 */
package de.renronia.buildevent.listener;

import de.renronia.buildevent.plotapi.event.PlotRemoveEvent;
import de.renronia.buildevent.plugin.BuildEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlotRemoveListener implements Listener {
	
	private BuildEvent plugin;
	
	public PlotRemoveListener(BuildEvent plugin){
		this.plugin=plugin;
	}

	@EventHandler
	public void onPlotRemove(PlotRemoveEvent e){
		this.plugin.getPlotManager().getPlots().remove(e.getPlot());
	}

}
