// Stands in for Minecraft's ServerPlayer: a player on the server, connected to its client-side player.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public final Connection connection;

	public ServerPlayer(Level level, String name, Connection connection) {
		super(level, name);
		this.connection = connection;
	}
}
