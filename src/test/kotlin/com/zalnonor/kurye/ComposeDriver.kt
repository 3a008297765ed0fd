package com.zalnonor.kurye

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Drives a Compose screen under Robolectric with public APIs only (no ui-test: it is not served here). */
class ComposeDriver(private val activity: Activity) {
    /** Runs what is due. An open popup (a dropdown menu) asks for a frame after every frame under Robolectric, so a bounded number of tasks. */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(500) {
            if (looper.isIdle) return
            looper.runOneTask()
        }
    }

    /** The topmost Compose root: an open popup's (a dropdown menu's) while there is one, else the activity's. */
    val root: ViewRootForTest
        get() = WindowManagerGlobal.getInstance().windowViews.asReversed().firstNotNullOfOrNull { find(it) }
            ?: error("no Compose root in ${activity.javaClass.name}")

    private fun find(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    fun texts(): List<String> =
        nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun nodeWithText(text: String): SemanticsNode = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    } ?: nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) }
        ?: error("no node with text '$text'; texts: ${texts()}")

    /** A real tap: ACTION_DOWN + ACTION_UP at the node's centre, through the view's touch dispatch. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun click(text: String) {
        // Bounds come from the last layout; new nodes may not have had one yet.
        root.measureAndLayoutForTest()
        // Of several nodes showing the text (a dialog's title and its button), the smallest that takes a click;
        // without one, those whose text holds it ("Tekrar gönder" in "Kodu tekrar gönder").
        val all = nodes()
        fun showing(match: (String) -> Boolean) = all.filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { match(it.text) } }
        val shown = showing { it == text }.ifEmpty { showing { it.contains(text, ignoreCase = true) } }
        val button = shown.filter { SemanticsActions.OnClick in it.config }.minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
        val c = (button ?: nodeWithText(text)).boundsInRoot.center
        val view = root.view
        val t = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0)
        val up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0)
        view.dispatchTouchEvent(down); idle()
        view.dispatchTouchEvent(up); idle()
        down.recycle(); up.recycle()
    }

    /** Draws the window's decor view into a bitmap and writes a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(out: File): File {
        idle()
        val view = activity.window.decorView
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    /** Types [value] into the field that shows [field] or follows it (its label), or the first field if null. */
    fun type(field: String?, value: String) {
        val all = nodes()
        val from = if (field == null) 0 else nodeWithText(field).id.let { id -> all.indexOfFirst { it.id == id } }
        val node = all.drop(from).firstOrNull { SemanticsActions.SetText in it.config } ?: error("no text field after '$field'")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** A key press (down and up) through the topmost window (an open popup's, else the activity's), as the hardware keys arrive. */
    fun pressKey(keyCode: Int): Boolean {
        // The activity's own window answers through the activity: the system's volume handling is not the app's.
        val popup = WindowManagerGlobal.getInstance().windowViews.lastOrNull()?.takeIf { it !== activity.window.decorView }
        val dispatch: (KeyEvent) -> Boolean = popup?.let { it::dispatchKeyEvent } ?: activity::dispatchKeyEvent
        val handled = dispatch(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        dispatch(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        idle()
        return handled
    }
}
