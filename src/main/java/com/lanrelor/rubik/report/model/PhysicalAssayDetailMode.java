/*
 * Holds one assay result line read from a JSON object, and has a no-argument constructor for an
 * empty instance. It is Serializable so that lists of it can travel inside a
 * PhysicalMircoAssayModel.
 */
package com.lanrelor.rubik.report.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PhysicalAssayDetailMode implements Serializable {
    public String sampleNo;
    public String sampleName;
    public String name;
    public String unit;
    public String status;
    public String result;
    public String ranges;
    public String range;
    public String upper;
    public String specialDesc;
    public String rangeAlias;

    public PhysicalAssayDetailMode() {
    }

    public PhysicalAssayDetailMode(JSONObject json) {
        // A null object leaves every field null, while a missing key gives an empty string from
        // optString.
        if (json != null) {
            this.sampleNo = json.optString("sample_no");
            this.sampleName = json.optString("sample_name");
            this.name = json.optString("name");
            this.unit = json.optString("unit");
            this.status = json.optString("status");
            this.result = json.optString("result");
            this.ranges = json.optString("ranges");
            this.range = json.optString("range");
            this.upper = json.optString("upper");
            this.specialDesc = json.optString("special_desc");
            // This reads the same "range" key as range, so both fields hold equal text.
            this.rangeAlias = json.optString("range");
        }
    }
}
