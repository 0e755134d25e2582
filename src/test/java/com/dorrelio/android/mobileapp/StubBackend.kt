package com.dorrelio.android.mobileapp

import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * Runs the stub backend (stubs/server) on the port of the build's backend setting, once per JVM, and stops it when
 * the JVM exits. [restart] starts it anew, with extra environment settings (e.g. a short token lifetime).
 */
object StubBackend {

    val port: Int = URI(BuildConfig.BACKEND_URL).port
    private var process: Process? = null
    private var environment: Map<String, String>? = null

    init {
        Runtime.getRuntime().addShutdownHook(Thread { stop() })
    }

    @Synchronized
    fun start(env: Map<String, String> = emptyMap()) {
        if (process?.isAlive == true && environment == env) return
        stop()
        val builder = ProcessBuilder("node", "stubs/server", port.toString())
            .directory(File(System.getProperty("user.dir")))
            .redirectErrorStream(true)
        builder.environment().putAll(env)
        val started = builder.start()
        val firstLine = started.inputStream.bufferedReader().readLine()
        check(firstLine != null && "listening" in firstLine) { "stub backend did not start: $firstLine" }
        Thread { started.inputStream.copyTo(System.out) }.apply { isDaemon = true }.start()
        process = started
        environment = env
    }

    @Synchronized
    fun stop() {
        process?.let {
            it.destroy()
            it.waitFor(5, TimeUnit.SECONDS)
        }
        process = null
    }
}
