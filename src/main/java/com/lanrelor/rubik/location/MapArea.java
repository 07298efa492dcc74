/*
 * A plain data holder with public, mutable fields and no behaviour; rect stays null until a caller
 * assigns it.
 */
package com.lanrelor.rubik.location;

import android.graphics.RectF;

/**
 * A room of the floor map: its name, the floor whose faculties it lists (ldtd) and its rectangle
 * in the floor image's pixels.
 */
public class MapArea {
    public int ldtd;
    public String name;
    public RectF rect;
}
