package app.login

import util.Environments

object PrefKeys {
    /** Whether a shift is open, per environment; tracking resumes on start while it is set. */
    @JvmStatic
    fun shiftOpenKey(): String = "kurye.shiftOpen." + Environments.current().name
}
