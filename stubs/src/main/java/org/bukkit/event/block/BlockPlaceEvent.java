// Stand-in for the Bukkit API: a player places a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class BlockPlaceEvent extends BlockEvent {

	private static final HandlerList handlers = new HandlerList();

	public BlockPlaceEvent(Block block, Player player) {
		super(block, player);
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
