/*
 * Pushes the given environment to the session manager, then picks the environment the UI shows
 * from saved preferences, falling back to PRODUCTION, and publishes both that choice and the
 * selector unlock flag.
 */
package app.courier.actions

import kotlinx.coroutines.CoroutineScope

class EnvironmentLoader(
  private val store: app.courier.session.SessionManager,
  private val environment: app.network.client.Environment,
  private val environmentFlow: androidx.compose.runtime.MutableState<app.network.client.Environment>,
  private val unlockedFlow: androidx.compose.runtime.MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        store.updateEnvironment(environment)
        val prefs = app.login.AppPreferences.prefs
        val savedSlug = prefs.getString("kurye.environment", null)
        var nextEnvironment = app.network.client.Environment.findEnvironment(savedSlug)
        // If findEnvironment returns null, or the match is not among selectableEnvironments,
        // PRODUCTION is used.
        if (nextEnvironment == null || nextEnvironment !in app.network.client.Environment.selectableEnvironments()) {
            nextEnvironment = app.network.client.Environment.PRODUCTION
        } else if (
            // Non-production environments are only kept while the selector is unlocked
            nextEnvironment != app.network.client.Environment.PRODUCTION &&
            !prefs.getBoolean("kurye.environmentSelectorUnlocked", false)
        ) {
            // For example, a saved non-production slug with the unlock flag false still ends up as
            // PRODUCTION.
            nextEnvironment = app.network.client.Environment.PRODUCTION
        }
        environmentFlow.value = nextEnvironment
        // The selector reports the saved unlock flag.
        unlockedFlow.value = prefs.getBoolean("kurye.environmentSelectorUnlocked", false)
    }
}
