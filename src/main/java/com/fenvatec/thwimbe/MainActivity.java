/*
 * A numeric keypad screen for entering a song number and opening it. Each digit key appends to
 * numsongnumber and shows the result on songnumber only while it stays within limit, so the field
 * and the display are shared by every key handler. The delete key trims the display. The open key
 * sends the number to SongDisplay and clears the keypad one second later. The list key opens
 * SongsList, and the options menu items only show toasts.
 */
package com.fenvatec.thwimbe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
/**
 * Ten digit keys plus the key that opens the typed song; each digit key follows the same
 * append-then-check rule.
 */
Button one,two,three,four,five,six,seven,eight,nine,zero,yimba;
/**
 * del removes the last shown digit and list opens the song list; both are plain images used as
 * buttons.
 */
ImageView del,list;
TextView songnumber;
TextView    title;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * lang is set once in onCreate and passed to both screens opened from here; xvalue holds the
     * song number the open key sends.
     */
    String lang,xvalue;
    ImageView flag;
/**
 * Digit keys 1 to 9 accept a number only below this, so 699 is the largest they build; the zero
 * key accepts up to and including it, so 70 followed by 0 gives 700.
 */
int limit = 700;
    /**
     * Digits typed so far. A digit is appended before the limit check and cut off again when the
     * check refuses it, so it holds what the screen shows. The delete key copies the displayed text
     * back into it.
     */
    String numsongnumber="";
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        pref = getApplicationContext().getSharedPreferences("thwibirelang_MyPref", MODE_PRIVATE);
        editor =pref.edit();
       // Every song opened from this screen uses this language code; no handler here changes it.
       lang ="LK";
        title =findViewById(R.id.titleTextView);
        title.setText("Thwimbire Omukama");
        one=findViewById(R.id.pin_code_button_1);
        two=findViewById(R.id.pin_code_button_2);
        three=findViewById(R.id.pin_code_button_3);
        four=findViewById(R.id.pin_code_button_4);
        five=findViewById(R.id.pin_code_button_5);
        six=findViewById(R.id.pin_code_button_6);
        seven=findViewById(R.id.pin_code_button_7);
        eight=findViewById(R.id.pin_code_button_8);
        nine=findViewById(R.id.pin_code_button_9);
        zero=findViewById(R.id.pin_code_button_0);
        del=findViewById(R.id.pin_code_button_del);
        list=findViewById(R.id.pin_code_button_reset);
       songnumber=findViewById(R.id.tvCode);

        yimba=findViewById(R.id.tvDelete);
        flag=findViewById(R.id.flag);



        // Text size follows the display: 30 when it is empty and 60 once a digit shows. Every
        // setText in the key handlers passes through here, including the delayed clear after a
        // song opens.
        songnumber.addTextChangedListener(new TextWatcher() {

            boolean hint ;
            @Override
            public void onTextChanged(CharSequence s,int start, int before, int count) {
                if(s.length() == 0) {
                    hint = true;
                    songnumber.setTextSize(30);
                } else {
                    hint = false;
                    songnumber.setTextSize(60);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The flag image only shows a short toast and changes no state.
        flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, "Tapped", Toast.LENGTH_SHORT).show();
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("jj", "onClick: one clicked");
                // A digit that takes the number to limit or above is cut off again, so later digits
                // build on the number shown.
                try {
                    // The other branch shows the digit with no limit check; a single digit is
                    // always below limit.
                    if (numsongnumber!="")
                    {
                        Log.d("jj",numsongnumber);
                        numsongnumber =numsongnumber+ "1";
                        int newval      =  Integer.valueOf(numsongnumber);
                        if(newval<limit){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }

                    }
                    else {
                        numsongnumber +="1";
                        songnumber.setText(numsongnumber);
                    }
                }
                catch (NumberFormatException exx){
                    Log.d("jj", "onClick: one exce"+exx);

                    numsongnumber ="";
                }

            }
        });

        // Same rule as the one key: with 65 typed, 2 gives 652 and shows; with 70 typed, 702 is
        // refused and 70 stays.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (numsongnumber!="")
                    {
                        numsongnumber +="2";
                        int newval      =  Integer.valueOf(numsongnumber);

                        if(newval<limit){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }

                    }
                    else {
                        numsongnumber +="2";
                        songnumber.setText(numsongnumber);
                    }
                }
                catch (NumberFormatException exx){
                    numsongnumber ="";
                }
            }
        });

        // With 69 typed, 3 gives 693 and shows; with 99 typed, 993 is refused and the number stays
        // 99.
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (numsongnumber!="")
                    {
                        numsongnumber +="3";
                        int newval      =  Integer.valueOf(numsongnumber);
                        if(newval<limit){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }

                    }
                    else {
                        numsongnumber +="3";
                        songnumber.setText(numsongnumber);
                    }
                }
                catch (NumberFormatException exx){
                    numsongnumber ="";
                }
            }
        });

        // Four-digit numbers never pass: with 123 typed, 1234 is over limit and is cut back to
        // 123.
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (numsongnumber!="")
                    {
                        numsongnumber +="4";
                        int newval      =  Integer.valueOf(numsongnumber);
                        if(newval<limit){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }

                    }
                    else {
                        numsongnumber +="4";
                        songnumber.setText(numsongnumber);
                    }
                }
                catch (NumberFormatException exx){
                    numsongnumber ="";
                }
            }
        });

        // With 5 typed, 55 shows; with 69 typed, 695 shows; with 70 typed, 705 is refused.
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (numsongnumber!="")
                    {
                        numsongnumber +="5";
                        int newval      =  Integer.valueOf(numsongnumber);
                        if(newval<limit){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }

        }
        else {
            numsongnumber +="5";
                        songnumber.setText(numsongnumber);
                    }
                }
                catch (NumberFormatException exx){
                    numsongnumber ="";
                }
            }
        });

        // With 66 typed, 6 gives 666, which is below 700 and shows.
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (numsongnumber!="")
                    {
                        numsongnumber +="6";
                        int newval      =  Integer.valueOf(numsongnumber);
                        if(newval<limit){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }

                    }
                    else {
                        numsongnumber +="6";
                        songnumber.setText(numsongnumber);
                    }
                }
                catch (NumberFormatException exx){
                    numsongnumber ="";
                }
            }
        });

        // A leading 7 allows any two-digit number from 70 to 79, but past that only 700, reached
        // through the zero key; 70 followed by 7 gives 707 and is refused.
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (numsongnumber!="")
                    {
                        numsongnumber +="7";
                        int newval      =  Integer.valueOf(numsongnumber);
                        if(newval<limit){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }

                    }
                    else {
                        numsongnumber +="7";
                        songnumber.setText(numsongnumber);
                    }
                }
                catch (NumberFormatException exx){
                    numsongnumber ="";
                }
            }
        });

        // Numbers that start with 8 or 9 stop at two digits: with 80 typed, 808 is refused, and so
        // is 800 from the zero key.
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (numsongnumber!="")
                    {
                        numsongnumber +="8";
                        int newval      =  Integer.valueOf(numsongnumber);
                        if(newval<limit){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }

                    }
                    else {
                        numsongnumber +="8";
                        songnumber.setText(numsongnumber);
                    }
                }
                catch (NumberFormatException exx){
                    numsongnumber ="";
                }
            }
        });

        // With 9 typed, 99 shows; a third 9 gives 999 and is refused.
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (numsongnumber!="")
                    {
                        numsongnumber +="9";
                        int newval      =  Integer.valueOf(numsongnumber);
                        if(newval<limit){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }

                    }
                    else {
                        numsongnumber +="9";
                        songnumber.setText(numsongnumber);
                    }
                }
                catch (NumberFormatException exx){
                    numsongnumber ="";
                }
            }
        });

        // Zero differs from the other digits. It has no branch for an empty field, so while the
        // field holds its initial empty text a zero does nothing. It also accepts any result from
        // 1 to limit inclusive, so 70 becomes 700, while 70 followed by 1 is refused.
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (numsongnumber!="")
                    {
                        numsongnumber +=   "0";
                        int newval      =  Integer.valueOf(numsongnumber);

                        if(newval<limit+1&&newval>0){
                            songnumber.setText(numsongnumber);
                        }else {
                            numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        }


        }

        }
                catch (NumberFormatException exx){
                    numsongnumber ="";
                }
            }
        });

        // Removes one character per tap: 452 becomes 45, then 4, then empty. A tap on an empty
        // display shows the Nothing to delete toast and leaves the field empty.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                numsongnumber =     songnumber.getText().toString();
                if (numsongnumber=="")
                {
                    numsongnumber ="";
                    Toast.makeText(MainActivity.this, "Nothing to delete", Toast.LENGTH_SHORT).show();
                }
                else {
                    if(numsongnumber.length()>0){
                        numsongnumber = numsongnumber.substring(0, numsongnumber.length() - 1);
                        songnumber.setText(numsongnumber);
                    } else {
                        numsongnumber = "";
                       Toast.makeText(MainActivity.this, "Nothing to delete", Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });

        // Sends 1 when the field is empty or parses below 1. Otherwise it sends the number as
        // shown on screen, so typing 45 opens song 45.
        yimba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (numsongnumber.isEmpty())
{
    xvalue       = "1";
                }
                else {
    if( Integer.valueOf(numsongnumber)<1){
                    xvalue       = "1";
                }
    else {
        // The value is read from the display, not from the field.
        xvalue =  songnumber.getText().toString();
    }

                }

                // The number goes under the place extra, which SongDisplay reads; the language
                // goes under an extra keyed LK.
                Intent intent = new Intent(MainActivity.this, SongDisplay.class);
                intent.putExtra("place", xvalue);
                intent.putExtra("LK", lang);
                startActivity(intent);
// One second after the song screen starts, the display and the field are both cleared, so a return
// to this screen starts a fresh number. The no-argument Handler posts to the looper of the thread
// that runs this click, which is the main thread.
Handler handler = new Handler();
handler.postDelayed(new Runnable() {
    @Override
    public void run() {
        songnumber.setText("");
        numsongnumber="";
    }
},1000);


            }
        });
        // Opens the full song list, passing the same fixed language code under the lang extra
        // rather than the LK key used for SongDisplay.
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goChapters = new Intent(MainActivity.this, SongsList.class);
                goChapters.putExtra("lang", lang);
                startActivity(goChapters);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each of the three items only shows a toast with its name and returns true to mark the
        // tap as handled; other ids go to the superclass.
        switch (item.getItemId()){
            case R.id.item1:
                Toast.makeText(getApplicationContext(), "Language", Toast.LENGTH_SHORT).show();
                return true;

            case R.id.item2:
                Toast.makeText(getApplicationContext(), "Support", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.item3:
                Toast.makeText(getApplicationContext(), "List songs", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
