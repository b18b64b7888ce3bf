/*
 * Handles three popup-menu items for the reader. Item 1002 copies aiAnswer, 1001 turns aiThinking
 * into an idea note, and 1003 sends the current question text to the AI. Each handled item returns
 * true, and any other id returns false, leaving it unhandled here.
 */
package reader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.ResponseUtils;
import app.ui.ToastUtils;
import com.norrenex.app.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReaderMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ReaderFragment host;

    public ReaderMenuClickListener(ReaderFragment readerFragment) {
        this.host = readerFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        ReaderFragment readerFragment = this.host;
        if (itemId == 1002) {
            // A blank answer shows the no-copyable-content toast and stops before touching the
            // clipboard.
            if (StringsKt.isBlank(readerFragment.aiAnswer)) {
                String string = readerFragment.getString(R.string.no_copyable_content);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showToastWithIcon(-1, string);
                return true;
            }
            Object systemService = readerFragment.requireContext().getSystemService("clipboard");
            ClipboardManager clipboardManager;
            // When the service is not a ClipboardManager, no clip is set.
            if (systemService instanceof ClipboardManager) {
                clipboardManager = (ClipboardManager) systemService;
            } else {
                clipboardManager = null;
            }
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, readerFragment.aiAnswer));
            }
            ToastUtils.showResourceToast(R.string.copy_success, -1);
            return true;
        }
        if (itemId != 1003) {
            if (itemId != 1001) {
                return false;
            }
            String text = readerFragment.aiThinking;
            System.currentTimeMillis();
            Intrinsics.checkNotNullParameter(text, "text");
            // The flags fold to Pattern.DOTALL alone, which has no case-insensitive bit, so they
            // pass through unchanged and let the dot match line breaks.
            RegexOption option = RegexOption.DOT_MATCHES_ALL;
            Iterator iterator = kotlin.collections.SetsKt.setOf(option).iterator();
            int flags = 0;
            while (iterator.hasNext()) {
                flags |= ((RegexOption) iterator.next()).getValue();
            }
            // Case-insensitive matching also turns on Unicode case folding
            Pattern compile = Pattern.compile("『延伸提问[:：].*?』", (flags & 2) != 0 ? flags | 0x40 : flags);
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            boolean blank = StringsKt.isBlank(text);
            String found = "";
            String answer;
            if (blank) {
                answer = text;
            } else {
                // Each span from 『 to the nearest 』 that starts with the fixed label and an ASCII
                // or full-width colon is cut out, then trailing whitespace is removed. For
                // example, body text followed by one such span and a space leaves only the body
                // text.
                String replaceAll = compile.matcher(text).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                Pattern trailingSpace = Pattern.compile("\\s+$");
                Intrinsics.checkNotNullExpressionValue(trailingSpace, "compile(...)");
                answer = trailingSpace.matcher(replaceAll).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(answer, "replaceAll(...)");
            }
            // body is the thinking text without those spans, trimmed at both ends; blank input
            // passes through and trims to empty.
            String body = StringsKt.trim(answer).toString();
            System.currentTimeMillis();
            Iterator questionIterator = kotlin.collections.SetsKt.setOf(option).iterator();
            int questionFlags = 0;
            while (questionIterator.hasNext()) {
                questionFlags |= ((RegexOption) questionIterator.next()).getValue();
            }
            Pattern questionPattern = Pattern.compile("『延伸提问[:：].*?』",
                    (questionFlags & 2) != 0 ? questionFlags | 0x40 : questionFlags);
            Intrinsics.checkNotNullExpressionValue(questionPattern, "compile(...)");
            String question;
            if (!StringsKt.isBlank(text)) {
                Matcher matcher = questionPattern.matcher(text);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                // Only the first matching span becomes the follow-up question. It is trimmed,
                // stripped of one leading 『 and one trailing 』, trimmed again, and set to null if
                // nothing is left.
                Matcher match = matcher.find() ? matcher : null;
                String matched;
                if (match != null) {
                    String group = match.group();
                    Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                    matched = StringsKt.trim(group).toString();
                } else {
                    matched = null;
                }
                if (matched != null) {
                    found = matched;
                }
                if (!StringsKt.isBlank(found)) {
                    question = StringsKt.trim(StringsKt.removeSuffix(StringsKt.removePrefix(found, "『"), "』")).toString();
                    if (StringsKt.isBlank(question)) {
                        question = null;
                    }
                } else {
                    question = null;
                }
            } else {
                question = null;
            }
            // Nothing is created when both the body and the question are empty; a toast reports
            // this instead.
            if (StringsKt.isBlank(body) && (question == null || StringsKt.isBlank(question))) {
                ToastUtils.showPlainToast("没有可转写内容");
                return true;
            }
            // The idea gets the question text, a null second argument, the cleaned body and the
            // extracted question, which may be null.
            readerFragment.createIdeaFromText(readerFragment.questionText, null, body, question);
            return true;
        }
        // Item 1003 reaches here; the trimmed question text must be non-blank, or an input-hint
        // toast is shown instead.
        String questionText = StringsKt.trim(readerFragment.questionText).toString();
        if (StringsKt.isBlank(questionText)) {
            ToastUtils.showResourceToast(R.string.article_expand_input_hint, -1);
            return true;
        }
        // With both an AI source and a draft present, startAiRequest registers the request, and
        // its id drives a ReaderTask run in the background; otherwise askAiQuestion handles it.
        // Both paths replace a blank answer hint with the question text.
        if (!StringsKt.isBlank(readerFragment.aiSource) && !StringsKt.isBlank(readerFragment.aiDraft)) {
            String answerHint = readerFragment.answerHint;
            int requestId = readerFragment.startAiRequest(questionText, StringsKt.isBlank(answerHint) ? questionText : answerHint);
            ResponseUtils.runInBackground(new ReaderTask(readerFragment, requestId, 0));
            return true;
        }
        String answerHint = readerFragment.answerHint;
        readerFragment.askAiQuestion(questionText, StringsKt.isBlank(answerHint) ? questionText : answerHint);
        return true;
    }
}
