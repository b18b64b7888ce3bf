package remote

import app.api.ImportService
import app.base.AppServiceProvider

/** The import service, made once on first use (AppServiceProvider kind 22). */
object ImportApi {
    @JvmStatic
    val service: ImportService by lazy { AppServiceProvider(22).invoke() as ImportService }
}
