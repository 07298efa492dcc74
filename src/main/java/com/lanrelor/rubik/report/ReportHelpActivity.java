/*
 * Shows one help text in report_help_text, picked by the int extra type (0 when absent) as an
 * index into the report_helps string array. Every value a caller sends must therefore be a valid
 * index of that array.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * Tells where the code asked for by a search tab is found; "type" 0 to 4 picks the help text.
 */
public class ReportHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_help);
        new HeaderView(this).showBack().setTitle(R.string.report_help_title);
        String[] helps = getResources().getStringArray(R.array.report_helps);
        TextView helpText = ButterKnife.findById(this, R.id.report_help_text);
        helpText.setText(helps[getIntent().getIntExtra("type", 0)]);
    }
}
