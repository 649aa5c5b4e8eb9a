// Stands in for Minecraft's RegistryFriendlyByteBuf: a byte buffer that tags are written to and read back from.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class RegistryFriendlyByteBuf {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private DataInputStream reader;
	private final HolderLookup.Provider registries;

	public RegistryFriendlyByteBuf(HolderLookup.Provider registries) {
		this.registries = registries;
	}

	public HolderLookup.Provider registryAccess() {
		return registries;
	}

	public void writeNbt(CompoundTag tag) {
		try {
			tag.write(new DataOutputStream(written));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public CompoundTag readNbt() {
		// Snapshots the written bytes at the first read, so later writes are never read back,
		// unlike a Netty buffer.
		if (reader == null)
			reader = new DataInputStream(new ByteArrayInputStream(written.toByteArray()));
		try {
			return CompoundTag.read(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
