/*
 * Drives the clipboard handler through the stubbed Forge bus and MineColonies colony: each test
 * sets up a server level, a colony and a builder's hut, posts a main-hand right-click, then checks
 * whether the event came back cancelled and the exact chat lines the player got.
 */
package com.example.create_colonial.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.example.create_colonial.CreateColonial;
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClipboardIntegrationTest {

    private static final Path CONFIG = Path.of("config", "create_colonial-common.toml");
    private static final Item CLIPBOARD = item("create", "clipboard");
    /**
     * Registering gives each item an id, and the stubbed Item prints its registered path, which is
     * how "oak_planks" reaches the chat.
     */
    private static final Item PLANKS = item("minecraft", "oak_planks");

    private final Level level = new Level(false);
    /**
     * The manager is a shared singleton, so colonies from earlier tests stay; lookups still find
     * this one because they match the level by identity and each test has a new Level.
     */
    private final Colony colony = ColonyManager.INSTANCE.createColony(level, new BlockPos(0, 64, 0), 50);
    private final BlockPos hut = new BlockPos(5, 64, 5);
    private final BlockPos otherHut = new BlockPos(-5, 64, 5);
    private final Player player = new Player();

    @BeforeEach
    void startMod() throws Exception {
        Files.deleteIfExists(CONFIG);
        // Re-reads the config file, just deleted, so enableClipboard takes its default true.
        new CreateColonial();
        // Repeating this in each test adds no duplicate listeners, as the stub bus keeps its
        // methods in a set.
        MinecraftForge.EVENT_BUS.register(ClipboardIntegration.class);
        colony.getBuildingManager().addBuilding(hut(hut, "builder"));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CLIPBOARD, 1));
    }

    @Test
    void startedModWarnsWhenBuilderHasNothingListed() {
        // Each of these clicks returns true: the event is cancelled even when there is nothing to
        // list.
        assertTrue(click(level, hut));
        order(otherHut, "farm", new ItemStack(PLANKS, 8));
        assertTrue(click(level, hut));
        // An order claimed by the hut with a null structure and no resources yields the
        // couldn't-retrieve line, then the info line.
        order(hut, null);
        assertTrue(click(level, hut));
        assertEquals(List.of("§eNo active work orders in this colony.",
                "§eNo work orders assigned to this builder. (1 total in colony)",
                "§eFound 1 work order(s) but couldn't retrieve resources.",
                "§bThe builder is working on them!"), chat());
    }

    @Test
    void listsResourcesSummedOverOrdersThisBuilderClaimed() {
        order(hut, "house", new ItemStack(PLANKS, 16));
        // Planks sum over both orders, 16 + 40 + 8 = 64, and the two house orders give one 2x
        // line; the farm order of otherHut is left out.
        order(hut, "house", new ItemStack(PLANKS, 40), new ItemStack(PLANKS, 8));
        order(otherHut, "farm", new ItemStack(PLANKS, 8));

        assertTrue(click(level, hut));
        List<String> chat = chat();
        assertEquals(4, chat.size());
        assertEquals("§bResources for 2 work order(s):", chat.get(0));
        assertEquals(List.of("§7  - 2x Structure: house", "§7  - 64x oak_planks"),
                chat.subList(1, 3).stream().sorted().toList());
        assertEquals("§aResources added to clipboard!", chat.get(3));
    }

    @Test
    void ignoresClicksItDoesNotHandle() {
        colony.getBuildingManager().addBuilding(hut(otherHut, "warehouse"));
        order(hut, "house", new ItemStack(PLANKS, 16));
        // Holds its own builder hut at the same position, so the false result shows that
        // client-side clicks are skipped, not that the hut is missing.
        Level client = new Level(true);
        ColonyManager.INSTANCE.createColony(client, new BlockPos(0, 64, 0), 50)
                .getBuildingManager().addBuilding(hut(hut, "builder"));

        assertFalse(click(level, otherHut));
        assertFalse(click(level, new BlockPos(1, 64, 1)));
        // 500 blocks out lies past the colony's radius of 50, so no colony is found.
        assertFalse(click(level, new BlockPos(500, 64, 5)));
        assertFalse(click(client, hut));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PLANKS, 1));
        assertFalse(click(level, hut));
        // Clipboard only in the off hand: the click is posted for the main hand, now empty, so it
        // is not handled.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(CLIPBOARD, 1));
        assertFalse(click(level, hut));
        assertEquals(List.of(), chat());
    }

    @Test
    void configFileTurnsClipboardOff() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "enableClipboard = false\n");
        // Constructing the mod again re-reads the file into the same static spec, replacing the
        // default loaded in startMod.
        new CreateColonial();

        assertFalse(click(level, hut));
        assertEquals(List.of(), chat());
    }

    private static Item item(String namespace, String path) {
        Item item = new Item();
        ForgeRegistries.ITEMS.register(new ResourceLocation(namespace, path), item);
        return item;
    }

    private static Building hut(BlockPos pos, String type) {
        return new Building(pos, new BuildingEntry(new ResourceLocation("minecolonies", type)));
    }

    private void order(BlockPos claimedBy, String structure, ItemStack... resources) {
        colony.getWorkManager().addWorkOrder(new WorkOrder("BUILD", claimedBy, structure, List.of(resources)));
    }

    private boolean click(Level level, BlockPos pos) {
        return MinecraftForge.EVENT_BUS.post(
                new PlayerInteractEvent.RightClickBlock(player, level, InteractionHand.MAIN_HAND, pos));
    }

    private List<String> chat() {
        return player.received.stream().map(Object::toString).toList();
    }
}
