/*
 * Runs one of many unrelated jobs, chosen by kind, with its arguments carried in the target, extra
 * and payload slots and cast to the types each branch expects. Several branches make blocking
 * network calls, such as API requests and the object-storage upload, and hand the outcome to a
 * follow-up task through ResponseUtils.runIfAttached, runOnUiThreadSafe or runInBackground. Others
 * only update the lists, adapters and views of a screen that already exists. Kind 6 feeds kind 4:
 * it builds a new BackgroundTask from the upload outcome and the task id, so both kinds work on
 * the fragment's pendingTasks map. What each slot holds depends on the kind and on which
 * constructor built the task, because the two constructors order extra and payload differently.
 */
package app.base

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ContainerService
import app.api.NoteService
import app.callbacks2.SwitchTask
import com.norrenex.app.HomeActivity
import com.norrenex.app.NorrenexApplication
import com.norrenex.app.base.ui.navigation.TabInfo
import com.norrenex.app.home.api.body.EditTagReqBody
import com.norrenex.app.home.data.SimpleTextNoteDetailVO
import com.norrenex.app.home.data.edit.CreateNoteReq
import com.norrenex.app.home.data.edit.IdeaBean
import com.norrenex.app.home.data.edit.IdeaChildrenBean
import com.norrenex.app.model.annotation.AnnotationListItemBean
import com.norrenex.app.model.common.PagingDataVO
import com.norrenex.app.model.common.content.ContainerItemVO
import com.norrenex.app.model.common.content.NoteExportParamBean
import com.norrenex.app.model.common.content.SaveShareParamDTOV2
import com.norrenex.app.model.container.detail.ContainerDetailVO
import com.norrenex.app.model.container.edit.MoveToContainerParamBean
import com.norrenex.app.model.container.list.ContainerType
import com.norrenex.app.model.container.list.ListContainerVOV2
import com.norrenex.app.model.cos.UploadTokenBean
import com.norrenex.app.model.imports.CreateImportTaskReq
import com.norrenex.app.model.imports.ImportEntryVO
import com.norrenex.app.model.imports.ImportSource
import com.norrenex.app.model.imports.ImportTaskStatus
import com.norrenex.app.model.note.NoteInfoVO
import com.norrenex.app.model.sub.MailAddressCreateParamBean
import com.norrenex.app.model.sub.MailBoxBean
import com.norrenex.app.model.sub.MailBoxInfoBean
import com.norrenex.app.model.tag.CardTagVOV2
import com.norrenex.app.model.tag.ListTagVO
import com.norrenex.app.model.timeline.TimeLineDailyVO
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment
import com.norrenex.app.ui.common.content.BaseContentListFragment
import com.norrenex.app.ui.common.content.BaseContentListFragment2
import com.norrenex.app.ui.common.content.ClipboardCopyAction
import com.norrenex.app.ui.common.content.ContentActionTask
import com.norrenex.app.ui.common.content.ErrorToastAction
import com.norrenex.app.ui.edit_content.EditContentActivity
import com.norrenex.app.utils.NlEvents
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import app.container.detail.ContainerDetailFragment
import app.ui.core.DataItemType
import app.ui.core.BottomItem
import app.viewmodel.CreateNoteViewModel
import app.upload2.CosClients
import app.upload2.CosProgressAdapter
import app.binding.AiSkillsDialogBinding
import app.binding.FragmentTimelineBinding
import app.binding.MailBoxBinding
import screens.MailBoxListBinding
import app.binding.RecyclerRefreshBinding
import app.export.ExportLauncher
import app.export.ExportRequest
import app.export.SortedIdList
import app.export.ExportFormat
import app.ui.util.UiHelpers
import app.imports.ImportActionTask
import app.imports.ImportEntryAction
import app.imports.ImportTaskFragment
import app.imports.ReaderQueueTask
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import sheet.SheetState
import app.ui.mailbox.MailBoxFragment
import app.mailbox.ui.MailBoxListFragment
import app.image.encode.ImageFormat
import app.image.encode.ImageEncodeRequest
import app.image.encode.ImageSource
import app.net.ApiHolder
import app.note.ui.EditNoteInfoFragment
import app.review.adapter.CallbackWrapper
import org.greenrobot.eventbus.EventBus
import app.reader2.ReaderParams
import app.ui.container.ContainerPickerDialog
import app.reader.AiSkillsDialogFragment
import app.reader.ContainerTask
import app.reader.FollowUpFragment
import app.reader.SkillEditFragment
import app.reader.SkillScope
import app.reader.UploadResultFunction
import reader.ReaderFragment
import app.note.edit.AudioNoteHandler
import app.note.edit.DispatchTask
import app.note.edit.VoiceRecordFragment
import app.dialog2.SelectionDialog
import app.tag.ui.TagActionCallback
import app.tag.ui.TagListFragment
import app.cover.TagApiHolder
import app.timeline2.TimelineFragment
import app.ui.ToastUtils
import app.upload.CosUploader
import app.upload.TokenCredentialProvider
import app.util.ResponseResult
import app.util.ResponseUtils
import app.widget.WidgetActionTask

