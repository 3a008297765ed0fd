/*
 * Runs the whole app interactively under Robolectric beside CourierApiServer, printing the screen
 * and taking commands. The class-level setup starts the server and points the production-URL
 * property at it before the application is created. The single run method then launches the
 * launcher activity, lets it settle and prints the screen after each command. Commands come from
 * the app.commands property split on ';', or one line at a time from standard input until quit or
 * end of input. Time only moves through tick: it advances the paused main looper by the real time
 * elapsed, then calls system to do what Android would do between frames. State carried from one
 * command to the next includes running service controllers, notifications already printed, the
 * open permission request and whether the server is stopped.
 */
package com.zalnonor.kurye

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import java.io.File
import java.time.Duration
import kurye.stub.CourierApiServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The start command (README, "Start"): runs the app as its manifest declares it (KuryeApplication and the launcher
 * activity) under Robolectric, beside the stand-in courier API server and the other stand-ins of stubs/, prints
 * what the screen shows and takes one command a line. tools/run-app.sh reads them from the terminal;
 * `mvn -B test -Dtest=AppRunner "-Dapp.commands=tap X;shot"` runs a list. Not a test: Surefire's default
 * patterns leave the name out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", application = KuryeApplication::class)
class AppRunner {
    companion object {
        /**
         * One server for the class, started before and stopped after the single run method.
         */
        private val server = CourierApiServer()

        // Before the application starts: the app's one setting for the production address points it here.
        @BeforeClass @JvmStatic
        fun startServer() {
            server.start(System.getProperty("kurye.productionUrl")?.substringAfterLast(':')?.toIntOrNull() ?: 0)
            // Overwritten with the server's real base URL, so the application, created after this
            // setup, reads it.
            System.setProperty("kurye.productionUrl", server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()

        /**
         * Printed by run for the "help" line, which never reaches command.
         */
        private const val HELP = """commands:
  tap TEXT                 tap what shows TEXT (or is described so)
  type [FIELD =] TEXT      type into the field that shows or follows FIELD (else the first field)
  back                     the back key
  scroll [up]              scroll the screen down (or up)
  key volume-up|volume-down|mute
  shot [FILE]              PNG of the screen (default target/app.png)
  screen | wait [SECONDS]  show the screen again | let time really pass, the app running (default 1 s)
  grant [PERMISSION..] | deny    answer the open permission request (or grant the named ones)
  sms [PHONE]              the stand-in server's last code for PHONE (default 5321234567) arrives as an SMS
  scan [CODE]              the code scanner reads CODE (without one: the scan is cancelled)
  location LAT LNG [ACCURACY]    a location fix
  network off|on           the phone loses its connection (the server is out of reach) or gets it back
  qr on|off                the panel asks the courier for the package's QR code on pick-up (seen on the next refresh)
  update on|off            the panel requires a newer app (seen at the next version check or profile sync: Menü, Yenile)
  push TYPE DELIVERY_ID [TITLE]  a push message (delivery_assigned, delivery_unassigned, delivery_cancelled)
  notification             tap the newest notification
  quit"""
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set in run before any command; command, system and the loop's finishing check all read it.
     */
    private lateinit var controller: ActivityController<out Activity>
    private lateinit var ui: ComposeDriver
    /**
     * Keyed by service class name, so a second start of a running service reaches its start
     * command instead of creating another instance; a stop destroys it and removes the entry.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * Keyed by tag, id and post time, so a notification posted again under the same tag and id is
     * printed again.
     */
    private val seenNotifications = mutableSetOf<String>()
    /**
     * shownRequest is the last request already announced, compared by identity so it is not
     * announced on every tick; askedPermissions is the one still waiting for grant or deny, and is
     * cleared once answered.
     */
    private var shownRequest: ShadowActivity.PermissionsRequest? = null
    private var askedPermissions: ShadowActivity.PermissionsRequest? = null
    /**
     * Baseline for tick, which advances the looper by the nanoseconds since this value and then
     * moves it forward.
     */
    private var lastTick = System.nanoTime()
    /**
     * True while the server is stopped, so that network only restarts or stops it on a real
     * change.
     */
    private var offline = false

    private fun say(text: String) = println("[app] $text")

    @Test
    fun run() {
        // Frames come as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        // Turned on before launch, so the app sees a connection with the internet from its first
        // start.
        network(true)
        controller = launchApp()
        ui = ComposeDriver(controller.get())
        say("${app.javaClass.simpleName} and ${controller.get().javaClass.simpleName} started; courier API stand-in at ${server.baseUrl}")
        settle()
        printScreen()
        val script = System.getProperty("app.commands")
        // readLine returns null at the end of input, which ends the generated sequence and with it
        // the loop.
        val lines = script?.split(';')?.asSequence()
            ?: generateSequence { print("[app] > "); System.out.flush(); readLine() }
        for (line in lines.map { it.trim() }) {
            if (line == "quit") break
            if (line == "help") { println(HELP); continue }
            // A failing command prints its error and the loop goes on; the screen is still printed
            // after it.
            try {
                command(line)
                settle()
            } catch (e: Throwable) {
                say("error: $e")
            }
            // A finishing activity ends the session, since there is no screen left to print or
            // drive.
            if (controller.get().isFinishing) { say("the app closed"); break }
            printScreen()
        }
    }

    private fun command(line: String) {
        // With no space, rest is empty; e.g. "location 41.0 29.0" gives the word "location" and
        // args ["41.0", "29.0"], and "type Kod = 123456" types "123456" into the field named
        // "Kod".
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        val args = rest.split(' ').filter { it.isNotEmpty() }
        val activity = controller.get()
        when (word) {
            "", "screen" -> {}
            "tap" -> ui.click(rest)
            "type" -> if ('=' in rest) ui.type(rest.substringBefore('=').trim(), rest.substringAfter('=').trim()) else ui.type(null, rest)
            "back" -> ui.pressKey(KeyEvent.KEYCODE_BACK)
            "scroll" -> {
                // The largest scrolling area moves by most of its height.
                val area = ui.nodes().filter { SemanticsActions.ScrollBy in it.config }
                    .maxByOrNull { it.boundsInRoot.height } ?: error("nothing scrolls here")
                // Moves by 80% of the area's height, e.g. 800 px for a 1000 px area, negated for
                // "up".
                val by = area.boundsInRoot.height * 0.8f * if (rest == "up") -1 else 1
                area.config[SemanticsActions.ScrollBy].action!!.invoke(0f, by)
            }
            "key" -> {
                // An unknown name raises an error, which run prints before carrying on.
                val code = mapOf("volume-up" to KeyEvent.KEYCODE_VOLUME_UP, "volume-down" to KeyEvent.KEYCODE_VOLUME_DOWN,
                    "mute" to KeyEvent.KEYCODE_VOLUME_MUTE)[rest] ?: error("unknown key '$rest'")
                // pressKey's result says whether the app consumed the key.
                say(if (ui.pressKey(code)) "the app took the key" else "the key passed to the system")
            }
            "shot" -> say("wrote " + ui.screenshot(File(rest.ifEmpty { System.getProperty("kurye.screenshotDir", "target") + "/app.png" })).absolutePath)
            "network" -> network(rest != "off")
            "qr" -> server.qrPickup = rest == "on"
            "update" -> server.updateRequired = rest == "on"
            "wait" -> {
                // The app's delays run on the wall clock and resume on the main looper: both go on together.
                val until = System.nanoTime() + ((args.firstOrNull()?.toDouble() ?: 1.0) * 1e9).toLong()
                // Sleeps in 10 ms steps and ticks after each, so looper time keeps pace with the
                // wall clock; "wait 2.5" runs about 250 steps.
                while (System.nanoTime() < until) {
                    Thread.sleep(10)
                    tick()
                }
            }
            "grant", "deny" -> if (args.isNotEmpty()) {
                // With names given, they are granted directly; a bare name gets the platform
                // prefix, so CAMERA becomes android.permission.CAMERA, while dotted names are used
                // as they are.
                shadowOf(app).grantPermissions(*args.map { if ('.' in it) it else "android.permission.$it" }.toTypedArray())
            } else {
                // Answers the open request once: it is cleared here, so a second grant or deny
                // fails with an error.
                val asked = askedPermissions ?: error("no permission request is open")
                askedPermissions = null
                val granted = word == "grant"
                // Granted in the shadow before the result is delivered, so later permission checks
                // agree with the result the activity receives.
                if (granted) shadowOf(app).grantPermissions(*asked.requestedPermissions)
                // Every requested permission gets the same answer, all granted or all denied.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
                // Resumed because system paused the activity while the request was on screen.
                controller.resume()
            }
            "sms" -> {
                // With no phone given, the default number is used, as HELP states.
                val phone = args.firstOrNull() ?: "5321234567"
                val code = server.lastOtp(phone) ?: error("the server sent no code to $phone")
                // receiveSms's result tells whether the app was listening for the SMS.
                say("SMS code for $phone: $code" + if (SmsRetrieverClient.receiveSms(null, code)) " (the app was listening)" else "")
            }
            "scan" -> say(
                if (if (rest.isEmpty()) GmsBarcodeScanner.cancel() else GmsBarcodeScanner.scan(rest, Barcode.FORMAT_QR_CODE)) "scanned"
                else "no scan is open")
            "location" -> {
                // Accuracy defaults to 10 m when no third argument is given; a missing latitude or
                // longitude fails with an index error.
                val fix = Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = args[0].toDouble()
                    longitude = args[1].toDouble()
                    accuracy = args.getOrNull(2)?.toFloat() ?: 10f
                    time = System.currentTimeMillis()
                    // The elapsed-realtime stamp is set beside the wall-clock time, so both clocks
                    // date the fix as now.
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                }
                // Delivered through the shadow LocationManager, which passes it to the app's
                // location listeners.
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            }
            "push" -> {
                // The messaging service is found by querying this package for Firebase's
                // messaging-event action, not by naming the class; the first match is used.
                val service = app.packageManager.queryIntentServices(
                    Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName), 0).first().serviceInfo.name
                // args[0] is the message type and args[1] the delivery id; any words after them
                // are joined into the title, which is null when there are none.
                val data = mapOf("type" to args[0], "delivery_id" to args[1])
                val message = FirebaseMessagingService.messageIntent(app, data, args.drop(2).joinToString(" ").ifEmpty { null }, null)
                // Built and started with the message intent, as the platform would start it.
                Robolectric.buildService(Class.forName(service).asSubclass(Service::class.java), message).create().startCommand(0, 1)
            }
            "notification" -> app.getSystemService(NotificationManager::class.java)!!.activeNotifications
                .maxByOrNull { it.postTime }?.notification?.contentIntent?.send() ?: error("no notification")
            else -> say("unknown command '$word' (help lists them)")
        }
    }

    /**
     * The phone's connection: on, the network has the internet (Robolectric's has none until told); off, it is
     * lost and the courier API server cannot be reached.
     */
    private fun network(on: Boolean) {
        // Reuses the active network, or makes one with id 1 when there is none.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        if (on) {
            // The server is restarted on its earlier port only if it was stopped.
            if (offline) server.start(server.port)
            // Robolectric's network has no internet capability until this sets it.
            shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
            // Registered callbacks are told the network came back, as the platform would tell
            // them.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        } else {
            // Stopping the server makes requests fail as they would without a connection.
            if (!offline) server.stop()
            // Empty capabilities, so the network no longer reports internet access.
            shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
            shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        }
        // Updated last, so the checks above compare against the previous state.
        offline = !on
    }

