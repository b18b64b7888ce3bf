/*
 * Wraps an integer kind and an untyped payload in a no-argument function, so that code which only
 * knows Function0 can run a screen action later by calling invoke. For example, the weekly
 * curation module passes kind 0 with itself to its over-scroll setup. invoke switches on kind,
 * casts the payload to the type that branch expects, and runs one action on it. These actions
 * animate a share screen in, rebuild a space's module fragments, call the subscription, mailbox
 * and user-info services, open or close account screens, or upload an image. Kinds 4 and 9 return
 * a newly built view binding, and every other branch returns Unit. Any throwable is passed on
 * unchanged through sneakyThrow.
 */
package app.ui.weeklycuration;

import app.taldenex.DevMenuAction;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewpager2.widget.ViewPager2;

import app.api.SubscribeApi;

import app.assistant.AssistantFragment;

import author.AuthorModuleFragment;

import bookmodule.BookModuleFragment;

import app.task.CardScreen;

import kotlin.collections.CollectionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;
import com.norrenex.app.account.PhoneUnbindActivity;
import com.norrenex.app.model.space.DataType;
import com.norrenex.app.model.space.QuickEntrance;
import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.model.space.SpaceVO;
import com.norrenex.app.model.sub.MailBoxInfoBean;
import com.norrenex.app.model.sub.SubRequestBean;
import com.norrenex.app.model.sub.SubResultBean;
import com.norrenex.app.model.user.UserVOV2;
import com.norrenex.app.ui.share.ShareFragment;
import com.norrenex.app.ui.subscription.list.SubListFragment;
import com.norrenex.app.utils.NlEvents;

import app.binding.AssistantBinding;
import app.binding.ButtonPairBinding;
import app.binding.CardScreenBinding;
import app.binding.ContainerBinding;
import databinding.LoginDialogBinding;
import app.binding.MailBoxBinding;
import app.binding.FragmentSpaceBinding;
import databinding.SubscribeDialogBinding;

import app.dialog.AuthDialog;

import app.image.encode.ImageEncodeRequest;


import kotlin.jvm.functions.Function0;

import app.glance.GlanceModuleFragment;

import app.callbacks.AppUtils;
import app.callbacks.DimenUtils;

import app.meldatra.MeldaTraFragment;


import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.mailbox.MailBoxFragment;

import dalrenia.DalreNiaFragment;

import app.curation.MonthlyCurationFragment;

import okio.Path;



import kotlin.jvm.internal.Intrinsics;

import app.space2.SpaceFragment;

import app.space.SpaceListFragment;

import app.base.StartupTask;


import app.util.ResponseResult;
import app.util.ResponseUtils;

import app.note.edit.DispatchTask;

import app.ui.tenmin.TenMinModuleFragment;

import kotlin.text.StringsKt;


import app.ui.binding.TodayCurationFragment;

import app.top10.Top10ModuleFragment;

import app.topic.module.TopicModuleFragment;

import app.upload.CosUploader;

import androidx.viewbinding.ViewBinding;

import app.ui.util.UiHelpers;

import wechat.WeChatHelper;

import app.widget.WidgetActionTask;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on the given payload.
 */
public final class ActionDispatcher implements Function0 {
    /**
     * Chooses the branch in invoke. Values with no case of their own, such as 3, 7, 13 or any
     * negative number, go to the default branch.
     */
    public final int kind;
    /**
     * The receiver of the action. Its runtime type must match what the branch for kind casts it
     * to, or invoke fails with ClassCastException.
     */
    public final Object payload;

