/* Stand-in for the navigation SDK's route-guide state machine: it keeps the last event it ran. */
package com.baidu.navisdk.ui.routeguide.fsm;

public final class RouteGuideFSM {
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();
    public String lastEvent;

    public static RouteGuideFSM getInstance() {
        return INSTANCE;
    }

    public void run(String event) {
        lastEvent = event;
    }
}
