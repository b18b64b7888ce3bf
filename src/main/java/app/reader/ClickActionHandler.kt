/*
 * Turns one callback value into a screen action, picking the branch by the numeric kind given at
 * construction. The constructor holds a receiver (usually the fragment, dialog, holder or activity
 * that owns the click) and one captured argument, and the invoke parameter is whatever the caller
 * passes: a View, a DialogInterface, a String, a list or a result. Each branch casts these three
 * values to the types it expects, so a handler built with a kind that does not match its receiver
 * and argument throws ClassCastException on the first call. Most branches either open a fragment
 * through HomeHelper.showFragment, start an activity, or pass work to
 * ResponseUtils.runInBackground. Every branch returns Unit, and any kind above 28 falls into the
 * final else branch.
 */
package app.reader

import android.app.DownloadManager
import android.app.Service
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import app.account.ui2.VerificationCodeFragment
import app.annotation.action.NoteItemAction
import app.annotation.list.AnnotationItemAction
import app.base.BackgroundTask
import app.binding.RecyclerRefreshBinding
import app.callbacks2.SwitchTask as CallbackAction
import tasks.ActionRunnable as SwitchTask
import app.container.detail.ContainerDetailAction
import app.container.detail.ContainerDetailFragment
import app.container.detail.ContainerDetailHolder
import helpers.ContentUtils
import app.dialog.AuthDialog
import app.home.image.NoteHandlerRegistry
import app.network.MathUtils
import app.net.Result
import app.net.Success
import app.note.ItemViewHolder
import app.note.WriteNoteItem
import app.note.edit.IdeaEditController
import app.note.edit.NoteEditFragment
import app.note.edit.TextNoteFragment
import app.note.edit.TextNoteParamsFactory
import app.notetag.TagPickerDialog
import app.reader2.ReaderParams
import app.reader.theme.MultiTypeAdapter
import bookmodule.DalreNiaViewHolder
import app.ui.ToastUtils
import app.ui.container.ContainerPickerArgs
import app.ui.container.ContainerPickerDialog
import app.ui.misc.NoteCardAction
import app.ui.space.AuthorDalreNiaFragment
import app.util.Navigator
import app.util.ResponseUtils
import app.viewmodel.CreateNoteViewModel
import com.norrenex.app.DownloadCompleteReceiver
import com.norrenex.app.HomeActivity
import com.norrenex.app.HomeHelper
import com.norrenex.app.account.PhoneLoginActivity
import com.norrenex.app.home.data.BrowseItemVO
import com.norrenex.app.home.data.NoteDetailInfo
import com.norrenex.app.home.data.ReadDocItem
import com.norrenex.app.home.data.SimpleTextNoteDetailVO
import com.norrenex.app.home.data.VersionUpdateData
import com.norrenex.app.home.view.edit.TextNoteParams
import com.norrenex.app.model.annotation.AnnotationListItemBean
import com.norrenex.app.model.answer.SpaceAuthorVO
import com.norrenex.app.model.answer.SpaceSuperLinkVO
import com.norrenex.app.model.common.IdNameBean
import com.norrenex.app.model.container.detail.ContainerDetailVO
import com.norrenex.app.model.font_config.NlFont
import com.norrenex.app.model.list_option.OtherPeopleTagContentListOptions
import com.norrenex.app.model.note.ContainerInfoVO
import com.norrenex.app.model.note.IContainerBase
import com.norrenex.app.model.review.NoteCardVO
import com.norrenex.app.model.space.DalreNiaInfoVO
import com.norrenex.app.model.tag.CardTagVOV2
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment
import com.norrenex.app.ui.common.content.ContentAdapter
import com.norrenex.app.ui.common.content.TagGroupHolder
import com.norrenex.app.ui.edit_content.EditContentActivity
import com.norrenex.app.ui.note.NoteListFragment
import com.norrenex.app.ui.pathfinder.PathfinderListFragment
import com.norrenex.app.ui.reading.ReadingFragment
import com.norrenex.app.ui.review.ReviewFragment
import com.norrenex.app.ui.tag.content.OtherPeopleTagContentListFragment
import com.norrenex.app.ui.tempstorage.TempStorageListFragment
import com.umeng.umzid.R
import reader.ReaderFragment
import reader.ReaderNoteLauncher

