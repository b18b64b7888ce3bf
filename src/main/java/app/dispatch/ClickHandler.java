/*
 * Routes many small UI callbacks through one Function1, choosing the action by the kind fixed at
 * construction. Each branch casts the stored target, and the invoke argument where it uses one, to
 * the type that kind expects, so a kind paired with the wrong target type throws
 * ClassCastException only when invoked. Most branches act on a fragment, view holder, dialog or
 * activity and return Unit. Kind 16 returns a Boolean, kind 22 a Pair or null, and kind 27 a new
 * view holder. Kinds with no case of their own, such as 0, 10 and 24, fall to the default branch,
 * which treats the target as an annotation list item holder.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import app.annotation.list.AnnotationListItemHolder;
import app.actions.AudioPlayerAction;
import app.dialog.AuthDialog;
import app.binding.NoteEditBinding;
import app.binding.OverScrollIndicatorBinding;
import app.binding.OverScrollRecyclerBinding;
import app.binding.SkillEditBinding;
import app.dialog.DialogConfig;
import app.curation.MonthlyCurationFragment;
import app.navigation.DeepLinkRouter;
import app.dialog.DialogBuilder;
import app.ui.email.EmailBindingFragment;
import app.space.ThemeOptionHolder;
import app.elvaria.link.LinkBindFragment;
import app.glance.GlanceItemViewHolder;
import app.ui.util.UiHelpers;
import app.image.ImageLoader;
import app.imports.NoteEditFragment;
import app.integration.NoteHolder;
import app.transition.MultiPurposeHandler;
import bookmodule.BookModuleFragment;
import bookmodule.DalreNiaViewHolder;
import app.note.edit.NoteParamsMapper;
import app.notion.bind.NotionBindDialogFragment;
import app.obsidian.ObsidianBindFragment;
import app.coroutine.PlayerViewModel;
import reader.ReaderNoteLauncher;
import reader.ReaderTarget;
import app.review.adapter.ListContainerGridViewHolder;
import app.review.adapter.ListContainerViewHolder;
import app.search.SearchFragment;
import app.integration2.IntegrationDialogFragment;
import app.reader.AiSkillEntry;
import app.reader.AiSkillsDialogFragment;
import app.reader.SkillAction;
import app.reader.SkillEditFragment;
import app.reader.SkillScope;
import dalrenia.DalreNiaFragment;
import app.ui.space.DalreNiaFragment2;
import app.ui.space.DalreNiaTagFragment;
import app.tag.ui.TagViewHolder;
import app.callbacks2.SwitchTask;
import app.reading.ThinkingFragment;
import app.ui.ToastUtils;
import app.util.ActivityUtils;
import app.util.Navigator;
import app.util.ResponseUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;
import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.model.answer.SpaceSuperLinkVO;
import com.norrenex.app.model.answer.SpaceSuperRichTextVO;
import com.norrenex.app.model.answer.WorkspaceContainerVO;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.integration.IntegrationItemBean;
import com.norrenex.app.model.list_option.ContainerDetailListOptions;
import com.norrenex.app.model.list_option.sort.FilterOperate;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.space.DataType;
import com.norrenex.app.model.space.QuickEntrance;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;
import com.norrenex.app.ui.common.content.ContainerItemViewHolder;
import com.norrenex.app.ui.common.content.SimpleTextNoteViewHolder;
import com.norrenex.app.ui.common.content.TagTreeHolder;
import com.norrenex.app.ui.integration.obsidian.QrActivity;
import com.norrenex.app.ui.pathfinder.PathfinderListFragment;
import com.norrenex.app.ui.reading.ThinkingEntryBean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * One instance per callback site; the pair of kind and target fully decides what invoke does, so
 * both must be set together and match.
 */
public final class ClickHandler implements Function1 {

