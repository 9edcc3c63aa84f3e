/*
 * Shows a static screen built from the floatabout layout when the activity is created, with no
 * further behavior.
 */
package ngb.com.wallpapersopoo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.floatabout);


    }
}
