/*
 * Click handler shared by the import sheet's three buttons, with the action chosen by mode. Modes
 * 0 and 1 open the app, and any other mode reads the clipboard. The paste path trims the first
 * clip item and shows a toast for blank text or for text that fails the export check. Otherwise it
 * takes a title from the first non-empty line and opens NoteEditFragment with that title and the
 * normalised content. It passes on the owner's callback and dismisses the owner.
 */
package app.imports;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.imports2.BookTitlePattern;
import app.ui.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.List;

public final class ClipboardClickAction implements Function1 {
    /**
     * Picks the branch in invoke: 0 and 1 both open the app, and every other value pastes.
     */
    public final int mode;
    public final WeReadImportFragment owner;

    public ClipboardClickAction(WeReadImportFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        WeReadImportFragment weReadImportFragment = this.owner;
        View view = (View) obj;
        switch (this.mode) {
            case 0:
                weReadImportFragment.openWeReadApp();
                return unit;
            case 1:
                weReadImportFragment.openWeReadApp();
                return unit;
            default: {
                Context context = weReadImportFragment.getContext();
                String title = null;
                ClipboardManager clipboardManager;
                String text;
                ClipData primaryClip;
                ClipData.Item itemAt;
                CharSequence clipText;
                // Each step can yield nothing: no context, no clipboard service, no clip, an empty
                // clip or an item without text. Any of these leaves text null, which ends as the
                // blank-clipboard toast.
                if (context != null && (clipboardManager = context.getSystemService(ClipboardManager.class)) != null
                        && clipboardManager.hasPrimaryClip() && (primaryClip = clipboardManager.getPrimaryClip()) != null
                        && primaryClip.getItemCount() > 0 && (itemAt = primaryClip.getItemAt(0)) != null
                        && (clipText = itemAt.coerceToText(weReadImportFragment.requireContext())) != null) {
                    text = clipText.toString();
                } else {
                    text = null;
                }
                String vC;
                if (text != null) {
                    vC = kotlin.text.StringsKt.trim(text).toString();
                } else {
                    vC = null;
                }
                // Null and whitespace-only clipboard text both reach the blank check, as an empty
                // or a blank string.
                if (vC == null) {
                    vC = "";
                }

                if (kotlin.text.StringsKt.isBlank(vC)) {
                    Toast toast = ToastUtils.toast;
                    String align = weReadImportFragment.getString(2131951966);
                    ToastUtils.showPlainToast(align);
                } else {
                    // CRLF endings become single newlines before splitting, and this normalised
                    // text is also what the note editor receives.
                    String content = kotlin.text.StringsKt.replace(vC, "\r\n", "\n", false);
                    Iterable lines = kotlin.text.StringsKt.split(content, new String[]{"\n"}, false, 0);
                    ArrayList trimmedLines = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lines, 10));
                    for (String line : (Iterable<String>) lines) {
                        trimmedLines.add(kotlin.text.StringsKt.trim(line).toString());
                    }
                    // Blank lines were trimmed to empty, so this keeps only lines with visible
                    // text; e.g. "《A》\n\n x" gives ["《A》", "x"].
                    ArrayList nonEmptyLines = new ArrayList<>();
                    int size = trimmedLines.size();
                    int i = 0;
                    while (i < size) {
                        Object line = trimmedLines.get(i);
                        i++;
                        if (((String) line).length() > 0) {
                            nonEmptyLines.add(line);
                        }
                    }
                    String firstLine = (String) kotlin.collections.CollectionsKt.firstOrNull(nonEmptyLines);
                    // the first line must look like a book title, and the text must come from a WeRead export
                    boolean ruleMatches;
                    // The check fails at once on a missing or non-matching first line. Otherwise
                    // it passes when any later non-empty line holds either of the two marker
                    // literals, or, failing that, when the whole content holds the first marker.
                    check: {
                        if (firstLine == null || !BookTitlePattern.bookTitlePattern.matches(firstLine)) {
                            ruleMatches = false;
                        } else {
                            List otherLines = kotlin.collections.CollectionsKt.drop(nonEmptyLines, 1);
                            if (!otherLines.isEmpty()) {
                                for (String str : (List<String>) otherLines) {
                                    if (!kotlin.text.StringsKt.contains(str, "微信读书", false) && !kotlin.text.StringsKt.contains(str, "个笔记", false)) {
                                        continue;
                                    }
                                    ruleMatches = true;
                                    break check;
                                }
                            }
                            // Reached when there are no later lines or none of them holds a
                            // marker; the first marker may still be found inside the first line
                            // itself.
                            ruleMatches = kotlin.text.StringsKt.contains(content, "微信读书", false);
                        }
                    }
                    if (!ruleMatches) {
                        String string = weReadImportFragment.getString(2131951972);
                        ToastUtils.showPlainToast(string);
                    } else {
                        // Repeats the same split, trim and filter on the same content, so it
                        // yields the same first non-empty line that passed the check above.
                        Iterable lines2 = kotlin.text.StringsKt.split(content, new String[]{"\n"}, false, 0);
                        ArrayList trimmedLines2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lines2, 10));
                        for (String line : (Iterable<String>) lines2) {
                            trimmedLines2.add(kotlin.text.StringsKt.trim(line).toString());
                        }
                        ArrayList nonEmptyLines2 = new ArrayList<>();
                        int size2 = trimmedLines2.size();
                        int i2 = 0;
                        while (i2 < size2) {
                            Object line = trimmedLines2.get(i2);
                            i2++;
                            if (((String) line).length() > 0) {
                                nonEmptyLines2.add(line);
                            }
                        }
                        String selected = (String) kotlin.collections.CollectionsKt.firstOrNull(nonEmptyLines2);
                        if (selected != null) {
                            // The title is the text between the first 《 and the last 》 when both
                            // exist in that order; otherwise the whole line is kept. E.g. "《Dune》
                            // x" gives "Dune", while "Dune》《" keeps the whole line because the
                            // closing bracket comes first.
                            int posLeft = kotlin.text.StringsKt.indexOf(selected, '《', 0, false);
                            int posRight = kotlin.text.StringsKt.lastIndexOf(selected, '》', kotlin.text.StringsKt.getLastIndex(selected), false);
                            if (posLeft >= 0 && posRight > posLeft) {
                                selected = selected.substring(posLeft + 1, posRight);
                            }
                            String bookTitle = kotlin.text.StringsKt.trim(selected).toString();
                            // An empty result, e.g. from a line of just 《》, leaves title null, so
                            // NoteEditFragment falls back to its default title. Otherwise the
                            // suffix literal is appended unless the title already ends with it.
                            if (bookTitle.length() != 0) {
                                title = kotlin.text.StringsKt.endsWith(bookTitle, "笔记", false) ? bookTitle : bookTitle.concat("笔记");
                            }
                        }

                        FragmentManager parentFragmentManager = weReadImportFragment.getParentFragmentManager();
                        ImportActionTask callback = weReadImportFragment.callback;
                        NoteEditFragment create = new NoteEditFragment();
                        create.setArguments(BundleKt.bundleOf(
                                new Pair("arg_title", title),
                                new Pair("arg_content", content)
                        ));

                        // The editor receives the owner's callback before the owner is dismissed
                        // two lines below.
                        create.callback = callback;
                        create.show(parentFragmentManager, "");
                        // dismissAllowingStateLoss still dismisses when the fragment state is
                        // already saved, where plain dismiss would throw IllegalStateException.
                        weReadImportFragment.dismissAllowingStateLoss();
                    }
                }
                return unit;
            }
        }
    }
}
