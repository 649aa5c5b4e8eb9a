// Stands in for NeoForge's DeferredRegister: its entries give their values once it is registered on a bus.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private boolean registered;

	public static <T> DeferredRegister<T> create(ResourceLocation registry, String namespace) {
		return new DeferredRegister<>();
	}

	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
		return new Supplier<>() {
			private I value;

			public I get() {
				if (!registered)
					throw new IllegalStateException("Registry object not present: " + name);
				if (value == null)
					value = supplier.get();
				return value;
			}
		};
	}

	public void register(IEventBus bus) {
		registered = true;
	}
}
