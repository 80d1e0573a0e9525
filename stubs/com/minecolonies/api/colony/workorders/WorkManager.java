// Stand-in for MineColonies' work manager: a colony's work orders by id.
package com.minecolonies.api.colony.workorders;

import java.util.LinkedHashMap;
import java.util.Map;

public class WorkManager {

    private final Map<Integer, IWorkOrder> workOrders = new LinkedHashMap<>();

    public void addWorkOrder(IWorkOrder workOrder) {
        workOrders.put(workOrders.size() + 1, workOrder);
    }

    public Map<Integer, IWorkOrder> getWorkOrders() {
        return workOrders;
    }
}
