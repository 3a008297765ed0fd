package util

import app.login.AppPreferences
import app.network.client.Environment
import app.network.client.EnvironmentResolver

object Environments {
    /**
     * The environment the app talks to: the saved one while it is selectable, and a non-production
     * one only while the selector is unlocked; else PRODUCTION.
     */
    @JvmStatic
    fun current(): Environment {
        val prefs = AppPreferences.prefs
        val saved = EnvironmentResolver.findEnvironment(prefs.getString("kurye.environment", null))
        return when {
            saved == null || saved !in EnvironmentResolver.selectableEnvironments() -> Environment.PRODUCTION
            saved != Environment.PRODUCTION && !prefs.getBoolean("kurye.environmentSelectorUnlocked", false) -> Environment.PRODUCTION
            else -> saved
        }
    }
}
