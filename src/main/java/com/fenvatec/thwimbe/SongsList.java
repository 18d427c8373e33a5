/*
 * Loads the chosen language's songs once in onCreate, shows them in a vertical RecyclerView, and
 * filters them again after every edit of the search field. Each pass scans the full loaded list
 * from the start, so widening the search brings back rows that a narrower search dropped.
 */
package com.fenvatec.thwimbe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the songs of the language given in the "lang" extra; the search field narrows the list to
 * titles that contain its text, ignoring case.
 */
public class SongsList extends AppCompatActivity {
    private LugandaAdapter lAdapter;
    Database db = new Database(this);
    /**
     * Holds the full list for the activity's life; filter only reads it and never shrinks it.
     */
    private List<song> lugandaList = new ArrayList<>();
    EditText search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs_list);

        lugandaList = db.getAllContacts(getIntent().getStringExtra("lang"));
        lAdapter = new LugandaAdapter(lugandaList);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(lAdapter);

        search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included; clearing the field passes "", which
                // every title contains, so all rows come back.
                filter(s.toString());
            }
        });
    }

    private void filter(String text) {
        List<song> filterdNames = new ArrayList<>();
        for (song s : lugandaList) {
            // Both sides are lowered, so "yESU" matches the title "Yesu Ayabwa" as "yesu" within
            // "yesu ayabwa".
            if (s.getTitle().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
        }
        lAdapter.filterList(filterdNames);
    }
}
