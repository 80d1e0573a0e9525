// Stand-in for Forge's registries: the item registry, which maps items to their ids.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {

    public static final Registry<Item> ITEMS = new Registry<>();

    public static class Registry<V> {

        private final Map<V, ResourceLocation> keys = new HashMap<>();

        public void register(ResourceLocation key, V value) {
            keys.put(value, key);
        }

        public ResourceLocation getKey(V value) {
            return keys.get(value);
        }
    }
}
