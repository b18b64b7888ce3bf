/*
 * Shows a dialog listing import tasks and source entries, merging uploads still held on the device
 * with the task summary fetched from the server. loadTasks(Boolean) starts a background fetch
 * whose result reaches buildItems through loadTasks(). buildItems drops pending uploads the server
 * already lists, puts the rest ahead of the server tasks and rebuilds the adapter's items. It then
 * decides whether to queue another fetch on the main-thread handler. onPause and onDestroyView
 * cancel that queued fetch, and onResume starts a fresh one.
 */
package app.imports

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import ui.base.BaseBindingDialogFragment
import com.norrenex.app.R
import com.norrenex.app.model.imports.FileSizeLimitVO
import com.norrenex.app.model.imports.ImportEntryGroupVO
import com.norrenex.app.model.imports.ImportEntryVO
import com.norrenex.app.model.imports.ImportTaskItemVO
import com.norrenex.app.model.imports.ImportTaskStatus
import com.norrenex.app.model.imports.ImportTaskSummaryVO
import com.norrenex.app.model.imports.ImportTotalStatus
import app.binding.ImportFragmentBinding
import app.util.ResponseUtils

class ImportTaskFragment : BaseBindingDialogFragment<ImportFragmentBinding>() {
  /**
   * Created on first access by ImportActionTask kind 4; initViews and buildItems both go through
   * value, so they share one adapter instance.
   */
  internal val adapterLazy = lazy { ImportActionTask(this, 4).invoke() as ImportListAdapter }
  /**
   * A LinkedHashMap keeps insertion order, so local uploads are listed in the order they were
   * added.
   */
  val pendingTasks = LinkedHashMap<String, ImportTaskItemVO>()
  val handler = Handler(Looper.getMainLooper())
  /**
   * Each poll refetches with showLoading false, so repeated refreshes never show the loading view.
   */
  val refreshRunnable = Runnable { loadTasks(false) }
  @JvmField
  var selectedEntry: ImportEntryVO? = null
  var taskSummary: ImportTaskSummaryVO? = null
  var sizeLimit: FileSizeLimitVO? = null
  /**
   * Wall-clock millis; polling continues at least until this time passes. At 0 it is always in the
   * past, so only a processing summary keeps the refresh going.
   */
  var refreshDeadline = 0L
  // The picked document goes through ResultCallback kind 0, which uploads it for selectedEntry.
  @JvmField
  val filePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> ResultCallback(0, this).onActivityResult(uri) }

  override fun onResume() {
    super.onResume()
    loadTasks(false)
  }

  override fun onPause() {
    super.onPause()
    // Stops polling while the dialog is not in the foreground.
    handler.removeCallbacks(refreshRunnable)
  }

  override fun onDestroyView() {
    // Cancelled before the view is torn down so a queued refresh cannot fire afterward.
    handler.removeCallbacks(refreshRunnable)
    super.onDestroyView()
  }

  override fun createBinding() = ImportFragmentBinding.inflate(layoutInflater)

  override fun initViews(savedInstanceState: Bundle?) {
    binding!!.recycler.adapter = adapterLazy.value
    // Only this first load shows the loading view; loads from onResume and the polling runnable do
    // not.
    loadTasks(true)
    // The local-file size limits are read once; ImportActionTask kind 0 stores them in sizeLimit.
    ResponseUtils.runInBackground(ImportActionTask(this, 0))
  }

  fun loadTasks(showLoading: Boolean) {
    if (showLoading) binding!!.loadingView.visibility = View.VISIBLE
    // ImportActionTask kind 3 fetches the summary and hands it to loadTasks() below.
    ResponseUtils.runInBackground(ImportActionTask(this, 3))
  }

  /** Shows the summary that SwitchTask kind 7 has just stored. */
  fun loadTasks() = buildItems()

  /** A tap on a running task: cancel, retry, feedback or results, by its status. */
  fun handleTaskAction(task: ImportTaskItemVO) {
    ItemActionHandler(1, this, ImportTaskFragment::class.java, "handleTaskAction", "handleTaskAction(Lcom/norrenex/app/model/imports/ImportTaskItemVO;)V", 0, 0, 1).invoke(task)
  }

  /** A tap on a source entry: the reading app's import dialog, or the local file and mini-program menu. */
  fun handleEntryClick(entry: ImportEntryVO) {
    ItemActionHandler(1, this, ImportTaskFragment::class.java, "handleEntryClick", "handleEntryClick(Lcom/norrenex/app/model/imports/ImportEntryVO;)V", 0, 0, 2).invoke(entry)
  }

  fun resolveFileName(uri: Uri): String {
    val fromCursor = requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
      val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
      if (index >= 0 && it.moveToFirst()) it.getString(index) else null
    }
    // Falls back to the last path segment, cut after its final slash. For example, "docs/a.epub"
    // gives "a.epub", a segment with no slash is kept whole, and a null segment gives an empty
    // string.
    return fromCursor.takeIf { !it.isNullOrBlank() } ?: uri.lastPathSegment.orEmpty().substringAfterLast('/', uri.lastPathSegment.orEmpty())
  }

  fun buildItems() {
    // Nothing is shown until a summary has been stored.
    val summary = taskSummary ?: return
    // Local uploads that the server already lists are dropped from the pending ones
    val unresolved = pendingTasks.values.iterator()
    while (unresolved.hasNext()) {
      val task = unresolved.next()
      // Removes a local task only if it is still PROCESSING, has a local path and shows the
      // uploading description. A server task with the same source must also have a matching title
      // after the shared prefix and surrounding spaces are stripped. The match ignores case, so
      // "Book" and " book " match, but blank titles never match.
      if (
        task.importStatus == ImportTaskStatus.PROCESSING &&
        task.localFilePath != null &&
        task.desc == getString(R.string.file_uploading) &&
        summary.list.any { serverTask ->
          task.importSource == serverTask.importSource &&
            task.title.removePrefix("导入 ").trim().let { local ->
              val remote = serverTask.title.removePrefix("导入 ").trim()
              !local.isBlank() && !remote.isBlank() && local.equals(remote, ignoreCase = true)
            }
        }
      ) {
        unresolved.remove()
      }
    }
    val uploadingTasks = pendingTasks.values.toMutableList()
    val uploadingTitle = getString(R.string.importstatus_export_uploading)
    val uploadingDesc = getString(R.string.import_uploading_desc)
    val failedTitle = getString(R.string.upload_failed)
    val failedDesc = getString(R.string.file_upload_failed)
    val finalSummary = if (uploadingTasks.isNotEmpty()) {
      val hasUploading = uploadingTasks.any { it.importStatus == ImportTaskStatus.UPLOADING }
      val hasFailed = uploadingTasks.any { it.importStatus == ImportTaskStatus.UPLOAD_FAILED }
      // UPLOADING takes precedence over UPLOAD_FAILED. If neither is present, the server's status,
      // title and description are kept unchanged.
      val aggregatedStatus = when {
        hasUploading -> ImportTotalStatus.PROCESSING
        hasFailed -> ImportTotalStatus.FAILED
        else -> null
      }
      // Local uploads go before the server's tasks in the merged list.
      val mergedList = ArrayList<ImportTaskItemVO>(uploadingTasks.size + summary.list.size)
      mergedList.addAll(uploadingTasks)
      mergedList.addAll(summary.list)
      if (aggregatedStatus == null) {
        summary.copy(list = mergedList)
      } else {
        summary.copy(
          status = aggregatedStatus.value,
          statusTitle = when (aggregatedStatus) {
            ImportTotalStatus.PROCESSING -> uploadingTitle
            ImportTotalStatus.FAILED -> failedTitle
            else -> summary.statusTitle
          },
          statusDesc = when (aggregatedStatus) {
            ImportTotalStatus.PROCESSING -> uploadingDesc
            ImportTotalStatus.FAILED -> failedDesc
            else -> summary.statusDesc
          },
          list = mergedList
        )
      }
    } else {
      summary
    }
    val items = mutableListOf<ImportItem>()
    // The status header is always the first item, even when there are no tasks or groups.
    items += ImportStatusItem(finalSummary.statusTitle, finalSummary.statusDesc, finalSummary.totalStatus)
    if (finalSummary.list.isNotEmpty()) {
      items += SectionItem(getString(R.string.in_progress_tasks))
      finalSummary.list.forEach { items += ImportTaskItem(it) }
    }
    if (finalSummary.completedTaskCount > 0) {
      items += CompletedStatus(finalSummary.completedTaskCount)
    }
    finalSummary.importerGroup.forEach { group: ImportEntryGroupVO ->
      items += SectionItem(group.groupName)
      // The flags mark an entry's position within its group; a group with one entry gets both
      // true.
      group.entries.forEachIndexed { index, entry ->
        items += EntryItem(
          entry,
          index == 0,
          index == group.entries.lastIndex
        )
      }
    }
    val adapter = adapterLazy.value
    adapter.items.clear()
    adapter.items.addAll(items)
    // The whole list is replaced, so every row is rebound.
    adapter.notifyDataSetChanged()
    // Keep polling while the server is processing or shortly after an upload
    val shouldKeepRefreshing = System.currentTimeMillis() < refreshDeadline
    if (finalSummary.totalStatus == ImportTotalStatus.PROCESSING || shouldKeepRefreshing) {
      // Removing first ensures only one refresh is queued, five seconds out.
      handler.removeCallbacks(refreshRunnable)
      handler.postDelayed(refreshRunnable, 5_000L)
    } else {
      handler.removeCallbacks(refreshRunnable)
    }
  }
}
