/*
 * Runs one of many deferred steps, picked by kind, against the target object with argument as its
 * input. Most steps fall into two groups. Some call a service and parse the response through
 * ResponseUtils, then hand a follow-up action to ResponseUtils.runIfAttached. Others update a
 * fragment's item list, adapter, views or stored fields directly. Kind 26 posts a new SwitchTask
 * of kind 25 with its result, so both halves of that step share this class.
 */
package app.callbacks2

import app.reader.AiQuestionCloudItem
import app.reader.AiSkillsDialogFragment
import app.reader.FollowUpFragment
import app.reader.SkillListAdapter
import app.reader.SkillScope
import app.reader.SkillUpdateAction
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import app.api.ContainerService
import space.SpaceCacheKeys
import com.norrenex.app.HomeActivity
import com.norrenex.app.HomeInitAction
import com.norrenex.app.home.api.body.CreateTagReqBody
import com.norrenex.app.home.data.ReadDocItem
import com.norrenex.app.model.common.IdNameBean
import com.norrenex.app.model.common.content.ContainerItemVO
import com.norrenex.app.model.container.detail.ContainerDetailVO
import com.norrenex.app.model.imports.FeedbackImportTaskReq
import com.norrenex.app.model.imports.FileSizeLimitVO
import com.norrenex.app.model.imports.ImportTaskItemVO
import com.norrenex.app.model.imports.ImportTaskSummaryVO
import com.norrenex.app.model.imports.WechatReadingImportReq
import com.norrenex.app.model.integration.IntegrationBean
import com.norrenex.app.model.integration.IntegrationElvariaParamBean
import com.norrenex.app.model.integration.IntegrationKindleParamDTO
import com.norrenex.app.model.sub.SubSourceBean
import com.norrenex.app.model.tag.CardTagVOV2
import com.norrenex.app.model.tag.ListTagVO
import com.norrenex.app.model.tag.TagDataBean
import com.norrenex.app.model.timeline.TimeLineDailyVO
import com.norrenex.app.ui.common.content.BaseContentListFragment2 as BaseContentListFragment
import com.norrenex.app.ui.common.content.ContentItem
import com.norrenex.app.ui.tag.content.TagContentListFragment
import com.norrenex.app.utils.NlEvents
import app.dispatch.DialogCancelAction as CommonAction
import app.binding.ActivityTagListBinding
import app.binding.AiSkillsDialogBinding
import binding.EmailBinding as EmailBindingBinding
import app.binding.ImportFragmentBinding
import databinding.IntegrationListBinding as IntegrationBinding
import app.binding.LinkDialogBinding
import app.binding.SubSourceListBinding
import events.NoteRemovedEvent
import app.floating.FloatingPlayerWindow
import app.floating.MediaConfig
import app.elvaria.link.ActionCallback
import app.elvaria.link.BindResultCallback
import app.elvaria.link.LinkBindFragment
import app.imports.ShowErrorToast as FeedbackResultAction
import app.imports.FragmentAction
import importtask.ImportProgressWatcher
import app.imports.ImportTaskFragment
import app.imports.NoteEditFragment
import importtask.ProgressRunnable
import importtask.ViewRef
import app.integration.IntegrationListFragment
import dataitems.GroupTitleItem as DescItemBean
import com.google.gson.Gson as JsonConverter
import app.ui.email.EmailBindingFragment
import app.ui.email.EmailBindingStateSupplier as KindleBindAction
import kotlin.jvm.internal.Ref
import app.ui.core.DataItemType
import app.net.ApiHolder
import app.coroutine.MediaPlayerControlImpl
import remote.ImportApi
import app.util.ResponseUtils
import app.account.ui.UserSession
import tagcontent.TagContentAction
import app.notetag.TagPickerLauncher
import app.tag.ui.TagActionCallback
import app.tag.ui.TagListFragment
import app.base.BackgroundTask
import app.timeline2.TimelineFragment
import app.ui.ToastUtils
import app.ui.util.UiHelpers

