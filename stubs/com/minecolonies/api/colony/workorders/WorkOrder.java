// Stand-in for a MineColonies work order: a structure to build and the items it needs.
package com.minecolonies.api.colony.workorders;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public record WorkOrder(String getWorkOrderType, BlockPos getClaimedBy, String getStructureName,
                        List<ItemStack> getRequiredResources) implements IWorkOrder {
}
