package app.courier2

/** Ekranların boşluk ölçüleri, dp cinsinden (Kotlin'de `Spacing.lg.dp`). */
object Spacing {
    const val xs = 4f
    const val sm = 8f
    const val md = 12f
    const val lg = 16f
    const val xl = 24f
    const val xxl = 32f

    const val screenPadding = xl
    const val sectionGap = xl
    const val headerBottom = lg
    const val itemGap = md
    const val blockGap = lg
    const val horizontalPadding = lg
    const val verticalPadding = sm
    const val rowMinHeight = 48f
}
