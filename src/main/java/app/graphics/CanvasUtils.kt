package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

public object CanvasUtils {
  @JvmField
  public val canvas: Canvas = Canvas()

  @JvmStatic
  public fun asAndroidCanvas(canvas: ComposeCanvas): Canvas {
    // Works only for an AndroidCanvas; any other Canvas fails the cast.
    return (canvas as AndroidCanvas).a
  }
}
