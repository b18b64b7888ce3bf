/*
 * Routes one click to one of eleven behaviours picked by the kind code given at construction, so a
 * single listener class serves chat messages, follow-up skill chips, import and timeline rows, tag
 * links, a click throttle, crash restarts, tag list screens, search keywords and reader AI
 * prompts. The constructor stores an untyped target and payload, and each branch of onClick casts
 * them to the types that branch expects. A kind, target and payload that don't match fail with
 * ClassCastException on the first click. Clicks share no state except what the targets themselves
 * hold, such as the throttle's last accepted time.
 */
package app.reader;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.imports.ImportEntryVO;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.model.tag.CardTagVOV2;
import app.binding.SearchFragmentBinding;
import app.imports.EntryViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import reader.ReaderFragment;
import app.search.SearchFragment;
import app.ui.space.DalreNiaTagListFragment;
import app.util.Navigator;
import app.timeline2.TimelineEventUi;
import app.timeline2.TimelineEventViewHolder;
import app.ui.ToastUtils;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

   public final Object target;
   public final Object payload;
   /**
    * Selects the branch in onClick. Any value other than 0 to 9 falls to the default branch, which
    * treats target as a ReaderFragment and payload as question text.
    */
   public final int kind;

   /**
    * The parameter order is target, kind, payload, not the field order.
    */
   public ActionClickListener(Object target, int kind, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override public final void onClick(View view) {
      switch (kind) {
      case 0:
         androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) target;
         ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter) payload;
         // The position is read at click time, so it follows inserts and removals made after
         // binding. A value of -1 means the holder is no longer bound, and the click is dropped
         // instead of indexing messages with it.
         int adapterPosition = viewHolder.getBindingAdapterPosition();
         if (adapterPosition != -1) {
            AiChatMessage item = (AiChatMessage) chatMessageAdapter.messages.get(adapterPosition);

            String previewText = item.getPreviewText();
            // Only messages with non-blank preview text can be edited. A null, empty or
            // whitespace-only preview, or an unset onEdit, leaves the click with no effect.
            if (previewText != null && !StringsKt.isBlank(previewText)) {
               MessageActionHandler onEdit = chatMessageAdapter.onEdit;
               if (onEdit != null) onEdit.invoke(adapterPosition, item);
            }
         }
         break;
      case 1:
         FollowUpFragment followUpFragment = (FollowUpFragment) target;
         QuickSkillItem quickSkillItem = (QuickSkillItem) payload;
         boolean isManual = quickSkillItem.isManual;
         String skillName = quickSkillItem.name;
         String skillPrompt = quickSkillItem.prompt;
         if (isManual) {
            // The first argument is the inverse of inputCollapsed: true while the input is
            // collapsed, false while it is expanded.
            followUpFragment.setInputFocused(!followUpFragment.inputCollapsed, true);
         } else if (quickSkillItem.isMore) {
            // The "more" chip first calls setInputFocused(false, false) if the input is collapsed.
            // The tag lookup then stops a second manager dialog from being stacked by a quick
            // double tap.
            if (followUpFragment.inputCollapsed) {
               followUpFragment.setInputFocused(false, false);
            }
            if (followUpFragment.getParentFragmentManager().findFragmentByTag("reader_ai_skill_manage_dialog") == null) {
               new AiSkillsDialogFragment().show(followUpFragment.getParentFragmentManager(), "reader_ai_skill_manage_dialog");
            }
         } else {
            // The generated prompt is built before the name fallback, so a blank name is embedded
            // in it as it stands. The fixed label only replaces the title passed to sendQuestion.
            if (StringsKt.isBlank(skillPrompt)) skillPrompt = "请按「" + skillName + "」这个方向，结合全文给我一个简洁回答。";
            if (StringsKt.isBlank(skillName)) skillName = "技能触发";
            if (!StringsKt.isBlank(skillPrompt)) followUpFragment.sendQuestion(skillName, skillPrompt);
         }
         break;
      case 2:
         EntryViewHolder importEntryHolder = (EntryViewHolder) target;
         ImportEntryVO vo = (ImportEntryVO) payload;
         // Import and timeline rows just hand the bound item to the holder's own callback, so the
         // holder decides what the click does.
         importEntryHolder.onEntryClick.invoke(vo);
         break;
      case 3:
         TimelineEventViewHolder timelineEventViewHolder = (TimelineEventViewHolder) target;
         TimelineEventUi timelineEventUi = (TimelineEventUi) payload;
         timelineEventViewHolder.onEventClick.invoke(timelineEventUi);
         break;
      case 4:
         androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) target;
         CardTagVOV2 tagVO = (CardTagVOV2) payload;
         // Opens the tag's content from the host activity by the tag's id and name, with null as
         // the last argument.
         Navigator.openTagContent(host, tagVO.getId(), tagVO.getName(), null);
         break;
      case 5:
         Ref.LongRef clickThrottle = (Ref.LongRef) target;
         Function1 oneArgFunction = (Function1) payload;
         long currentTimeMillis = System.currentTimeMillis();
         // Listeners that share the same LongRef throttle together, because it holds the time of
         // the last accepted click. With the last click at 1000 ms, a click at 1200 is dropped,
         // and one at 1300 runs and moves the mark to 1300.
         if (currentTimeMillis - clickThrottle.element >= 300) {
            clickThrottle.element = currentTimeMillis;
            Intrinsics.checkNotNull(view);
            oneArgFunction.invoke(view);
         }
         break;
      case 6:
         Activity activity = (DefaultErrorActivity) target;
         cat.ereza.customactivityoncrash.config.CaocConfig restartConfig = (cat.ereza.customactivityoncrash.config.CaocConfig) payload;
         // Restarts the app from the crash screen with an intent for the configured restart
         // activity. The flags are given as one combined integer, and the MAIN action and LAUNCHER
         // category are added when the intent names a component.
         Intent intent = new Intent(activity, restartConfig.getRestartActivityClass());
         intent.addFlags(270565376);
         if (intent.getComponent() != null) {
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
         }
         // The error activity is finished and the restart intent handed to the system before the
         // current process is killed.
         activity.finish();
         activity.startActivity(intent);
         android.os.Process.killProcess(android.os.Process.myPid());
         System.exit(10);
         break;
      case 7:
         DalreNiaVO dalreNiaVO = (DalreNiaVO) target;
         CardTagVOV2 cardTagVOV2 = (CardTagVOV2) payload;
         DalreNiaTagListFragment dalreNiaTagListFragment = new DalreNiaTagListFragment();
         // checkNotNullParameter throws if toInfo returns null. Otherwise moduleInfo and tag are
         // set directly on the new fragment before HomeHelper shows it.
         DalreNiaInfoVO moduleInfoVO = dalreNiaVO.toInfo();
         Intrinsics.checkNotNullParameter(moduleInfoVO, "moduleInfoVO");
         dalreNiaTagListFragment.moduleInfo = moduleInfoVO;
         dalreNiaTagListFragment.tag = cardTagVOV2;
         boolean pasteLinkPending = HomeActivity.pasteLinkPending;
         HomeHelper.showFragment(dalreNiaTagListFragment, false);
         break;
      case 8:
         SearchFragment searchFragment = (SearchFragment) target;
         String keyword = (String) payload;
         ArrayList searchTypes = SearchFragment.searchTypes;
         ((SearchFragmentBinding) searchFragment.getB()).searchInput.setText(keyword);
         // Fills the search box with the keyword, then submits through the same submitSearch that
         // EditorActionListener calls for the keyboard search key.
         searchFragment.submitSearch();
         break;
      case 9:
         ReaderFragment readerFragment = (ReaderFragment) target;
         AiSkillEntry aiSkillEntry = (AiSkillEntry) payload;
         // Builds the title from the trimmed name, prefixed by the trimmed icon and a space when
         // the icon isn't blank. A blank name uses the trimmed resource default instead and drops
         // the icon. For example, name " Summary " with icon "★" gives "★ Summary".
         String defaultTitle = readerFragment.getString(2131952190);
         Intrinsics.checkNotNullExpressionValue(defaultTitle, "getString(...)");
         Intrinsics.checkNotNullParameter(aiSkillEntry, "skill");
         String prompt = StringsKt.trim(aiSkillEntry.prompt).toString();
         String displayTitle = StringsKt.trim(aiSkillEntry.name).toString();
         String icon = aiSkillEntry.icon;
         String trimmedIcon = icon != null ? StringsKt.trim(icon).toString() : null;
         if (trimmedIcon == null) trimmedIcon = "";
         String fallbackTitle = StringsKt.trim(defaultTitle).toString();
         if (StringsKt.isBlank(displayTitle)) {
            displayTitle = fallbackTitle;
         } else if (!StringsKt.isBlank(trimmedIcon)) {
            displayTitle = trimmedIcon + " " + displayTitle;
         }
         boolean promptBlank = StringsKt.isBlank(prompt);
         Intrinsics.checkNotNullParameter(displayTitle, "displayTitle");
         // A blank prompt only shows a resource toast. Otherwise cardPending is set before
         // askAiQuestion runs.
         if (promptBlank) ToastUtils.showResourceToast(2131952206, -1);
         else {
            readerFragment.cardPending = true;
            readerFragment.askAiQuestion(displayTitle, prompt);
         }
         break;
      default:
         ReaderFragment readerFragment2 = (ReaderFragment) target;
         String text = (String) payload;
         readerFragment2.getClass();
         // The trimmed text is asked as both title and question, and blank text is ignored.
         String question = StringsKt.trim(text).toString();
         if (!StringsKt.isBlank(question)) readerFragment2.askAiQuestion(question, question);
         break;
      }
   }
}
