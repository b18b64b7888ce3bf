/*
 * Runs a server export and delivers the file in one of two ways: saved to Downloads and shared, or
 * printed. Every public entry goes through download, which shows the loading screen, makes a
 * blocking Retrofit call inside ResponseUtils.runInBackground and collects either the body bytes
 * or an error message. It then hides the loading screen inside ResponseUtils.runIfAttached and
 * passes the bytes to the entry's callback, or shows the error as a toast. call picks the service
 * and request body by the runtime type of request.ids.
 */
package app.export

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.api.AnnotationService
import app.api.NoteService
import app.callbacks.DimenUtils
import app.net.ApiHolder
import app.network.MathUtils
import app.ui.ToastUtils
import app.util.ResponseUtils
import com.norrenex.app.model.annotation.AnnotationExportParamBean
import com.norrenex.app.model.common.content.ContainerExportParamBean
import com.norrenex.app.model.common.content.NoteExportParamBean
import java.io.File
import java.io.FileOutputStream
import print.FilePrintAdapter

/**
 * Runs an export on the server and hands the file on: saved to Downloads and offered through the
 * share sheet, or, for a printable PDF, sent to the system print dialog. The loading screen shows
 * while the file downloads.
 */
object ExportLauncher {

    /**
     * The two-argument launch is the save-and-share path, the same as launchMediaStoreExport.
     */
    @JvmStatic
    fun launch(fragment: Fragment, request: ExportRequest) = launchMediaStoreExport(fragment, request)

    @JvmStatic
    fun launchMediaStoreExport(fragment: Fragment, request: ExportRequest) {
        // The callback receives a context from requireContext at delivery time, not the context
        // captured when the download started.
        download(fragment, request) { context, bytes -> saveAndShare(fragment, context, request, bytes) }
    }

    /** Exports a PDF and opens the print dialog with it, under the title as the job name. */
    @JvmStatic
    fun launchWithTitle(fragment: Fragment, request: ExportRequest, title: String?, defaultsMask: Int) {
        // A null title falls back to requestedTitle, and print uses "export" if that is blank too.
        download(fragment, request) { context, bytes -> print(context, title ?: request.requestedTitle, bytes) }
    }

    /** The print export under the name the content list's menu calls: launchWithTitle. */
    @JvmStatic
    fun launch(fragment: Fragment, request: ExportRequest, title: String?, defaultsMask: Int) =
        launchWithTitle(fragment, request, title, defaultsMask)

    @JvmStatic
    fun launchExport(fragment: Fragment, request: ExportRequest, title: String?, defaultsMask: Int) =
        launchWithTitle(fragment, request, title, defaultsMask)

    private fun download(fragment: Fragment, request: ExportRequest, done: (Context, ByteArray) -> Unit) {
        // A fragment with no context starts nothing: no loading screen and no request.
        val context = fragment.context ?: return
        MathUtils.showLoading(context)
        ResponseUtils.runInBackground {
            // Only one of these is set after the try: bytes for a 200 response with a body, error
            // in every other case.
            var bytes: ByteArray? = null
            var error: String? = null
            try {
                // execute is synchronous, so this runs on whatever thread runInBackground
                // provides.
                val response = call(request).execute()
                // Only exactly 200 counts as success; another code such as 204 is reported with
                // that code appended to the message.
                if (response.code() == 200) {
                    bytes = response.body()?.bytes()
                    if (bytes == null) error = "导出失败：内容为空"
                } else {
                    error = "导出失败：" + response.code()
                }
            } catch (e: Exception) {
                // A failure while reading the body also lands here, because bytes() is inside the
                // try.
                DimenUtils.logError(ExportLauncher, e, "export")
                error = "导出失败：网络错误"
            }
            ResponseUtils.runIfAttached(fragment) {
                MathUtils.hideLoading(context)
                // Copying the captured var into a local val lets the null check smart-cast it.
                val data = bytes
                if (data != null) done(fragment.requireContext(), data) else ToastUtils.showWarningToast(error)
            }
        }
    }

