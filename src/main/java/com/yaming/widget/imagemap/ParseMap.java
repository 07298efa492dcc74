/*
 * Reads rectangular areas from an XML resource and finds the one under a point. parse turns each
 * area start tag into a MapArea holding its name, ldtd and rectangle, and findMapArea scans that
 * list in order.
 */
package com.yaming.widget.imagemap;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;

import com.lanrelor.rubik.location.MapArea;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Reads an image map from res/xml: {@code <area name="" ldtd="" coords="left,top,right,bottom"/>}
 * elements in the image's pixels.
 */
public final class ParseMap {
    private ParseMap() {
    }

    public static ArrayList parse(Context context, int xmlId) {
        ArrayList areas = new ArrayList();
        XmlResourceParser parser = context.getResources().getXml(xmlId);
        try {
            for (int event; (event = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (event == XmlPullParser.START_TAG && "area".equals(parser.getName())) {
                    MapArea area = new MapArea();
                    area.name = parser.getAttributeValue(null, "name");
                    // A missing ldtd attribute gives 0.
                    area.ldtd = parser.getAttributeIntValue(null, "ldtd", 0);
                    // A missing coords attribute, fewer than four parts or a part that isn't a
                    // number throws here, and the catch below rethrows it as
                    // IllegalStateException.
                    String[] c = parser.getAttributeValue(null, "coords").split(",");
                    area.rect = new RectF(Float.parseFloat(c[0]), Float.parseFloat(c[1]),
                            Float.parseFloat(c[2]), Float.parseFloat(c[3]));
                    areas.add(area);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            parser.close();
        }
        return areas;
    }

    public static Object findMapArea(float x, float y, ArrayList areas) {
        for (Object area : areas) {
            // The first match in list order wins, so overlapping areas go to the earlier one; null
            // comes back when no area holds the point.
            if (((MapArea) area).rect.contains(x, y)) {
                return area;
            }
        }
        return null;
    }
}
