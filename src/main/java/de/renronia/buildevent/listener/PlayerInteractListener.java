/*
 * Cancels a player's clicks on blocks in plots that are no longer BUILDING, unless the player
 * holds buildevent.build, with the same rule as breaking and placing.
 */
package de.renronia.buildevent.listener;

import de.renronia.buildevent.plotapi.IPlot;
import de.renronia.buildevent.plotapi.PlotStatus;
import de.renronia.buildevent.plugin.BuildEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener{
	
	private BuildEvent plugin;
	
	public PlayerInteractListener(BuildEvent plugin){
		this.plugin=plugin;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		// Clicks on air have no clicked block, so they pass with no plot lookup.
		if(e.getClickedBlock()!=null){
			IPlot plot=this.plugin.getPlotManager().getPlot(e.getClickedBlock().getLocation());
			if(plot!=null){
				if(plot.getStatus()!=PlotStatus.BUILDING&&!e.getPlayer().hasPermission("buildevent.build")){
					e.setCancelled(true);
				}
			}
		}
	}

}