    /**
     * The format's extension, for example "md" for Markdown, is what the server receives.
     * Containers also send the cover image and sort settings, while notes send only ids and scene.
     */
    private fun call(request: ExportRequest): retrofit2.Call<okhttp3.ResponseBody> {
        val format = request.format.extension
        return when (val target = request.ids) {
            is ContainerInfo -> ApiHolder.api.create(NoteService::class.java).exportContainerStream(
                ContainerExportParamBean(target.id, target.coverImg, format, target.sort, target.sortBy, request.scene)
            )
            is SortedIdList -> ApiHolder.api.create(AnnotationService::class.java).exportAnnotationsStream(
                AnnotationExportParamBean(format, target.ids, target.sort, target.sortBy, request.scene)
            )
            is NoteIdList -> ApiHolder.api.create(NoteService::class.java).exportNoteStream(
                NoteExportParamBean(format, target.ids, scene = request.scene)
            )
            else -> throw IllegalArgumentException("Nothing to export: $target")
        }
    }

    private fun fileName(request: ExportRequest): String {
        // The characters that are illegal in file names become underscores: a title of "a/b:c"
        // with Pdf gives "a_b_c_<millis>.pdf", and a null or blank title gives
        // "export_<millis>.pdf".
        val title = request.requestedTitle?.takeIf { it.isNotBlank() }?.replace(Regex("[\\\\/:*?\"<>|]"), "_") ?: "export"
        return title + "_" + System.currentTimeMillis() + "." + request.format.extension
    }

    private fun saveAndShare(fragment: Fragment, context: Context, request: ExportRequest, bytes: ByteArray) {
        val uri: Uri? = try {
            // A write that throws ends in the same toast as a null uri.
            save(context, fileName(request), request.format.mimeType, bytes)
        } catch (e: Exception) {
            DimenUtils.logError(ExportLauncher, e, "save export")
            null
        }
        if (uri == null) {
            ToastUtils.showWarningToast("导出失败：无法保存文件")
            return
        }
        // If the fragment is detached by now, the file stays saved but no share sheet opens.
        if (!fragment.isAdded) return
        val send = Intent(Intent.ACTION_SEND)
        send.type = request.format.mimeType
        send.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fragment.startActivity(Intent.createChooser(send, "分享到..."))
        } catch (e: Exception) {
            DimenUtils.logError(ExportLauncher, e, "share export")
            // If the chooser can't start, the user is still told the file was saved.
            ToastUtils.showInfoToast("已保存到下载目录")
        }
    }

    /** Saves into the public Downloads collection and gives back the file's content uri. */
    private fun save(context: Context, name: String, mimeType: String, bytes: ByteArray): Uri? {
        // API 29 and later insert into the public Downloads collection through MediaStore. Older
        // versions write to the app's external Downloads directory, or to filesDir if that is
        // unavailable.
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return null
            // A null output stream returns null, which saveAndShare reports as a failed save.
            resolver.openOutputStream(uri)?.use { it.write(bytes) } ?: return null
            return uri
        }
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        val file = File(dir, name)
        FileOutputStream(file).use { it.write(bytes) }
        // getUriForFile throws if no provider with this authority is declared; saveAndShare
        // catches that.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    /** Writes the PDF to a file in the cache and hands it to the print framework; the adapter deletes it when the job ends. */
    private fun print(context: Context, title: String?, pdf: ByteArray) {
        // With no print service the call returns silently, with no toast.
        val manager = context.getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return
        val jobName = title?.takeIf { it.isNotBlank() } ?: "export"
        val file = File.createTempFile("print_", ".pdf", context.cacheDir)
        file.writeBytes(pdf)
        // Default attributes leave paper size and similar choices to the print dialog.
        manager.print(jobName, FilePrintAdapter(file, jobName), PrintAttributes.Builder().build())
    }
}
