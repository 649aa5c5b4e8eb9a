/*
 * Keeps per-player state, a titan energy amount and a Titan string, as a player data attachment
 * that is saved as NBT and copied to that player's client through a custom packet. On common setup
 * the sync payload is registered with its codec and handler. Server-side login, respawn and
 * dimension-change events push the current values to the player. The clone event carries values
 * over to the replacement player entity. The packet carries the whole object as an NBT compound,
 * and the client handler writes it into the local player's attachment on the main thread.
 */
package net.mcreator.shingekinocraftaddon.network;

import java.util.function.Supplier;

import net.mcreator.shingekinocraftaddon.ShingekiNoCraftAddonMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ShingekiNoCraftAddonModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "shingeki_no_craft_addon");
	/**
	 * serializable() saves and loads the attachment through serializeNBT/deserializeNBT, and the
	 * factory supplies the defaults (3600.0 energy, Titan "none") the first time getData is called
	 * on a player.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Without this registration the packets built by syncPlayerVariables could not be encoded
		// or handled.
		ShingekiNoCraftAddonMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The instanceof check limits syncing to server-side players, since only they have a
			// connection to send to.
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Titan is always carried over, but titan_energy only when the clone is not caused by
			// death, so a player who dies with 1200.0 energy comes back with the default 3600.0.
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			PlayerVariables clone = new PlayerVariables();
			clone.Titan = original.Titan;
			if (!event.isWasDeath()) {
				clone.titan_energy = original.titan_energy;
			}
			// No packet is sent here; the respawn handler above sends the new values to the
			// client.
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double titan_energy = 3600.0;
		public String Titan = "none";

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("titan_energy", titan_energy);
			nbt.putString("Titan", Titan);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// CompoundTag returns 0.0 and "" for absent keys, so a tag missing these entries
			// yields 0.0 energy rather than the 3600.0 default.
			titan_energy = nbt.getDouble("titan_energy");
			Titan = nbt.getString("Titan");
		}

		public void syncPlayerVariables(Entity entity) {
			// On a client-side entity this does nothing, so changes made on the client are never
			// sent back to the server.
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("shingeki_no_craft_addon", "player_variables_sync"));
		/**
		 * The encoder writes the whole object as one NBT compound, and the decoder fills a fresh
		 * PlayerVariables from it, so both directions depend on the same "titan_energy" and
		 * "Titan" keys.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data.serializeNBT(buffer.registryAccess())),
				(RegistryFriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Only server-to-client packets are applied; a copy arriving at the server is ignored.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// The values are copied into the existing attachment through a
				// serialize/deserialize round trip on the main thread, and an exception there
				// disconnects the player with its message.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
