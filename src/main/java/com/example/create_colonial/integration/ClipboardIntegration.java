/*
 * Reacts to a player right-clicking a block while holding the item registered as create:clipboard.
 * On the server, it finds the MineColonies colony and building at that position. For a building
 * whose type path contains "builder", it reports that builder's work-order needs in chat.
 * onRightClickBlock filters the event and hands off to addResourcesToClipboard, which walks the
 * colony's work orders; getWorkOrderResources probes each claimed order by reflection and feeds
 * any list or map it finds into processResourceList or processResourceMap, and no state survives
 * between clicks.
 */
package com.example.create_colonial.integration;

import com.example.create_colonial.util.ModUtils;
import com.minecolonies.api.colony.IColony;
import com.minecolonies.api.colony.IColonyManager;
import com.minecolonies.api.colony.buildings.IBuilding;
import com.minecolonies.api.colony.workorders.IWorkOrder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Integrates with Create mod's clipboard to show MineColonies work order requirements.
 * When a player right-clicks a builder's hut with a clipboard, shows what materials the builder needs.
 */
@Mod.EventBusSubscriber(modid = "create_colonial")
public class ClipboardIntegration {

    /**
     * Picked up by the Forge event bus through the class-level subscriber annotation, which is why
     * the handler is static.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // The config toggle is checked first, so a disabled feature never inspects the item and
        // never cancels the click.
        if (!ModUtils.isClipboardEnabled()) return;

        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        InteractionHand hand = event.getHand();

        // The stack is read from whichever hand fired the event, so a clipboard in either hand
        // qualifies.
        ItemStack heldItem = player.m_21120_(hand);

        // Check if player is holding a Create Clipboard
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(heldItem.m_41720_());
        // Both namespace and path must match; a null key or any other item leaves the event
        // untouched for normal handling.
        if (itemId == null || !itemId.m_135827_().equals("create") ||
                !itemId.m_135815_().equals("clipboard")) {
            return;
        }
        
        // Only process on server side
        if (level.f_46443_) return;
        
        // Any exception from the colony or building lookups is logged and swallowed; the event is
        // then not canceled, so the click proceeds as usual.
        try {
            // Get the colony at this position
            IColony colony = IColonyManager.getInstance().getColonyByPosFromWorld(level, pos);
            // Clicks outside any colony, or on a block that is not a registered building, return
            // quietly without canceling.
            if (colony == null) return;
            
            // Get the building at this position
            IBuilding building = colony.getBuildingManager().getBuilding(pos);
            if (building == null) return;
            
            // Get building type name
            String buildingType = building.getBuildingType().getRegistryName().m_135815_();
            
            // This is a substring test on the registry path, so every building type whose path
            // contains "builder" qualifies. Other buildings keep the clipboard's own behaviour.
            if (buildingType.contains("builder")) {
                // Get work orders for this builder
                addResourcesToClipboard(player, building, colony);
                
                // Cancel the interaction to prevent normal clipboard use
                event.setCanceled(true);
            }
        } catch (Exception e) {
            ModUtils.debugLog("Failed to process clipboard interaction: {}", e.getMessage());
        }
    }
    
    /**
     * Builds one name-to-count map over every work order claimed by this building and reports it
     * in chat. workOrderCount counts matching orders and totalWorkOrders counts all orders seen;
     * together they choose which of three messages is sent.
     */
    private static void addResourcesToClipboard(Player player,
                                                IBuilding building, IColony colony) {
        Map<String, Integer> requiredResources = new HashMap<>();
        int workOrderCount = 0;
        int totalWorkOrders = 0;

        ModUtils.debugLog("Checking work orders for colony. Total work orders: {}",
                colony.getWorkManager().getWorkOrders().size());
        ModUtils.debugLog("Builder position: {}", building.getPosition());

        // Collect resources from all work orders assigned to this builder
        for (IWorkOrder workOrder : colony.getWorkManager().getWorkOrders().values()) {
            // Incremented for every order, matched or not, so it ends as the colony total and also
            // numbers the debug lines from 1.
            totalWorkOrders++;
            ModUtils.debugLog("Work order #{}: Type={}, ClaimedBy={}",
                    totalWorkOrders, workOrder.getWorkOrderType(), workOrder.getClaimedBy());

            // Check if this work order belongs to this builder
            if (workOrder.getClaimedBy() != null &&
                workOrder.getClaimedBy().equals(building.getPosition())) {

                // Reached only when the claimant position equals this building's position; orders
                // with a null claimant never count.
                workOrderCount++;
                ModUtils.debugLog("Found work order for this builder!");

                // Get required items from the work order
                try {
                    // Try to get resources from the work order
                    Map<String, Integer> orderResources = getWorkOrderResources(workOrder);

                    // Add to total requirements
                    for (Map.Entry<String, Integer> entry : orderResources.entrySet()) {
                        // Counts for the same name across orders are summed, e.g. 12 from one
                        // order and 20 from another give 32. A failure in one order is logged
                        // below and does not stop the loop.
                        requiredResources.merge(entry.getKey(), entry.getValue(), Integer::sum);
                    }
                } catch (Exception e) {
                    ModUtils.debugLog("Failed to get resources for work order: {}", e.getMessage());
                }
            }
        }

        // Report results
        if (workOrderCount > 0) {
            // Matching orders with an empty combined map, e.g. when every reflective probe was
            // absent, fall to the warning branch instead of printing an empty list.
            if (!requiredResources.isEmpty()) {
                ModUtils.sendMessageToPlayer(player, "Resources for " + workOrderCount + " work order(s):", ModUtils.MessageType.INFO);

                for (Map.Entry<String, Integer> entry : requiredResources.entrySet()) {
                    // Each line is a literal component prefixed with a section-sign formatting
                    // code and indentation. HashMap iteration leaves the order of these lines
                    // unspecified.
                    player.m_213846_(Component.m_237113_("§7  - " + entry.getValue() + "x " + entry.getKey()));
                }

                ModUtils.sendMessageToPlayer(player, "Resources added to clipboard!", ModUtils.MessageType.SUCCESS);
            } else {
                ModUtils.sendMessageToPlayer(player, "Found " + workOrderCount + " work order(s) but couldn't retrieve resources.", ModUtils.MessageType.WARNING);
                ModUtils.sendMessageToPlayer(player, "The builder is working on them!", ModUtils.MessageType.INFO);
            }
        } else if (totalWorkOrders > 0) {
            // Reached when the colony has orders but none are claimed by this building; the total
            // helps tell this case from an empty colony.
            ModUtils.sendMessageToPlayer(player, "No work orders assigned to this builder. (" + totalWorkOrders + " total in colony)", ModUtils.MessageType.WARNING);
        } else {
            ModUtils.sendMessageToPlayer(player, "No active work orders in this colony.", ModUtils.MessageType.WARNING);
        }
    }
    
