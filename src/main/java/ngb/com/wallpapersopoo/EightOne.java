/*
 * Shows a wallpaper preview screen (layout aeight1) with a banner ad. Tapping the floating button
 * fab812 sets drawable s8w1 as the device wallpaper. The click handler stores the resource id in
 * toPhone, decodes it into a Bitmap, passes it to setWallpaper and then shows a toast.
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

public class EightOne extends AppCompatActivity {
    protected Bitmap bitmapImage;
    /**
     * Drawable id to apply; each click writes it before reading it.
     */
    int toPhone;
    ImageView display;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeight1);



        AdView mAdView = findViewById(R.id.adView);
        // Default request with no test-device marking; the banner loads asynchronously, once per
        // creation of the screen.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        FloatingActionButton fab8 = findViewById(R.id.fab812);
        fab8.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        toPhone = R.drawable.s8w1;


                                        // The whole image is decoded before the stream is closed
                                        // in the try block.
                                        InputStream raw = getResources().openRawResource(toPhone);
                                        Bitmap bitm = BitmapFactory.decodeStream(raw);
                                        try {
                                            raw.close();
                                            getApplicationContext().setWallpaper(bitm);
                                            Toast.makeText(getApplicationContext(), "Wallpaper set", Toast.LENGTH_SHORT).show();
                                        } catch (IOException e) {
                                            // A failing close or setWallpaper is only printed, so
                                            // no confirmation toast appears.
                                            e.printStackTrace();
                                        }



                                    }
                                }

        );
    }





}
