// Stand-in for MineColonies' work order interface.
package com.minecolonies.api.colony.workorders;

import net.minecraft.core.BlockPos;

public interface IWorkOrder {

    String getWorkOrderType();

    /** The position of the hut that claimed the order, or null. */
    BlockPos getClaimedBy();
}
