/*
 * Adapter for a letter-grouped list of medicine classes with sticky headers, A to Z fast scrolling
 * and a name filter. all is the full list and shown holds the rows on screen. Both start as the
 * same list, and each filter result replaces shown. Header ids and sections come from the row's
 * letter, so the list must arrive sorted by letter, as MedicineListModel returns it.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import zj.health.patient.model.Medicine;

public class MedicineLetterAdapter extends BaseAdapter implements StickyListHeadersAdapter,
        SectionIndexer, Filterable {
    private final LayoutInflater inflater;
    private final List<Medicine> all;
    private List<Medicine> shown;

    public MedicineLetterAdapter(Activity activity, List<Medicine> medicines) {
        inflater = LayoutInflater.from(activity);
        all = medicines;
        shown = medicines;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The class id also serves as the row id.
        return shown.get(position).classId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return text(android.R.layout.simple_list_item_1, convertView, parent, shown.get(position).className);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return text(R.layout.list_item_letter_header, convertView, parent,
                String.valueOf(shown.get(position).letter));
    }

    private View text(int layout, View convertView, ViewGroup parent, String text) {
        // A recycled view is reused, and only its text is reset.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        view.setText(text);
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Neighbouring rows with the same letter get the same id, which groups them under one
        // header.
        return shown.get(position).letter;
    }

    @Override
    public Object[] getSections() {
        // This is always the 26 letters A to Z, whatever rows exist.
        String[] sections = new String[26];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = String.valueOf((char) ('A' + i));
        }
        return sections;
    }

    /** The first row of that letter, or of the next letter that has rows. */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan finds the first row whose letter is at or after the section's letter. With
        // rows A, A, C, section 1 (B) returns 2. If no row qualifies, the last row is returned,
        // which is -1 for an empty list.
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).letter >= 'A' + section) {
                return i;
            }
        }
        return shown.size() - 1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The inverse mapping: a row with letter C gives section 2.
        return shown.get(position).letter - 'A';
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // This runs on the filter's worker thread and reads only all, never shown. The
                // match is a case-sensitive substring test on the class name, so an empty
                // constraint keeps every class.
                List<Medicine> found = new ArrayList<>();
                for (Medicine medicine : all) {
                    if (medicine.className.contains(constraint)) {
                        found.add(medicine);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread. The new list replaces shown, and all stays untouched
                // for the next filter.
                shown = (List<Medicine>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
