/*
 * Stand-in for the old Icepick saved-state library, which no registry serves: it hands the state
 * to the generated "$$Icicle" class of the nearest class in the target's class chain that has one.
 */
package com.github.frankiesardo.icepick.bundle;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class Bundles {
    private Bundles() {
    }

    /** Saves the target's kept fields into the bundle. */
    public static void a(Object target, Bundle state) {
        call("saveInstanceState", target, state);
    }

    /** Restores the target's kept fields from the bundle. */
    public static void b(Object target, Bundle state) {
        call("restoreInstanceState", target, state);
    }

    private static void call(String name, Object target, Bundle state) {
        Class<?> icicle = null;
        for (Class<?> type = target.getClass(); icicle == null; type = type.getSuperclass()) {
            try {
                icicle = Class.forName(type.getName() + "$$Icicle", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                if (type.getSuperclass() == null) {
                    return;
                }
            }
        }
        for (Method method : icicle.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                try {
                    method.setAccessible(true);
                    method.invoke(null, target, state);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }
}
