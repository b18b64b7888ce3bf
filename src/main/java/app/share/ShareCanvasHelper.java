package app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrenex.app.model.share.ShareBean;
import com.norrenex.app.model.share.ShareData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Drawing steps of the two article share cards (ShareRenderTask): the info line, text layouts,
 * the cover with rounded corners, the footer with the QR code of the share link. Runs off the UI
 * thread, so the cover is fetched here.
 */
final class ShareCanvasHelper {
    private ShareCanvasHelper() {
    }

    /** Author, date and tags of the article, joined by " · "; empty parts are left out. */
    static String buildInfoText(ShareBean shareBean) {
        ShareData data = shareBean.getData();
        List<String> parts = new ArrayList<>();
        if (data.getArticleAuthor() != null && !data.getArticleAuthor().trim().isEmpty()) {
            parts.add(data.getArticleAuthor().trim());
        }
        if (data.getArticleCreateTime() > 0) {
            parts.add(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(data.getArticleCreateTime())));
        }
        if (data.getArticleTagsText() != null && !data.getArticleTagsText().trim().isEmpty()) {
            parts.add(data.getArticleTagsText().trim());
        }
        return String.join(" · ", parts);
    }

    static Layout createLayout(CharSequence text, TextPaint paint, int width, float spacingMult) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                .setLineSpacing(0.0f, spacingMult)
                .build();
    }

    /** Draws the bitmap into rect, scaled to fill it, with corners of the given radius. */
    static void drawRoundBitmap(Canvas canvas, Bitmap bitmap, RectF rect, float radius) {
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        matrix.postTranslate(rect.left, rect.top);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    /**
     * The article's cover cropped to width x height: the bitmap the data already holds, else the
     * one fetched from its cover URL (kept in the data for the next card), else a plain block of
     * placeholderColor.
     */
    static Bitmap loadCoverBitmap(ShareBean shareBean, ImageView view, int width, int height, int placeholderColor) {
        int w = Math.max(width, 1);
        int h = Math.max(height, 1);
        ShareData data = shareBean.getData();
        Bitmap source = data.getArticleCoverBitmap();
        String url = data.getArticleCoverUrl();
        if (source == null && url != null && !url.trim().isEmpty()) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                try (InputStream in = connection.getInputStream()) {
                    source = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                if (source != null) {
                    data.setArticleCoverBitmap(source);
                }
            } catch (Exception e) {
                source = null;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (source == null) {
            canvas.drawColor(placeholderColor);
            return result;
        }
        // centre crop
        float scale = Math.max((float) w / source.getWidth(), (float) h / source.getHeight());
        float dx = (w - source.getWidth() * scale) / 2f;
        float dy = (h - source.getHeight() * scale) / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        canvas.drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * The footer below top: a divider line, the app's name and a hint to scan in the primary and
     * secondary colours on the left, the QR code on the right. Sizes are in design units times
     * ratio.
     */
    static void drawFooter(Canvas canvas, ImageView view, float top, float width, float ratio, int dividerColor,
                           int primaryColor, int secondaryColor, Bitmap qrBitmap) {
        float side = 20.0f * ratio;
        Paint divider = new Paint(Paint.ANTI_ALIAS_FLAG);
        divider.setColor(dividerColor);
        divider.setStrokeWidth(Math.max(1.0f, ratio));
        canvas.drawLine(side, top, width - side, top, divider);

        float qrSize = qrBitmap.getWidth();
        float qrTop = top + 32.0f * ratio;
        canvas.drawBitmap(qrBitmap, width - side - qrSize, qrTop, null);

        TextPaint primary = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        primary.setColor(primaryColor);
        primary.setTextSize(16.0f * ratio);
        primary.setFakeBoldText(true);
        TextPaint secondary = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        secondary.setColor(secondaryColor);
        secondary.setTextSize(12.0f * ratio);
        canvas.drawText(view.getResources().getString(com.norrenex.app.R.string.app_name), side, qrTop + 28.0f * ratio, primary);
        canvas.drawText("长按识别二维码，阅读全文", side, qrTop + 56.0f * ratio, secondary);
    }

    /** A black-on-white QR code of url, size pixels square; an empty url gives a blank square. */
    static Bitmap createQrBitmap(int size, String url) {
        int side = Math.max(size, 1);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (url == null || url.isEmpty()) {
            return bitmap;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        } catch (WriterException e) {
            // a link too long for a QR code leaves the square blank
        }
        return bitmap;
    }
}
