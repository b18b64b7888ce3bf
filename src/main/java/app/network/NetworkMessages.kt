package app.network

import okio.BufferedSource

// The request and response holders that SpanHtmlConverter's OkHttp bridge reads and builds
// (its only caller, the copy of Coil's OkHttp client in app/network2, is out of the build).

/** Header values by name. */
class p_2(@JvmField val a: Map<String, List<String>>)

/** A request: its url, its method and its headers. */
class q_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: p_2)

/** A response: its code, when it was sent and received, its headers, its body and the response it wraps. */
class r_2(
    @JvmField val code: Int,
    @JvmField val requestMillis: Long,
    @JvmField val responseMillis: Long,
    @JvmField val headers: p_2,
    @JvmField val body: s_2?,
    @JvmField val delegate: Any?,
)

/** A response body to read. */
class s_2(@JvmField val source: BufferedSource)