    /**
     * Stores both values as given and checks neither; a wrong pairing only shows up when invoke
     * runs.
     */
    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Runs the branch for kind each time it is called, so calling it twice repeats the action on
     * the same payload.
     */
    @Override // functions.Action0
    public final Object invoke() {
        try {
            int i = this.kind;
            // The result of every branch that does not build and return a binding.
            Unit unit = Unit.INSTANCE;
            Object obj = this.payload;
            switch (i) {
                // Kind 0 calls refreshData on the weekly curation module; that module registers
                // this kind for its horizontal over-scroll.
                case 0:
                    ((WeeklyCurationModuleFragment) obj).refreshData();
                    break;
                // Kind 1 animates the share screen in. The container fades to full opacity over
                // 200 ms while the background colour animates to a resource colour. The pager
                // slides to translationY 0 and fades in over 400 ms, and the bottom row fades in
                // last.
                case 1: {
                    ShareFragment shareFragment = (ShareFragment) obj;
                    ContainerBinding containerBinding = shareFragment.getBinding();
                    // A null binding fails here with a NullPointerException, before the animation
                    // chain is built.
                    Intrinsics.checkNotNull(containerBinding);
                    ((ConstraintLayout) containerBinding.container).animate().alpha(1.0f).setInterpolator(new DecelerateInterpolator()).setDuration(200L).start();
                    ColorDrawable colorDrawable = shareFragment.backgroundDrawable;
                    // The background drawable must be assigned before this action runs. Otherwise
                    // an uninitialized-property exception naming bgDrawable is raised, after the
                    // container fade has already started, and the later animations never start.
                    if (colorDrawable == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgDrawable");
                        throw null;
                    }
                    // ofArgb blends the alpha and colour channels together and drives the drawable
                    // through its "color" property, so the background shifts smoothly over the
                    // same 200 ms as the container fade.
                    ObjectAnimator.ofArgb(colorDrawable, "color", shareFragment.getResources().getColor(2131099688, null)).setDuration(200L).start();
                    ContainerBinding containerBinding2 = shareFragment.getBinding();
                    Intrinsics.checkNotNull(containerBinding2);
                    ((ViewPager2) containerBinding2.viewPager).animate().translationY(0.0f).alpha(1.0f).setInterpolator(new DecelerateInterpolator()).setDuration(400L).start();
                    ContainerBinding containerBinding3 = shareFragment.getBinding();
                    Intrinsics.checkNotNull(containerBinding3);
                    ((LinearLayout) containerBinding3.linearLayout).animate().alpha(1.0f).setInterpolator(new DecelerateInterpolator()).setDuration(200L).setStartDelay(400L).start();
                    break;
                }
                // Kind 2 rebuilds a space screen. It refreshes the views, removes all child
                // fragments and container views, then adds an optional quick-entrance list
                // followed by one fragment per module, in the order of the module list.
                case 2: {
                    SpaceFragment spaceFragment = (SpaceFragment) obj;
                    spaceFragment.populateViews();
                    SpaceVO spaceVO = spaceFragment.space;
                    // With no space loaded only populateViews runs, and the existing child
                    // fragments and views stay in place.
                    if (spaceVO != null) {
                        // Remove every existing child fragment before rebuilding the modules
                        FragmentManager childFragmentManager = spaceFragment.getChildFragmentManager();
                        FragmentTransaction m = childFragmentManager.beginTransaction();
                        Collection f = spaceFragment.getChildFragmentManager().getFragments();
                        Intrinsics.checkNotNullExpressionValue(f, "getFragments(...)");
                        // The fragments are copied to an array first, so the loop walks a fixed
                        // snapshot of the manager's fragments.
                        Fragment[] fragments = (Fragment[]) f.toArray(new Fragment[0]);
                        for (Fragment fragment : fragments) {
                            m.remove(fragment);
                        }
                        // commit only schedules the transaction, so the removal and each add below
                        // run as separate transactions in the order they were committed on the
                        // same manager.
                        m.commit();
                        ((FragmentSpaceBinding) spaceFragment.getB()).tagContainer.removeAllViews();
                        Collection collection = spaceVO.getQuickEntranceList();
                        // The quick-entrance list is added only when the list is non-null and
                        // non-empty, and it always comes before the module containers in
                        // tagContainer.
                        if (collection != null && !collection.isEmpty()) {
                            SpaceListFragment spaceListFragment = new SpaceListFragment();
                            List<QuickEntrance> list = spaceVO.getQuickEntranceList();
                            Intrinsics.checkNotNull(list);
                            // The entries are copied into the new fragment's items before the
                            // fragment is added.
                            spaceListFragment.items.addAll(list);
                            Context requireContext = spaceFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            FragmentContainerView fragmentContainerView = new FragmentContainerView(requireContext);
                            fragmentContainerView.setId(View.generateViewId());
                            fragmentContainerView.setTag("quickEntranceList");
                            ((FragmentSpaceBinding) spaceFragment.getB()).tagContainer.addView(fragmentContainerView, -1, -2);
                            FragmentManager childFragmentManager2 = spaceFragment.getChildFragmentManager();
                            FragmentTransaction m2 = childFragmentManager2.beginTransaction();
                            // The same tag names both the container view and the fragment, so
                            // either can be found by "quickEntranceList".
                            m2.add(fragmentContainerView.getId(), spaceListFragment, "quickEntranceList");
                            m2.commit();
                        }
                        // Each module gets its own container and fragment. A data type with no
                        // case throws NoWhenBranchMatchedException and ends the loop, while the
                        // transactions already committed, including earlier modules, stay queued.
                        for (DalreNiaVO next : spaceVO.getModuleList()) {
                            DataType dataType = next.getDataType();
                            DalreNiaFragment moduleFragment;
                            // Every branch sets moduleVO before the fragment is added, so each
                            // module fragment already holds its data when its transaction runs.
                            switch (dataType) {
                                case NOTE_1:
                                    moduleFragment = new Top10ModuleFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                case NOTE_2:
                                    moduleFragment = new TodayCurationFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                case CONTAINER_1:
                                    moduleFragment = new WeeklyCurationModuleFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                case CONTAINER_2:
                                    moduleFragment = new MonthlyCurationFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                case AUTHOR_1:
                                    moduleFragment = new AuthorModuleFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                case NOTE_3:
                                    moduleFragment = new BookModuleFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                case TAG_1:
                                    moduleFragment = new TopicModuleFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                case GLANCE_1:
                                    moduleFragment = new GlanceModuleFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                case NOTE_4:
                                    moduleFragment = new MeldaTraFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                case NOTE_5:
                                    moduleFragment = new TenMinModuleFragment();
                                    moduleFragment.moduleVO = next;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            Context requireContext2 = spaceFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                            FragmentContainerView fragmentContainerView2 = new FragmentContainerView(requireContext2);
                            fragmentContainerView2.setId(View.generateViewId());
                            // The module id tags both the container and the fragment, so a
                            // module's fragment can be looked up by its id.
                            fragmentContainerView2.setTag(next.getId());
                            ((FragmentSpaceBinding) spaceFragment.getB()).tagContainer.addView(fragmentContainerView2, -1, -2);
                            FragmentManager childFragmentManager3 = spaceFragment.getChildFragmentManager();
                            FragmentTransaction m3 = childFragmentManager3.beginTransaction();
                            m3.add(fragmentContainerView2.getId(), moduleFragment, next.getId());
                            m3.commit();
                        }
                    }
                    break;
                }
                // Kind 4 inflates the login dialog layout without a parent and returns a
                // LoginDialogBinding instead of Unit.
                case 4: {
                    View inflate = ((AuthDialog) obj).getLayoutInflater().inflate(2131558516, null, false);
                    // i3 always holds the id being checked next, so when a lookup returns null the
                    // exception after the nested checks names exactly that view.
                    int i3 = 2131361958;
                    ImageButton imageButton = (ImageButton) UiHelpers.findViewByIdRecursive(inflate, 2131361958);
                    if (imageButton != null) {
                        i3 = 2131361961;
                        ImageButton imageButton2 = (ImageButton) UiHelpers.findViewByIdRecursive(inflate, 2131361961);
                        if (imageButton2 != null) {
                            i3 = 2131361966;
                            ImageButton imageButton3 = (ImageButton) UiHelpers.findViewByIdRecursive(inflate, 2131361966);
                            if (imageButton3 != null) {
                                i3 = 2131362366;
                                // The first three Group views are only checked for presence; only
                                // the fourth group is passed to the binding.
                                if ((Group) UiHelpers.findViewByIdRecursive(inflate, 2131362366) != null) {
                                    i3 = 2131362369;
                                    if ((Group) UiHelpers.findViewByIdRecursive(inflate, 2131362369) != null) {
                                        i3 = 2131362370;
                                        if ((Group) UiHelpers.findViewByIdRecursive(inflate, 2131362370) != null) {
                                            i3 = 2131362371;
                                            Group group = (Group) UiHelpers.findViewByIdRecursive(inflate, 2131362371);
                                            if (group != null) {
                                                i3 = 2131362544;
                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) UiHelpers.findViewByIdRecursive(inflate, 2131362544);
                                                if (lottieAnimationView != null) {
                                                    i3 = 2131362938;
                                                    Space space = (Space) UiHelpers.findViewByIdRecursive(inflate, 2131362938);
                                                    if (space != null) {
                                                        i3 = 2131363096;
                                                        TextView textView = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363096);
                                                        if (textView != null) {
                                                            i3 = 2131363145;
                                                            TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363145);
                                                            if (textView2 != null) {
                                                                i3 = 2131363177;
                                                                TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363177);
                                                                if (textView3 != null) {
                                                                    i3 = 2131363207;
                                                                    TextView textView4 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363207);
                                                                    if (textView4 != null) {
                                                                        i3 = 2131363226;
                                                                        TextView textView5 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363226);
                                                                        if (textView5 != null) {
                                                                            // The root view is cast to ConstraintLayout, so the
                                                                            // layout's root must be one.
                                                                            return new LoginDialogBinding((ConstraintLayout) inflate, imageButton, imageButton2, imageButton3, group, lottieAnimationView, space, textView, textView2, textView3, textView4, textView5);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null; getResourceName turns the id left
                    // in i3 into a readable name for the message.
                    String resourceName = inflate.getResources().getResourceName(i3);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Kind 5 sends the code typed into the input field to the subscribe API.
                // consumeResult handles the parsed response against the host activity, and the
                // result then goes, inside a WidgetActionTask of kind 25, to runIfAttached
                // together with the screen.
                case 5: {
                    CardScreen cardScreen = (CardScreen) obj;
                    SubscribeApi subscribeApi = (SubscribeApi) cardScreen.pageCache.getValue();
                    ViewBinding viewBinding = cardScreen.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    // The text is sent exactly as typed; this branch does no trimming or empty
                    // check.
                    String obj3 = ((CardScreenBinding) viewBinding).inputField.getText().toString();
                    SubResultBean subResultBean = (SubResultBean) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(subscribeApi.useSubscribeCode(new SubRequestBean(obj3))), cardScreen.getActivity());
                    ResponseUtils.runIfAttached(cardScreen, new WidgetActionTask(subResultBean, 25, cardScreen));
                    break;
                }
                // Kind 6 passes a subscription result to the home screen and refreshes the
                // subscription list, reaching both through static instance fields. Each step is
                // skipped when its instance is null, so the action does nothing when neither
                // screen exists.
                case 6: {
                    SubResultBean subResultBean = (SubResultBean) obj;
                    HomeActivity homeActivity = HomeActivity.instance;
                    if (homeActivity != null) {
                        homeActivity.onAnswerSubscribe(new NlEvents.AnswerSubscribe(subResultBean));
                    }
                    SubListFragment subListFragment = SubListFragment.instance;
                    if (subListFragment != null) {
                        new NlEvents.AnswerSubscribe(subResultBean);
                        subListFragment.refresh();
                    }
                    break;
                }
                // Kind 8 first marks the icon as selected and then acts on the login state's
                // ordinal. Ordinal 0 opens phone login, 1 starts the WeChat flow, 2 does nothing
                // more, and any other value throws NoWhenBranchMatchedException.
                case 8: {
                    LoginActivity loginActivity = (LoginActivity) obj;
                    int i4 = LoginActivity.defaultValue;
                    ViewBinding viewBinding2 = loginActivity.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((ButtonPairBinding) viewBinding2).iconView.setSelected(true);
                    int ordinal2 = loginActivity.state.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            WeChatHelper.prepare();
                            DimenUtils.logEvent(loginActivity, "login we chat");
                            ViewBinding viewBinding3 = loginActivity.binding;
                            Intrinsics.checkNotNull(viewBinding3);
                            ((ButtonPairBinding) viewBinding3).root.postDelayed(new StartupTask(7), 90L);
                        }
                    } else {
                        loginActivity.startActivity(new Intent(loginActivity, PhoneLoginActivity.class));
                    }
                    break;
                }
                // Kind 9 builds the subscribe dialog binding in the same way as kind 4, with i5
                // tracking the id under check so a failed lookup is named in the exception.
                case 9: {
                    View inflate2 = ((AuthDialog) obj).getLayoutInflater().inflate(2131558508, null, false);
                    int i5 = 2131361943;
                    AppCompatButton appCompatButton = (AppCompatButton) UiHelpers.findViewByIdRecursive(inflate2, 2131361943);
                    if (appCompatButton != null) {
                        i5 = 2131361944;
                        AppCompatButton appCompatButton2 = (AppCompatButton) UiHelpers.findViewByIdRecursive(inflate2, 2131361944);
                        if (appCompatButton2 != null) {
                            i5 = 2131362439;
                            // The image view and two of the text views are only checked for
                            // presence; the binding keeps the two buttons and one text view.
                            if ((ImageView) UiHelpers.findViewByIdRecursive(inflate2, 2131362439) != null) {
                                i5 = 2131362475;
                                if ((TextView) UiHelpers.findViewByIdRecursive(inflate2, 2131362475) != null) {
                                    i5 = 2131363081;
                                    TextView textView6 = (TextView) UiHelpers.findViewByIdRecursive(inflate2, 2131363081);
                                    if (textView6 != null) {
                                        i5 = 2131363082;
                                        if ((TextView) UiHelpers.findViewByIdRecursive(inflate2, 2131363082) != null) {
                                            return new SubscribeDialogBinding((ConstraintLayout) inflate2, appCompatButton, appCompatButton2, textView6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName2 = inflate2.getResources().getResourceName(i5);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                }
                // Kind 10 closes the unbind screen and does nothing else.
                case 10: {
                    PhoneUnbindActivity phoneUnbindActivity = (PhoneUnbindActivity) obj;
                    int i6 = PhoneUnbindActivity.defaultValue;
                    phoneUnbindActivity.finish();
                    break;
                }
                case 11:
                    // Kind 11 hands the image request to the uploader with the flag set to false.
                    CosUploader.upload((ImageEncodeRequest) obj, false);
                    break;
                // Kind 12 fetches mailbox info, lets consumeResultOnView handle the response
                // against the mailbox root view, then passes the bean to a DispatchTask of kind 5
                // through runIfAttached.
                case 12: {
                    MailBoxFragment mailBoxFragment = (MailBoxFragment) obj;
                    ResponseResult result = ResponseUtils.parseDataResponse(mailBoxFragment.apiService.getMailBoxInfo());
                    ViewBinding mailBoxBinding = mailBoxFragment.binding;
                    Intrinsics.checkNotNull(mailBoxBinding);
                    MailBoxInfoBean mailBoxInfoBean = (MailBoxInfoBean) ResponseUtils.consumeResultOnView(result, ((MailBoxBinding) mailBoxBinding).root);
                    ResponseUtils.runIfAttached(mailBoxFragment, new DispatchTask(mailBoxInfoBean, 5, mailBoxFragment));
                    break;
                }
                // The default branch handles kinds 3, 7 and every unlisted value. It loads the
                // user info and passes it to a DispatchTask of kind 7 only when the result is
                // non-null.
                default: {
                    AssistantFragment assistantFragment = (AssistantFragment) obj;
                    ResponseResult result = ResponseUtils.parseDataResponse(assistantFragment.service.getUserInfo());
                    ViewBinding assistantBinding = assistantFragment.binding;
                    Intrinsics.checkNotNull(assistantBinding);
                    UserVOV2 userVOV2 = (UserVOV2) ResponseUtils.consumeResultOnView(result, ((AssistantBinding) assistantBinding).getRoot());
                    if (userVOV2 != null) {
                        ResponseUtils.runIfAttached(assistantFragment, new DispatchTask(userVOV2, 7, assistantFragment));
                        break;
                    } else {
                        break;
                    }
                }
            }
            return unit;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is. The RuntimeException return type is never produced; it only lets callers write
        // throw sneakyThrow(th).
        throw (T) thrown;
    }
}
