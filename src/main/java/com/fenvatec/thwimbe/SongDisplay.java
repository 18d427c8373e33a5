/*
 * Shows one song, chosen by the number passed in the place extra. onCreate wires the back,
 * previous and next controls, loads a banner ad once MobileAds finishes initializing, and then
 * calls preparelugandaData to fill the title and text from the database. Previous and next do not
 * reload in place: each starts a fresh SongDisplay with the adjacent number and finishes the
 * current one. The language code is always LK, whatever the caller passed.
 */
package com.fenvatec.thwimbe;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SongDisplay extends AppCompatActivity {
    private LugandaAdapter lAdapter;
    TextView       versestxt;
    /**
     * Built when the activity object is constructed, with the activity as its context.
     */
    Database db = new Database(this);
    TextView mytitle;
    TextView titled,details;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Button getsongs;

    Button previous,next;
String lang,id;
int newid;
    public static final String MY_PREFS_NAME = "ssdayimba_MyPrefsFile";
    int limit;
public AlertDialog progressDialog;
    SharedPreferences prefs;
    private List<song> lugandaList=new ArrayList<>();
    String dbvalue;
    ImageView backArrow;


    Button partofproject;
    AdView mAdView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_song_display);
        // The editor and the reader both open the same private preference file; the stored version
        // is only logged here.
        editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
 dbvalue =prefs.getString("syimba_version", "");

Log.d("jj", "onCreate: "+dbvalue);
    backArrow = findViewById(R.id.backArrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdView = findViewById(R.id.adView);
        // The ad request is built inside the completion callback, so the banner loads only after
        // initialization ends. Each adapter's name, description and latency are logged first.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        });



        mytitle =findViewById(R.id.titleTextView);

titled =findViewById(R.id.title);
        details =findViewById(R.id.details);
        previous =findViewById(R.id.previous);
        next =findViewById(R.id.next);
        lang ="LK";
        lAdapter = new LugandaAdapter(lugandaList);
        // The song number as decimal text, supplied by the keypad screen and by this screen's own
        // previous and next buttons.
        id =getIntent().getStringExtra("place");
        lang ="LK";
     // Song 1 has no earlier song, so its previous button is removed from the layout.
     if (id.equalsIgnoreCase("1")){
         previous.setVisibility(View.GONE);
     }
previous.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // At 1 the number stays 1, so song 1 would reopen; otherwise it drops by one, so 12
        // becomes 11.
        if (id.equalsIgnoreCase("1")){
             newid=Integer.valueOf(id);
         }
         else {
            newid= Integer.valueOf(id)-1;
         }
id= newid+"";
        Log.d("jj", "onClick: "+id);
        // Finishing after the start keeps one SongDisplay on the stack, so back returns to the
        // screen that opened the first song instead of stepping through every song viewed.
        Intent setIntent = new Intent(SongDisplay.this, SongDisplay.class);
        setIntent.putExtra("lang", lang);
        setIntent.putExtra("place", id);
        startActivity(setIntent);
        finish();
    }
});
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // No upper bound is applied here: from 700 this opens 701, and what the database
                // returns for that number decides what shows.
                newid = Integer.valueOf(id)+1;
                id= newid+"";

                Intent setIntent = new Intent(SongDisplay.this, SongDisplay.class);
                setIntent.putExtra("lang", lang);
                setIntent.putExtra("place", id);
                startActivity(setIntent);
                finish();
                Log.d("jj", "onClick: "+id);
            }
        });

preparelugandaData(id,lang);
    }
 /**
  * Queries the database for the number and language. An empty result shows the placeholder title
  * and text. Otherwise each row sets the header to "No. " plus the number, and the body to a bold
  * line of the row's id and title followed by its description, rendered from HTML; with several
  * rows the last one stays on screen. For example, id 12 shows as No. 12, with the bold line
  * starting "12. ".
  */
 private void preparelugandaData(String id,String lang) {
List<song> contact = db.getContact(id,lang);
if (contact.isEmpty()){
    mytitle.setText("Missing Song");
    details.setText("Content Coming Soon");

}
else {
    for (song cn : contact) {
        mytitle.setText("No. "+id);
        details.setText(Html.fromHtml("<b>"+cn.getId()+". " +cn.getTitle()+"</b> <br><br>"+cn.getDescription()));

    }
}

    }


}
