package app.maps.compose

import app.tracking.LocationTracker

/**
 * One Function1 whose behaviour is chosen by type; any other type falls through to passThrough. The
 * library lambdas R8 merged in here (map view, marker and camera state, JSON descriptors,
 * semantics) are left out.
 */
public class MapCallbackSwitch(@JvmField public val type: Int) : Function1<Any?, Any?> {

  override fun invoke(arg: Any?): Any? = when (type) {
    1 -> invoke1(arg)
    4 -> invoke4(arg)
    6 -> invoke6(arg)
    7 -> invoke7(arg)
    8 -> invoke8(arg)
    9 -> invoke9(arg)
    11 -> ignoreInterval(arg)
    14 -> applyLocationInterval(arg)
    else -> passThrough(arg)
  }

  private fun invoke1(arg: Any?): Boolean {
    return arg == null
  }

  private fun invoke4(arg: Any?): Unit {
    return Unit
  }

  private fun invoke6(arg: Any?): Boolean = false

  private fun invoke7(arg: Any?): Unit {
    return Unit
  }

  private fun invoke8(arg: Any?): Unit {
    return Unit
  }

  private fun invoke9(arg: Any?): Unit {
    return Unit
  }

  private fun ignoreInterval(arg: Any?): Unit {
    return Unit
  }

  private fun applyLocationInterval(arg: Any?): Unit {
    // arg must be a non-null Int, or the cast throws.
    val interval = arg as Int
    LocationTracker.setLocationInterval(interval)
    return Unit
  }

  private fun passThrough(arg: Any?): Int {
    return arg as Int
  }
}
