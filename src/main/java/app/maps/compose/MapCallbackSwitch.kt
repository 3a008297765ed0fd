package app.maps.compose

import app.tracking.LocationTracker

/**
 * One Function1 whose behaviour is chosen by type; any other type falls through to invoke16. The
 * library lambdas R8 merged in here (map view, marker and camera state, JSON descriptors,
 * semantics) are left out.
 */
public class MapCallbackSwitch(@JvmField public val type: Int) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? = when (type) {
    1 -> invoke1(p1)
    4 -> invoke4(p1)
    6 -> invoke6(p1)
    7 -> invoke7(p1)
    8 -> invoke8(p1)
    9 -> invoke9(p1)
    11 -> invoke11(p1)
    14 -> invoke14(p1)
    else -> invoke16(p1)
  }

  private fun invoke1(p1: Any?): Boolean {
    return p1 == null
  }

  private fun invoke4(p1: Any?): Unit {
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

  private fun invoke11(p1: Any?): Unit {
    return Unit
  }

  private fun invoke14(p1: Any?): Unit {
    // p1 must be a non-null Int, or the cast throws.
    val interval = p1 as Int
    LocationTracker.setLocationInterval(interval)
    return Unit
  }

  private fun invoke16(p1: Any?): Int {
    return p1 as Int
  }
}
