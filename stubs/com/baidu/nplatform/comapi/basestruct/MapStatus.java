/*
 * Stand-in for the navigation SDK's map status: the map's centre in Mercator metres, its zoom
 * level (18 is about one metre a pixel, each level less doubles it) and its view angles.
 */
package com.baidu.nplatform.comapi.basestruct;

public class MapStatus {
    public int _CenterPtX;
    public int _CenterPtY;
    public float _Level = 15.0f;
    public int _Rotation;
    public int _Overlooking;
    public int _Xoffset;
    public int _Yoffset;
}
