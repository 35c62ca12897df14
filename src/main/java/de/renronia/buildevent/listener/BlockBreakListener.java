/*
 * Cancels a block break inside a known plot when that plot's status is not BUILDING and the player
 * lacks the buildevent.build permission, so accepted or declined plots stay fixed for everyone
 * else, while blocks outside any plot are ignored.
 */
package de.renronia.buildevent.listener;

import de.renronia.buildevent.plotapi.IPlot;
import de.renronia.buildevent.plotapi.PlotStatus;
import de.renronia.buildevent.plugin.BuildEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener{
	
	private BuildEvent plugin;
	
	public BlockBreakListener(BuildEvent plugin){
		this.plugin=plugin;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		IPlot plot=this.plugin.getPlotManager().getPlot(e.getBlock().getLocation());
		if(plot!=null){
			if(plot.getStatus()!=PlotStatus.BUILDING&&!e.getPlayer().hasPermission("buildevent.build")){
				e.setCancelled(true);
			}
		}
	}

}
