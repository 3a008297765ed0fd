/*
 * Runs the push-token sync when the action is invoked.
 */
package app.push

class RegisterSyncAction {
    suspend operator fun invoke() {
        PushRegistrar.syncRegistration()
    }
}
