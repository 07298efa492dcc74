/*
 * Shows the medicines of one class under the class_name title. The class is found by the class_id
 * extra among all classes read from the asset.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.byletter.MedicineListModel;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.Medicine;

public class MedicineDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        new HeaderView(this).showBack().setTitle(getIntent().getStringExtra("class_name"));
        int classId = getIntent().getIntExtra("class_id", 0);
        for (Medicine medicine : new MedicineListModel(this).handler(null)) {
            // Every matching class sets the adapter, so with duplicate ids the last one wins. With
            // no match, the list is left without an adapter.
            if (medicine.classId == classId) {
                ((ListView) findViewById(R.id.list_view)).setAdapter(new ArrayAdapter<>(this,
                        android.R.layout.simple_list_item_1, medicine.medicines));
            }
        }
    }
}
