package helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.norrenex.app.R;

import app.base.AppContext;

/**
 * The server addresses the screens build links from: the API server, and the web site whose
 * pages (notes at base + id, "reader", "collection", "share/") open in the app's web views. The
 * system property norrenex.baseUrl points both at another server, as ApiHolder does.
 */
public final class ContentUtils {

    private ContentUtils() {
    }

    public static String getApiUrl() {
        String override = System.getProperty("norrenex.baseUrl");
        if (override != null) {
            return override;
        }
        return AppContext.isProductEnv() ? "https://api.alpha.example/" : "https://api.beta.example/";
    }

    public static String getBaseUrl() {
        String override = System.getProperty("norrenex.baseUrl");
        if (override != null) {
            return override;
        }
        return AppContext.isProductEnv() ? "https://web.alpha.example/" : "https://web.beta.example/";
    }

    /**
     * The reading progress ring of a list row: a 12dp round badge with a light track and, from
     * the top clockwise, an arc for the read fraction (0.25 sweeps 90 degrees).
     */
    public static Bitmap createProgressBitmap(Context context, float progress) {
        float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        int width = Math.round(12 * density);
        float stroke = 2 * density;
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Drawable badge = context.getResources().getDrawable(R.drawable.shape_oval_33868e, null);
        badge.setBounds(0, 0, width, width);
        badge.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Inset by half the stroke so the ring's outer edge stays inside the bitmap.
        RectF rect = new RectF(stroke / 2, stroke / 2, width - stroke / 2, width - stroke / 2);
        paint.setColor(context.getResources().getColor(R.color.colorF6F8F9, null));
        canvas.drawArc(rect, 270f, 360f, false, paint);
        paint.setColor(context.getResources().getColor(R.color.colorB0C2C6, null));
        canvas.drawArc(rect, 270f, progress * 360f, false, paint);
        return output;
    }

    /** The same ring, under the name the note cards call it. */
    public static Bitmap progressBitmap(Context context, float progress) {
        return createProgressBitmap(context, progress);
    }
}