class BackgroundTask : () -> Unit {
    /**
     * Selects the branch of invoke. Values 0 to 23 each have their own branch; any other value
     * runs the final mail-box branch.
     */
    @JvmField
    val kind: Int

    /**
     * Usually the screen the job acts on. For kinds 4 and 19 it is a ResponseResult, for 9 an
     * ExportFormat, for 10 a ContainerItemVO, for 15 ReaderParams, for 18 a File, for 20 a
     * NoteInfoVO and for the final branch a Boolean. The extra and payload slots below are cast
     * the same way, per kind.
     */
    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val payload: Any?

    constructor(kind: Int, target: Any?, extra: Any?, payload: String?) {
        // Here payload is typed String? and extra comes before payload. Kind 6 builds its kind-4
        // follow-up through this constructor.
        this.kind = kind
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * This constructor takes kind last and payload before extra. Callers must put each argument in
     * the slot that the kind's casts read.
     */
    constructor(target: Any?, payload: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    /**
     * A kind paired with the wrong argument types fails with a ClassCastException at that branch's
     * first cast. Every branch returns Unit.
     */
    override fun invoke() {
        when (kind) {
            // Applies a bitmap that is already decoded as the host view's background and records
            // in lastBackgroundId which entry it came from.
            0 -> {
                val host = target as WindowBackgroundActivity
                val entry = payload as String
                val bitmap = extra as Bitmap
                host.lastBackgroundId = entry
                // Passing the activity's resources lets BitmapDrawable take the screen density
                // from them.
                host.backgroundView.background = BitmapDrawable(host.getResources(), bitmap)
                return Unit
            }
            // Handles the response to a skill change made in the editor dialog.
            1 -> {
                val dialog = target as AiSkillsDialogFragment
                val result = payload as ResponseResult<*>
                val updatedScope = extra as SkillScope
                // A non-null return from consumeResultInFragment counts as success. On null
                // nothing below runs, so the editor stays open.
                if (dialog.isAdded && ResponseUtils.consumeResultInFragment(result, dialog) != null) {
                    // Tabs are rebuilt only when the scope really changed, so setupTabs is not
                    // called again for the same scope.
                    if (dialog.initialScope != updatedScope) {
                        dialog.initialScope = updatedScope
                        dialog.setupTabs()
                    }
                    ToastUtils.showErrorToast(2131952294)
                    // The editor is found by tag among the child fragments. If it is missing or of
                    // another type, nothing is dismissed.
                    val skillFragment = dialog.childFragmentManager.findFragmentByTag("reader_ai_skill_edit_dialog")
                    if (skillFragment is SkillEditFragment) skillFragment.dismissEditor()
                    dialog.skillEditFlag = true
                    dialog.skillEditDone = true
                    // Only the event matters to the listener on the parent fragment manager, so an
                    // empty bundle is sent under this key.
                    dialog.parentFragmentManager.setFragmentResult("reader_ai_skill_changed", Bundle.EMPTY)
                    // isAdded is checked again before SwitchTask is queued in the background with
                    // the new scope.
                    if (dialog.isAdded) {
                        ResponseUtils.runInBackground(SwitchTask(dialog, 2, updatedScope))
                    }
                }
                return Unit
            }
            // Replaces the skill list in place. The result is dropped when the dialog is detached,
            // or when initialScope has since moved to another scope, so a late response for an old
            // tab cannot overwrite the current tab.
            2 -> {
                val dialog = target as AiSkillsDialogFragment
                val updatedScope = payload as SkillScope
                val skills = extra as List<Nothing>
                if (dialog.isAdded && dialog.initialScope == updatedScope) {
                    val adapter = dialog.skillAdapter.value
                    val items = adapter.items
                    items.clear()
                    items.addAll(skills)
                    // The whole list was swapped, so the adapter is told that everything changed.
                    // The empty view is visible exactly when the new list is empty.
                    adapter.notifyDataSetChanged()
                    (dialog.binding as AiSkillsDialogBinding).emptyView.visibility = if (skills.isEmpty()) View.VISIBLE else View.GONE
                }
                return Unit
            }
            // Loads a follow-up conversation. The view check skips the work after the view is
            // destroyed, when the fragment may still be added but has no view.
            3 -> {
                val fragment = target as FollowUpFragment
                val skillName = payload as String?
                val messages = extra as List<Nothing>
                if (fragment.isAdded && fragment.view != null) {
                    // A null skill name is stored as an empty string.
                    fragment.currentSkillName = skillName ?: ""
                    val adapter = fragment.messageAdapter
                    val items = adapter.items
                    items.clear()
                    items.addAll(messages)
                    // An index of -1 clears any selection that pointed into the old list.
                    adapter.selectedIndex = -1
                    adapter.notifyDataSetChanged()
                    fragment.updateSuggestionsVisibility()
                    fragment.showSuggestionChips(emptyList<Any>())
                    // With messages present it calls scrollToLast(false). An empty list only
                    // refreshes the scroll hint.
                    if (messages.isNotEmpty()) fragment.scrollToLast(false) else fragment.updateScrollHint()
                }
                return Unit
            }
            // Applies the result of creating an import task to the local row keyed by taskId. Data
            // equal to true is success; false, null or any other value takes the failure path.
            4 -> {
                val result = target as ResponseResult<*>
                val fragment = extra as ImportTaskFragment
                val taskId = payload as String
                if (result.data == true) {
                    // The row may already be gone. In that case only the toast and the reload run.
                    val current = fragment.pendingTasks[taskId]
                    if (current != null) {
                        // Example: expectedBytes 5000 and uploadedBytes 4800 give 5000, so the bar
                        // at progress 1.0 matches the byte count. With expectedBytes 0 it keeps
                        // 4800.
                        val progressBytes = if (current.expectedBytes > 0L) current.expectedBytes else current.uploadedBytes
                        fragment.pendingTasks[taskId] = current.copy(
                            status = ImportTaskStatus.PROCESSING.value,
                            progress = 1.0f,
                            uploadedBytes = progressBytes,
                            progressText = fragment.getString(2131951935)
                        )
                        fragment.buildItems()
                    }
                    // Stores a deadline 20 000 ms from now in refreshDeadline. loadTasks(false)
                    // then reloads the task list.
                    fragment.refreshDeadline = System.currentTimeMillis() + 20000L
                    ToastUtils.showMessageToast(fragment.getString(2131951960))
                    fragment.loadTasks(false)
                } else {
                    // On failure the row is marked UPLOAD_FAILED with the server error. The toast
                    // falls back to a fixed string when that error is null.
                    val error = result.error
                    val current = fragment.pendingTasks[taskId]
                    if (current != null) {
                        fragment.pendingTasks[taskId] = current.copy(
                            status = ImportTaskStatus.UPLOAD_FAILED.value,
                            errorMessage = error
                        )
                        fragment.buildItems()
                    }
                    ToastUtils.showWarningToast(result.error ?: fragment.getString(2131951655))
                }
                return Unit
            }
            // Builds a request to launch a WeChat mini program at its import-file page, passing
            // the environment, the file name as code and the source's raw value.
            5 -> {
                val fragment = target as ImportTaskFragment
                val fileName = payload as String
                val importSource = (extra as ImportEntryVO).importSource
                val app = AppContext.getAppContext() as NorrenexApplication
                val req = WXLaunchMiniProgram.Req()
                req.userName = "gh_MINI_PROGRAM_ID"
                val env = if (AppContext.isProductEnv()) "prod" else "test"
                // Uri.encode percent-escapes the name, so characters such as &, = or spaces cannot
                // break the query string.
                val code = Uri.encode(fileName)
                val source = importSource.rawValue
                req.path = "pages/import-file/import-file?env=$env&code=$code&source=$source"
                // Uses the release type 0 in production and the preview type 2 otherwise, matching
                // the env value in the path.
                req.miniprogramType = if (AppContext.isProductEnv()) 0 else 2
                // wxApi is nullable. When it is null no request is sent and nothing reports it.
                app.wxApi?.sendReq(req)
                return Unit
            }
            // Copies a picked document into the cache, checks its size, posts a UI step, uploads
            // the file to object storage and registers an import task. The single outcome goes to
            // kind 4. The upload wait blocks the calling thread for up to 120 seconds.
            6 -> {
                val fragment = target as ImportTaskFragment
                val uri = payload as Uri
                val entry = extra as ImportEntryVO
                val originName = fragment.resolveFileName(uri)
                // The file name is checked against what the entry's source accepts before any
                // copying. A rejected name goes to ImportEntryAction mode 2.
                if (!entry.importSource.isSupportedLocalFileName(originName)) {
                    ResponseUtils.runIfAttached(fragment, ImportEntryAction(fragment, entry, 2))
                    return Unit
                }
                val contentResolver = fragment.requireContext().contentResolver
                // A blank display name falls back to import_ followed by the current time in
                // milliseconds.
                val safeName = fragment.resolveFileName(uri).takeIf { it.isNotBlank() } ?: "import_${System.currentTimeMillis()}"
                val cacheDir = File(fragment.requireContext().cacheDir, "imports")
                if (!cacheDir.exists()) cacheDir.mkdirs()
                // The time prefix sends repeated picks of the same name to separate cache files.
                val cacheFile = File(cacheDir, "${System.currentTimeMillis()}_$safeName")
                // openInputStream may return null, which leaves copied null. Both streams are
                // closed by use, even when the copy throws.
                val copied = contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(cacheFile).use { output -> input.copyTo(output) }
                    cacheFile
                }
                if (copied == null) {
                    ResponseUtils.runIfAttached(fragment, ImportActionTask(fragment, 2))
                    return Unit
                }
                // sizeLimit is nullable. When no limits are loaded the size check is skipped.
                val limits = fragment.sizeLimit
                if (limits != null) {
                    val name = copied.name
                    val length = copied.length()
                    // Unknown sources are resolved from the file extension
                    var source: ImportSource? = entry.importSource
                    if (source == ImportSource.UNKNOWN) {
                        // Upper-casing with Locale.ROOT keeps locale rules, such as the Turkish
                        // dotless i, from changing the match. A name without a dot yields an empty
                        // string and therefore no source.
                        source = when (name.substringAfterLast('.', "").uppercase(Locale.ROOT)) {
                            "MD" -> ImportSource.MARKDOWN
                            "HTM" -> ImportSource.HTML
                            "PDF" -> ImportSource.PDF
                            "TXT" -> ImportSource.TXT
                            "EPUB" -> ImportSource.EPUB
                            "HTML" -> ImportSource.HTML
                            "MARKDOWN" -> ImportSource.MARKDOWN
                            else -> null
                        }
                    }
                    // A limit of 0 means the size is not restricted
                    val (tooLarge, kbLimit) = if (source == null) {
                        // A source that cannot be resolved passes unchecked, reported as not too
                        // large with limit 0.
                        Pair(false, 0)
                    } else {
                        val limit = limits.getLimit(source)
                        // Sizes are compared in kilobytes. A 3 MB file is 3 145 728 bytes, or
                        // 3072.0 KB, so it fails a limit of 2048 and passes a limit of 4096.
                        if (limit == 0) Pair(false, 0) else Pair(length / 1024.0 > limit, limit)
                    }
                    if (tooLarge) {
                        // A file that is too large stops here. The limit in KB and the limits
                        // object are passed on to ReaderQueueTask.
                        ResponseUtils.runIfAttached(fragment, ReaderQueueTask(fragment, entry, kbLimit, limits, 0))
                        return Unit
                    }
                }
                // The id is based only on the time. It keys the local row until kind 4 writes the
                // server result.
                val taskId = "local-${System.currentTimeMillis()}"
                val captureFile = copied
                // ContainerTask gets the id, file and entry before the blocking upload starts, so
                // this UI step runs first.
                ResponseUtils.runIfAttached(fragment, ContainerTask(fragment, taskId, captureFile, entry, 2))
                val importSource = entry.importSource
                // Progress events reach this function through CosProgressAdapter, tagged with
                // taskId.
                val progressCallback = UploadResultFunction(fragment, 1, taskId)
                CosClients.clientHolder.value.client
                // The token request sends the lower-case extension, or zip when the name has none.
                val suffix = captureFile.name.substringAfterLast('.', "").lowercase(Locale.ROOT).ifBlank { "zip" }
                val tokenResp = ResponseUtils.parseDataResponse(CosClients.getService().getUploadToken(suffix, "importer"))
                // Every failing step becomes a ResponseResult with null data and an error message,
                // so kind 4 always receives one value.
                val outcome: ResponseResult<*> = if (tokenResp.hasNoData()) {
                    ResponseResult<Any>(null, tokenResp.error)
                } else {
                    val token = tokenResp.data as UploadTokenBean
                    // The cached file must still exist and be readable. A blank token path is
                    // refused because there is no object key to write to.
                    val cosPath: ResponseResult<*> = if (captureFile.exists() && captureFile.canRead()) {
                        if (token.path.isBlank()) {
                            ResponseResult<Any>(null, "上传目标为空")
                        } else {
                            // Each upload gets its own service, which signs requests with the
                            // server-issued token through TokenCredentialProvider.
                            val cosService = CosXmlSimpleService(AppContext.getAppContext(), CosClients.config, TokenCredentialProvider(token))
                            val transferConfig = TransferConfig.Builder().build()
                            val cosTask = TransferManager(cosService, transferConfig).upload(
                                if (AppContext.isProductEnv()) "bucket-prod-APP_ID" else "bucket-test-APP_ID",
                                token.path,
                                captureFile.absolutePath,
                                null
                            )
                            cosTask.setCosXmlProgressListener(CosProgressAdapter(progressCallback))
                            // The transfer runs asynchronously. A latch with a count of one and an
                            // AtomicReference, both handed to UploadLatchListener with the token,
                            // turn it into a blocking call.
                            val latch = CountDownLatch(1)
                            val resultRef = AtomicReference<ResponseResult<*>>()
                            cosTask.setCosXmlResultListener(UploadLatchListener(resultRef, token, latch))
                            // Waits at most 120 seconds. A timeout gives a timeout error, and a
                            // released latch with no stored result gives a generic failure.
                            if (!latch.await(120L, TimeUnit.SECONDS)) ResponseResult<Any>(null, "上传超时") else resultRef.get() ?: ResponseResult<Any>(null, "上传失败")
                        }
                    } else {
                        ResponseResult<Any>(null, "无法读取文件，请重新选择")
                    }
                    // On success the data is the uploaded object path. Together with the cached
                    // file name and the source's raw value, it creates the server-side import
                    // task.
                    if (cosPath.hasNoData()) {
                        ResponseResult<Any>(null, cosPath.error)
                    } else {
                        val fileName = captureFile.name
                        val path = cosPath.data as String
                        ResponseUtils.parseBaseResponse(CosClients.getService().createImportTask(CreateImportTaskReq(path, fileName, importSource.rawValue)))
                    }
                }
                // The outcome, the fragment and the task id go to kind 4 in its target, extra and
                // payload slots.
                ResponseUtils.runIfAttached(fragment, BackgroundTask(4, outcome, fragment, taskId))
                return Unit
            }
            7 -> {
                // Renames a tag on the server. When consumeResultOnView returns null,
                // TagActionCallback is skipped, so it only ever sees an updated tag.
                val fragment = target as TagListFragment
                val tagName = payload as String
                val tagData = extra as ListTagVO
                val result = ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(fragment.tagService.editTag(EditTagReqBody(tagName, tagData.id))), (fragment.b as app.binding.ActivityTagListBinding).root) as ListTagVO?
                if (result != null) ResponseUtils.runIfAttached(fragment, TagActionCallback(fragment, tagData, result))
                return Unit
            }
            8 -> {
                // Refreshes the storage space cards of the given menu item from the tab's
                // moreSpaceInfos.
                val activity = target as HomeActivity
                val storageMenuItem = payload as View
                val itemContainer = extra as TabInfo
                UiHelpers.updateSpaceCards(activity, storageMenuItem, itemContainer.moreSpaceInfos)
                return Unit
            }
            9 -> {
                // Exports one note synchronously with execute(). A status other than 200 goes to
                // ErrorToastAction, a missing body to AppServiceProvider(6), and otherwise the
                // bytes go to ClipboardCopyAction.
                val format = target as ExportFormat
                val noteId = payload as String
                val fragment = extra as BaseContentListFragment<*>
                val service = ApiHolder.api.create(NoteService::class.java)
                val response = service.exportNoteStream(NoteExportParamBean(format.extension, arrayListOf(noteId))).execute()
                if (response.code() != 200) {
                    ResponseUtils.runIfAttached(fragment, ErrorToastAction(response, 0))
                } else {
                    // bytes() reads the whole response body into memory. body() is null here only
                    // if a 200 response arrived without a body.
                    val bytes = response.body()?.bytes()
                    if (bytes == null) {
                        ResponseUtils.runIfAttached(fragment, AppServiceProvider(6))
                    } else {
                        ResponseUtils.runIfAttached(fragment, ClipboardCopyAction(bytes, 0))
                    }
                }
                return Unit
            }
            10 -> {
                // Replaces one item's tags with the given list, sending every tag id. An empty
                // list sends no ids. ContentActionTask runs only on a non-null result.
                val item = target as ContainerItemVO
                val tags = payload as List<CardTagVOV2>
                val fragment = extra as BaseContentListFragment<*>
                val result = ResponseUtils.consumeResult(TagApiHolder.updateTags(arrayListOf(item.id), ArrayList(tags.map { it.id })), fragment.activity) as Boolean?
                if (result != null) ResponseUtils.runIfAttached(fragment, ContentActionTask(result, item, tags, fragment))
                return Unit
            }
            11 -> {
                // Moves all selected notes into the chosen container. The selected items are read
                // before the request, and ContainerTask is posted even when the result is null.
                val fragment = target as BaseContentListFragment2
                val containerId = payload as String
                val picker = extra as ContainerPickerDialog
                val chosenItems = fragment.getSelectedItems()
                val containerApi = fragment.containerApi
                val noteIds = fragment.getSelectedIds() as List<String>
                val result = ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(containerApi.moveNotesToContainer(MoveToContainerParamBean(noteIds, containerId))), fragment.activity) as Boolean?
                ResponseUtils.runIfAttached(fragment, ContainerTask(result, fragment, chosenItems, picker, 5))
                return Unit
            }
            12 -> {
                // Shows a loaded day on the timeline. Every derived list and set is cleared first,
                // so rows from an earlier day never mix with the new one.
                val fragment = target as TimelineFragment
                val response = extra as TimeLineDailyVO?
                val requestedDate = payload as String
                fragment.loading = false
                val adapter = fragment.adapter
                val displayItems = fragment.displayItems
                displayItems.clear()
                fragment.rows.clear()
                val collapsibleIds = fragment.collapsibleIds
                collapsibleIds.clear()
                val collapsedIds = fragment.collapsedIds
                collapsedIds.clear()
                fragment.titleById.clear()
                if (response == null) {
                    // A null response means the load failed, so the error state replaces the now
                    // empty list.
                    fragment.setError()
                } else {
                    // A null timeLine is treated like an empty one.
                    val timeline = response.timeLine ?: ArrayList()
                    if (timeline.isEmpty()) {
                        adapter.notifyDataSetChanged()
                        fragment.setEmpty()
                        // The summary is still published, with count 0 and the response's date.
                        fragment.publishSummary(0, response.date)
                    } else {
                        fragment.hideStateLayout()
                        // Each event is added with 0 and its index as a string; for example, the
                        // third event gets "2".
                        timeline.forEachIndexed { index, event ->
                            fragment.addTimelineEvent(event, 0, index.toString(), null, null)
                        }
                        // Every collapsible id is marked collapsed, so every group starts folded
                        // before rebuildRows builds the visible rows.
                        collapsedIds.addAll(collapsibleIds)
                        fragment.rebuildRows()
                        adapter.notifyDataSetChanged()
                        // Only the first non-empty load posts ActionRunnable with the last
                        // position. Posting to the list defers it past the current adapter update,
                        // and later loads do not post it again.
                        if (!fragment.initialized && displayItems.isNotEmpty()) {
                            fragment.initialized = true
                            val pos = displayItems.lastIndex
                            (fragment.b as FragmentTimelineBinding).timelineList.post(ActionRunnable(fragment, pos, 3))
                        }
                        fragment.publishSummary(timeline.size, response.date)
                    }
                }
                // A date requested during this load waits in pendingDate. It is cleared and then
                // requested, unless it equals the date just shown: pending B after requested A
                // loads B, while pending A is dropped.
                val queuedDate = fragment.pendingDate
                fragment.pendingDate = null
                if (queuedDate != null && queuedDate != requestedDate) fragment.requestTimeline(queuedDate)
                return Unit
            }
            13 -> {
                // Starts a PDF export of the given annotation ids with the fragment's current sort
                // values. An empty list only shows an info toast.
                val fragment = target as Annotation1stListFragment
                val ids = payload as List<String>
                val itemBean = extra as AnnotationListItemBean?
                val title = itemBean?.title
                if (ids.isEmpty()) {
                    ToastUtils.showInfoToast("导出的内容")
                } else {
                    val sort = fragment.sortBy.value
                    val order = fragment.sort.value
                    // The title is null when itemBean is null, and that null is passed on to both
                    // ExportRequest and launchExport.
                    ExportLauncher.launchExport(fragment, ExportRequest(SortedIdList(sort, order, ids), ExportFormat.Pdf, "print", title, 8), title, 48)
                }
                return Unit
            }
            14 -> {
                // Same export flow as the first-level list, using the detail's title and the same
                // empty-list toast.
                val fragment = target as Annotation2ndListFragment
                val ids = payload as List<String>
                val itemBean = extra as SimpleTextNoteDetailVO?
                val title = itemBean?.title
                if (ids.isEmpty()) {
                    ToastUtils.showInfoToast("导出的内容")
                } else {
                    val sort = fragment.sort.value
                    val order = fragment.sortBy.value
                    ExportLauncher.launchExport(fragment, ExportRequest(SortedIdList(sort, order, ids), ExportFormat.Pdf, "print", title, 8), title, 48)
                }
                return Unit
            }
            15 -> {
                // Replaces the tags of the note open in the reader, sending every tag id.
                // ContentActionTask mode 3 runs only on a non-null result.
                val item = target as ReaderParams
                val tags = payload as List<CardTagVOV2>
                val fragment = extra as ReaderFragment
                val result = ResponseUtils.consumeResultInFragment(TagApiHolder.updateTags(arrayListOf(item.noteId), ArrayList(tags.map { it.id })), fragment) as Boolean?
                if (result != null) ResponseUtils.runIfAttached(fragment, ContentActionTask(result, fragment, tags, item, 3))
                return Unit
            }
            16 -> {
                // Saves the given files into a chosen container. The bean gets the activity's own
                // containerId first and the chosen id second, with the file names, false and an
                // empty list.
                val activity = target as EditContentActivity
                val containerId = payload as String
                val fileNames = extra as List<String>
                val service = ApiHolder.api.create(NoteService::class.java)
                val bean = SaveShareParamDTOV2(activity.containerId, containerId, fileNames, false, emptyList())
                val result = ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(service.saveShareContainers(bean)), activity) as ArrayList<*>?
                ResponseUtils.runOnUiThreadSafe(activity, WidgetActionTask(activity, 23, result))
                return Unit
            }
            17 -> {
                // Creates an audio note in the container once the recording has been uploaded,
                // pointing at the uploaded object path.
                val fragment = target as VoiceRecordFragment
                val containerId = payload as String
                val filePath = (extra as UploadTokenBean).path
                // Duration in seconds, rounded to two decimals
                val duration = (fragment.durationMs / 1000.0 * 100.0).roundToLong() / 100.0
                val children = listOf(IdeaChildrenBean())
                // The idea carries one empty child and the duration. createNote's result is
                // observed with the fragment as lifecycle owner.
                val ideas = listOf(IdeaBean("audio", filePath, children, null, duration))
                (fragment.viewModel.value as CreateNoteViewModel).createNote(CreateNoteReq(containerId, ideas)).observe(fragment, CallbackWrapper(4, AudioNoteHandler(fragment, 0)))
                return Unit
            }
            18 -> {
                // Uploads the recorded file as m4a note audio through CosUploader.
                // UploadResultFunction mode 3 carries the container id, and AudioNoteHandler mode
                // 5 is passed as the second callback.
                val file = target as File
                val fragment = extra as VoiceRecordFragment
                val containerId = payload as String
                val absolutePath = file.absolutePath
                CosUploader.upload(ImageEncodeRequest(absolutePath, null, ImageFormat.m4a, ImageSource.NoteAudio, UploadResultFunction(fragment, 3, containerId), AudioNoteHandler(fragment, 5)), true)
                return Unit
            }
            19 -> {
                // Handles the result of deleting a container. No data and a false value show
                // different failure toasts.
                val result = target as ResponseResult<*>
                val container = payload as ContainerDetailVO
                val fragment = extra as ContainerDetailFragment
                if (result.hasNoData()) {
                    ToastUtils.showFailureToast(2131951782)
                } else if (!(result.data as Boolean)) {
                    ToastUtils.showFailureToast(2131951783)
                } else {
                    // Only a true result posts ContainerDelete with the container id on the
                    // default EventBus and then finishes the host screen.
                    EventBus.getDefault().post(NlEvents.ContainerDelete(container.id))
                    ToastUtils.showErrorToast(2131951785)
                    ResponseUtils.finishHost(fragment)
                }
                return Unit
            }
            20 -> {
                // Replaces the tags of the edited note, sending every tag id. ContentActionTask
                // mode 4 runs only on a non-null result.
                val note = target as NoteInfoVO
                val tags = payload as List<CardTagVOV2>
                val fragment = extra as EditNoteInfoFragment
                val result = ResponseUtils.consumeResult(TagApiHolder.updateTags(arrayListOf(note.id), ArrayList(tags.map { it.id })), fragment.activity) as Boolean?
                if (result != null) ResponseUtils.runIfAttached(fragment, ContentActionTask(result, note, tags, fragment, 4))
                return Unit
            }
            21 -> {
                // Moves the edited note into another container. noteInfo must be set, or !! throws
                // a NullPointerException.
                val fragment = target as EditNoteInfoFragment
                val containerId = payload as String
                val containerName = extra as String
                val service = ApiHolder.api.create(ContainerService::class.java)
                val noteIds = arrayListOf(fragment.noteInfo!!.id)
                val result = ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(service.moveNotesToContainer(MoveToContainerParamBean(noteIds, containerId))), fragment.activity) as Boolean?
                ResponseUtils.runIfAttached(fragment, ContainerTask(result, fragment, containerId, containerName, 11))
                return Unit
            }
            22 -> {
                // Rebuilds the picker list from one page of containers, led by an extra row when
                // the mail box check succeeded without a linked container.
                val fragment = target as SelectionDialog
                val mailBoxResult = payload as SheetState
                val page = extra as PagingDataVO<ListContainerVOV2>
                val containers = fragment.items
                containers.clear()
                // Offer creating a mail box while none is linked to a container yet
                if (mailBoxResult.success && (mailBoxResult.data as MailBoxInfoBean).mailBoxContainerId == null) {
                    // The extra row has the fixed id create_mail_box and fixed display values,
                    // with ContainerType.CUSTOM.
                    containers.add(
                        ListContainerVOV2(
                            "create_mail_box", 0, 0.0, "订阅邮筒", "",
                            "https://cdn.example/default-resource/container/mail-box.png", "#FFFFFF",
                            false, 0L, 0L, ContainerType.CUSTOM
                        )
                    )
                }
                // Page rows follow the optional row, in page order.
                containers.addAll(page.list)
                (fragment.binding!!.secondView as RecyclerView).adapter?.notifyDataSetChanged()
                return Unit
            }
            23 -> {
                // Creates a mail address from the name held in the Ref and the typed address text.
                val fragment = target as MailBoxFragment
                // Ref.ObjectRef is the box Kotlin uses for a captured var, so element holds the
                // name's current value when this runs.
                val nameRef = extra as Ref.ObjectRef<String>
                val addressText = payload as String
                val result = ResponseUtils.parseDataResponse(fragment.apiService.createMailAddress(MailAddressCreateParamBean(nameRef.element, addressText)))
                val bean = ResponseUtils.consumeResultOnView(result, (fragment.binding as MailBoxBinding).root) as MailBoxBean?
                ResponseUtils.runIfAttached(fragment, DispatchTask(bean, 6, fragment))
                return Unit
            }
            else -> {
                // Removes a mail box row after the server call. A false result only shows a
                // failure toast.
                val success = target as Boolean
                val fragment = payload as MailBoxListFragment
                val mailBox = extra as MailBoxBean
                if (!success) {
                    ToastUtils.showFailureToast(2131951782)
                } else {
                    val items = fragment.items
                    // With the "new" button present only the row is removed, otherwise the button takes its place
                    if (items.any { (it as BottomItem).dataItemType == DataItemType.MailSubNewButton }) {
                        // The index is read before removal, so notifyItemRemoved gets the row's
                        // old position.
                        val index = items.indexOf(mailBox)
                        items.remove(mailBox)
                        (fragment.binding as MailBoxListBinding).recyclerView.adapter?.notifyItemRemoved(index)
                    } else {
                        items.remove(mailBox)
                        // headerItem is appended at the end of the list, and the whole list is
                        // redrawn.
                        items.add(fragment.headerItem)
                        (fragment.binding as MailBoxListBinding).recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
                return Unit
            }
        }
    }
}
