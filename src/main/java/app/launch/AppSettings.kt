package app.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system's page of this app's settings. */
fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
