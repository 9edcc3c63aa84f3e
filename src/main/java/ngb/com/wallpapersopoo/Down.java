/*
 * Presents a menu of ten buttons, each starting another screen through an intent action string,
 * and keeps one interstitial ad ready for some of them. onCreate creates the ad object, attaches a
 * listener that reloads it after it closes, starts the first load, then wires the buttons. Four
 * buttons call displayAd before starting their screen. displayAd shows the ad only if its load has
 * finished and otherwise calls goNextActivity. The ad object is the only shared state, and it is
 * created here before any click can reach it.
 */
package ngb.com.wallpapersopoo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Down extends AppCompatActivity {

    /**
     * Created once in onCreate and reused for every load. It must be set before displayAd or
     * requestNewInterstitial runs.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adown);



        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));


        // A shown interstitial cannot be shown again, so closing it starts a fresh load for the
        // next ad-showing button.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                goNextActivity();
            }
        });

        // Starts the first load. Loading is asynchronous, so a click made before it completes
        // finds isLoaded false and takes the goNextActivity branch instead.
        requestNewInterstitial();
        // Each action string names a target screen, and the activity that declares that action in
        // its intent filter is the one started. Only buttons 81, 84, 86 and 89 try an ad first.
        // For those, startActivity runs right after displayAd returns, whether or not the ad was
        // shown.
        findViewById(R.id.button81)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        displayAd();
                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTONE");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button82)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTTWO");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button83)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTTHREE");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button84)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        displayAd();
                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTFOUR");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button85)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTFIVE");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button86)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        displayAd();
                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTSIX");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button87)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTSEVEN");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button88)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTEIGHT");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button89)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        displayAd();
                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTNINE");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button810)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.EIGHTTEN");
                        startActivity(myIntent);
                    }
                });

    }

    /**
     * Shows the interstitial when its load has completed; the listener then reloads it once the
     * user closes it.
     */
    private void displayAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            goNextActivity();
        }
    }

    private void goNextActivity() {
    }


    /**
     * Builds a request that marks the emulator as a test device and asks the shared ad object to
     * load it. The result arrives later and is seen through isLoaded.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();



        mInterstitialAd.loadAd(adRequest);


    }
}
