/*
 * Base for plot adapters: subclasses supply id, coordinates, owner, bounds and world, while this
 * class keeps the ready flag and review status in memory. Status starts as BUILDING and ready
 * starts false until set.
 */
package de.renronia.buildevent.plotapi;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class IPlot {

	protected boolean ready;
	protected PlotStatus status;
	
	public IPlot(){
		this.status=PlotStatus.BUILDING;
	}
	
	public abstract String getId();
	
	public abstract int getX();
	public abstract int getZ();
	
	public abstract UUID getOwner();
	
	public abstract Location getTop();
	public abstract Location getBottom();
	
	public abstract World getWorld();
	
	public boolean isReady(){
		return this.ready;
	}
	
	public void setReady(boolean ready){
		this.ready=ready;
	}
	
	public PlotStatus getStatus(){
		return this.status;
	}
	
	public void setStatus(PlotStatus status){
		this.status=status;
	}
	
}
