/* Stand-in for the navigation SDK's observable subject: keeps its observers and tells them events. */
package com.baidu.navisdk.comapi.base;

import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;

import java.util.ArrayList;

public class BNSubject {
    private final ArrayList<BNPoiSearcherObserver> observers = new ArrayList<>();

    public void setObserver(BNPoiSearcherObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(BNPoiSearcherObserver observer) {
        observers.remove(observer);
    }

    protected void notifyObservers(int type, int event, Object arg) {
        for (BNPoiSearcherObserver observer : new ArrayList<>(observers)) {
            observer.update(this, type, event, arg);
        }
    }
}
