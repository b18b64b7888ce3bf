package app.timeline2

import app.api.StatisticsApi
import app.cover.ApiHolder
import app.util.ResponseUtils
import com.norrenex.app.model.park.YearHeatMapRecordBean
import java.time.LocalDate

/**
 * The calendar's per-day record counts, read from the server's year heat map.
 */
object UserSettingTempModel {

    /**
     * The days of [year] that have records, with their counts. Runs the request on the calling
     * thread; a failed request throws, with the server's message.
     */
    @JvmStatic
    fun getTimelineDayCodes(year: Int): Map<LocalDate, Int> {
        val api = ApiHolder.api.value as StatisticsApi
        val result = ResponseUtils.parseDataResponse(api.getYearHeatMap())
        val records = result.data as? List<*> ?: throw IllegalStateException(result.error)
        val counts = LinkedHashMap<LocalDate, Int>()
        for (record in records) {
            if (record !is YearHeatMapRecordBean || record.count <= 0) continue
            val date = runCatching { LocalDate.parse(record.date) }.getOrNull() ?: continue
            if (date.year == year) {
                counts[date] = record.count
            }
        }
        return counts
    }
}
