/*
 * Sets the mod up when the loader constructs it: the constructor registers the variables'
 * attachment types on the mod bus and listens for payload registration. Messages given to
 * addNetworkMessage wait in a static list and are replayed, in the order added, into one registrar
 * of version "1" when RegisterPayloadHandlersEvent arrives, so they must be added before that
 * event.
 */
package net.mcreator.shingekinocraftaddon;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.mcreator.shingekinocraftaddon.network.ShingekiNoCraftAddonModVariables;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("shingeki_no_craft_addon")
public class ShingekiNoCraftAddonMod {
	private static final List<Consumer<PayloadRegistrar>> MESSAGES = new ArrayList<>();

	public ShingekiNoCraftAddonMod(IEventBus modEventBus) {
		// This has to come first, since attachment data can only be read once its register is
		// bound to a bus.
		ShingekiNoCraftAddonModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modEventBus.addListener(this::registerNetworking);
	}

	/**
	 * Kept until RegisterPayloadHandlersEvent, which registers each message for both directions.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		MESSAGES.add(registrar -> registrar.playBidirectional(type, codec, handler));
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar("1");
		MESSAGES.forEach(message -> message.accept(registrar));
	}
}
