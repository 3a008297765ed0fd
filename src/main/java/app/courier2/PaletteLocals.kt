@file:JvmName("PaletteLocals")

package app.courier2

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Uygulamanın renk seti: açık zemin, koyu metin, turuncu vurgu. */
@JvmField
val palette = Palette(
    argb(0xFFF6F4F1), // background
    argb(0xFFFFFFFF), // surface
    argb(0xFF1C1B1A), // ink
    argb(0xFF5E5A55), // secondary
    argb(0xFF8C8781), // tertiary
    argb(0xFFE7E3DE), // hairline
    argb(0xFFCFC9C2), // border
    argb(0xFF0E7C7B), // teal
    argb(0xFF2E7D32), // green
    argb(0xFFC62828), // red
)

@JvmField
val localPalette = staticCompositionLocalOf { palette }

private fun argb(value: Long): Long = Color(value).value.toLong()
