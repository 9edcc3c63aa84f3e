/*
 * Lets the user make one bundled image the device's system wallpaper, on a screen that also shows
 * a banner ad. onCreate inflates the layout, begins loading the ad and registers the floating
 * button's click listener. The wallpaper is changed only inside that listener, on the main thread.
 * A click decodes the drawable's raw bytes into a Bitmap, closes the stream and sets the Bitmap as
 * wallpaper. A toast follows only when the call does not throw.
 */
package ngb.com.wallpapersopoo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one wallpaper with a banner ad. The floating button sets drawable s9w6 as the system
 * wallpaper.
 */
public class NineSix extends AppCompatActivity {
    protected Bitmap bitmapImage;
    int toPhone;
    ImageView display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation comes first so the findViewById lookups below succeed.
        setContentView(R.layout.anine6);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request runs asynchronously, and the button is not blocked on it.
        mAdView.loadAd(adRequest);

        FloatingActionButton fab9 = findViewById(R.id.fab962);
        fab9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Written anew per click, then opened on the next line.
                                        toPhone = R.drawable.s9w6;

                                        InputStream raw = getResources().openRawResource(toPhone);
                                        Bitmap bitm = BitmapFactory.decodeStream(raw);
                                        try {
                                            // The stream is fully consumed by decoding, so it is
                                            // closed before the wallpaper call.
                                            raw.close();
                                            getApplicationContext().setWallpaper(bitm);
                                            Toast.makeText(getApplicationContext(), "Wallpaper set", Toast.LENGTH_SHORT).show();
                                        } catch (IOException e) {
                                            // IOException leaves no toast; only the trace is
                                            // printed.
                                            e.printStackTrace();
                                        }
                                    }
                                }

        );
    }
}
