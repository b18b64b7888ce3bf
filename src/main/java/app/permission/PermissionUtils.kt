/*
 * Checks runtime permission grants and drains a holder's source into an okio Buffer.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import okio.Buffer
import app.network.s_2

object PermissionUtils {
    /**
     * Returns at the first denied permission; an empty list yields true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            val granted =
                androidx.core.content.ContextCompat.checkSelfPermission(
                    context.applicationContext,
                    permission
                )
            if (granted != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * use closes holder after reading, also when reading throws.
     */
    suspend fun awaitPermissions(holder: s_2): Buffer {
        return holder.use {
            val buffer = Buffer()
            holder.a.readAll(buffer)
            buffer
        }
    }
}
