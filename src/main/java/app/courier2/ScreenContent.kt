@file:JvmName("ScreenContent")

package app.courier2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.courier.actions.CourierHome
import app.login.GateScreens
import app.login.LoginScreen

/** The root's crossfade draws the screen AppRoot picked. */
@JvmField
val crossfadeContent: @Composable (Screen) -> Unit = { screen ->
    when (screen) {
        Screen.LOGIN -> LoginScreen.LoginContent(0, currentComposer)
        Screen.PROFILE -> GateScreens.ProfileLoadingScreen(0, currentComposer)
        Screen.CONSENT -> GateScreens.ConsentScreen(0, currentComposer)
        Screen.HOME -> CourierHome()
    }
}
