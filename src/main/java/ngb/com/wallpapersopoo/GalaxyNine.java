/*
 * Presents a menu of ten buttons that each start another screen through an intent action string,
 * and keeps one interstitial ad loaded for some of them. onCreate builds the ad object, registers
 * a listener that reloads it after it is closed, begins the first load and then wires the buttons.
 * Four buttons call displayAd first. displayAd shows the ad only once its load has finished and
 * otherwise calls goNextActivity. The single ad object is the state shared by every handler, and
 * it exists before any click can arrive.
 */
package ngb.com.wallpapersopoo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GalaxyNine extends AppCompatActivity {

    /**
     * Created in onCreate and reused across loads. displayAd and requestNewInterstitial both
     * depend on it being set first.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agal9);



        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));


        // An interstitial can be shown only once per load, so closing it triggers a new load for
        // the next ad-showing button.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                goNextActivity();
            }
        });

        // Begins the first load. The load completes asynchronously, so an early tap finds isLoaded
        // false and takes the goNextActivity branch.
        requestNewInterstitial();
        // Each action string selects the screen whose intent filter declares that action. Only
        // buttons 92, 95, 97 and 910 call displayAd, and for those startActivity runs immediately
        // after it returns, whether or not an ad appeared.
        findViewById(R.id.button91)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINEONE");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button92)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        displayAd();
                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINETWO");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button93)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINETHREE");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button94)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINEFOUR");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button95)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        displayAd();
                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINEFIVE");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button96)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINESIX");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button97)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        displayAd();
                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINESEVEN");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button98)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINEEIGHT");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button99)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINENINE");
                        startActivity(myIntent);
                    }
                });
        findViewById(R.id.button910)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        displayAd();
                        Intent myIntent = new Intent("ngb.com.wallpapersopoo.NINETEN");
                        startActivity(myIntent);
                    }
                });

    }

    /**
     * Shows the interstitial if loading has finished; afterwards the close listener requests the
     * next one.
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
     * Builds a request that treats the emulator as a test device and passes it to the shared ad
     * object. The load finishes later and is observed through isLoaded.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();



        mInterstitialAd.loadAd(adRequest);


    }
}
