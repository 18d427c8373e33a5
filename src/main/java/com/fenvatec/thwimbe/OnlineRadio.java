/*
 * Shows a fixed title above a WebView that loads the radio streaming page, with JavaScript enabled
 * so the page's scripts can run.
 */
package com.fenvatec.thwimbe;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OnlineRadio extends AppCompatActivity {


    TextView    title,pitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onlineradio);
        title =findViewById(R.id.titleTextView);
        title.setText("SDA YIMBA");

        WebView myWebView = findViewById(R.id.webView);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl("http://radio.example/sda/radio_streaming.php");

    }

}
