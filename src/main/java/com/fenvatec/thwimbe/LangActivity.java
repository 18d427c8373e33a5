/*
 * Lets the user pick the hymn language, saving a short code under lang_name in the MyPref
 * preferences and then opening OptionActivity. Each of the four rows stores its own code (lu, Ce,
 * En or kw). When a code is already saved and the caller asked for no change, the activity starts
 * OptionActivity at once.
 */
package com.fenvatec.thwimbe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LangActivity extends AppCompatActivity {

    TextView title;
    LinearLayout luganda,cebuan,english,swahili;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String lang;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectlang);
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
        editor = pref.edit();
        // An empty string means no language has been chosen yet.
        lang = pref.getString("lang_name", "");

        title=findViewById(R.id.titleTextView);
        title.setText("Select Yimba Language");

        // The chnagelang extra is read only when a language is saved, and it must then be present
        // because equals is called on it. This activity is not finished, so going back from
        // OptionActivity returns here.
        if(lang !="" && getIntent().getStringExtra("chnagelang").equals("nochange")){
            startActivity(new Intent(LangActivity.this,OptionActivity.class));
        }
        luganda = findViewById(R.id.luganda);
        cebuan = findViewById(R.id.cebuan);
        english = findViewById(R.id.english);
        swahili = findViewById(R.id.shwahili);

        luganda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("lang_name", "lu");
                // commit writes synchronously, so the code is stored before OptionActivity starts.
                editor.commit();
                startActivity(new Intent(LangActivity.this,OptionActivity.class));
            }
        });
        cebuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The codes mix case (Ce and En beside lu and kw) and are stored exactly as
                // written here.
                editor.putString("lang_name", "Ce");
                editor.commit();
                startActivity(new Intent(LangActivity.this,OptionActivity.class));
            }
        });
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("lang_name", "En");
                editor.commit();
                startActivity(new Intent(LangActivity.this,OptionActivity.class));
            }
        });
        swahili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("lang_name", "kw");
                editor.commit();
                startActivity(new Intent(LangActivity.this,OptionActivity.class));
            }
        });

    }
}
