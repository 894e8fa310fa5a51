/*
 * Shows a scrollable text screen, picking the portrait or landscape layout from the current
 * orientation at startup and again whenever the device rotates. It also passes window focus
 * changes on to Setting: on focus loss it calls Setting.isAppFocused, and on focus gain while
 * Setting.restart is set it calls restartMusic on a new Setting.
 */
package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class About extends Activity {
    /**
     * Holds the latest hasFocus value from onWindowFocusChanged, so other classes can read whether
     * this screen has focus.
     */
    public static boolean r = false;// &Not equal to setting.focused, for onWindowFocusChanged!!!!

    @Override
    protected void onCreate(Bundle savedInstanceState) {// Startup
        super.onCreate(savedInstanceState);
        Configuration check = this.getResources().getConfiguration();
        // Only portrait and landscape choose a layout, and both layouts must contain about_content
        // for the lookup below to find the text view.
        if (check.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.about);// portraight
        } else if (check.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.about_land);// landscape
        }
        TextView text = (TextView) findViewById(R.id.about_content);
        // This is set after every setContentView because each call inflates a new TextView, and
        // the new one would not scroll without it.
        text.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {// Called when device rotates
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.about_land);// land
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.about);// port
        }
        // Rotation inflates a fresh layout, so the text view is looked up again and given
        // scrolling again.
        TextView text = (TextView) findViewById(R.id.about_content);
        text.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.finish();
    }// known as Activity Destruction; If the app crashes, this won't be called.

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // r is updated before Setting is told about the change.
        r = hasFocus;
        if (!hasFocus) {
            Setting.isAppFocused();
        } else if (Setting.restart) {
            new Setting().restartMusic();
        }
    }
}
