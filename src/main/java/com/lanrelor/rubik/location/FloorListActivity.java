/*
 * Hosts ListFloorFacultyFragment in list_container and passes it this intent's extras. In search
 * mode (type 1) nothing loads until the submit button is tapped. Each submit replaces the fragment
 * with one built from a copy of the intent whose key is the trimmed input, so id and type carry
 * over.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The faculties on floor "id" (titled with the room "key"), or with "type" 1 a search box that
 * lists the faculties matching its keyword.
 */
public class FloorListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_floor_list);
        final Intent intent = getIntent();
        String key = intent.getStringExtra("key");
        // Without a key extra, the generic floor list title is used.
        new HeaderView(this).setTitle(key == null ? getString(R.string.floor_list_title) : key).showBack();
        if (intent.getIntExtra("type", 0) == 1) {
            final EditText input = ButterKnife.findById(this, R.id.floor_search_input);
            findViewById(R.id.floor_search).setVisibility(View.VISIBLE);
            findViewById(R.id.floor_search_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(new Intent(intent).putExtra("key", input.getText().toString().trim()));
                }
            });
        } else if (savedInstanceState == null) {
            // This runs only on a fresh start; after recreation the fragment manager restores the
            // fragment that was already added.
            show(intent);
        }
    }

    private void show(Intent intent) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, ListFloorFacultyFragment.newInstance(intent.getExtras()))
                .commit();
    }
}
