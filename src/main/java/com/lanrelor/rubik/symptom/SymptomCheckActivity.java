/*
 * Sends the typed symptom to the server and shows which department it points to. The submit button
 * trims the input and calls check. check stops with a toast when the text is empty and otherwise
 * sends a C001003 request with a progress dialog. The success callback writes the answer into
 * resultText.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelor.rubik.deqingsanyuan.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

public class SymptomCheckActivity extends BaseActivity {
    EditText symptomInput;
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_check);
        new HeaderView(this).showBack().setTitle(R.string.home_selftest);
        symptomInput = findViewById(R.id.symptom_input);
        resultText = findViewById(R.id.symptom_result);
        findViewById(R.id.symptom_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(symptomInput.getText().toString().trim());
            }
        });
    }

    private void check(String symptom) {
        // The input is already trimmed, so text made only of spaces is rejected here too.
        if (symptom.length() == 0) {
            Toaster.show(this, R.string.symptom_empty);
            return;
        }
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public void onSuccess(Object result) {
                String department = ((JSONObject) result).optString("department");
                // An empty or missing department field shows the symptom_none text; otherwise the
                // department fills the symptom_department format.
                resultText.setText(department.length() == 0 ? getString(R.string.symptom_none)
                        : getString(R.string.symptom_department, department));
            }
        });
        request.apiCode = "C001003";
        request.add("symptom", symptom);
        request.request();
    }
}
