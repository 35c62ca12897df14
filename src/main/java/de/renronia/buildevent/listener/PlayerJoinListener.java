/*
 * Sends notices on join: holders of buildevent.notify.readyplot see the count of ready plots
 * against all plots, and players without buildevent.notify.nocontactremind are reminded when they
 * have stored no contact details.
 */
package de.renronia.buildevent.listener;

import de.renronia.buildevent.message.Messenger;
import de.renronia.buildevent.message.Pair;
import de.renronia.buildevent.plugin.BuildEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener{

	private BuildEvent plugin;

	public PlayerJoinListener(BuildEvent plugin){
		this.plugin=plugin;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		if(e.getPlayer().hasPermission("buildevent.notify.readyplot")){
			// %a becomes the ready count and %b the total, e.g. 3 and 10.
			Messenger.sendMessage(e.getPlayer(), "Plot-Notify-Join", new Pair("%a", this.plugin.getPlotManager().getReadyPlots().size()),new Pair("%b", this.plugin.getPlotManager().getPlots().size()));
		}
		if(!e.getPlayer().hasPermission("buildevent.notify.nocontactremind")){
			// getContact adds an empty Contact for an unknown player, so a first join always gets
			// the reminder.
			if(plugin.getContact(e.getPlayer().getUniqueId()).getContacts().isEmpty()){
				Messenger.sendMessage(e.getPlayer(), "Contant-Remind");
			}
		}
	}

}
