package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Takes the observer off the owner's lifecycle when the effect leaves the composition. */
class DisposeLambda(
    private val owner: LifecycleOwner,
    private val kind: Int,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
