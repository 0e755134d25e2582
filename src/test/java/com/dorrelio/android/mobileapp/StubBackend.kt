package com.dorrelio.android.mobileapp

import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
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

    /** Calls the stub backend directly, as another client would (form body); answers the HTTP code and the JSON body. */
    fun call(method: String, path: String, params: Map<String, Any> = emptyMap(), token: String? = null): Pair<Int, JSONObject> {
        val form = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }
        val url = BuildConfig.BACKEND_URL + path + if (method == "GET" && form.isNotEmpty()) "?$form" else ""
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (method != "GET") {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        val body = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
            ?.bufferedReader()?.readText().orEmpty()
        return connection.responseCode to JSONObject(body.ifEmpty { "{}" })
    }

    /** Holds the stub backend (SIGSTOP) while [block] runs, so that the app's requests stay unanswered till it ends. */
    fun hold(block: () -> Unit) {
        val pid = process!!.pid().toString()
        ProcessBuilder("kill", "-STOP", pid).start().waitFor()
        try { block() } finally { ProcessBuilder("kill", "-CONT", pid).start().waitFor() }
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