/**
 * Single-argument click and callback actions.
 * Different kinds handled by the 'kind' field.
 */
class ClickActionHandler(
    private val receiver: Any?,
    private val kind: Int,
    private val argument: Any?
) : (Any?) -> Unit {
    /**
     * Holds no state of its own beyond the three constructor values, so one instance can be
     * invoked again and each call repeats its branch. Any invoke parameter a branch does not read
     * is still cast, so a wrong type fails even where the value is unused.
     */
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            // Opens a tag's content list. If the fragment's noteDetail is null, nothing happens.
            0 -> {
                val outer = receiver as NoteInfoFragment
                val cardTag = argument as CardTagVOV2
                val it = p1 as View
                (outer.noteDetail)?.let { detail ->
                    if (detail.oneself) {
                        Navigator.openTagContent(outer.requireContext(), cardTag.id, cardTag.name, null)
                    } else {
                        // The result is unused, but requireContext throws IllegalStateException
                        // when the fragment is detached, so the branch stops there in that case.
                        outer.requireContext()
                        val id = cardTag.id
                        val name = cardTag.name
                        val rootContainerId = detail.rootContainerId
                        val options = OtherPeopleTagContentListOptions()
                        val fragment = OtherPeopleTagContentListFragment()
                        // The bean and options are set on the fragment before showFragment, so the
                        // fragment has both when it is added.
                        fragment.bean = IdNameBean(id, name, rootContainerId)
                        fragment.options = options
                        HomeHelper.showFragment(fragment, false)
                    }
                }
                return Unit
            }
            1 -> {
                val outer = receiver as NoteInfoFragment
                val noteDetailInfo = argument as NoteDetailInfo
                val it = p1 as View
                // The picker's selection is handled by UploadResultFunction kind 0, built with this note and
                // this fragment.
                ResponseUtils.runInBackground(NoteSaveTask(outer.requireActivity(), outer.getParentFragmentManager(), ContainerPickerArgs(false, null, null, 0), UploadResultFunction(noteDetailInfo, 0, outer), null))
                return Unit
            }
            2 -> {
                val outer = receiver as NoteInfoFragment
                val containerInfo = argument as ContainerInfoVO
                val it = p1 as View
                // isTemp is tested before isNoteList, so a type for which both are true opens the
                // temp storage list. Only a type that is neither opens the container detail by id.
                if (containerInfo.type.isTemp) {
                    outer.requireContext()
                    HomeHelper.showFragment(TempStorageListFragment(), false)
                } else if (containerInfo.type.isNoteList) {
                    HomeHelper.showFragment(NoteListFragment(), false)
                } else {
                    val context = outer.requireContext()
                    val containerId = containerInfo.id
                    Navigator.openContainerDetail(context, containerId, null)
                }
                return Unit
            }
            3 -> {
                val outer = receiver as AiSkillsDialogFragment
                val buttonCallbackAdapter = argument as AiSkillEntry
                val it = p1 as DialogInterface
                // The dialog is dismissed first. The background SkillAction (kind 1) then runs
                // with the fragment and the chosen skill entry.
                it.dismiss()
                ResponseUtils.runInBackground(SkillAction(outer, buttonCallbackAdapter, 1))
                return Unit
            }
            4 -> {
                // Called with the document item. It re-enables the dialog's actions, swaps the
                // prompt and action texts, and schedules two delayed tasks: SwitchTask kind 28 on
                // the prompt view after 500 ms and kind 29 on the dialog after 2000 ms.
                val dialog = receiver as AuthDialog
                val activity = argument as HomeActivity
                val readDocItem = p1 as ReadDocItem
                dialog.setActionsEnabled(true)
                val promptView = dialog.getPromptBinding().promptView
                promptView.postDelayed(SwitchTask(28, promptView), 500L)
                dialog.getPromptBinding().promptText.setText(dialog.getContext().getString(2131952345))
                dialog.getPromptBinding().actionText.setText(dialog.getContext().getString(2131952338))
                (dialog.callbackState as Handler).postDelayed(SwitchTask(29, dialog), 2000L)
                // Replaces the dialog's cancel callback, so cancelling afterwards runs
                // CallbackAction kind 17 with this activity and document item.
                dialog.cancelCallback = CallbackAction(activity, 17, readDocItem)
                return Unit
            }
            5 -> {
                val activity = receiver as HomeActivity
                val versionUpdateData = argument as VersionUpdateData
                val it = p1 as DialogInterface
                // Starts the update download through the system DownloadManager. enqueue returns
                // the download id, which the completion receiver is given so it can match the
                // broadcast to this download.
                val downloadManager = activity.getSystemService("download") as DownloadManager
                val enqueue = downloadManager.enqueue((DownloadManager.Request(Uri.parse(versionUpdateData.downloadUrl)).setTitle(activity.getString(R.string.app_name)).setDescription("Downloading").setNotificationVisibility(0).setAllowedOverMetered(true)).setAllowedOverRoaming(true))
                // Listens for the end of the enqueued update download
                val downloadCompleteReceiver = DownloadCompleteReceiver(enqueue, downloadManager, activity)
                // API 33 added the registerReceiver overload that takes an export flags value, so
                // that overload is used from there on and the two-argument form below it.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.registerReceiver(downloadCompleteReceiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), 2)
                } else {
                    activity.registerReceiver(downloadCompleteReceiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
                }
                return Unit
            }
            6 -> {
                // Forwards a retry click to the adapter's options, passing the captured view
                // rather than the clicked one.
                val outer = receiver as ContentAdapter
                val view = argument as View
                val it = p1 as View
                outer.options.onRetryClick(view)
                return Unit
            }
            7 -> {
                // Dismisses one tag card. The card is removed from the layout and the unread flag
                // cleared, then the scroll view is hidden when the holder reports an empty state,
                // and the holder's callback runs last so it sees the updated layout.
                val outer = receiver as TagGroupHolder
                val recyclerRefreshBinding = argument as RecyclerRefreshBinding
                val it = p1 as View
                (outer.binding.tagLayout).removeView(recyclerRefreshBinding.rootView as CardView)
                outer.bean.unreadSetter.invoke(false)
                val nsv = outer.binding.nsv
                nsv.setVisibility(if (!outer.isEmptyState()) View.VISIBLE else View.GONE)
                outer.callback.invoke()
                return Unit
            }
            8 -> {
                // Opens the system screen for the draw-over-other-apps permission for this
                // package, then runs the optional follow-up action. A null action is skipped.
                val capturedContext = receiver as Context
                val capturedAction = argument as (() -> Any?)?
                val it = p1 as DialogInterface
                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").setData(Uri.parse("package:" + capturedContext.getPackageName()))
                // A Service is not an activity context, so starting an activity from it needs the
                // new-task flag (0x10000000, the same value as in kind 25).
                if (capturedContext is Service) {
                    intent.addFlags(0x10000000)
                }
                capturedContext.startActivity(intent)
                capturedAction?.invoke()
                return Unit
            }
            9 -> {
                val dialog = receiver as TagPickerDialog
                val cardTag = argument as CardTagVOV2
                val it = p1 as View
                // Removing the tag is followed by re-running the filter and redrawing the selected
                // tags, so both the list and the chips reflect the removal.
                dialog.selectedTags.remove(cardTag)
                dialog.filterTags("")
                dialog.refreshSelectedTags()
                return Unit
            }
            10 -> {
                val dialog = receiver as TagPickerDialog
                val onClick = argument as (Any?) -> Any?
                val it = p1 as List<*>
                // The picker is dismissed before the caller's callback receives the chosen list.
                dialog.dismiss()
                onClick.invoke(it)
                return Unit
            }
            11 -> {
                val holder = receiver as DalreNiaViewHolder
                val dalreNiaInfoVO = argument as DalreNiaInfoVO
                val it = p1 as View
                // Opens the author module page. If the holder's data is null, nothing is shown.
                val bean = holder.data as SpaceAuthorVO?
                bean?.let { author ->
                    val fragment = AuthorDalreNiaFragment()
                    fragment.moduleInfo = dalreNiaInfoVO
                    fragment.author = author
                    HomeHelper.showFragment(fragment, false)
                }
                return Unit
            }
            12 -> {
                val selectCallback = receiver as (Any?) -> Any?
                val itemViewHolder = argument as ItemViewHolder
                val it = p1 as View
                // The holder's item must be an NlFont. That font is passed to the selection
                // callback.
                val nlFont = itemViewHolder.item as NlFont
                selectCallback.invoke(nlFont)
                return Unit
            }
            13 -> {
                val outer = receiver as Annotation1stListFragment
                // The string passed to invoke is ignored. The captured list is what gets exported.
                val list = argument as List<String>
                val it = p1 as String
                outer.exportList(list)
                return Unit
            }
            14 -> {
                val outer = receiver as Annotation1stListFragment
                val annotationListItemBean = argument as AnnotationListItemBean
                // Dismisses the confirmation dialog, then runs AnnotationItemAction kind 4 for
                // this item in the background.
                val it = p1 as DialogInterface
                it.dismiss()
                ResponseUtils.runInBackground(AnnotationItemAction(outer, annotationListItemBean, 4))
                return Unit
            }
            15 -> {
                val outer = receiver as ItemViewHolder
                val fragmentManager = argument as FragmentManager
                val it = p1 as View
                // Opens a text note editor bound to the shown note. note.id!! throws
                // NullPointerException when the note has no id, before any fragment is created.
                val writeNoteItem = outer.binding as WriteNoteItem
                val params = TextNoteParamsFactory.createForAnotherNote(writeNoteItem.note.id!!)
                val textNoteFragment = TextNoteFragment()
                textNoteFragment.params = params
                // The holder's simple class name is used as the fragment tag.
                textNoteFragment.show(fragmentManager, ItemViewHolder::class.simpleName)
                return Unit
            }
            16 -> {
                val outer = receiver as Annotation2ndListFragment
                val simpleTextNoteDetail = argument as SimpleTextNoteDetailVO
                val it = p1 as DialogInterface
                it.dismiss()
                // Same pattern as kind 14, but with NoteItemAction kind 6 for a second-level note.
                ResponseUtils.runInBackground(NoteItemAction(outer, simpleTextNoteDetail, 6))
                return Unit
            }
            17 -> {
                val outer = receiver as Annotation2ndListFragment
                val list = argument as List<String>
                val it = p1 as String
                // Unlike kind 13, the list is handed over as a new mutable copy, so the export can
                // change it without touching the captured list.
                outer.exportNoteList(list.toMutableList())
                return Unit
            }
            18 -> {
                val outer = receiver as PathfinderListFragment
                val itemViewHolder = argument as ItemViewHolder
                val it = p1 as View
                // Nothing opens while the fragment's moduleInfo is null. The clicked item must be
                // a SpaceAuthorVO.
                outer.moduleInfo?.let { moduleInfo ->
                    val fragment = AuthorDalreNiaFragment()
                    val author = itemViewHolder.item as SpaceAuthorVO
                    fragment.moduleInfo = moduleInfo
                    fragment.author = author
                    HomeHelper.showFragment(fragment, false)
                }
                return Unit
            }
            19 -> {
                val outer = receiver as MultiTypeAdapter
                val it = p1 as View
                // Loads the next page of the pathfinder list. The adapter's primary must be that
                // fragment, and the captured argument is not read.
                val pathfinderListFragment = outer.primary as PathfinderListFragment
                pathfinderListFragment.fetchNextPage()
                return Unit
            }
            20 -> {
                val fragment = receiver as ReadingFragment
                val browseItem = argument as BrowseItemVO
                val it = p1 as View
                fragment.requireContext()
                val id = browseItem.id
                val readerParams = ReaderParams(id, browseItem.link, null, browseItem.oneself, browseItem.status, 0)
                // The reader URL is the base URL followed directly by the id and a question mark,
                // so a base of "B/" and id 7 give "B/7?".
                val format = "${ContentUtils.getBaseUrl()}$id?"
                val readerFragment = ReaderFragment()
                readerFragment.setParams(readerParams, format, false)
                // This is the only showFragment call here that passes true.
                HomeHelper.showFragment(readerFragment, true)
                return Unit
            }
            21 -> {
                val outer = receiver as ReviewFragment
                val noteCard = argument as NoteCardVO
                val it = p1 as DialogInterface
                it.dismiss()
                // Dismisses the dialog, then runs NoteCardAction kind 3 for the card in the
                // background.
                ResponseUtils.runInBackground(NoteCardAction(outer, noteCard, 3))
                return Unit
            }
            22 -> {
                val holder = receiver as DalreNiaViewHolder
                val superLink = argument as SpaceSuperLinkVO
                val it = p1 as View
                ReaderNoteLauncher.openSuccessNote(holder.itemView.getContext(), superLink.id, null, 8, "")
                return Unit
            }
            23 -> {
                // The callback receives the picked container first and the dialog second, the
                // reverse of how this handler stores them.
                val callback = receiver as (Any?, Any?) -> Any?
                val dialog = argument as ContainerPickerDialog
                val item = p1 as IContainerBase
                callback.invoke(item, dialog)
                return Unit
            }
            24 -> {
                val readerParams = receiver as ReaderParams
                val fragment = argument as ReaderFragment
                val it = p1 as List<*>
                // Passes the reader params, the received list and the reader fragment to
                // BackgroundTask kind 15 off the calling path.
                ResponseUtils.runInBackground(BackgroundTask(readerParams, it, fragment, 15))
                return Unit
            }
            25 -> {
                val registerFragment = receiver as VerificationCodeFragment
                val loginActivity = argument as PhoneLoginActivity
                // The string passed in is not read. Reaching this branch is enough to enter the
                // home screen.
                val it = p1 as String
                val intent = Intent(registerFragment.requireActivity(), HomeActivity::class.java)
                // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 0x10000000 is FLAG_ACTIVITY_NEW_TASK.
                // setFlags replaces any flags already set on the intent. The login activity is
                // finished afterwards.
                intent.setFlags(0x10000000 or 32768)
                registerFragment.startActivity(intent)
                loginActivity.finish()
                return Unit
            }
            26 -> {
                val fragment = receiver as NoteEditFragment
                val textNoteParams = argument as TextNoteParams
                // Handles the result of saving a note. The keyboard is hidden, and the view
                // model's result records whether the save succeeded before any toast or
                // navigation.
                val it = p1 as Result<Unit>
                MathUtils.hideSoftInput(fragment.requireContext())
                (fragment.viewModel.value as CreateNoteViewModel).result.setValue(it is Success)
                if (it is Success) {
                    ToastUtils.showResourceToast(2131951797, -1)
                    // On success the draft for these params and the saved restore state are
                    // cleared before the activity is told about the new note. That activity must
                    // be an EditContentActivity; it refreshes the screen underneath and closes.
                    NoteHandlerRegistry.dispatchCreateSuccess(textNoteParams)
                    NoteEditFragment.draftText = ""
                    (fragment.getActivity() as EditContentActivity).onContentCreated()
                } else {
                    // On failure only a toast is shown. The draft, the restore state and the
                    // activity are left as they were.
                    ToastUtils.showResourceToast(2131951796, -1)
                }
                return Unit
            }
            27 -> {
                val controller = receiver as IdeaEditController
                val proofreadContent = argument as String
                val it = p1 as DialogInterface
                // The proofread text is stored on the controller's params before the JavaScript
                // call is dispatched, so that call sees it. The dialog is dismissed before
                // onSuccess runs.
                val params = controller.params
                params.proofreadContent = proofreadContent
                NoteHandlerRegistry.dispatchCallJs(params, emptyList<Any>())
                it.dismiss()
                controller.onSuccess.invoke()
                return Unit
            }
            28 -> {
                val fragment = receiver as ContainerDetailFragment
                val containerDetail = argument as ContainerDetailVO
                // The string is not read. A toast shows first, then ContainerDetailAction runs in
                // the background with this container and fragment.
                val it = p1 as String
                ToastUtils.showResourceToast(2131952410, -1)
                ResponseUtils.runInBackground(ContainerDetailAction(containerDetail, fragment))
                return Unit
            }
            else -> {
                // Reached for every kind not matched above. It mirrors kind 7 for a container's
                // filter cards: the card is removed, the unread filter flag cleared, the scroll
                // view hidden when no filters remain, and the holder's callback runs last.
                val holder = receiver as ContainerDetailHolder
                val recyclerRefreshBinding = argument as RecyclerRefreshBinding
                val it = p1 as View
                val binding = holder.binding
                (binding.filterLayout).removeView(recyclerRefreshBinding.rootView as CardView)
                holder.containerBean.setFilterUnread.invoke(false)
                val filterScrollView = binding.filterScrollView
                filterScrollView.setVisibility(if (!holder.hasNoFilters()) View.VISIBLE else View.GONE)
                holder.callback.invoke()
                return Unit
            }
        }
    }
}
