/*
 * Stand-in for the navigation SDK's base of route-guide sub-views: keeps the sub-view controller
 * (a_3); d() shows and e() hides the sub-view, whose view the subclass itself shows and hides.
 */
package com.baidu.navisdk.ui.routeguide.subview;

public abstract class h {
    protected b a_3;

    protected void d() {
    }

    protected void e() {
    }
}
