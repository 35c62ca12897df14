/*
 * Base for plot-plugin adapters that keeps the in-memory list of IPlot objects; getPlots returns
 * that live list, which listeners and the plugin change directly. Lookup by id is a linear,
 * case-insensitive scan returning null when nothing matches, and getReadyPlots builds a fresh list
 * of plots flagged ready. Subclasses provide location lookup, creation, home, height, size and
 * border painting.
 */
package de.renronia.buildevent.plotapi;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.plugin.Plugin;

public abstract class PlotManager {

	protected List<IPlot> plots;
	protected Plugin plugin;
	
	public PlotManager(Plugin plugin){
		this.plugin=plugin;
		this.plots=new ArrayList<>();
	}
	
	public List<IPlot> getPlots(){
		return this.plots;
	}
	
	public abstract IPlot createPlot(String id);
	
	public IPlot getPlot(String id){
		for(IPlot plot:this.plots){
			if(plot.getId().equalsIgnoreCase(id)){
				return plot;
			}
		}
		return null;
	}
	
	public abstract void changePlotBorderMaterial(IPlot plot,Material mat,byte data);
	
	public List<IPlot> getReadyPlots(){
		List<IPlot> rplots=new ArrayList<>();
		for(IPlot plot:this.plots){
			if(plot.isReady()){
				rplots.add(plot);
			}
		}
		return rplots;
	}
	
	/**
	 * @param loc
	 * @return The IPlot on the given Location
	 */
	public abstract IPlot getPlot(Location loc);
	
	public abstract Location getPlotHome(IPlot plot);
	
	public abstract int getHeight();
	
	public abstract int getPlotSize(IPlot plot);
	
}
