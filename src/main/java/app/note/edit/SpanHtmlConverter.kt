/*
 * Turns styled editor text into a list of IdeaBean lines, and also moves OkHttp requests and
 * responses to and from the app's network types. spansToIdeas walks the Editable in three nested
 * passes: ParagraphStyle transitions mark outer blocks, line breaks split each block into lines,
 * and CharacterStyle transitions split each line into runs. Each run becomes one IdeaChildrenBean,
 * while an HTML-like copy of the line is built alongside but only written to the log. The request
 * helpers and unwrap share no state with the span conversion.
 */
package app.note.edit

import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ImageSpan
import android.text.style.ParagraphStyle
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import com.norrenex.app.home.data.edit.IdeaBean
import com.norrenex.app.home.data.edit.IdeaChildrenBean
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.serialization.descriptors.capturedKClass
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import app.network.p_2
import app.network.q_2
import app.network.r_2
import app.network.s_2

object SpanHtmlConverter {
    /**
     * Builds a request with no body, so the method must be one OkHttp accepts without a body, such
     * as GET; for each name in args.c.a every value in its list is added as its own header line.
     */
    suspend fun buildRequest(args: q_2): Request {
        val builder = Request.Builder()
        builder.url(args.a)
        builder.method(args.b, null)
        val cookieMap = args.c.a
        val cookie = Headers.Builder()
        for (entry in cookieMap) {
            entry.value.forEach {
                cookie.add(entry.key, it)
            }
        }
        builder.headers(cookie.build())
        return builder.build()
    }
    /**
     * Collects status, send and receive timestamps, headers and the body source, and passes them
     * with the response itself to r_2; data is null when the response has no body.
     */
    fun wrapRequest(response: Response): r_2 {
        val code = response.code
        val initiateTimeMillis = response.sentRequestAtMillis
        val responseTimeMillis = response.receivedResponseAtMillis
        // header values grouped by lower-cased name, in arrival order
        val cookieMap = LinkedHashMap<String, MutableList<String>>()
        // Lower-casing merges names that differ only in case, so Set-Cookie and set-cookie land in
        // one list.
        for (header in response.headers) {
            val k = header.first.lowercase()
            val v = cookieMap.getOrPut(k) { ArrayList() }
            val cv = header.second
            v.add(cv)
        }
        val paramMap = p_2(cookieMap.toMap())
        val data = response.body?.source()?.let { s_2(it) }
        return r_2(code,initiateTimeMillis,responseTimeMillis,paramMap,data,response)
    }

    /**
     * Returns one IdeaBean per line, in text order, and an empty list for empty text; each line
     * holds one IdeaChildrenBean per style run, with bold true when any StyleSpan on the run has
     * the BOLD bit.
     */
    @JvmStatic
    fun spansToIdeas(spanText: Editable): ArrayList<IdeaBean> {
        val text = spanText
        var index = 0
        val list1 = ArrayList<IdeaBean>()
        while(index < text.length) {
            // With no paragraph span ahead, pos is text.length, so the whole text is one block.
            val pos = text.nextSpanTransition(index, text.length, ParagraphStyle::class.java)
            while(index < pos) {
                var end = TextUtils.indexOf(text, '\n', index, pos)
                if (end < 0) {
                    end = pos
                }
                // a run of line breaks ends the line; each break after the first adds an empty idea
                var countK = 0
                while(end < pos && text[end] == '\n') {
                    end++
                    countK++
                }

                // Example: for "ab\n\n\ncd", end moves from 2 to 5 with countK 3, so rightBorder
                // is 2 and the line is "ab"; the next pass starts at 5, finds no break and takes
                // "cd" up to pos with countK 0.
                val rightBorder = end - countK
                val spaned = StringBuilder()
                val lineSpan = ArrayList<IdeaChildrenBean>()
                while(index < rightBorder) {
                    val end5 = text.nextSpanTransition(index, rightBorder, CharacterStyle::class.java)
                    // Every character style overlapping the run is returned, so nested styles each
                    // open a tag here and close one below.
                    val style = text.getSpans(index, end5,CharacterStyle::class.java)
                    val shallow2 = text.subSequence(index, end5).toString()
                    Log.d("EditFormatOutput", "paragraph: $shallow2")
                    var bold = false
                    for (charStype in style) {
                        if (charStype is StyleSpan) {
                            val type = charStype.style
                            if ((type and Typeface.BOLD) != 0) {
                                spaned.append("<b>")
                                bold = true
                            }
                            if ((type and Typeface.ITALIC) != 0) {
                                spaned.append("<i>")
                            }
                        }
                        if (charStype is UnderlineSpan) {
                            spaned.append("<u>")
                        }
                        if (charStype is StrikethroughSpan) {
                            spaned.append("<del>")
                        }
                        if (charStype is URLSpan) {
                            spaned.append("<a href=\"")
                            spaned.append(charStype.url)
                            spaned.append("\">")
                        }
                        if (charStype is ImageSpan) {
                            spaned.append("<img width=\"100%\" src=\"")
                            spaned.append(charStype.source)
                            spaned.append("\">")
                            // the image stands in for the text it covers
                            index = end5
                        }
                    }

                    lineSpan.add(IdeaChildrenBean(text = shallow2, bold = bold))
                    spaned.append(text.subSequence(index, end5).toString())
                    // Closing in reverse of the opening order keeps tags nested, for example
                    // <b><u>x</u></b>.
                    for (i in style.lastIndex downTo 0) {
                        if (style[i] is URLSpan) {
                            spaned.append("</a>")
                        }
                        if (style[i] is StrikethroughSpan) {
                            spaned.append("</del>")
                        }
                        if (style[i] is UnderlineSpan) {
                            spaned.append("</u>")
                        }
                        when(val res = style[i]) {
                            is StyleSpan-> {
                                val type = res.style
                                if (type and Typeface.BOLD != 0) {
                                    spaned.append("</b>")
                                }
                                if (type and Typeface.ITALIC != 0) {
                                    spaned.append("</i>")
                                }
                            }
                        }
                    }
                    index = end5
                }
                list1.add(IdeaBean(children = lineSpan))
                for (send in 1 until countK) {
                    spaned.append("<br>")
                    list1.add(IdeaBean(children = listOf(
                        IdeaChildrenBean()
                    )))
                }
                Log.d("EditFormatOutput", "withinParagraph: $spaned")
                // Resuming after the last break skips the whole run of line breaks, so none leaks
                // into the next line's text.
                index = end
            }
            // Jumps to the block boundary, where the outer loop looks for the next paragraph
            // transition.
            index = pos
        }
        for (i in list1) { // debug output
            Log.d("EditFormatOutput", "item: $i")
        }
        return list1
    }

    /**
     * Returns the KClass captured in the descriptor, or null when it has none; the when has only
     * an else branch, so every descriptor takes this path.
     */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun unwrap(descriptor : kotlinx.serialization.descriptors.SerialDescriptor): kotlin.reflect.KClass<*>? {
        return when(descriptor) {
            else -> descriptor.capturedKClass
        }
    }
}
