/*
 * Holds one assay report header and its result lines, parsed from a JSON response.
 * PhysicalAssayTask builds it from the whole response and passes it to ReportAssayActivity as an
 * Intent extra, which is why both it and its item type are Serializable.
 */
package com.lanrelor.rubik.report.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhysicalMircoAssayModel implements Serializable {
    //微生物检验详情
    public String assayNo;
    public String assayName;
    public String sampleNo;
    public String sampleName;
    public String sendTime;
    public String auditTime;
    public String assayTime;
    public String sendDoctor;
    public String auditDoctor;
    public String assayDoctor;
    public String patientName;
    /**
     * This list is only built in the JSON constructor, and the no-argument constructor leaves it
     * null.
     */
    public ArrayList<PhysicalAssayDetailMode> items;

    public PhysicalMircoAssayModel() {
    }

    public PhysicalMircoAssayModel(JSONObject json) {
        if (json != null) {
            this.assayNo = json.optString("assay_no");
            this.assayName = json.optString("assay_name");
            this.sampleNo = json.optString("sample_no");
            this.auditTime = json.optString("audit_time");
            this.sampleName = json.optString("sample_name");
            this.sendDoctor = json.optString("send_doctor");
            this.assayDoctor = json.optString("assay_doctor");
            this.auditDoctor = json.optString("audit_doctor");
            this.sendTime = json.optString("send_time");
            this.assayTime = json.optString("assay_time");
            this.auditTime = json.optString("audit_time");
            this.patientName = json.optString("patient_name");
            // With a non-null object, items is never null; it stays empty when "list" is absent or
            // is JSON null.
            this.items = new ArrayList();
            if (!json.isNull("list")) {
                JSONArray array = json.optJSONArray("list");
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // Each element becomes one detail record, and an element that is not an object
                    // yields a record with all fields null.
                    items.add(new PhysicalAssayDetailMode(
                            array.optJSONObject(i)));
                }
            }
        }
    }
}