    /**
     * Selects the switch branch in invoke; any value without its own case runs the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must be the one the branch for kind casts it to.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The argument is ignored by most kinds; kinds 2, 3, 7, 11, 16, 22, 25 and 27 read it, each
     * with the type its branch casts to.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 1:
                ((DalreNiaFragment) obj2).reloadContent();
                return unit;
            case 2:
                SkillEditFragment skillEditFragment = (SkillEditFragment) obj2;
                // The argument must be a Number. Only the value 1 selects SELECTED; 0, 2 or any
                // other value selects FULL_TEXT.
                skillEditFragment.scope = ((Number) obj).intValue() == 1 ? SkillScope.SELECTED : SkillScope.FULL_TEXT;
                ViewBinding viewBinding = skillEditFragment.binding;
                // Throws if the fragment's binding is null, so this callback must only run while
                // the binding is set.
                Intrinsics.checkNotNull(viewBinding);
                TextView textView = ((SkillEditBinding) viewBinding).title;
                SkillScope skillScope = skillEditFragment.scope;
                // The title resource follows the scope just assigned: one id when it is SELECTED
                // and the other for every other scope.
                int i3 = 2131952199;
                if (skillScope == SkillScope.SELECTED) {
                    i3 = 2131952210;
                }
                textView.setText(i3);
                return unit;
            case 3:
                AiSkillsDialogFragment aiSkillsDialogFragment = (AiSkillsDialogFragment) obj2;
                AiSkillEntry aiSkillEntry = (AiSkillEntry) obj;
                Intrinsics.checkNotNullParameter(aiSkillEntry, "it");
                // Builds an options sheet for the tapped skill. Both actions wrap the same
                // fragment and entry in a SkillAction, told apart by their codes 2 and 0, and the
                // sheet is shown on the parent fragment manager.
                DialogBuilder build = new DialogConfig(5, false).build();
                DialogBuilder.addFullAction$default(build, 2131231047, 2131951793, false, new SkillAction(aiSkillsDialogFragment, aiSkillEntry, 2), 12);
                DialogBuilder.addAction$default(build, 2131231046, 2131951775, new SkillAction(aiSkillsDialogFragment, aiSkillEntry, 0), 12);
                build.create().show(aiSkillsDialogFragment.getParentFragmentManager());
                return unit;
            case 4:
                ((BookModuleFragment) obj2).openModuleDetailPage();
                return unit;
            case 5:
                SpaceSuperLinkVO spaceSuperLinkVO = (SpaceSuperLinkVO) ((DalreNiaViewHolder) obj2).data;
                // Data may be null before the holder is bound; then the tap does nothing. Non-null
                // data must be a link VO or the cast throws.
                if (spaceSuperLinkVO != null) {
                    ReaderNoteLauncher.openSuccessNote(ActivityUtils.getContext2((DalreNiaViewHolder) obj2), spaceSuperLinkVO.getId(), spaceSuperLinkVO.getLink(), 120, null);
                }
                return unit;
            case 6:
                NoteEditFragment noteEditFragment = (NoteEditFragment) obj2;
                ViewBinding viewBinding2 = noteEditFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                Editable text = ((NoteEditBinding) viewBinding2).contentInput.getText();
                // A null Editable becomes "" on the next step, so the blank check covers null,
                // empty and whitespace-only input alike. For example, "  hi " is saved as "hi".
                String trim = text != null ? StringsKt.trim(text.toString()).toString() : null;
                if (trim == null) {
                    trim = "";
                }
                if (StringsKt.isBlank(trim)) {
                    String string = noteEditFragment.getString(2131951967);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastUtils.showPlainToast(string);
                } else {
                    ViewBinding viewBinding3 = noteEditFragment.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((NoteEditBinding) viewBinding3).confirmButton.setEnabled(false);
                    ResponseUtils.runInBackground(new SwitchTask(trim, 10, noteEditFragment));
                }
                return unit;
            case 7:
                // Runs as a back-press callback; the argument is the callback itself and must be
                // non-null.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                int i4 = AudioPlayerActivity.DEFAULT_STATE;
                PlayerViewModel viewModel = ((AudioPlayerActivity) obj2).getViewModel();
                try {
                    // With overlay permission, the activity closes and playback continues behind a
                    // floating sphere shown through the view model's connection. Without it, a
                    // permission dialog is shown and the activity stays open.
                    if (Settings.canDrawOverlays((AudioPlayerActivity) obj2)) {
                        ((AudioPlayerActivity) obj2).finish();
                        viewModel.connection.showLevitatedSphere();
                    } else {
                        UiHelpers.showPermissionDialog((AudioPlayerActivity) obj2, new AudioPlayerAction((AudioPlayerActivity) obj2, 0), null);
                    }
                    return unit;
                } catch (Exception e) {
                    e.printStackTrace();
                    return unit;
                }
            case 8:
                Context context = ((ListContainerViewHolder) obj2).itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ListContainerVOV2 listContainerVOV2 = ((ListContainerViewHolder) obj2).item;
                if (listContainerVOV2 != null) {
                    // Opens the container detail with no list options.
                    Navigator.openContainerDetail(context, listContainerVOV2.getId(), null);
                    return unit;
                }
                // A tap before the holder's item is set throws
                // UninitializedPropertyAccessException naming the "bean" property.
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                throw null;
            case 9:
                Context context2 = ((ListContainerGridViewHolder) obj2).itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                ListContainerVOV2 listContainerVOV22 = ((ListContainerGridViewHolder) obj2).item;
                if (listContainerVOV22 != null) {
                    // Same as kind 8, but for the grid layout holder.
                    Navigator.openContainerDetail(context2, listContainerVOV22.getId(), null);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                throw null;
            case 11:
                // The argument is the Activity to launch from; the note is opened by the target's
                // id and query with no link.
                ReaderNoteLauncher.openSuccessNote((Activity) obj, ((ReaderTarget) obj2).noteId, null, 112, ((ReaderTarget) obj2).query);
                return unit;
            case 12:
                AuthDialog authDialog = (AuthDialog) obj2;
                // Puts the auth dialog into a waiting state: actions are disabled first, then the
                // image, title and message are swapped for another prompt.
                authDialog.setActionsEnabled(false);
                LottieAnimationView image = authDialog.getPromptBinding().image;
                Context context3 = authDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                image.setImageDrawable(ImageLoader.getDrawable(context3, 2131231312));
                authDialog.getPromptBinding().title.setText(authDialog.getContext().getString(2131952340));
                authDialog.getPromptBinding().message.setText(authDialog.getContext().getString(2131952341));
                return unit;
            case 13:
                ContainerItemViewHolder containerItemViewHolder = (ContainerItemViewHolder) obj2;
                // In select mode a tap toggles selection, repaints the background and reports the
                // changed item. Outside it, the holder's onUnbind is called.
                if (containerItemViewHolder.options.isSelectMode()) {
                    containerItemViewHolder.getItem().setSelected(!containerItemViewHolder.getItem().isSelected());
                    containerItemViewHolder.updateBackground();
                    containerItemViewHolder.options.onItemSelectChanged(containerItemViewHolder.getItem());
                } else {
                    containerItemViewHolder.onUnbind();
                }
                return unit;
            case 14:
                ((TagTreeHolder) obj2).getOptions().onTagClick(((TagTreeHolder) obj2).getTag());
                return unit;
            case 15:
                SimpleTextNoteViewHolder simpleTextNoteViewHolder = (SimpleTextNoteViewHolder) obj2;
                // Only opens the note outside select mode; in select mode the tap is ignored,
                // since this branch does not toggle selection.
                if (!simpleTextNoteViewHolder.options.isSelectMode()) {
                    Context context4 = simpleTextNoteViewHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                    // Note parameters are built from the same bean, with both boolean flags set to
                    // false.
                    ReaderNoteLauncher.openIdeaNote(context4, simpleTextNoteViewHolder.getBean().getId(), true, "SUCCESS", NoteParamsMapper.fromSimpleTextNote(simpleTextNoteViewHolder.getBean(), false, false));
                }
                return unit;
            case 16:
                MediaDescriptionCompat mediaDescriptionCompat = (MediaDescriptionCompat) obj2;
                MediaSessionCompat.QueueItem queueItem = (MediaSessionCompat.QueueItem) obj;
                Intrinsics.checkNotNullParameter(queueItem, "it");
                // Acts as a predicate over queue items: true when the item's media id equals the
                // target description's id. Intrinsics.areEqual is null-safe, so two null ids count
                // as equal.
                return Boolean.valueOf(Intrinsics.areEqual(queueItem.getDescription().getMediaId(), mediaDescriptionCompat.getMediaId()));
            case 17:
                ThemeOptionHolder themeOptionHolder = (ThemeOptionHolder) obj2;
                QuickEntrance quickEntrance = themeOptionHolder.bean;
                // The bean property is read and null-checked again before every use below, so a
                // missing bean throws at the first read.
                if (quickEntrance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                DataType dataType = quickEntrance.getDataType();
                // The entry's data type picks the screen: tags and authors use their own
                // fragments, both container types share one. Any other type does nothing.
                switch (dataType) {
                    case TAG_1: {
                        DalreNiaTagFragment dalreNiaTagFragment = new DalreNiaTagFragment();
                        DataType dataType2 = DataType.TAG_1;
                        QuickEntrance quickEntrance2 = themeOptionHolder.bean;
                        if (quickEntrance2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bean");
                            throw null;
                        }
                        String id = quickEntrance2.getId();
                        QuickEntrance quickEntrance3 = themeOptionHolder.bean;
                        if (quickEntrance3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bean");
                            throw null;
                        }
                        dalreNiaTagFragment.moduleInfo = new DalreNiaInfoVO(dataType2, true, id, quickEntrance3.getTitle());
                        HomeHelper.showFragment(dalreNiaTagFragment, false);
                        break;
                    }
                    case CONTAINER_1:
                    case CONTAINER_2: {
                        DalreNiaFragment2 dalreNiaFragment2 = new DalreNiaFragment2();
                        QuickEntrance quickEntrance5 = themeOptionHolder.bean;
                        if (quickEntrance5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bean");
                            throw null;
                        }
                        String id2 = quickEntrance5.getId();
                        QuickEntrance quickEntrance6 = themeOptionHolder.bean;
                        if (quickEntrance6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bean");
                            throw null;
                        }
                        // Passes the actual dataType rather than a constant, so CONTAINER_1 and
                        // CONTAINER_2 stay distinct in the module info.
                        dalreNiaFragment2.moduleInfo = new DalreNiaInfoVO(dataType, true, id2, quickEntrance6.getTitle());
                        HomeHelper.showFragment(dalreNiaFragment2, false);
                        break;
                    }
                    case AUTHOR_1: {
                        PathfinderListFragment pathfinderListFragment = new PathfinderListFragment();
                        DataType dataType4 = DataType.AUTHOR_1;
                        QuickEntrance quickEntrance7 = themeOptionHolder.bean;
                        if (quickEntrance7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bean");
                            throw null;
                        }
                        String id3 = quickEntrance7.getId();
                        QuickEntrance quickEntrance8 = themeOptionHolder.bean;
                        if (quickEntrance8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bean");
                            throw null;
                        }
                        pathfinderListFragment.moduleInfo = new DalreNiaInfoVO(dataType4, true, id3, quickEntrance8.getTitle());
                        HomeHelper.showFragment(pathfinderListFragment, false);
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            case 18:
                NoteHolder noteHolder = (NoteHolder) obj2;
                Function1 callback = noteHolder.callback;
                FragmentManager fragmentManager = noteHolder.fragmentManager;
                IntegrationItemBean integrationItemBean = noteHolder.bean;
                if (integrationItemBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                // The platform string selects a binding dialog. Each dialog gets the holder's
                // callback as onBound, no onUnbound and arg_is_bound false. Each is shown under
                // its class simple name as the fragment tag.
                switch (integrationItemBean.getPlatform()) {
                    case "KINDLE":
                        MultiPurposeHandler.newBoundEmailFragment(null, null, null, 15).show(fragmentManager, Reflection.getOrCreateKotlinClass(EmailBindingFragment.class).getSimpleName());
                        return unit;
                    case "NOTION": {
                        NotionBindDialogFragment notionBindDialogFragment = new NotionBindDialogFragment();
                        notionBindDialogFragment.onBound = callback;
                        notionBindDialogFragment.onUnbound = null;
                        Bundle bundle4 = new Bundle();
                        bundle4.putBoolean("arg_is_bound", false);
                        notionBindDialogFragment.setArguments(bundle4);
                        notionBindDialogFragment.show(fragmentManager, Reflection.getOrCreateKotlinClass(NotionBindDialogFragment.class).getSimpleName());
                        return unit;
                    }
                    case "SIYUAN": {
                        IntegrationDialogFragment integrationDialogFragment = new IntegrationDialogFragment();
                        integrationDialogFragment.onBound = callback;
                        integrationDialogFragment.onUnbound = null;
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("arg_is_bound", false);
                        integrationDialogFragment.setArguments(bundle2);
                        integrationDialogFragment.show(fragmentManager, Reflection.getOrCreateKotlinClass(IntegrationDialogFragment.class).getSimpleName());
                        return unit;
                    }
                    case "ELVARIA": {
                        LinkBindFragment linkBindFragment = new LinkBindFragment();
                        linkBindFragment.onBound = callback;
                        linkBindFragment.onUnbound = null;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("arg_is_bound", false);
                        // Only this dialog also receives an explicit null arg_bound_api argument.
                        bundle.putString("arg_bound_api", null);
                        linkBindFragment.setArguments(bundle);
                        linkBindFragment.show(fragmentManager, Reflection.getOrCreateKotlinClass(LinkBindFragment.class).getSimpleName());
                        return unit;
                    }
                    case "OBSIDIAN": {
                        ObsidianBindFragment obsidianBindFragment = new ObsidianBindFragment();
                        obsidianBindFragment.onBound = callback;
                        obsidianBindFragment.onUnbound = null;
                        Bundle bundle3 = new Bundle();
                        bundle3.putBoolean("arg_is_bound", false);
                        obsidianBindFragment.setArguments(bundle3);
                        obsidianBindFragment.show(fragmentManager, Reflection.getOrCreateKotlinClass(ObsidianBindFragment.class).getSimpleName());
                        return unit;
                    }
                    default:
                        break;
                }
                // Reached only for a platform none of the cases above match; a default toast is
                // shown instead of a dialog.
                ToastUtils.showDefaultToast();
                return unit;
            case 19:
                ThinkingFragment thinkingFragment = (ThinkingFragment) obj2;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch fails unless the fragment is attached.
                Context requireContext = thinkingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                HomeHelper.showFragment(new SearchFragment(), true);
                return unit;
            case 20:
                Object router = DeepLinkRouter.routes;
                // The entry's scheme string is handed to the deep-link router, which decides the
                // destination.
                DeepLinkRouter.navigate(((ThinkingEntryBean) obj2).getScheme());
                return unit;
            case 21:
                SpaceSuperRichTextVO spaceSuperRichTextVO = (SpaceSuperRichTextVO) ((GlanceItemViewHolder) obj2).data;
                if (spaceSuperRichTextVO != null) {
                    Context context5 = ((GlanceItemViewHolder) obj2).itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                    // Opens the rich text's source note by its id and link; a holder with null
                    // data ignores the tap.
                    ReaderNoteLauncher.openSuccessNote(context5, spaceSuperRichTextVO.getSourceNote().getId(), spaceSuperRichTextVO.getSourceNote().getLink(), 120, null);
                }
                return unit;
            case 22:
                // Pairs the key with its non-negative int value, or null when absent or negative
                JSONObject jsonObject = (JSONObject) obj2;
                String key = (String) obj;
                // Missing keys and negative values both yield -1. For example, with
                // {"a":3,"b":-2}, key "a" gives Pair("a", 3), while "b" and an absent "c" both
                // give null.
                int optInt = jsonObject.has(key) ? jsonObject.optInt(key, -1) : -1;
                if (optInt < 0) {
                    return null;
                }
                return new Pair(key, Integer.valueOf(optInt));
            case 23:
                SpaceSuperLinkVO spaceSuperLinkVO2 = (SpaceSuperLinkVO) ((DalreNiaViewHolder) obj2).data;
                if (spaceSuperLinkVO2 != null) {
                    // Same action as kind 5, for another callback on the same holder type.
                    ReaderNoteLauncher.openSuccessNote(ActivityUtils.getContext2((DalreNiaViewHolder) obj2), spaceSuperLinkVO2.getId(), spaceSuperLinkVO2.getLink(), 120, null);
                }
                return unit;
            case 25:
                ((OverScrollIndicatorBinding) ((MonthlyCurationFragment) obj2).getBinding()).indicatorView.setProgress(((Number) obj).floatValue());
                return unit;
            case 26:
                WorkspaceContainerVO workspaceContainerVO = (WorkspaceContainerVO) ((DalreNiaViewHolder) obj2).data;
                if (workspaceContainerVO != null) {
                    Context context6 = ((DalreNiaViewHolder) obj2).itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                    String id4 = workspaceContainerVO.getId();
                    // Opens the container with fixed list options: sorted by title descending and
                    // filtered to titles that start with "M".
                    ContainerDetailListOptions containerDetailListOptions = new ContainerDetailListOptions();
                    containerDetailListOptions.setSortBy(SortBy.Title);
                    containerDetailListOptions.setSort(Sort.Desc);
                    containerDetailListOptions.setFilterProperty("title");
                    containerDetailListOptions.setFilterOperate(FilterOperate.STARTS_WITH);
                    containerDetailListOptions.setFilterValue("M");
                    Navigator.openContainerDetail(context6, id4, containerDetailListOptions);
                }
                return unit;
            case 27:
                ViewGroup viewGroup = (ViewGroup) obj;
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Acts as a view holder factory: the argument is the parent ViewGroup. Inflating
                // with attachToRoot false leaves adding the view to the RecyclerView.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558636, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                DalreNiaInfoVO dalreNiaInfoVO = ((DalreNiaVO) obj2).toInfo();
                return new DalreNiaViewHolder(inflate, dalreNiaInfoVO);
            default:
                // Default branch. In selection mode, a tap toggles the bean's selection, then
                // refreshes the holder and the fragment's selection state. Otherwise, it opens the
                // second-level list for this bean.
                AnnotationListItemHolder annotationListItemHolder = (AnnotationListItemHolder) obj2;
                Annotation1stListFragment annotation1stListFragment = annotationListItemHolder.getOptions();
                if (annotation1stListFragment.getSelectionMode()) {
                    AnnotationListItemBean annotationListItemBean = annotationListItemHolder.bean;
                    if (annotationListItemBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    annotationListItemBean.setSelected(!annotationListItemBean.isSelected());
                    annotationListItemHolder.updateSelectionState();
                    // The bean is checked again after the toggle; a null bean here throws before
                    // the fragment is updated.
                    if (annotationListItemHolder.bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    annotation1stListFragment.updateSelectionState();
                } else {
                    AnnotationListItemBean annotationListItemBean3 = annotationListItemHolder.bean;
                    if (annotationListItemBean3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    Annotation2ndListFragment annotation2ndListFragment = new Annotation2ndListFragment();
                    // The second-level fragment receives the tapped bean directly.
                    annotation2ndListFragment.listItemBean = annotationListItemBean3;
                    HomeHelper.showFragment(annotation2ndListFragment, false);
                }
                return unit;
        }
    }
}
