/*
 * Holds the courier's active and finished deliveries, the open delivery pool and a file-backed
 * queue of pending delivery actions, and publishes each as a StateFlow. enqueueAction writes an
 * action to the queue file before anything is sent. processQueue then submits queued actions
 * oldest first under a Mutex, removing each on success, scheduling a backed-off retry on retryable
 * API errors and dropping a delivery's actions on other failures. enqueueAction polls the results
 * map that processQueue fills, so its caller learns whether the action was accepted, left pending
 * or rejected. Delivery lists are mirrored to deliveries.json so they can be restored at
 * construction.
 */
package app.courier.session

import app.courier.CourierSession
import com.zalnonor.kurye.domain.DeliveryStatus
import app.login.AuthPrefs
import app.login.ErrorMessages
import app.login.LocalFileStore
import app.network.client.ApiException
import app.network.client.HttpErrorException
import app.tracking.LocationOrderComparator
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.data.PendingAction
import com.zalnonor.kurye.data.PendingActionStore
import com.zalnonor.kurye.domain.Delivery
import com.zalnonor.kurye.domain.DeliveryList
import com.zalnonor.kurye.domain.DeliveryPool
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File
import java.time.Instant
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID
import kotlin.math.pow
import kotlin.random.Random

class DeliveryRepository(
    private val session: CourierSession,
    internal val scope: CoroutineScope
) {
    /**
     * Queue mutations here are wrapped in synchronized(actionQueue) so the list and its file are
     * changed together.
     */
    private val actionQueue = PendingActionStore(File(LocalFileStore.dir, "action-queue.json"))

    private val _activeDeliveries = MutableStateFlow<List<Delivery>>(emptyList())
    private val _finishedDeliveries = MutableStateFlow<List<Delivery>>(emptyList())
    val activeDeliveries: StateFlow<List<Delivery>> = _activeDeliveries
    val finishedDeliveries: StateFlow<List<Delivery>> = _finishedDeliveries

    private val _lastSyncTime = MutableStateFlow<Instant?>(null)
    private val _syncError = MutableStateFlow<String?>(null)
    val lastSyncTime: StateFlow<Instant?> = _lastSyncTime
    val syncError: StateFlow<String?> = _syncError

    /**
     * Starts from whatever the store already holds, so actions queued before a restart show up
     * immediately.
     */
    private val _pendingActions = MutableStateFlow(actionQueue.getPendingActions())
    val pendingActions: StateFlow<List<PendingAction>> = _pendingActions

    /**
     * Counts consecutive retryable failures; it returns to 0 on any successful submit and sets the
     * backoff exponent.
     */
    internal var retryCount = 0
    /**
     * Allows only one processQueue worker at a time; enqueueAction also reads isLocked to tell
     * whether a worker is still running.
     */
    private val lock = Mutex()

    /**
     * Set only when an action is rejected and no enqueueAction call is waiting for it, so the
     * failure is still reported somewhere.
     */
    @JvmField val failureEvent = MutableStateFlow<DeliveryFailure?>(null)

    private val _deliveryPool = MutableStateFlow(DeliveryPool.EMPTY)
    val deliveryPool: StateFlow<DeliveryPool> = _deliveryPool

    private val _claimingDeliveryId = MutableStateFlow<Int?>(null)
    val claimingDeliveryId: StateFlow<Int?> = _claimingDeliveryId

    /**
     * Outcome per action id, written only for ids in inFlightActionIds and removed by the waiting
     * enqueueAction.
     */
    private val results = LinkedHashMap<String, ShiftResult>()
    private val inFlightActionIds = LinkedHashSet<String>()
    internal var retryJob: Job? = null
    private var syncJob: Job? = null

    /**
     * Cached lists are shown before the first network refresh.
     */
    init {
        loadSavedDeliveries()
    }

    /**
     * The queue survives unless clearActionQueue is true, and pendingActions is republished in
     * both cases so observers match the store.
     */
    fun reset(clearActionQueue: Boolean) {
        syncJob?.cancel()
        syncJob = null
        retryJob?.cancel()
        _activeDeliveries.value = emptyList()
        _finishedDeliveries.value = emptyList()
        _deliveryPool.value = DeliveryPool.EMPTY
        _lastSyncTime.value = null
        _syncError.value = null
        if (clearActionQueue) {
            synchronized(actionQueue) {
                actionQueue.pendingActions.clear()
                actionQueue.save()
            }
        }
        _pendingActions.value = actionQueue.getPendingActions()
    }

    fun startSync(refresh: suspend () -> Unit) {
        val job = syncJob
        // A new refresh starts only when none is running, so repeated calls do not start parallel
        // syncs.
        if (job == null || !job.isActive) {
            syncJob = scope.launch { refresh() }
        }
    }

    /**
     * Any existing copy with the same id is removed from both lists first, so a delivery moving
     * from PICKED_UP to DELIVERED leaves active and lands at the front of finished. A status
     * outside the listed ones simply drops the delivery from both lists. Both lists are then
     * persisted together.
     */
    private fun updateDelivery(updated: Delivery) {
        val active = _activeDeliveries.value.filterNot { it.id == updated.id }.toMutableList()
        val finished = _finishedDeliveries.value.filterNot { it.id == updated.id }.toMutableList()
        when (updated.parseStatus()) {
            DeliveryStatus.ASSIGNED,
            DeliveryStatus.ACCEPTED,
            DeliveryStatus.PICKED_UP -> {
                active.add(updated)
                // Sorting runs only when there are at least two entries to order.
                if (active.size > 1)
                    active.sortWith(LocationOrderComparator(1))
            }
            DeliveryStatus.DELIVERED,
            DeliveryStatus.FAILED -> finished.add(0, updated)
            else -> {}
        }
        _activeDeliveries.value = active
        _finishedDeliveries.value = finished
        LocalFileStore.write(
            DeliveryList.serializer(),
            DeliveryList(active, finished),
            "deliveries.json"
        )
    }

    /**
     * Active deliveries are searched first; null when the id is in neither list.
     */
    fun findDelivery(id: Int): Delivery? {
        return _activeDeliveries.value.firstOrNull { it.id == id }
            ?: _finishedDeliveries.value.firstOrNull { it.id == id }
    }

    /**
     * The newest queued action for this delivery wins over the server status, so the UI reflects
     * actions that have not been submitted yet.
     */
    fun stateOf(delivery: Delivery): DeliveryStatus {
        val latest = _pendingActions.value.lastOrNull { it.deliveryId == delivery.id }
        return latest?.kind?.status ?: delivery.parseStatus()
    }

    /**
     * Returns null on success and a user-facing message on failure.
     */
    suspend fun claim(delivery: Delivery): String? {
        _claimingDeliveryId.value = delivery.id
        return try {
            val claimed = session.claimDelivery(delivery.id)
            updateDelivery(claimed)
            val pool = _deliveryPool.value
            // On success the claimed delivery is removed from the local pool instead of refetching
            // it.
            _deliveryPool.value = DeliveryPool(
                pool.enabled,
                pool.deliveries.filter { it.id != delivery.id },
                pool.blockReason
            )
            null
        } catch (e: Exception) {
            // After a failed claim the pool is refetched so it matches the server; a failure of
            // that fetch is ignored and the old pool stays.
            runCatching {
                session.apiClient.request(DeliveryPool.serializer(), "GET", "pool", null, emptyMap(), true)
            }.onSuccess { _deliveryPool.value = it }
            ErrorMessages.messageFor(e)
        } finally {
            // claimingDeliveryId is set only while a claim is in progress.
            _claimingDeliveryId.value = null
        }
    }

    /**
     * The action is persisted with a fresh id and idempotency key before any network call, so it
     * is not lost if submission fails or the process dies.
     */
    suspend fun enqueueAction(kind: ActionKind, delivery: Delivery, body: ActionBody): ShiftResult {
        val action: PendingAction
        val actionId: String
        synchronized(actionQueue) {
            actionId = UUID.randomUUID().toString()
            val idempotencyKey = UUID.randomUUID().toString().lowercase()
            action = PendingAction(
                actionId,
                idempotencyKey,
                delivery.id,
                kind,
                body,
                System.currentTimeMillis(),
                0,
                null
            )
            actionQueue.pendingActions.add(action)
            actionQueue.save()
        }
        _pendingActions.value = actionQueue.getPendingActions()

        // Marking the id in flight makes processQueue record a result for it in results.
        inFlightActionIds.add(actionId)
        try {
            processQueue()

            // Wait for the queue worker to settle this action, for at most 250 polls of 100 ms.
            var waited = 0
            // Stops when a result appears, when no worker holds the lock, or after about 25
            // seconds. If processQueue returned at once because another worker was busy, this
            // waits on that worker.
            while (results[action.id] == null && lock.isLocked && waited < 250) {
                delay(100L)
                waited++
            }

            // Without a recorded result, an action still in the queue is PENDING and one no longer
            // queued is ACCEPTED.
            return results.remove(action.id)
                ?: if (actionQueue.getPendingActions().any { it.id == action.id }) PendingSyncState.PENDING
                else PendingSyncState.ACCEPTED
        } finally {
            inFlightActionIds.remove(action.id)
        }
    }

    /**
     * Returns at once when logged out or when another worker holds the lock. Actions go strictly
     * in queue order, so a retrying head blocks everything behind it.
     */
    suspend fun processQueue() {
        if (!AuthPrefs.isLoggedIn()) return
        if (!lock.tryLock()) return
        try {
            while (true) {
                val next = synchronized(actionQueue) {
                    actionQueue.pendingActions.firstOrNull()
                } ?: break

                try {
                    val updated = session.submitPendingAction(next)
                    actionQueue.removeAction(next.id)
                    retryCount = 0
                    if (inFlightActionIds.contains(next.id)) {
                        results[next.id] = PendingSyncState.ACCEPTED
                    }
                    updateDelivery(updated)
                } catch (e: ApiException) {
                    // On unauthorized the worker stops and leaves the action queued without
                    // scheduling a retry.
                    if (e.isUnauthorized) return
                    if (e.isRetryable) {
                        actionQueue.recordFailure(next.id, e.userMessage)
                        retryCount++
                        if (inFlightActionIds.contains(next.id)) {
                            results[next.id] = PendingSyncState.PENDING
                        }
                        // A server Retry-After value is clamped to 1–900 seconds. Without one the
                        // base is 5·2^(retryCount−1) capped at 300: counts 1, 2, 3 give 5, 10 and
                        // 20 seconds, and count 7 gives 320, capped to 300.
                        val retryAfterSeconds = (e as? HttpErrorException)?.retryAfter
                            ?.coerceIn(1.0, 900.0)
                        val base = retryAfterSeconds
                            ?: minOf(300.0, 5.0 * 2.0.pow((retryCount - 1).coerceIn(0, 10)))
                        // Up to one extra second of jitter, so retryCount 3 waits between 20000
                        // and 21000 ms.
                        val jitter = Random.nextDouble()
                        val delaySeconds = base + jitter
                        // Replacing the old job keeps at most one scheduled retry.
                        retryJob?.cancel()
                        retryJob = scope.launch {
                            delay((delaySeconds * 1000).toLong())
                            processQueue()
                        }
                        // Returning leaves the rest of the queue for the scheduled retry, which
                        // starts again from the head.
                        return
                    } else {
                        failAction(next, e.userMessage)
                    }
                } catch (e: CancellationException) {
                    // A cancelled retry (reset) leaves the action queued.
                    throw e
                } catch (e: Exception) {
                    // Unexpected errors are treated like non-retryable API errors.
                    failAction(next, ErrorMessages.messageFor(e))
                }

                _pendingActions.value = actionQueue.getPendingActions()
            }
        } finally {
            // Runs on every exit, including early returns and cancellation, so the lock is always
            // released and the flow refreshed.
            _pendingActions.value = actionQueue.getPendingActions()
            lock.unlock()
        }
    }

    /**
     * Every queued action for the failed action's delivery is dropped with it, not only the failed
     * one.
     */
    private fun failAction(failed: PendingAction, message: String) {
        val removed = synchronized(actionQueue) {
            val removed = actionQueue.pendingActions.filter { it.deliveryId == failed.deliveryId }
            actionQueue.pendingActions.removeAll { it.deliveryId == failed.deliveryId }
            actionQueue.save()
            removed
        }
        for (action in removed) {
            if (inFlightActionIds.contains(action.id)) {
                results[action.id] = Rejected(message)
            }
        }
        // Waiting callers get Rejected through results; only when none is waiting is the failure
        // published as an event.
        if (removed.none { inFlightActionIds.contains(it.id) }) {
            failureEvent.value = DeliveryFailure(
                findDelivery(failed.deliveryId)?.deliveryNumber,
                message
            )
        }
        // A background refresh brings the delivery back to its server state after its queued
        // actions were discarded.
        scope.launch { refreshDeliveries() }
    }

    /**
     * On success both lists are replaced wholesale, without the active-list sorting updateDelivery
     * applies; on any failure the lists stay as they were and only syncError changes.
     */
    suspend fun refreshDeliveries() {
        if (!AuthPrefs.isLoggedIn()) return

        try {
            val parsed = session.apiClient.request(
                DeliveryList.serializer(),
                "GET",
                "deliveries",
                null,
                emptyMap(),
                true
            )
            _activeDeliveries.value = parsed.active
            _finishedDeliveries.value = parsed.closed
            _lastSyncTime.value = Instant.now()
            _syncError.value = null

            LocalFileStore.write(
                DeliveryList.serializer(),
                parsed,
                "deliveries.json"
            )
        } catch (e: Exception) {
            _syncError.value = ErrorMessages.messageFor(e)
        }
    }

    /**
     * A failed fetch keeps the previous pool.
     */
    suspend fun refreshPool(canTake: Boolean) {
        // Without canTake, or when logged out, the pool is cleared instead of fetched.
        if (!canTake || !AuthPrefs.isLoggedIn()) {
            _deliveryPool.value = DeliveryPool.EMPTY
            return
        }
        runCatching {
            session.apiClient.request(DeliveryPool.serializer(), "GET", "pool", null, emptyMap(), true)
        }.onSuccess { _deliveryPool.value = it }
    }

    /**
     * Request errors propagate to the caller; a fetched delivery is merged into the lists through
     * updateDelivery.
     */
    suspend fun fetchDelivery(id: Int): Delivery {
        val delivery = session.apiClient.request(
            Delivery.serializer(),
            "GET",
            "deliveries/$id",
            null,
            emptyMap(),
            true
        )
        updateDelivery(delivery)
        return delivery
    }

    /**
     * When read returns null, the current lists are left unchanged.
     */
    internal fun loadSavedDeliveries() {
        val parsed = LocalFileStore.read("deliveries.json", DeliveryList.serializer())
        if (parsed != null) {
            _activeDeliveries.value = parsed.active
            _finishedDeliveries.value = parsed.closed
        }
    }

    companion object
}
