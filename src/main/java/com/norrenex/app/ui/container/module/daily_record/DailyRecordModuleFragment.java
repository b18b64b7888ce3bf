/*
 * Hosts the daily record module: a header, a tappable root and a list of note entries fed by a
 * shared LiveData. The constructor builds the NoteContentAdapter over items. onViewCreated
 * configures the header, click handlers and RecyclerView, then observes ViewModelHolder.liveData
 * for the view's lifetime. reloadContent leaves the module for a CalendarFragment. The static
 * helpers turn stored content into plain text: extractPlainText parses JSON-looking strings and
 * collectText walks the tree, while isHttpUrl checks for a web link prefix.
 */
package com.norrenex.app.ui.container.module.daily_record;

import dalrenia.DalreNiaFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.DailyRecordBinding;
import app.review.adapter.CallbackWrapper;
import app.ui.util.UiHelpers;
import ui.binding.ImageViewBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;

import app.reader.theme.DispatchFunction;

import app.dailyrecord.DailyRecordBinder;
import app.dailyrecord.FragmentDailyRecordModuleInflater;
import app.dailyrecord.ViewModelHolder;

import app.timeline2.CalendarFragment;
import app.timeline2.NoteContentAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;


import kotlin.Result;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public class DailyRecordModuleFragment extends DalreNiaFragment {
    /**
     * Handed to the adapter at construction; the fragment owns it, so it persists across view
     * re-creation.
     */
    public final ArrayList items = new ArrayList<>();
    public final NoteContentAdapter adapter;
    public final ViewModelHolder viewModel;

    public DailyRecordModuleFragment() {
        super(FragmentDailyRecordModuleInflater.INSTANCE);
        DailyRecordBinder callback = new DailyRecordBinder(this, 3);
        DispatchFunction dispatchFunction = new DispatchFunction(2);
        this.adapter = new NoteContentAdapter(this.items, dispatchFunction, callback);
        this.viewModel = ViewModelHolder.INSTANCE;
    }

    /** Appends the "text" values of a JSON tree to the builder, one per line. */
    public static void collectText(JsonElement jsonNode, StringBuilder sb) {
        String str;
        String str2;
        // Null input and JSON null add nothing; primitives outside an object's "text" key are
        // ignored as well.
        if (jsonNode == null) {
            return;
        }
        if (jsonNode instanceof JsonNull) {
            return;
        }
        // Array elements are visited in order, depth first.
        if (jsonNode instanceof JsonArray) {
            Iterator it = jsonNode.getAsJsonArray().iterator();
            while (it.hasNext()) {
                collectText((JsonElement) it.next(), sb);
            }
            return;
        }
        if (jsonNode instanceof JsonObject) {
            JsonObject jsonObject = jsonNode.getAsJsonObject();
            JsonElement textNode = jsonObject.get("text");
            // Only a primitive "text" counts; an object or array under that key is dropped, and
            // because its key is "text" the loop below skips it too.
            if (textNode instanceof JsonPrimitive) {
            } else {
                textNode = null;
            }
            if (textNode != null) {
                str2 = textNode.getAsString();
            } else {
                str2 = null;
            }
            if (str2 == null) {
                str = "";
            } else {
                str = str2;
            }
            // Blank text is skipped; otherwise a newline is added only when the builder has
            // content not already ending in one, then the trimmed text is appended.
            if (!StringsKt.isBlank(str)) {
                if (sb.length() > 0) {
                    if (sb.length() == 0) {
                        throw new NoSuchElementException("Char sequence is empty.");
                    }
                    if (sb.charAt(StringsKt.getLastIndex(sb)) != '\n') {
                        sb.append('\n');
                    }
                }
                sb.append(StringsKt.trim(str).toString());
            }
            // Other keys are walked after the object's own text, in the object's entry order.
            // Example: {"text":" a ","items":[{"text":"b"}]} gives "a\nb".
            Iterator it2 = jsonObject.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                Intrinsics.checkNotNull(entry);
                String str3 = (String) entry.getKey();
                JsonElement jsonNode2 = (JsonElement) entry.getValue();
                if (!Intrinsics.areEqual(str3, "text")) {
                    collectText(jsonNode2, sb);
                }
            }
        }
    }

    /** isHttpUrl under the name that the daily record's binder calls. */
    public static boolean isUrl(String str) {
        return isHttpUrl(str);
    }

    public static boolean isHttpUrl(String str) {
        String obj = StringsKt.trim(str).toString();
        if (!StringsKt.isBlank(obj) && !obj.equalsIgnoreCase("null") && !obj.equalsIgnoreCase("undefined") && (StringsKt.startsWith(obj, "http://", false) || StringsKt.startsWith(obj, "https://", false))) {
            return true;
        }
        return false;
    }

    /** Turns JSON content into plain text; other input is returned trimmed. */
    public static String extractPlainText(String str) {
        Object valueOf;
        Object valueOf2;
        String obj = StringsKt.trim(str).toString();
        String str2 = obj;
        // Blank input gives an empty string.
        if (StringsKt.isBlank(obj)) {
            valueOf = "";
        } else if (StringsKt.startsWith(obj, "{", false) || StringsKt.startsWith(obj, "[", false)) {
            try {
                StringBuilder sb = new StringBuilder();
                collectText(JsonParser.parseString(obj), sb);
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                // Runs of three or more newlines, which can come from line breaks inside text
                // values, are cut to a single blank line.
                Pattern compile = Pattern.compile("[\\n]{3,}");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                String replaceAll = compile.matcher(sb2).replaceAll("\n\n");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                valueOf2 = (CharSequence) StringsKt.trim(replaceAll).toString();
            } catch (Throwable th) {
                valueOf2 = ResultKt.createFailure(th);
            }
            // Any parse or walk failure falls back to the trimmed input, so malformed JSON such as
            // "{oops" comes back unchanged.
            if (valueOf2 instanceof Result.Failure) {
                valueOf2 = str2;
            }
            valueOf = (String) valueOf2;
        } else {
            valueOf = str2;
        }
        return (String) valueOf;
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        // Returns no header binding; this fragment wires its own header in onViewCreated from the
        // daily record binding.
        return null;
    }

    @Override
    public final void reloadContent() {
        boolean active = HomeActivity.isActive;
        // Reloading opens a fresh CalendarFragment rather than refreshing this list.
        HomeHelper.navigate(new CalendarFragment(), false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageViewBinding imageViewBinding = ((DailyRecordBinding) getBinding()).header;
        ((TextView) imageViewBinding.third).setText(2131951769);
        ((ImageView) imageViewBinding.second).setVisibility(View.VISIBLE);
        ((ImageView) imageViewBinding.first).setImageResource(2131231131);
        UiHelpers.setThrottledClickListener((LinearLayout) imageViewBinding.root, new DailyRecordBinder(this, 0));
        UiHelpers.setThrottledClickListener(((DailyRecordBinding) getBinding()).root, new DailyRecordBinder(this, 1));
        ((DailyRecordBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((DailyRecordBinding) getBinding()).recyclerView.setAdapter(this.adapter);
        ((DailyRecordBinding) getBinding()).recyclerView.setItemAnimator(null);
        ((DailyRecordBinding) getBinding()).recyclerView.setNestedScrollingEnabled(false);
        this.viewModel.getClass();
        LiveData liveData = ViewModelHolder.liveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DailyRecordBinder fragmentCallback = new DailyRecordBinder(this, 2);
        // Observed with the view's lifecycle owner, so the observer goes away with the view and is
        // added again on each onViewCreated.
        liveData.observe(viewLifecycleOwner, new CallbackWrapper(9, fragmentCallback));
    }
}
