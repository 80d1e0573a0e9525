// Example host: loads the mod as the game would, then one clipboard click on a builder's hut.
import java.util.List;

import com.example.create_colonial.CreateColonial;
import com.example.create_colonial.integration.ClipboardIntegration;
import com.minecolonies.api.colony.Colony;
import com.minecolonies.api.colony.ColonyManager;
import com.minecolonies.api.colony.buildings.Building;
import com.minecolonies.api.colony.buildings.BuildingEntry;
import com.minecolonies.api.colony.workorders.WorkOrder;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {

    public static void main(String[] args) {
        // Built by hand here, while real Forge constructs the @Mod class itself during mod
        // loading.
        new CreateColonial();
        MinecraftForge.EVENT_BUS.register(ClipboardIntegration.class);
        Item clipboard = item("create", "clipboard");
        Item planks = item("minecraft", "oak_planks");
        Item stone = item("minecraft", "stone");

        Level level = new Level(false);
        Colony colony = ColonyManager.INSTANCE.createColony(level, new BlockPos(0, 64, 0), 100);
        BlockPos hut = new BlockPos(10, 64, 4);
        BlockPos otherHut = new BlockPos(-20, 64, 8);
        BuildingEntry builder = new BuildingEntry(new ResourceLocation("minecolonies", "builder"));
        colony.getBuildingManager().addBuilding(new Building(hut, builder));
        colony.getBuildingManager().addBuilding(new Building(otherHut, builder));
        colony.getWorkManager().addWorkOrder(new WorkOrder("BUILD", hut, "house",
                List.of(new ItemStack(planks, 48), new ItemStack(stone, 6))));
        colony.getWorkManager().addWorkOrder(new WorkOrder("UPGRADE", hut, "tavern", List.of(new ItemStack(planks, 16))));
        colony.getWorkManager().addWorkOrder(new WorkOrder("BUILD", otherHut, "farm", List.of(new ItemStack(stone, 9))));

        Player player = new Player();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(clipboard, 1));
        boolean canceled = MinecraftForge.EVENT_BUS.post(
                new PlayerInteractEvent.RightClickBlock(player, level, InteractionHand.MAIN_HAND, hut));
        player.received.forEach(System.out::println);
        System.out.println("Click cancelled: " + canceled);
    }

    /**
     * Registers straight into the stub's registry map, while real Forge accepts item registrations
     * only during its registry event and rejects them once the registry is frozen.
     */
    private static Item item(String namespace, String path) {
        Item item = new Item();
        ForgeRegistries.ITEMS.register(new ResourceLocation(namespace, path), item);
        return item;
    }
}