/** Deferred action: [kind] selects which step runs against [target] with [argument] as its input. */
class SwitchTask(val target: Any?, val kind: Int, val argument: Any?) : () -> Any {
    /**
     * Each branch casts target and argument with unchecked casts, so a kind paired with the wrong
     * objects throws ClassCastException. Only kind 27 returns true; every other branch falls
     * through to Unit. Any kind not matched below, including negatives and values above 28, goes
     * to the timeline branch at the end.
     */
    override fun invoke(): Any {
        when (kind) {
            28 -> {
                val intBean = argument as IntegrationBean;
                val frag = target as IntegrationListFragment;
                val status = frag.integrationStatus;
                val items = frag.items
                // 列表原本为空时才播放入场动画
                val shouldAnimate = items.isEmpty()
                // 检查数据是否发生变化
                val oldBean = frag.integrationBean
                // The list is rebuilt only when there is no previous bean or isSameWith reports a
                // difference. An identical bean leaves the items and the adapter untouched.
                if (oldBean == null || !intBean.isSameWith(oldBean)) {
                    // With no previous bean this is false, so the first load always takes the full
                    // notifyDataSetChanged path below.
                    val statusUnchanged = if (oldBean != null) oldBean.status == intBean.status else false
                    items.clear()
                    frag.integrationBean = intBean
                    status.status = intBean.status
                    // The status row always sits at index 0, followed by the bean itself and then
                    // the bound entries. The partial refresh below starts at position 1 because of
                    // this.
                    items.add(status)
                    items.add(frag.integrationBean!!)
                    items.addAll(intBean.bind)
                    // 设置 bind 区域条目的类型
                    if (!intBean.bind.isEmpty()) {
                        for (item in intBean.bind) {
                            item.dataItemType = DataItemType.IntegrationItem
                        }
                    }
                    // 处理未绑定区域
                    if (!intBean.unbound.isEmpty()) {
                        // The header row is added only when there are unbound entries, so an empty
                        // unbound list leaves no header behind.
                        items.add(frag.headerState)
                        var i = 0
                        val it = intBean.unbound.iterator()
                        while (it.hasNext()) {
                            val item = it.next()
                            // With three unbound entries, index 0 gets first and index 2 gets
                            // last. With a single entry, both flags land on the same item because
                            // 0 equals size - 1.
                            if (i == 0) item.first = true
                            if (i == intBean.unbound.size - 1) item.last = true
                            item.dataItemType = DataItemType.IntegrationItemUnbind
                            i++
                        }
                        items.addAll(intBean.unbound)
                    }
                    // Example: with 7 items, notifyItemRangeChanged(1, 6) covers positions 1 to 6,
                    // which is every row except the status row.
                    if (!statusUnchanged) {
                        (frag.binding!! as IntegrationBinding).recyclerView.adapter?.notifyDataSetChanged()
                    } else {
                        // 状态未变时只刷新状态项之后的条目
                        (frag.binding!! as IntegrationBinding).recyclerView.adapter?.notifyItemRangeChanged(1, items.size - 1)
                    }
                    // 首次从空变为有数据时做缩放 + 渐显动画
                    if (shouldAnimate) {
                        val keyframe = frag.scaleFactor
                        val scaleView = frag.binding!! as IntegrationBinding;
                        // The entrance animation runs only while the list is not yet visible, so a
                        // list that was empty but already shown gets no animation. scaleX and
                        // scaleY grow from scaleFactor to 1 while alpha goes from 0 to 1, together
                        // over 300 ms.
                        if (scaleView.recyclerView.visibility != View.VISIBLE) {
                            scaleView.recyclerView.visibility = View.VISIBLE;
                            val `as` = AnimatorSet();
                            `as`.playTogether(ObjectAnimator.ofFloat((frag.binding!! as IntegrationBinding).recyclerView, "scaleX", keyframe, 1.0f), ObjectAnimator.ofFloat((frag.binding!! as IntegrationBinding).recyclerView, "scaleY", keyframe, 1.0f), ObjectAnimator.ofFloat((frag.binding!! as IntegrationBinding).recyclerView, "alpha", 0.0f, 1.0f))
                            `as`.setDuration(300);
                            `as`.start();
                        }
                    }
                }
            }
            27 -> {
                val window = target as FloatingPlayerWindow;
                val config = argument as MediaConfig;
                // The isAttached check and the later assignment share one lock on the window. Two
                // attach tasks of this kind therefore cannot both see false and add the view
                // twice.
                synchronized(window) {
                    // Any failure here, including addView rejecting the view, is printed and not
                    // rethrown. isAttached is set only after addView succeeds, so a failed attach
                    // leaves it false.
                    runCatching {
                        // "window" is the system service name that returns the WindowManager.
                        val wm = window.service.getSystemService("window") as WindowManager;
                        if (!window.isAttached) {
                            val lp = window.createLayoutParams();
                            // State from config is applied before addView, so the view is already
                            // configured when it first appears.
                            window.applyState(config)
                            wm.addView(window.rootView, lp)
                            window.isAttached = true
                        }
                    }.exceptionOrNull()?.printStackTrace()
                }
                return true
            }
            26 -> {
                val action = argument as String;
                // The bind request runs on the calling thread. Its parsed response goes to
                // consumeResultOnView together with the root layout, and the result decides which
                // follow-up is posted.
                val item = ResponseUtils.parseDataResponse((target as EmailBindingFragment).accountService.bindKindle(IntegrationKindleParamDTO(action)))
                val result = ResponseUtils.consumeResultOnView(
                    item, (target.binding!! as EmailBindingBinding).rootLayout
                ) as Boolean?;
                if (result == null) {
                    ResponseUtils.runIfAttached(target, KindleBindAction(target, 0));
                } else {
                    // A non-null result comes back through this class as kind 25, passed through
                    // runIfAttached with the same fragment.
                    ResponseUtils.runIfAttached(target, SwitchTask(target, 25, result))
                }
            }
            25 -> {
                val result = argument as Boolean
                val bind = ((target as EmailBindingFragment).binding!! as EmailBindingBinding).submitButton
                // The submit button is re-enabled for both outcomes, before either toast.
                bind.isEnabled = true
                if (result) {
                    // On success, the flag is stored in UserSession.prefs and a success toast is
                    // shown. onSubmitCallback is then notified, if it is set, before finishBinding
                    // closes the flow.
                    UserSession.prefs.putBoolean("kindle_bind", true)
                    ToastUtils.showSuccess(2131951695)
                    target.onSubmitCallback?.invoke("KINDLE")
                    target.finishBinding()
                } else {
                    ToastUtils.showError(2131951655)
                }
            }
            24 -> {
                val uri = argument as Uri;
                (target as MediaPlayerControlImpl).playerService.setVideoUri(uri)
            }
            23 -> {
                val event = argument as NlEvents.FavoriteStatusChanged;
                var index = -1;
                var counter = 0;
                // The search stops at the first ContainerItemVO whose id equals the event's
                // noteId. counter keeps the position across item types, so index matches a
                // position in data.
                for (item in (target as BaseContentListFragment).data) {
                    if (item is ContainerItemVO && item.id == event.noteId) {
                        index = counter;
                        break;
                    }
                    counter++;
                }
                // When no item matches, index stays -1 and neither the data nor the adapter is
                // touched.
                if (index >= 0) {
                    val data = target.data[index];
                    if (data is ContainerItemVO) {
                        val containerItem = data as ContainerItemVO?;
                        if (containerItem != null) {
                            containerItem.favorite = event.favorite;
                            // The whole adapter is refreshed even though only one item's favorite
                            // flag changed.
                            target.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            22 -> {
                val archievEvent = argument as NlEvents.UnArchive;
                var index = -1;
                // The note is looked for only when this fragment shows the archive list, so an
                // unarchived note is dropped from the archive view and nowhere else.
                if ((target as BaseContentListFragment).isArchiveList()) {
                    val iterator = target.data.iterator();
                    // The loop does not break, so every item is visited and the last matching item
                    // decides index.
                    while (iterator.hasNext()) {
                        val containerItemVO = iterator.next() as ContentItem;
                        if (containerItemVO is ContainerItemVO && containerItemVO.id == archievEvent.noteId) {
                            index = target.data.indexOf(containerItemVO);
                        }
                    }
                }
                // The removal uses UiHelpers.refreshAdapter on the list view, not a direct adapter
                // call.
                if (index != -1) {
                    target.data.removeAt(index);
                    UiHelpers.refreshAdapter(target.rv);
                }
                // 没有笔记条目时显示空状态
                val count = target.data.count { it is ContainerItemVO }
                // This check runs even when nothing was removed. A list holding no ContainerItemVO
                // calls setEmpty on every event.
                if (count == 0) {
                    target.setEmpty();
                }
            }
            21 -> {
                val footerView = argument as NoteRemovedEvent;
                var position = -1;
                var counter = 0;
                // Same first-match search as the favorite step. The found position is handed to
                // removeItemAt.
                for (item in (target as BaseContentListFragment).data) {
                    if (item is ContainerItemVO && item.id == footerView.noteId) {
                        position = counter;
                        break;
                    }
                    counter++;
                }
                target.removeItemAt(position);
            }
            20 -> {
                val archived = argument as NlEvents.Archive;
                var index = -1;
                // This mirrors the unarchive step: an archived note is looked for only in lists
                // that are not the archive list.
                if (!(target as BaseContentListFragment).isArchiveList()) {
                    val iterator = target.data.iterator();
                    while (iterator.hasNext()) {
                        val item = iterator.next() as ContentItem;
                        if (item is ContainerItemVO && item.id == archived.noteId) {
                            index = target.data.indexOf(item);
                        }
                    }
                }
                // This step refreshes with adapter.notifyDataSetChanged, while the unarchive step
                // uses UiHelpers.refreshAdapter.
                if (index != -1) {
                    target.data.removeAt(index);
                    target.adapter.notifyDataSetChanged();
                }
                // 没有笔记条目时显示空状态
                val count = target.data.count { it is ContainerItemVO }
                if (count == 0) {
                    target.setEmpty();
                }
            }
            19 -> {
                val activity = argument as HomeActivity;
                // target is a Ref.ObjectRef whose element holds the new space list.
                val list = target as Ref.ObjectRef<*>;
                val spaceInfos = list.element as List<*>;
                val originalSpaceInfos = activity.originalSpaceInfos;
                // List equality compares elements in order, so an identical list with tabs already
                // present skips all work. Example: empty tabInfos forces an update even when the
                // lists are equal.
                val shouldUpdate = activity.tabInfos.isEmpty() || spaceInfos != originalSpaceInfos;
                if (shouldUpdate) {
                    // The list is replaced in place, so any other holder of
                    // activity.originalSpaceInfos sees the new entries.
                    originalSpaceInfos.clear();
                    originalSpaceInfos.addAll(list.element as Collection<Nothing>);
                    UiHelpers.refreshBrideLix(activity)
                    UiHelpers.refreshSpacePages(activity)
                    // The cache is written after both UI refreshes. element must be an ArrayList
                    // here, or the cast fails.
                    val gson = JsonConverter();
                    val json = gson.toJson(list.element as ArrayList<*>);
                    SpaceCacheKeys.spaceListCache.putString("key_space_list", json!!)
                }
            }
            18 -> {
                val attachEvent = argument as NlEvents.AnswerSubscribe;
                val activity = target as HomeActivity;
                val homeActivity = activity;
                // currentSpaceId is set before HomeInitAction is started through runAsync, so the
                // init step sees the new space.
                homeActivity.currentSpaceId = attachEvent.bean.containerId
                val callback = HomeInitAction(homeActivity, 1)
                ResponseUtils.runAsync(callback)
            }
            17 -> {
                val readDocItem = argument as ReadDocItem;
                val activity = target as HomeActivity;
                var tagSet: MutableSet<CardTagVOV2>;
                val tags = readDocItem.tagList
                // A null tag list becomes an empty LinkedHashSet. toMutableSet keeps the order and
                // drops duplicate tags before the set is turned back into a list for the picker.
                if (tags != null) {
                    tagSet = tags.toMutableSet();
                } else {
                    tagSet = LinkedHashSet();
                }
                val fragmentManager = activity.supportFragmentManager;
                val f = CommonAction(11)
                val callback = f;
                TagPickerLauncher.show(fragmentManager, readDocItem.id, tagSet.toList(), false, callback, 16)
            }
            16 -> {
                val intent = argument as Intent;
                (target as HomeActivity).handleSharedText(intent)
                HomeActivity.handleDeepLink(intent)
            }
            15 -> {
                val frag = target as TagListFragment;
                val data = argument as TagDataBean?;
                // originData is stored even when data is null, and showTags receives that same
                // value. Both the loading state and the pull-to-refresh spinner are switched off
                // afterwards.
                frag.originData = data
                frag.showTags(data)
                frag.setLoading(false)
                (frag.b as ActivityTagListBinding).refreshLayout.isRefreshing = false
            }
            14 -> {
                val string = argument as String;
                val tagService = (target as TagListFragment).tagService;
                val reqBody = CreateTagReqBody(string);
                // Only a non-null ListTagVO leads to TagActionCallback. A null result from
                // consumeResultInFragment ends the step with nothing posted.
                val tagCreateResponse = tagService.createTag(reqBody);
                val listTagVO = ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(tagCreateResponse), target) as ListTagVO?;
                if (listTagVO != null) {
                    val bb = TagActionCallback(target, listTagVO, 6)
                    ResponseUtils.runIfAttached(target, bb)
                }
            }
            13 -> {
                val link = argument as String;
                // The bind request runs synchronously, and its parsed response is consumed against
                // the dialog's root layout.
                val ln = ResponseUtils.parseDataResponse((target as LinkBindFragment).apiService.bindElvaria(IntegrationElvariaParamBean(link)))
                val item = ResponseUtils.consumeResultOnView(ln, (target.binding!! as LinkDialogBinding).rootLayout) as Boolean?;
                // A null result stops here. true re-reads the Elvaria status, and false runs
                // ActionCallback instead.
                if (item != null) {
                    if (item) {
                        // The status read is a second request, consumed the same way. Only a
                        // non-null answer posts BindResultCallback with that answer.
                        val integration = target.apiService.getElvariaStatus()
                        val resp = ResponseUtils.parseDataResponse(integration)
                        val node1 = ResponseUtils.consumeResultOnView(resp, (target.binding!! as LinkDialogBinding).rootLayout) as Boolean?
                        if (node1 != null) {
                            val bb = BindResultCallback(node1, target, 0);
                            ResponseUtils.runIfAttached(target, bb)
                        }
                    } else {
                        ResponseUtils.runIfAttached(target, ActionCallback(target, 1))
                    }
                }
            }
            12 -> {
                val tagItem = argument as IdNameBean;
                // A new ContainerService is created through ApiHolder.apiFactory on every run.
                val containerService = ApiHolder.apiFactory.create(ContainerService::class.java) as ContainerService;
                val containerId = tagItem.containerId;
                val config = target as TagContentListFragment;
                // containerId must be non-null here. containerDetail is assigned even when the
                // detail result is null, and TagContentAction is posted in both cases.
                config.containerDetail = ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(containerService.getContainerDetail(containerId!!, false, true)), config.view) as ContainerDetailVO?
                val resultCallback = TagContentAction(config, 8)
                ResponseUtils.runIfAttached(config, resultCallback)
            }
            11 -> {
                val host = target as ViewRef;
                val callback = host.view as View;
                // Pending posts of a ProgressRunnable built from the watcher are removed from the
                // view held by the ViewRef.
                val action = ProgressRunnable(argument as ImportProgressWatcher, 1);
                callback.removeCallbacks(action)
            }
            10 -> {
                val condition = argument as NoteEditFragment;
                // Here target is the request string and argument is the fragment, the reverse of
                // most other steps.
                val dto = WechatReadingImportReq(target as String);
                val service = ImportApi.service;
                val bean = service.importWechatReading(dto);
                val result = ResponseUtils.consumeResultInFragment(ResponseUtils.parseBaseResponse(bean), condition) as Boolean?;
                // A non-null result posts FragmentAction with that result, while a null result
                // posts ShowErrorToast instead. Either way the follow-up goes through
                // runIfAttached.
                if (result != null) {
                    val action = FragmentAction(condition, result, 2)
                    ResponseUtils.runIfAttached(condition, action)
                } else {
                    val int = ShowErrorToast(4, condition);
                    ResponseUtils.runIfAttached(condition, int)
                }
            }
            9 -> {
                val itemVO = target as ImportTaskItemVO;
                val taskFragment = argument as ImportTaskFragment;
                val req = FeedbackImportTaskReq(itemVO.taskId);
                val service = ImportApi.service.feedbackImportTask(req);
                val parsed = ResponseUtils.parseBaseResponse(service);
                // The parsed response is passed to FeedbackResultAction without being checked
                // here, so the follow-up is posted whatever the outcome.
                val action = FeedbackResultAction(parsed, taskFragment, 0);
                ResponseUtils.runIfAttached(taskFragment, action)
            }
            8 -> {
                (target as ImportTaskFragment).sizeLimit = argument as FileSizeLimitVO
            }
            7 -> {
                val fragment = target as ImportTaskFragment;
                val summary = argument as ImportTaskSummaryVO;
                (fragment.binding!! as ImportFragmentBinding).loadingView.visibility = View.GONE
                // The summary is stored before loadTasks runs, so that call can read it.
                fragment.taskSummary = summary
                fragment.loadTasks()
            }
            6 -> {
                val fragment = target as FollowUpFragment;
                val arg = argument as String;
                // The same string is passed as both arguments.
                fragment.sendQuestion(arg, arg)
            }
            5 -> {
                val frag = target as FollowUpFragment;
                val list = argument as List<Nothing>;
                if (frag.isAdded && frag.view != null) {
                    // Nothing happens unless the fragment is added and still has a view. An empty
                    // list falls back to buildDefaultItems.
                    frag.defaultItems = if (!list.isEmpty()) FollowUpFragment.buildItems(list) else FollowUpFragment.buildDefaultItems()
                    frag.renderDefaultItems()
                }
            }
            4 -> {
                val task = argument as AiQuestionCloudItem;
                val fragment = target as FollowUpFragment;
                val question = task.question;
                val text = question;
                // The item's question is used as both arguments.
                fragment.sendQuestion(question, text)
            }
            3 -> {
                val e = target as AiSkillsDialogFragment;
                val edited = argument as ArrayList<String?>;
                // The edited skills are saved with the dialog's initial scope. The skill config is
                // fetched again only when the save returned data.
                val result = e.skillRepository.saveSkills(edited, e.initialScope)
                if (result.data != null) {
                    e.skillRepository.fetchSkillConfig(true)
                }
                // The save result is posted whether or not it holds data.
                val bb = SkillUpdateAction(e, result, 1);
                ResponseUtils.runIfAttached(e, bb)
            }
            2 -> {
                val task = argument as SkillScope;
                val e = target as AiSkillsDialogFragment;
                // Skills for the given scope are loaded, and the result is posted together with
                // that scope.
                val imgTask = e.skillRepository.loadSkills(task, true);
                val bb = BackgroundTask(e, task, imgTask, 2);
                ResponseUtils.runIfAttached(e, bb)
            }
            1 -> {
                val e = target as AiSkillsDialogFragment;
                val list = argument as List<Nothing>;
                if (e.isAdded) {
                    // The adapter is read from skillsLiveData. Its item list is replaced in place
                    // before the refresh.
                    val skillsLoadResultObservable = e.skillsLiveData.value as SkillListAdapter;
                    val skillsList = skillsLoadResultObservable.items;
                    skillsList.clear();
                    skillsList.addAll(list);
                    skillsLoadResultObservable.notifyDataSetChanged();
                    (e.binding!! as AiSkillsDialogBinding).emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    e.skillsChanged = false;
                }
            }
            0 -> {
                val task = argument as SubSourceListFragment;
                // Here target is the nullable bean and argument is the fragment. A null bean
                // leaves everything unchanged.
                val payload = target as SubSourceBean?;
                if (payload != null) {
                    // Example: 3 active and 2 refused sources give a count of 5, which is appended
                    // in full-width brackets to the title string.
                    val size = payload.refuseList.size + payload.activeList.size;
                    val developerName = task.titleState;
                    developerName.setTitle(task.getString(2131952357) + '（' + size + '）')
                    (task.binding!! as SubSourceListBinding).titleText.setText(developerName.title)
                    val source = task.items;
                    // The empty check is taken before the list is cleared, so it reflects whether
                    // the list had items before this update.
                    val needsAnimation = source.isEmpty()
                    source.clear();
                    source.add(developerName);
                    // Active sources are marked with true and refused ones with false. The refused
                    // section and its group title row are added only when refused sources exist.
                    SubSourceListFragment.updateItemStates(payload.activeList, true);
                    source.addAll(payload.activeList);
                    if (!payload.refuseList.isEmpty()) {
                        val s = DescItemBean("不再接收");
                        source.add(s)
                        SubSourceListFragment.updateItemStates(payload.refuseList, false)
                        source.addAll(payload.refuseList)
                    }
                    (task.binding!! as SubSourceListBinding).recyclerView.adapter?.notifyDataSetChanged()
                    if (needsAnimation) {
                        val scale = task.scaleFactor;
                        // The same entrance animation rule applies as in the integration step: it
                        // runs only while the list is not yet visible.
                        if ((task.binding!! as SubSourceListBinding).recyclerView.visibility != View.VISIBLE) {
                            (task.binding!! as SubSourceListBinding).recyclerView.visibility = View.VISIBLE
                            val s1 = AnimatorSet();
                            s1.playTogether(ObjectAnimator.ofFloat((task.binding!! as SubSourceListBinding).recyclerView, "scaleX", scale, 1.0f), ObjectAnimator.ofFloat((task.binding!! as SubSourceListBinding).recyclerView, "scaleY", scale, 1.0f), ObjectAnimator.ofFloat((task.binding!! as SubSourceListBinding).recyclerView, "alpha", 0.0f, 1.0f))
                            s1.setDuration(300);
                            s1.start();
                        }
                    }
                }
            }
            else -> {
                val frag = target as TimelineFragment
                val date = argument as String
                // The daily entry for the given date is fetched synchronously. The result is
                // posted through BackgroundTask even when it is null.
                val daily = ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(frag.timelineApi.getDaily(date)), frag) as TimeLineDailyVO?
                ResponseUtils.runIfAttached(frag, BackgroundTask(12, frag, daily, date))
            }
        }
        return Unit
    }
}
