// Stands in for NeoForge's PacketDistributor: sends a payload across a byte buffer to the player's client.
package net.neoforged.neoforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		PayloadRegistrar.Registration<?> registration = PayloadRegistrar.PAYLOADS.get(payload.type());
		if (registration == null)
			throw new IllegalStateException("Unregistered payload " + payload.type().id());
		send(registration, player, payload);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void send(PayloadRegistrar.Registration<T> registration, ServerPlayer player, CustomPacketPayload payload) {
		// Encodes, decodes and runs the client handler at once in-process, unlike NeoForge, which
		// sends the bytes over the network.
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(player.registryAccess());
		registration.codec().encode(buffer, (T) payload);
		registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext.Context(PacketFlow.CLIENTBOUND, player.connection.client, player.connection));
	}
}
