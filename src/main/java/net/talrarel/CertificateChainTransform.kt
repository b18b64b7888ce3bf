/*
 * Wraps a zero-argument function that returns a certificate list, passed through owner.cleaner,
 * reading first and second as different types depending on mode.
 */
package net.talrarel

import common.ImageLoader
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class CertificateChainTransform(
    val owner: TimelineEventTypeMap,
    val first: Any?,
    val second: Any?,
    val mode: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // mode 0: clean the chain if a cleaner is set; other modes require the cleaner
        return when (mode) {
            // In mode 0 first is the chain and second the host. Without a cleaner the chain passes
            // through as is, and every entry is cast to X509Certificate.
            0 -> {
                var chain = first as List<Certificate>
                val cleaner: ImageLoader? = owner.cleaner
                if (cleaner != null) {
                    chain = cleaner.clean(second as String?, chain)
                }
                chain.map { it as X509Certificate }
            }
            else -> {
                // Any other mode needs a cleaner and throws NullPointerException when
                // owner.cleaner is null.
                val cleaner = owner.cleaner!!
                val certificates = (first as SavedState).certificates()
                cleaner.clean((second as VoiceData).url.host, certificates)
            }
        }
    }
}
