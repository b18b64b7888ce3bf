package com.norrenex.app.home.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norrenex.app.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public final class SchemeJumpActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Uri data = getIntent().getData();
        String scheme = data != null ? data.getScheme() : null;
        String host = data != null ? data.getHost() : null;

        if (Intrinsics.areEqual(scheme, "norrenex") && (Intrinsics.areEqual(host, "home") || Intrinsics.areEqual(host, "reader"))) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setAction(getIntent().getAction());
            intent.setData(data);
            startActivity(intent);
        }
        // Runs on every path, so a missing URI or any other scheme or host just closes this screen
        // without opening anything.
        finish();
    }
}
