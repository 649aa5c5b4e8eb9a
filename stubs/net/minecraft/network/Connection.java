// Stands in for Minecraft's Connection: the link to a client-side player, and why it was closed.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class Connection {
	public final Player client;
	public Component disconnectReason;

	public Connection(Player client) {
		this.client = client;
	}

	/**
	 * Only records the reason; unlike Minecraft, nothing is closed.
	 */
	public void disconnect(Component reason) {
		disconnectReason = reason;
	}
}
