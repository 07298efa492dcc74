package com.lanrelor.rubik.location;

import zj.health.patient.activitys.base.BaseActivity;

public class PoiNearbyActivity extends BaseActivity {}
