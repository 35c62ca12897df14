/*
 * Cancels placing a block inside a known plot whose status is DECLINED or ACCEPTED, that is
 * anything but BUILDING, unless the player has buildevent.build; placements where the plot manager
 * finds no plot pass unchanged.
 */
package de.renronia.buildevent.listener;

import de.renronia.buildevent.plotapi.IPlot;
import de.renronia.buildevent.plotapi.PlotStatus;
import de.renronia.buildevent.plugin.BuildEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener{
	
	private BuildEvent plugin;
	
	public BlockPlaceListener(BuildEvent plugin){
		this.plugin=plugin;
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		IPlot plot=this.plugin.getPlotManager().getPlot(e.getBlock().getLocation());
		if(plot!=null){
			if(plot.getStatus()!=PlotStatus.BUILDING&&!e.getPlayer().hasPermission("buildevent.build")){
				e.setCancelled(true);
			}
		}
	}

}
