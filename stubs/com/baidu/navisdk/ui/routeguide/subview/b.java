/* Stand-in for the navigation SDK's sub-view controller handed to each sub-view; L only keeps it. */
package com.baidu.navisdk.ui.routeguide.subview;

public class b {
}
