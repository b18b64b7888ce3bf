/*
 * Activity that only passes through. On creation it gives a ClickActionHandler to
 * HomeHelper.runWhenResumed, starts SplashActivity if no HomeActivity instance exists, and
 * finishes itself at once.
 */
package launch;

import app.annotation.list.ClickActionHandler;

import android.content.Intent;
import android.os.Bundle;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RedirectActivity extends AppCompatActivity {
    public abstract void onRedirect();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean linkPending = HomeActivity.pasteLinkPending;
        HomeHelper.runWhenResumed(new ClickActionHandler(25, this));
        if (HomeActivity.instance == null) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        finish();
    }
}
