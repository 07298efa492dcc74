/*
 * Stand-in for the navigation SDK's route-guide state machine: it takes events by name; the back
 * button's event leaves the current state for map browsing.
 */
package com.baidu.navisdk.ui.routeguide.fsm;

public final class RouteGuideFSM {
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();
    public String state = "SpaceSearch";
    public String lastEvent;

    public static RouteGuideFSM getInstance() {
        return INSTANCE;
    }

    public void run(String event) {
        lastEvent = event;
        if ("[返回]按钮点击".equals(event)) {
            state = "BrowseMap";
        }
    }
}
