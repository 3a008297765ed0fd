package app.network.client

/**
 * The courier API servers the hidden picker switches between; the name is what "kurye.environment"
 * stores.
 */
enum class Environment(
    @JvmField val label: String,
    @JvmField val baseUrl: String,
    @JvmField val hidden: Boolean = false,
) {
    // The production address is not in the code: the setting kurye.productionUrl supplies it.
    PRODUCTION("Canlı", System.getProperty("kurye.productionUrl", "")),
    TEST("Test", "http://test-server.example"),
    HOTSPOT("Yerel", "http://local-server.example"),
    // ApiRequest sends Host: app.example to this one.
    EMULATOR("Emülatör", "http://emulator.example");

    companion object {
        @JvmStatic fun findEnvironment(name: String?): Environment? = EnvironmentResolver.findEnvironment(name)

        @JvmStatic fun selectableEnvironments(): List<Environment> = EnvironmentResolver.selectableEnvironments()
    }
}
