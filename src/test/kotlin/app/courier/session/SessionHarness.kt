package app.courier.session

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Looper
import app.login.AppPreferences
import app.login.AuthPrefs
import app.login.LocalFileStore
import app.network.client.Environment
import app.push.PushRegistrar
import app.tracking.LocationTracker
import app.tracking.LocationUploader
import com.zalnonor.kurye.ComposeDriver
import com.zalnonor.kurye.MainActivity
import com.zalnonor.kurye.core.location.LocationBuffer
import java.io.File
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kurye.stub.CourierApiServer
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The session as KuryeApplication wires it (settings, stores, tracker, push, SessionManager.instance)
 * against a fresh stand-in server; its coroutines run on the main looper, which [idleUntil] turns.
 */
class SessionHarness {
    val app = RuntimeEnvironment.getApplication()
    val server = CourierApiServer()
    lateinit var session: SessionManager
    val phone = "5321234567"

    var activity: ActivityController<MainActivity>? = null
    lateinit var ui: ComposeDriver

    /** [consented]: the courier accepted the privacy notice earlier, so the app opens at the home. */
    fun start(loggedIn: Boolean = false, onShift: Boolean = false, consented: Boolean = loggedIn): SessionHarness {
        AppPreferences.prefs = app.getSharedPreferences("kurye.settings", 0)
        AuthPrefs.prefs = app.getSharedPreferences("kurye.secure.fallback", 0)
        LocalFileStore.dir = app.filesDir
        LocationTracker.context = app
        LocationTracker.prefs = AppPreferences.prefs
        LocationTracker.queue = LocationBuffer(File(app.filesDir, "location-queue.json"))
        PushRegistrar.appContext = app
        server.start(URI(Environment.PRODUCTION.baseUrl).port)
        if (loggedIn) {
            // A session left by an earlier run: token and cached profile, as verifyOtp saved them.
            newSession()
            run { session.auth.requestOtp(phone); session.auth.verifyOtp(phone, server.lastOtp(phone)!!) }
            if (consented) run { session.auth.submitConsent() }
            if (onShift) {
                grantLocation()
                run { session.shifts.start() }
            }
        }
        return newSession()
    }

    /** Precise location granted, and a fresh fix from the tracking service. */
    fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationTracker.recordLocation(Location("fused").apply {
            latitude = 40.99; longitude = 29.02; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    /** A new SessionManager over what is stored, as after a restart. */
    fun newSession(): SessionHarness {
        if (::session.isInitialized) session.scope.coroutineContext[Job]?.cancel()
        session = SessionManager(app)
        SessionManager.instance = session
        LocationTracker.uploader = LocationUploader(LocationTracker.queue, session.api, session.scope)
        PushRegistrar.scope = session.scope
        PushRegistrar.api = session.api
        settle()
        return this
    }

    /** The app as the launcher (or a notification's [intent]) starts it over this session: MainActivity and its AppRoot. */
    fun launch(intent: Intent = Intent()) {
        // Frames come only as the clock moves, so a spinning progress indicator cannot hold the looper.
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ui = ComposeDriver(activity!!.get())
        frames()
    }

    /** A few frames' worth of time: recomposition, layout and the answers that came back. */
    fun frames(n: Int = 8) = repeat(n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }

    /** Frames until [done] holds, then a few more for what composition just produced to be laid out. */
    fun framesUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; screen: ${runCatching { ui.texts() }.getOrNull()}" }
            frames(1)
        }
        frames()
    }

    fun stop() {
        // The screen goes with its test and its last frames run now: a frame still scheduled would hold the
        // choreographer, which Robolectric keeps, for the next test.
        activity?.pause()?.stop()?.destroy()
        if (activity != null) frames()
        session.scope.coroutineContext[Job]?.cancel()
        server.stop()
    }

    /** Runs [block] in the session's scope and waits for it. */
    fun <T> run(block: suspend () -> T): T {
        val job = session.scope.async { block() }
        idleUntil { job.isCompleted }
        return runBlocking { job.await() }
    }

    /** Turns the main looper (HTTP answers come back through it) until [done] holds. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            idle()
            Thread.sleep(5)
        }
    }

    /** Lets the work already started settle: a few rounds of looper and network. */
    fun idle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Waits until the session's own start-up work is over: no new requests for a few rounds. */
    fun settle() {
        val deadline = System.currentTimeMillis() + 10_000
        var last = -1
        while (server.requests.size != last || session.auth.profileLoading.value) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            last = server.requests.size
            idle(10)
        }
    }

    /** Moves the main looper's clock on, running the delayed work that falls due. */
    fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/** A test of the app's screens over a [SessionHarness]: the steps a user takes on them. */
abstract class ScreenTest {
    protected val h = SessionHarness()
    protected val ui get() = h.ui

    protected fun shows(text: String) = text in ui.texts()

    protected fun tap(text: String) {
        ui.click(text)
        h.frames()
    }

    // The new text reaches the field's state with the next frame.
    protected fun type(field: String, value: String) {
        ui.type(field, value)
        h.frames()
    }

    @After fun tearDown() = h.stop()
}
