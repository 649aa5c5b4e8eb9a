// Stands in for NeoForge's IPayloadContext: where a payload arrived, and the player and connection there.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	PacketFlow flow();

	Player player();

	Connection connection();

	default CompletableFuture<Void> enqueueWork(Runnable task) {
		// Runs the task at once, on the calling thread.
		return CompletableFuture.runAsync(task, Runnable::run);
	}

	record Context(PacketFlow flow, Player player, Connection connection) implements IPayloadContext {
	}
}