    /**
     * Gets the required resources from a work order by inspecting it
     */
    private static Map<String, Integer> getWorkOrderResources(IWorkOrder workOrder) {
        // All four probes below write into this single map, so results from both
        // getRequiredResources and getResources end up combined.
        Map<String, Integer> resources = new HashMap<>();

        try {
            ModUtils.debugLog("=== Inspecting Work Order ===");
            ModUtils.debugLog("Work Order Class: {}", workOrder.getClass().getName());
            ModUtils.debugLog("Work Order Type: {}", workOrder.getWorkOrderType());

            // Get all methods to see what's available
            Method[] methods = workOrder.getClass().getMethods();
            ModUtils.debugLog("Available methods:");
            // getMethods lists public methods, inherited ones included; this loop only logs names
            // containing resource-like words and changes nothing returned.
            for (Method method : methods) {
                if (method.getName().toLowerCase().contains("resource") ||
                    method.getName().toLowerCase().contains("item") ||
                    method.getName().toLowerCase().contains("material") ||
                    method.getName().toLowerCase().contains("schematic") ||
                    method.getName().toLowerCase().contains("blueprint")) {
                    ModUtils.debugLog("  - {} returns {}", method.getName(), method.getReturnType().getSimpleName());
                }
            }

            // Try to get required resources using various methods
            // Method 1: Try getRequiredResources()
            try {
                // A missing name raises NoSuchMethodException, caught just below so the next probe
                // still runs. Other reflection failures, such as an exception thrown inside the
                // invoked method, escape to the outer catch and skip every later probe.
                Method getResourcesMethod = workOrder.getClass().getMethod("getRequiredResources");
                Object result = getResourcesMethod.invoke(workOrder);

                ModUtils.debugLog("getRequiredResources() returned: {}", result);

                // Results that are neither a List nor a Map, null included, add nothing.
                if (result instanceof List) {
                    processResourceList((List<?>) result, resources);
                } else if (result instanceof Map) {
                    processResourceMap((Map<?, ?>) result, resources);
                }
            } catch (NoSuchMethodException e) {
                ModUtils.debugLog("getRequiredResources() not available");
            }

            // Method 2: Try getResources()
            try {
                Method getResourcesMethod = workOrder.getClass().getMethod("getResources");
                Object result = getResourcesMethod.invoke(workOrder);

                ModUtils.debugLog("getResources() returned: {}", result);

                if (result instanceof List) {
                    processResourceList((List<?>) result, resources);
                } else if (result instanceof Map) {
                    processResourceMap((Map<?, ?>) result, resources);
                }
            } catch (NoSuchMethodException e) {
                ModUtils.debugLog("getResources() not available");
            }

            // Method 3: Try to get the schematic location
            try {
                Method getSchematicMethod = workOrder.getClass().getMethod("getSchematicLocation");
                Object schematic = getSchematicMethod.invoke(workOrder);

                if (schematic != null) {
                    ModUtils.debugLog("Schematic location: {}", schematic);
                    // Just show that there is a schematic
                    resources.put("Work Order: " + workOrder.getWorkOrderType(), 1);
                }
            } catch (NoSuchMethodException e) {
                ModUtils.debugLog("getSchematicLocation() not available");
            }

            // Method 4: Try to get structure name as fallback
            try {
                Method getStructureMethod = workOrder.getClass().getMethod("getStructureName");
                Object structure = getStructureMethod.invoke(workOrder);

                if (structure != null) {
                    ModUtils.debugLog("Structure name: {}", structure);
                    // Keyed by the structure's text with count 1, so an order with both a
                    // schematic and a structure yields two placeholder lines, each shown as 1x.
                    resources.put("Structure: " + structure.toString(), 1);
                }
            } catch (NoSuchMethodException e) {
                ModUtils.debugLog("getStructureName() not available");
            }

        } catch (Exception e) {
            ModUtils.debugLog("Error inspecting work order: {}", e.getMessage());
            e.printStackTrace();
        }

        // Returned even after a failure, holding whatever earlier probes added; an empty map leads
        // the caller to its warning branch.
        return resources;
    }

    /**
     * ItemStacks are keyed by their item's text form and their counts summed, so two stacks of 16
     * of one item give 32. Any other element becomes its own text with count 1, replacing an
     * earlier entry under that text.
     */
    private static void processResourceList(List<?> list, Map<String, Integer> resources) {
        for (Object item : list) {
            ModUtils.debugLog("Resource item: {} ({})", item, item.getClass().getName());
            if (item instanceof ItemStack) {
                ItemStack stack = (ItemStack) item;
                String name = stack.m_41720_().toString();
                resources.merge(name, stack.m_41613_(), Integer::sum);
            } else {
                resources.put(item.toString(), 1);
            }
        }
    }

    /**
     * Keys become strings; a Number value is truncated to int via intValue, and any other value
     * counts as 1. put replaces any count already stored under that key, so a key also produced by
     * an earlier probe keeps only this map's count.
     */
    private static void processResourceMap(Map<?, ?> map, Map<String, Integer> resources) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            ModUtils.debugLog("Resource entry: {} -> {}", entry.getKey(), entry.getValue());
            String key = entry.getKey().toString();
            int count = 1;
            if (entry.getValue() instanceof Number) {
                count = ((Number) entry.getValue()).intValue();
            }
            resources.put(key, count);
        }
    }
}
