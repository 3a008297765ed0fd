package app.maps.compose

import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import d4.q_2
import h3.O_2
import h3.b0_2
import kotlinx.serialization.json.JsonElement
import location.LocationSettings
import t4.u_2

/**
 * One Function1 whose behaviour is chosen by type; any type outside 0 to 15 falls through to
 * invoke16.
 */
public class MapCallbackSwitch(@JvmField public val type: Int) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? = when (type) {
    0 -> invoke0(p1)
    1 -> invoke1(p1)
    2 -> invoke2(p1)
    3 -> invoke3(p1)
    4 -> invoke4(p1)
    5 -> invoke5(p1)
    6 -> invoke6(p1)
    7 -> invoke7(p1)
    8 -> invoke8(p1)
    9 -> invoke9(p1)
    10 -> invoke10(p1)
    11 -> invoke11(p1)
    12 -> invoke12(p1)
    13 -> invoke13(p1)
    14 -> invoke14(p1)
    15 -> invoke15(p1)
    else -> invoke16(p1)
  }

  private fun invoke0(p1: Any?): Any? {
    return f.f_2.f.a()
  }

  private fun invoke1(p1: Any?): Boolean {
    return p1 == null
  }

  /**
   * Returns null instead of throwing when p1 is not a q_2.
   */
  private fun invoke2(p1: Any?): q_2? = p1 as? q_2

  private fun invoke3(p1: Any?): h3.d_2 {
    return h3.d_2(p1 as CameraPosition)
  }

  private fun invoke4(p1: Any?): Unit {
    return Unit
  }

  // Releases a map view: unregisters its callbacks, destroys its lifecycle and clears the tag.
  private fun invoke5(p1: Any?): Unit {
    val view: View = p1 as m2.b_2
    val tagData = view.tag as O_2
    view.context.unregisterComponentCallbacks(tagData.a)
    val observer: androidx.lifecycle.g_2 = tagData.b
    // Only a lifecycle already past INITIALIZED is moved to DESTROYED; one still at INITIALIZED is
    // left as it is.
    if ((observer.g as Lifecycle.State).compareTo(Lifecycle.State.INITIALIZED) > 0) {
      observer.c(Lifecycle.State.DESTROYED)
    }
    // With the tag cleared, a second call on the same view throws at the O_2 cast instead of
    // unregistering twice.
    view.tag = null
    return Unit
  }

  private fun invoke6(p1: Any?): Boolean = false

  private fun invoke7(p1: Any?): Unit {
    return Unit
  }

  private fun invoke8(p1: Any?): Unit {
    return Unit
  }

  private fun invoke9(p1: Any?): Unit {
    return Unit
  }

  private fun invoke10(p1: Any?): b0_2 {
    return b0_2(p1 as LatLng)
  }

  private fun invoke11(p1: Any?): Unit {
    return Unit
  }

  private fun invoke12(p1: Any?): Unit {
    val builder: p4.a_2 = p1 as p4.a_2
    // Adds five entries in this fixed order, named after the JsonElement subtypes.
    val primitive = A3.f_2(6)
    p4.a_2.a(builder, "JsonPrimitive", s4.k_2(primitive))
    val jsonNull = A3.f_2(7)
    p4.a_2.a(builder, "JsonNull", s4.k_2(jsonNull))
    val literal = A3.f_2(8)
    p4.a_2.a(builder, "JsonLiteral", s4.k_2(literal))
    val jsonObject = A3.f_2(9)
    p4.a_2.a(builder, "JsonObject", s4.k_2(jsonObject))
    val jsonArray = A3.f_2(10)
    p4.a_2.a(builder, "JsonArray", s4.k_2(jsonArray))
    return Unit
  }

  private fun invoke13(p1: Any?): String {
    val entry = p1 as Map.Entry<*, *>
    val key = entry.key as String
    val value = entry.value as JsonElement
    val builder = StringBuilder()
    // The key is written through u_2.a, then a colon and the value's toString, so key "a" with
    // value 1 ends in ":1".
    u_2.a(builder, key)
    return builder.append(':').append(value).toString()
  }

  private fun invoke14(p1: Any?): Unit {
    // p1 must be a non-null Int, or the cast throws.
    val interval = p1 as Int
    LocationSettings.setLocationInterval(interval)
    return Unit
  }

  private fun invoke15(p1: Any?): Unit {
    val receiver = p1 as z0.h_2
    receiver.g(z0.o_2.h, Unit)
    return Unit
  }

  private fun invoke16(p1: Any?): Int {
    return p1 as Int
  }
}
