/*
 * The start screen offers two choices: one opens the keypad song screen and the other plays an
 * online radio stream through the MediaPlayer held in mPlayer. Each radio tap releases any earlier
 * player, builds a new one, sets the stream source and prepares it asynchronously, and playback
 * starts once preparation ends. onDestroy releases whatever player is left, so audio ends with the
 * screen. The saved language is read into lang.
 */
package com.fenvatec.thwimbe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class OptionActivity extends AppCompatActivity {
TextView    title,pitch;
LinearLayout hymnal,radio;

SharedPreferences pref;
SharedPreferences.Editor editor;
String lang;
/**
 * Null until the first radio tap. After that it holds the newest player, which is released on the
 * next tap or in onDestroy.
 */
MediaPlayer mPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.optionselector);
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor =pref.edit();
        // Empty when no language was saved under lang_name.
        lang =pref.getString("lang_name","");
        title =findViewById(R.id.titleTextView);
        title.setText("SDA YIMBA");
        hymnal =findViewById(R.id.hymal);
         radio =findViewById(R.id.radio);

        // Opens the keypad screen, and this screen stays below it on the back stack.
        hymnal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OptionActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new tap replaces the player of the last one, so two streams never overlap.
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                // The stream type is set before the data source, as the player needs it before
                // preparing.
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                try {
                    mPlayer.setDataSource("http://cast3.servcast.net:8044/;stream.mp3");
                    // prepareAsync() returns at once, and the player starts once the stream can
                    // play. A failure to set the source is only printed, and no toast appears; one
                    // while preparing reaches the completion listener below.
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            Toast.makeText(OptionActivity.this, "Playing", Toast.LENGTH_SHORT).show();
                        }
                    });
                    mPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // Set after the try block, so a player whose source failed still gets it. It shows
                // End when playback of the stream finishes.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Toast.makeText(OptionActivity.this, "End", Toast.LENGTH_SHORT).show();
                    }
                });


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player and its network stream, so no sound continues after the
        // screen is gone.
        if (mPlayer != null) {
            mPlayer.release();
        }
    }
}