    /** Lets the app run until the screen stays the same a while (network answers come on other threads). */
    private fun settle() {
        // Up to 100 rounds of about 50 ms, so about 5 s at most. It returns once the screen text
        // has stayed the same for 10 rounds in a row and at least 20 rounds have passed. A screen
        // stable from the start therefore returns at round 20.
        var last = ""
        var same = 0
        for (round in 0 until 100) {
            tick()
            val now = screenText()
            // same only counts up when the text is unchanged, because of the short-circuit; a
            // change resets it on the next line.
            if (now == last && ++same >= 10 && round >= 20) return
            if (now != last) same = 0
            last = now
            Thread.sleep(50)
        }
    }

    // The app's clock goes with the terminal's, so countdowns and timers run as they would: it catches up the time since the last tick.
    private fun tick() {
        // Runs everything due on the main looper within the real time since the last tick, then
        // plays the system's part.
        val now = System.nanoTime()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - lastTick))
        lastTick = now
        system()
    }

    /** What Android would do for the app: start its services, open other screens, show permission requests. */
    private fun system() {
        // Each queue below is drained completely on every tick.
        val activity = controller.get()
        val shadowApp = shadowOf(app)
        while (true) {
            val intent = shadowApp.nextStartedService ?: break
            // A started service intent without a component cannot be built and is skipped.
            val name = intent.component?.className ?: continue
            val running = services[name]
            // An already running service only receives the new intent; otherwise it is built,
            // created, started and kept by name.
            if (running != null) running.withIntent(intent).startCommand(0, 1)
            else services[name] = Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().startCommand(0, 1)
        }
        while (true) {
            val intent = shadowApp.nextStoppedService ?: break
            // A stopped service is destroyed and forgotten; an unknown name does nothing.
            services.remove(intent.component?.className)?.destroy()
        }
        val answered = mutableListOf<Intent>()
        while (true) {
            val started = shadowOf(activity).nextStartedActivityForResult ?: break
            // A class that cannot be loaded, or is not an activity, is skipped without an answer.
            val screen = started.intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (screen == null || !Activity::class.java.isAssignableFrom(screen)) continue
            // A screen the stand-ins provide (the SMS consent): it runs and its answer comes back.
            val other = Robolectric.buildActivity(screen.asSubclass(Activity::class.java), started.intent).create()
            shadowOf(activity).receiveResult(started.intent, shadowOf(other.get()).resultCode, shadowOf(other.get()).resultIntent)
            other.destroy()
            // Recorded so that the same intent, met again among started activities below, is not
            // reported as opening outside the app.
            answered += started.intent
        }
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            when {
                // An intent for the running activity's own class is delivered to it as a new
                // intent, not as a second instance.
                intent.component?.className == activity.javaClass.name -> controller.newIntent(intent)
                // permission requests are shown below; answered screens have run
                intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" || answered.any { it.filterEquals(intent) } -> {}
                else -> say("opens outside the app: ${intent.action ?: intent.component?.className} ${intent.dataString ?: ""}")
            }
        }
        // Compared by identity with the last announced request, so each request pauses the
        // activity and is announced only once.
        val asked = shadowOf(activity).lastRequestedPermission
        if (asked != null && asked !== shownRequest) {
            shownRequest = asked
            askedPermissions = asked
            // The system's permission dialog covers the app until it is answered.
            controller.pause()
            say("asks for permission: ${asked.requestedPermissions.joinToString()} (grant or deny)")
        }
        // Every active notification is checked on every tick; add returns false for keys already
        // printed.
        for (n in app.getSystemService(NotificationManager::class.java)!!.activeNotifications) {
            if (seenNotifications.add("${n.tag}/${n.id}/${n.postTime}")) {
                val extras = n.notification.extras
                say("notification: ${extras.getCharSequence("android.title")} — ${extras.getCharSequence("android.text") ?: ""}")
            }
        }
    }

    // One line a node on screen: [tappable], ✎ a text field with its content, plain text.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun screenText(): String = runCatching {
        // Laid out before it is read, as Compose's own test rule does.
        ui.root.measureAndLayoutForTest()
        // Nodes with zero width or height count as off screen; if any of them carry text, a
        // "(more: scroll)" hint is appended.
        val (shown, hidden) = ui.nodes().partition { it.boundsInRoot.width > 0 && it.boundsInRoot.height > 0 }
        val more = if (hidden.any { SemanticsProperties.Text in it.config }) "\n  (more: scroll)" else ""
        shown.mapNotNull { n ->
            val c = n.config
            // A node's words are its text followed by its content description, joined by spaces.
            val words = (c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                c.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")
            // The branch order matters: a text field is listed with its content even with no
            // words, nodes with no words are dropped, and clickable ones are bracketed.
            when {
                SemanticsActions.SetText in c -> "  ✎ $words \"${c.getOrNull(SemanticsProperties.EditableText) ?: ""}\""
                words.isEmpty() -> null
                SemanticsActions.OnClick in c -> "  [$words]"
                else -> "  $words"
            }
        }.joinToString("\n") + more
    }.getOrElse { "  (no screen: $it)" }

    /**
     * A screen that cannot be read prints its error in place of the nodes, through screenText's
     * getOrElse.
     */
    private fun printScreen() = println("[app] screen:\n" + screenText())
}

/**
 * Starts the app's launcher activity as Android does after the application: first the manifest's content providers
 * (androidx.startup's, which starts the process lifecycle), which Robolectric leaves out.
 */
fun launchApp(): ActivityController<out Activity> {
    // Robolectric leaves out the manifest's content providers, so each is set up here under its
    // declared authority before the activity starts; a missing provider list counts as none.
    val app = RuntimeEnvironment.getApplication()
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
    for (provider in info.providers.orEmpty()) {
        Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java), provider.authority)
    }
    // The launch intent resolves the launcher activity from the manifest, so no activity class is
    // named here.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
    // setup takes the activity through create, start and resume, as a launch would.
    return Robolectric.buildActivity(activityClass, launch).setup()
}
