/*
 * TextWatcher for the skill editor's inputs, where kind picks the behaviour. Kinds 0 and 1 only
 * refresh the confirm button after each edit. Any other kind turns text typed into the icon input
 * into one emoji icon. It takes the first whitespace-separated token and keeps it if it is all
 * emoji, or else keeps its first code point when that is an emoji. It shows the result in
 * iconView, stores it in currentIcon and empties the input. The before-change and on-change
 * callbacks do nothing.
 */
package app.reader;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binding.SkillEditBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class IconTextWatcher implements TextWatcher {
    public final int kind;
    public final SkillEditFragment owner;

    public IconTextWatcher(SkillEditFragment skillEditFragment, int i) {
        this.kind = i;
        this.owner = skillEditFragment;
    }

    private final void onInputStart(int start, int before, int count, CharSequence text) {
    }

    private final void onInputUpdate(int start, int before, int count, CharSequence text) {
    }

    private final void onInputEnd(int start, int before, int count, CharSequence text) {
    }

    private final void onSelectionEcho(int start, int before, int count, CharSequence text) {
    }

    private final void onCompositionUpdate(int start, int before, int count, CharSequence text) {
    }

    private final void onCompositionEnd(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                this.owner.updateConfirmButton();
                return;
            case 1:
                this.owner.updateConfirmButton();
                return;
            default: {
                SkillEditFragment owner = this.owner;
                // initialized is true only while this watcher clears the input itself, so the
                // nested afterTextChanged fired by setText returns at once.
                if (!owner.initialized) {
                    String str = null;
                    if (editable != null) {
                        str = editable.toString();
                    }
                    if (str == null) {
                        str = "";
                    }
                    // Blank input changes nothing.
                    if (!kotlin.text.StringsKt.isBlank(str)) {
                        CharSequence trimmedInput = kotlin.text.StringsKt.trim(str).toString();
                        // Splits on runs of whitespace: "😀 abc" gives the tokens 😀 and abc, and
                        // input with no whitespace is a single token.
                        Pattern compile = Pattern.compile("\\s+");

                        Matcher matcher = compile.matcher(trimmedInput);

                        List emojiList = matcher.find() ? null : kotlin.collections.CollectionsKt.listOf(trimmedInput.toString());
                        if (emojiList == null) {
                            ArrayList arrayList = new ArrayList(10);
                            int checkStart = 0;
                            do {
                                arrayList.add(trimmedInput.subSequence(checkStart, matcher.start()).toString());
                                checkStart = matcher.end();
                            } while (matcher.find());

                            arrayList.add(trimmedInput.subSequence(checkStart, trimmedInput.length()).toString());
                            emojiList = arrayList;
                        }
                        // Only the first token is used.
                        String icon = (String) kotlin.collections.CollectionsKt.firstOrNull(emojiList);
                        if (icon == null) {
                            icon = "";
                        }
                        if (!kotlin.text.StringsKt.isBlank(icon)) {
                            // Keep only the first emoji when the token is not an emoji on its own.
                            if (!SkillEditFragment.isEmojiString(icon)) {
                                // For example, 😀abc becomes 😀, while abc has no emoji at its start
                                // and becomes empty.
                                int firstCodePoint = icon.codePointAt(0);
                                if (SkillEditFragment.isEmojiCodePoint(firstCodePoint)) {
                                    char[] chars = Character.toChars(firstCodePoint);
                                    icon = new String(chars);
                                } else {
                                    icon = "";
                                }
                            }
                        } else {
                            icon = "";
                        }
                        if (!kotlin.text.StringsKt.isBlank(icon)) {
                            // A non-blank result replaces currentIcon. Otherwise the previous icon
                            // stays, but the non-blank input is still cleared below.
                            owner.currentIcon = icon;
                            ViewBinding viewBinding = owner.binding;
                            Intrinsics.checkNotNull(viewBinding);
                            TextView textView = ((SkillEditBinding) viewBinding).iconView;
                            boolean isBlank = kotlin.text.StringsKt.isBlank(owner.currentIcon);
                            String iconText = owner.currentIcon;
                            if (isBlank) {
                                iconText = "👨‍💼";
                            }

                            textView.setText(iconText);
                        }
                        // Clearing the input must not trigger this watcher again.
                        owner.initialized = true;
                        ViewBinding binding = owner.binding;
                        Intrinsics.checkNotNull(binding);
                        ((SkillEditBinding) binding).iconInput.setText("");
                        owner.initialized = false;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int kind = this.kind;
    }
}
