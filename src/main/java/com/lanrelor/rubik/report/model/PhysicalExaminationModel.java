/*
 * Holds one examination list entry read from a JSON object. The list tasks build one of these for
 * each array element, and the list row shows its name and time. Two fields take a fallback key
 * when the first key is empty or absent.
 */
package com.lanrelor.rubik.report.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class PhysicalExaminationModel implements Serializable {
    //checkName:检查/检验名称
    //checkPart:部位
    //conclusion:结论
    //result:结果
    public String patientName;
    public String checkNo;
    public String checkPart;
    public String checkName;
    public String checkType;
    public String checkTime;
    public String assayNo;
    public String result;
    public String conclusion;
    public String checkDoctor;

    public PhysicalExaminationModel() {
    }

    public PhysicalExaminationModel(JSONObject json) {
        // A null object leaves every field null, and absent keys give empty strings.
        if (json != null) {
            this.patientName = json.optString("patient_name");
            this.checkPart = json.optString("check_part");
            // Example: when check_time is empty or absent but send_time is set, the send_time text
            // is stored; when both are absent, checkTime is an empty string.
            if (!TextUtils.isEmpty(json.optString("check_time"))) {
                this.checkTime = json.optString("check_time");
            } else {
                this.checkTime = json.optString("send_time");
            }
            this.checkNo = json.optString("check_no");
            this.checkPart = json.optString("check_part");

            // Without a check_name the entry takes assay_name instead, so the list row still has a
            // name to show when either key is present.
            if (!TextUtils.isEmpty(json.optString("check_name"))) {
                this.checkName = json.optString("check_name");
            } else {
                this.checkName = json.optString("assay_name");
            }

            this.result = json.optString("result");
            this.conclusion = json.optString("conclusion");
            this.checkType = json.optString("check_type");
            this.checkDoctor = json.optString("check_doctor");
            this.assayNo = json.optString("assay_no");
        }
    }
}
