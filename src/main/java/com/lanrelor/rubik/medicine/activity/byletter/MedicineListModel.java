/*
 * Loads medicine classes from the medicine.json asset, one Medicine per array element, and returns
 * them sorted by letter.
 */
package com.lanrelor.rubik.medicine.activity.byletter;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Scanner;

import zj.health.patient.model.Medicine;

public class MedicineListModel {
    private final Context context;

    public MedicineListModel(Context context) {
        this.context = context;
    }

    /** Reads all classes; the argument is not used. */
    public List<Medicine> handler(Object unused) {
        List<Medicine> list = new ArrayList<>();
        try (InputStream in = context.getAssets().open("medicine.json")) {
            // The \A delimiter matches only the start of input, so next() returns the whole file
            // as one string. An empty file makes next() throw NoSuchElementException.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                list.add(new Medicine(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            // Read and parse failures come out as an unchecked exception; try-with-resources still
            // closes the stream.
            throw new IllegalStateException(e);
        }
        Collections.sort(list, new Comparator<Medicine>() {
            @Override
            public int compare(Medicine a, Medicine b) {
                // Collections.sort is stable, so classes with the same letter keep their order
                // from the file.
                return a.letter - b.letter;
            }
        });
        return list;
    }
}
