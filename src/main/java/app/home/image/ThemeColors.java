/*
 * Turns hex color strings into theme visuals. toHsv converts a color to hue, saturation and value.
 * createCardBackground and createSheetGradient then map the same hue bands to fixed colors: a dark
 * two-stop gradient for cards and a single lighter tone for sheets, with near-grey or dark inputs
 * sent to a grey pair. bindSheetSelection styles the two cards of a mode sheet and wires a click
 * on the unselected one, styledLabel colors a string resource, and parseColorOrWhite parses with a
 * white fallback. The methods are static; INSTANCE is only passed to the error logger.
 */
package app.home.image;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.base.medai.MediaSessionService;
import com.norrenex.app.utils.ext.ContextExtKt;

import app.base.AppContext;
import app.binding.RecyclerRefreshBinding;
import app.ui.util.UiHelpers;

import app.callbacks.DimenUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Pair;
import kotlin.Triple;

public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();

    /**
     * RGBToHSV fills in hue in degrees, from 0 up to 360, and saturation and value from 0 to 1;
     * for example, #FF0000 gives (0, 1, 1). parseColor throws IllegalArgumentException on a
     * malformed string, and nothing here catches it.
     */
    public static Triple toHsv(String str) {
        int parseColor = Color.parseColor(str);
        float red = Color.red(parseColor) / 255.0f;
        float green = Color.green(parseColor) / 255.0f;
        float blue = Color.blue(parseColor) / 255.0f;
        float[] fArr = new float[3];
        Color.RGBToHSV((int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f), fArr);
        return new Triple(Float.valueOf(fArr[0]), Float.valueOf(fArr[1]), Float.valueOf(fArr[2]));
    }

    // Picks a gradient color pair by hue; low saturation or brightness falls back to grey.
    public static LayerDrawable createCardBackground(Context context, String str, float f, float f2, float f3, float f4) {
        Pair pair2;
        Triple hsv = toHsv(str);
        float floatValue = ((Number) hsv.getFirst()).floatValue();
        float floatValue2 = ((Number) hsv.getSecond()).floatValue();
        float floatValue3 = ((Number) hsv.getThird()).floatValue();
        // The grey test runs before any hue test, so #808080, with saturation 0, gets the grey
        // pair whatever its hue. After that, the hue bands are closed ranges in degrees, with red
        // wrapping past 360 back to 0; for example, #FF8000 has a hue of about 30 and takes the 11
        // to 50 band.
        if (floatValue2 <= 0.05d || floatValue3 <= 0.2d) {
            pair2 = new Pair("#5C6773", "#394047");
        } else if ((331.0f <= floatValue && floatValue <= 360.0f) || (0.0f <= floatValue && floatValue <= 10.0f)) {
            pair2 = new Pair("#733F3F", "#4D2828");
        } else if (11.0f <= floatValue && floatValue <= 50.0f) {
            pair2 = new Pair("#73553F", "#4D3828");
        } else if (51.0f <= floatValue && floatValue <= 100.0f) {
            pair2 = new Pair("#5B6B3B", "#364021");
        } else if (101.0f <= floatValue && floatValue <= 170.0f) {
            pair2 = new Pair("#3B6B57", "#214033");
        } else if (171.0f <= floatValue && floatValue <= 210.0f) {
            pair2 = new Pair("#415D6B", "#213640");
        } else if (211.0f <= floatValue && floatValue <= 260.0f) {
            pair2 = new Pair("#494D77", "#31355D");
        } else if (261.0f <= floatValue && floatValue <= 330.0f) {
            pair2 = new Pair("#734664", "#4D2840");
        } else {
            pair2 = new Pair("#5C6773", "#394047");
        }
        // The first color of each pair is the lighter one, so the card darkens from top to bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor((String) pair2.getFirst()), Color.parseColor((String) pair2.getSecond())});
        // The radii go as x and y pairs for top-left, top-right, bottom-right and bottom-left. So
        // f is top-left, f2 is top-right, f4 is bottom-right and f3 is bottom-left.
        gradientDrawable.setCornerRadii(new float[]{f, f, f2, f2, f4, f4, f3, f3});
        Drawable drawable = context.getDrawable(2131231381);
        // mutate gives this drawable its own state, so setting its radii does not change other
        // drawables loaded from the same resource.
        Drawable mutate = drawable != null ? drawable.mutate() : null;
        // Only a GradientDrawable overlay takes the same radii, which keeps its corners in line
        // with the gradient below.
        if (mutate instanceof GradientDrawable) {
            GradientDrawable gradientDrawable2 = (GradientDrawable) mutate;
            gradientDrawable2.setCornerRadii(new float[]{f, f, f2, f2, f4, f4, f3, f3});
            mutate = gradientDrawable2;
        }
        // The hue gradient is the bottom layer, and the resource drawable is drawn over it.
        return new LayerDrawable(new Drawable[]{gradientDrawable, mutate});
    }

    /**
     * Every corner radius is zero, so the card background is square.
     */
    public static LayerDrawable createDefaultCardBackground(MediaSessionService mediaSessionService, String str) {
        return createCardBackground(mediaSessionService, str, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Uses the same grey test and hue bands as createCardBackground, but each band gives one
     * lighter color for both stops, so the result is a solid fill with a 1 dp corner radius.
     */
    public static GradientDrawable createSheetGradient(MediaSessionService mediaSessionService, String str) {
        Pair pair2;
        Triple hsv = toHsv(str);
        float floatValue = ((Number) hsv.getFirst()).floatValue();
        float floatValue2 = ((Number) hsv.getSecond()).floatValue();
        float floatValue3 = ((Number) hsv.getThird()).floatValue();
        if (floatValue2 <= 0.05d || floatValue3 <= 0.2d) {
            pair2 = new Pair("#828E99", "#828E99");
        } else if ((331.0f <= floatValue && floatValue <= 360.0f) || (0.0f <= floatValue && floatValue <= 10.0f)) {
            pair2 = new Pair("#BF7373", "#BF7373");
        } else if (11.0f <= floatValue && floatValue <= 50.0f) {
            pair2 = new Pair("#A68063", "#A68063");
        } else if (51.0f <= floatValue && floatValue <= 100.0f) {
            pair2 = new Pair("#879963", "#879963");
        } else if (101.0f <= floatValue && floatValue <= 170.0f) {
            pair2 = new Pair("#639982", "#639982");
        } else if (171.0f <= floatValue && floatValue <= 210.0f) {
            pair2 = new Pair("#639AA5", "#639AA5");
        } else if (211.0f <= floatValue && floatValue <= 260.0f) {
            pair2 = new Pair("#7A81CC", "#7A81CC");
        } else if (261.0f <= floatValue && floatValue <= 330.0f) {
            pair2 = new Pair("#B26A9A", "#B26A9A");
        } else {
            pair2 = new Pair("#828E99", "#828E99");
        }
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor((String) pair2.getFirst()), Color.parseColor((String) pair2.getSecond())});
        gradientDrawable.setCornerRadius(ContextExtKt.dpToPx(mediaSessionService, 1));
        return gradientDrawable;
    }

    /**
     * Colors the whole string, from index 0 to its length; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString styledLabel() {
        String string = AppContext.getAppContext().getString(2131951775);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(AppContext.getAppContext().getColor(2131100590)), 0, spannableString.length(), 33);
        return spannableString;
    }

    // Highlights the card of the current mode; the other card gets the click that switches modes.
    public static void bindSheetSelection(View view, BottomSheetDialogFragment bottomSheet, boolean z, Function2 function) {
        Intrinsics.checkNotNullParameter(view, "it");
        Intrinsics.checkNotNullParameter(bottomSheet, "sheet");
        // The two card rows are bound from two views of the sheet. When z is false, the first card
        // shows as the current mode; when z is true, the second does.
        RecyclerRefreshBinding bindCardRow = RecyclerRefreshBinding.bindCardRow(view.findViewById(2131362312));
        MaterialCardView materialCardView = (MaterialCardView) bindCardRow.secondView;
        RecyclerRefreshBinding bindCardRow2 = RecyclerRefreshBinding.bindCardRow(view.findViewById(2131362313));
        MaterialCardView materialCardView2 = (MaterialCardView) bindCardRow2.secondView;
        ImageView imageView = (ImageView) bindCardRow.firstView;
        imageView.setImageResource(2131231213);
        ImageView imageView2 = (ImageView) bindCardRow2.firstView;
        imageView2.setImageResource(2131231214);
        Context context = ((FrameLayout) bindCardRow.rootView).getContext();
        Resources resources = context.getResources();
        // The selected card is raised by 4 dp and gets the selected background and icon tint,
        // while the other card lies flat with idle colors.
        if (!z) {
            materialCardView.setCardElevation(DimenUtils.dpToPx(context, 4));
            materialCardView.setCardBackgroundColor(resources.getColor(2131100454, null));
            imageView.setImageTintList(ColorStateList.valueOf(resources.getColor(2131100452, null)));
            materialCardView2.setCardElevation(0.0f);
            materialCardView2.setCardBackgroundColor(resources.getColor(2131100581, null));
            imageView2.setImageTintList(ColorStateList.valueOf(resources.getColor(2131100453, null)));
            // Only the unselected card gets a click listener, so tapping the selected one does
            // nothing here. Its CellHolder carries code 0, while the z true branch below passes 1.
            UiHelpers.setThrottledClickListener(materialCardView2, new CellHolder(function, bottomSheet, 0));
            return;
        }
        materialCardView2.setCardElevation(DimenUtils.dpToPx(context, 4));
        materialCardView2.setCardBackgroundColor(resources.getColor(2131100454, null));
        imageView2.setImageTintList(ColorStateList.valueOf(resources.getColor(2131100452, null)));
        materialCardView.setCardElevation(0.0f);
        materialCardView.setCardBackgroundColor(resources.getColor(2131100581, null));
        imageView.setImageTintList(ColorStateList.valueOf(resources.getColor(2131100453, null)));
        UiHelpers.setThrottledClickListener(materialCardView, new CellHolder(function, bottomSheet, 1));
    }

    /**
     * Null or blank input gives white without parsing. A malformed value such as "#12" makes
     * parseColor throw; the error is logged and white is returned, so the caller always gets a
     * color.
     */
    public static int parseColorOrWhite(String str) {
        try {
            if (str == null || StringsKt.isBlank(str)) {
                return Color.parseColor("#FFFFFF");
            }
            return Color.parseColor(str);
        } catch (Exception e) {
            DimenUtils.logError(INSTANCE, e, "");
            return Color.parseColor("#FFFFFF");
        }
    }
}
