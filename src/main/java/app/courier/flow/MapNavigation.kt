package app.courier.flow

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Teslim noktasına yol tarifi: cihazdaki harita uygulamasını açar. */
object MapNavigation {
    /**
     * Coordinates win over the address; with neither nothing opens. A missing maps app is ignored,
     * like a missing dialer.
     */
    @JvmStatic
    fun open(context: Context, latitude: Double?, longitude: Double?, address: String?) {
        val uri = when {
            latitude != null && longitude != null ->
                "geo:$latitude,$longitude?q=" + Uri.encode("$latitude,$longitude" + (address?.let { "($it)" } ?: ""))
            !address.isNullOrBlank() -> "geo:0,0?q=" + Uri.encode(address)
            else -> return
        }
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) }
    }
}
