/*
 * Acts as a pass-through screen that hands its `ReaderParams` extra to a `ReaderLoadTask` queued
 * on `HomeHelper.runWhenResumed`, and then closes itself straight away. It opens the splash screen
 * first when no `HomeActivity` instance exists.
 */
package com.norrenex.app.ui.widget

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import app.widget.ReaderLoadTask
import com.norrenex.app.HomeActivity
import com.norrenex.app.HomeHelper
import com.norrenex.app.R
import com.norrenex.app.SplashActivity
import app.reader2.ReaderParams

class WidgetActivity : AppCompatActivity() {

   companion object {
      const val DEFAULT_FLAG = 0
   }

   override fun onCreate(bundle: Bundle?) {
      super.onCreate(bundle)
      setContentView(R.layout.widget_activity)
      // The non-null cast throws when the "key_extra_data" extra is absent or of another type.
      val readerParams = intent.getParcelableExtra<Parcelable>("key_extra_data") as ReaderParams
      HomeHelper.runWhenResumed(ReaderLoadTask(this, readerParams))

      // The queued load waits for the home screen to resume, so the splash screen is launched only
      // when there is no `HomeActivity` yet.
      if (HomeActivity.instance == null) startActivity(Intent(this, SplashActivity::class.java))

      finish()
   }

   override fun onNewIntent(intent: Intent) {
      val readerParams = intent.getParcelableExtra<Parcelable>("key_extra_data") as ReaderParams
      super.onNewIntent(intent)
   }
}
