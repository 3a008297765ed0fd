@file:JvmName("AppComposables")

package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.courier2.localPalette
import app.courier2.palette
import app.login.GateScreens

/** Root of the UI that MainActivity sets: the app's palette around the gate screens. */
@JvmField
val appContent: @Composable () -> Unit = {
    CompositionLocalProvider(localPalette provides palette) {
        GateScreens.AppRoot(0, currentComposer)
    }
}
