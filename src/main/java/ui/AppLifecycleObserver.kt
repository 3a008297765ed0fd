package ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.courier.session.SessionManager
import kotlinx.coroutines.launch

/** Watches the whole process: each time the app comes to the foreground the session syncs again. */
class AppLifecycleObserver(private val sessionManager: SessionManager) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        sessionManager.scope.launch { sessionManager.awaitAndSync() }
    }
}
