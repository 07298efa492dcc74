/* Stand-in for the navigation SDK's place-search observer: told each event of the searcher. */
package com.baidu.navisdk.comapi.poisearch;

import com.baidu.navisdk.comapi.base.BNSubject;

public interface BNPoiSearcherObserver {
    void update(BNSubject subject, int type, int event, Object arg);
}
