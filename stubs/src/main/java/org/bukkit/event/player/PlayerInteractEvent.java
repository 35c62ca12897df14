// Stand-in for the Bukkit API: a player clicks a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockEvent;

public class PlayerInteractEvent extends BlockEvent {

	private static final HandlerList handlers = new HandlerList();

	/**
	 * Keeps no action or item, which Bukkit's event carries.
	 */
	public PlayerInteractEvent(Player player, Block clickedBlock) {
		super(clickedBlock, player);
	}

	public Block getClickedBlock() {
		return getBlock();
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
