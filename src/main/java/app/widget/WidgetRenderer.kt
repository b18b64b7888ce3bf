/*
 * Builds the pictures, intents and RemoteViews for a book home-screen widget and pushes them
 * through AppWidgetManager. updateWidgetViews picks the first item with the wanted readType. It
 * puts a service PendingIntent on the container and an activity PendingIntent from
 * buildClickIntent on the content text. For RECENT_READ items it adds a ring drawn by
 * createProgressBitmap. createRoundedBitmap crops a cover into a rounded square over a
 * placeholder, and loadCoverBitmap downloads a cover into an item's bitmap field on the calling
 * thread. refreshWidget only hands a WidgetActionTask to a background runner.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextPaint
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import app.base.AppServiceProvider
import app.callbacks.DimenUtils
import app.reader2.ReaderParams
import com.norrenex.app.R
import com.norrenex.app.home.data.BrowseItemVO
import com.norrenex.app.ui.widget.WidgetActivity
import com.norrenex.app.ui.widget.WidgetType
import helpers.ContentUtils
import com.norrenex.app.utils.ext.dp
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.min
import kotlin.random.Random
import kotlin.Lazy
import app.util.ResponseUtils

object WidgetRenderer {

    /**
     * The value is made on the first read of cache.value and then reused, and since this is a
     * singleton object every caller shares it.
     */
    @JvmField val cache = lazy(AppServiceProvider(24))

    /**
     * 创建圆角位图
     */
    @JvmStatic
    fun createRoundedBitmap(
        bitmap: Bitmap?,
        context: Context,
        size: Int,
        defaultCover: Int,
        corner: Int,
    ): Bitmap {
        val resources = context.resources
        // The output is a square of width pixels, converted from size dp. stroke is a 2dp inset
        // kept free on each side.
        val width = DimenUtils.round(dp(context, size))
        val stroke = DimenUtils.round(dp(context, 2))

        // 没有传入位图时使用默认图
        val src = bitmap ?: resources.getDrawable(2131231616).toBitmap()

        // The output starts as the defaultCover drawable drawn at width x width, so the
        // stroke-wide border left around the rounded image shows that placeholder.
        val output = resources.getDrawable(defaultCover, null).toBitmap(width, width, Bitmap.Config.ARGB_8888)

        val roundCornerRadius = dp(context, corner)
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
            color = Color.BLACK
        }

        // The mask side is width minus two strokes, for example 120px minus 2 x 6px = 108px.
        val roundMask = Bitmap.createBitmap(
            DimenUtils.round((width - stroke * 2).toFloat()),
            DimenUtils.round((width - stroke * 2).toFloat()),
            Bitmap.Config.ARGB_8888
        )
        val maskCanvas = Canvas(roundMask)

        maskCanvas.drawRoundRect(
            RectF(0f, 0f, (width - stroke * 2).toFloat(), (width - stroke * 2).toFloat()),
            roundCornerRadius,
            roundCornerRadius,
            paint
        )
        // The rounded rect was drawn opaque first, so SRC_IN keeps cover pixels only where the
        // mask has alpha, which clips the corners.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // This is a center-crop scale: the shorter source side over the inner side. A 300x200
        // source with a 100px inner side gives 2, so the scaled size is 150x100.
        val centerCrop = min(src.width, src.height).toFloat() / (width - stroke * 2).toFloat()

        var sw = src.height/centerCrop
        var sh = src.width/centerCrop

        // Negative offsets center the scaled image. With 150 wide, offx = -(150-100)/2 = -25,
        // which cuts 25px from each side, and offy stays 0.
        var offx =  0f - (sh - (width - stroke * 2).toFloat())/2
        var offy =  0f - (sw - (width - stroke * 2).toFloat())/2
        maskCanvas.drawBitmap(src, null, RectF(offx, offy, offx + sh, offy + sw), paint)
        val framePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
            color = Color.BLACK
        }
        val canvas = Canvas(output)
        // The mask is drawn at (stroke, stroke), so the framed image sits inside the border.
        canvas.drawBitmap(roundMask, stroke.toFloat(), stroke.toFloat(), framePaint)
        return output
    }

    /**
     * 创建进度环位图
     */
    @JvmStatic
    fun createProgressBitmap(context: Context, book: BrowseItemVO): Bitmap {
        val resources = context.resources

        // The ring is a 12dp square painted over the oval drawable.
        val width = DimenUtils.round(dp(context, 12))
        val output =
            resources.getDrawable(R.drawable.shape_oval_33868e, null).toBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)
        val color0 = resources.getColor(R.color.colorF6F8F9, null)
        val color1 = resources.getColor(R.color.colorB0C2C6, null)
        val stroke = dp(context, 2)
        val p = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
        // The rect is inset by half the stroke, so the stroked arc stays fully inside the bitmap.
        val rect = RectF(
            stroke.toFloat() / 2,
            stroke.toFloat() / 2,
            width - stroke.toFloat() / 2,
            width - stroke.toFloat() / 2
        )
        p.color = color0
        // A full background circle starts at 270 degrees, which is 12 o'clock.
        canvas.drawArc(rect, 270f, 360f, false, p)
        p.color = color1
        // The sweep grows clockwise with progress, which is read as a 0..1 fraction. For example,
        // 0.25 gives a 90 degree quarter arc.
        canvas.drawArc(rect, 270f, book.progress * 360f, false, p)
        return output
    }

    /**
     * 构造点击 Intent
     */
    @JvmStatic
    fun buildClickIntent(context: Context, book: BrowseItemVO): PendingIntent {
        // A random request code keeps this PendingIntent separate from earlier ones built for
        // other books. FLAG_IMMUTABLE stops the receiving side from changing its extras.
        val pendingRequestCode = Random.Default.nextInt()
        //1. 跳转描述
        val intent = Intent(context, WidgetActivity::class.java)
        val params = ReaderParams(
            book.id, book.link, "", book.oneself, book.status, 96
        )
        //2. 跳转数据准备
        intent.putExtra(
            "key_extra_url", ContentUtils.getBaseUrl() + book.id + "?"
        )
        intent.putExtra("key_extra_data", params)
        //3. Pending Intent
        return PendingIntent.getActivity(
            context, pendingRequestCode, intent, PendingIntent.FLAG_IMMUTABLE
        )
    }

    @JvmStatic
    fun refreshWidget(context: Context, type: WidgetType) {
        // The task is queued and the call returns without waiting for the widget to update.
        ResponseUtils.runInBackground(WidgetActionTask(type, 0, context))
    }

    /**
     * 通用更新方法
     * 根据readType从列表中筛选书籍，构造对应的RemoteViews并更新Widget
     */
    @JvmStatic
    fun updateWidgetViews(
        context: Context,
        manager: AppWidgetManager,
        items: ArrayList<BrowseItemVO>,
        widgetClass: Class<*>,
        clickServiceClass: Class<*>,
        targetReadType: String,
        emptyText: String,
    ) {
        // 找到目标类型的book
        var vo: BrowseItemVO? = null
        // The first match wins and later items of the same readType are ignored. An empty list
        // leaves vo null, which leads to the empty state.
        for (item in items) {
            if (item.readType == targetReadType) {
                vo = item
                break
            }
        }

        // 点击跳转服务PendingIntent
        val clickServiceIntent = Intent(context, clickServiceClass)
        // The same service PendingIntent goes on the container in both branches.
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent.
        val pendingClickService = PendingIntent.getService(
            context,
            Random.Default.nextInt(),
            clickServiceIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // In the empty state the title shows emptyText and the content text is hidden.
        if (vo == null) {
            // 没有找到对应数据，显示空状态
            val views = RemoteViews(context.packageName, R.layout.norrenex_book_widget)
            views.setOnClickPendingIntent(R.id.book_widget_container, pendingClickService)
            views.setTextViewText(R.id.tv_book_title, emptyText)
            views.setViewVisibility(2131363105, View.VISIBLE)
            views.setViewVisibility(R.id.tv_book_content, View.GONE)
            val widget = ComponentName(context, widgetClass)
            // Using a ComponentName updates every placed instance of widgetClass at once.
            manager.updateAppWidget(widget, views)
        } else {
            // 有数据，构造点击跳转的PendingIntent
            val clickIntent = buildClickIntent(context, vo)

            // 构造RemoteViews
            val views = RemoteViews(context.packageName, R.layout.norrenex_book_widget)
            views.setOnClickPendingIntent(R.id.book_widget_container, pendingClickService)
            views.setTextViewText(R.id.tv_book_content, vo.title)
            // The content text gets its own click intent, so a tap there opens the book and does
            // not fire the container's service intent.
            views.setOnClickPendingIntent(R.id.tv_book_content, clickIntent)
            views.setTextViewText(R.id.tv_book_title, vo.subTitle)

            // 进度环
            if (vo.readType == "RECENT_READ") {
                val progress = createProgressBitmap(context, vo)
                views.setImageViewBitmap(R.id.widget_image_bar, progress)
            } else {
                views.setImageViewResource(R.id.widget_image_bar, R.drawable.shape_oval_33868e)
            }

            // 更新Widget
            val widget = ComponentName(context, widgetClass)
            manager.updateAppWidget(widget, views)
        }
    }


    @Throws(IOException::class)
    fun loadCoverBitmap(vo: BrowseItemVO) {
        val coverImg = vo.coverImg
        // A null or blank URL returns at once and leaves vo.bitmap unchanged.
        if (coverImg == null || coverImg.isBlank()) {
            return
        }
        val url = URL(coverImg)
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        try {
            connection.setDoInput(true)
            connection.connect()
            // The status code is only logged. For 4xx/5xx codes, getInputStream below throws
            // IOException to the caller.
            val stateCode = connection.getResponseCode()
            DimenUtils.log(this, "$stateCode:$coverImg")
            val inputStream = connection.getInputStream()
            try {
                // decodeStream returns null for undecodable data, and that null overwrites any
                // earlier bitmap.
                val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                vo.bitmap = bitmap
            } finally {
                inputStream.close()
            }
        } finally {
            // The connection is released even when the connect, read or decode step throws.
            connection.disconnect()
        }
    }
}
