/*
 * Shows an about screen with a fixed description and three actions: a back arrow that finishes the
 * activity, a share row that opens a chooser with a store link built from the package name, and a
 * feedback row that opens a mail chooser. It also has a helper that turns a dial string into a
 * tel: Uri. A permission callback uses that helper to place a call for request code 100, dialling
 * a code assembled from the amount and phone fields.
 */
package com.fenvatec.thwimbe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    /**
     * amount and phone are read only in onRequestPermissionsResult, where they are spliced into
     * the dialled code.
     */
    String amount, phone;   TextView title;
    ImageView backArrow;
    LinearLayout content;
    LinearLayout share,corrections,cent;
    /**
     * pitchstring starts empty and is replaced in onCreate before it is shown.
     */
    TextView pitch; String pitchstring = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);


        title=findViewById(R.id.titleTextView);
        title.setText("About App");

        pitchstring = "A Lhukonzo hymn book by South Rwenzori Diocese Church Of Uganda";
        pitch=findViewById(R.id.pitch);
        pitch.setText(pitchstring);
        backArrow = findViewById(R.id.backArrow);
        backArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        share = findViewById(R.id.share);
        corrections = findViewById(R.id.corrections);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text is the store listing address with this build's package name as
                // the id parameter, so it follows whatever application id the app is built with.
                String shareBody = "https://play.google.com/store/apps/details?id=" + appPackageName;
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // If no app can take the share intent, the exception is caught and ignored, so the
                // tap does nothing.
                try {
                    startActivity(Intent.createChooser(sendIntent, "Select an action"));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        corrections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@mail.example")); // only email apps should handle this
                startActivity(Intent.createChooser(intent, "Send feedback"));
            }
        });
    }

    /**
     * Builds a tel: Uri from a dial string. It adds the tel: prefix unless already present and
     * percent-encodes each '#' as %23, because a raw '#' would start the Uri fragment and be cut
     * from the number. For example, "*1*2#" becomes "tel:*1*2%23".
     */
    private Uri ussdToCallableUri(String ussd) {

        String uriString = "";

        if(!ussd.startsWith("tel:"))
            uriString += "tel:";

        for(char c : ussd.toCharArray()) {

            if(c == '#')
                uriString += Uri.encode("#");
            else
                uriString += c;
        }

        return Uri.parse(uriString);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only request code 100 is handled. An empty grantResults, as when the request is
        // cancelled, counts as denied and shows the toast.
        if (requestCode == 100) {

            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The dialled string is a fixed prefix, then amount, '*', phone and a closing '#',
                // which ussdToCallableUri encodes.
                callIntent.setData(ussdToCallableUri("*284*28*00*"+amount+"*"+phone+"#"));
                // ACTION_CALL needs the call permission at run time; a SecurityException here is
                // only logged.
                try {
                    startActivity(callIntent);
                }catch (SecurityException e){
                    e.printStackTrace();
                }


            } else {
                Toast.makeText(AboutActivity.this, "Please allow SDA Yimba", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
