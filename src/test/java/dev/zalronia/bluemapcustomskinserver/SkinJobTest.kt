/*
 * Tests the add-on end to end against a local skin server: the BlueMap provider must return a
 * 64x32 image for a known UUID and nothing for a random one, and MojangLikeApi must fail on a
 * profile without textures or one whose skin is not an image. The file also checks that
 * ConfigManager writes the defaults and that debugMessage logs only when debug is on. Every test
 * shares config/bluemapcustomskinserver.json and rewrites it before the code that reads it.
 */
package dev.zalronia.bluemapcustomskinserver

import de.bluecolored.bluemap.api.BlueMapAPI
import dev.zalronia.bluemapcustomskinserver.api.MojangLikeApi
import dev.zalronia.bluemapcustomskinserver.config.ConfigManager
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertFalse
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Timeout
import org.slf4j.Logger

class SkinJobTest {
    private val config = File("config/bluemapcustomskinserver.json")

    private fun writeConfig(url: String, debug: Boolean) =
        config.apply { parentFile.mkdirs() }.writeText("""{"customSkinServerUrl":"$url","debug":$debug}""")

    @Test
    @Timeout(10)
    fun `the provider gives a known skin and nothing for an unknown player`() {
        // Port 0 lets the system choose a free port, and the config URL then reads that port back
        // from server.address.
        val server = skinserver.start(0, File("../examples/skins"))
        writeConfig("http://127.0.0.1:${server.address.port}/profile/", false)
        // onInitialize only registers a listener, so the provider exists once enable() runs on the
        // next line.
        BlueMapCustomSkinServerAddon.onInitialize()
        val provider = BlueMapAPI().also(BlueMapAPI::enable).plugin.skinProvider

        assertEquals(64 to 32, provider.load(UUID.fromString("7a3b9e21-6c4d-4f0a-8e5b-1c2d3e4f5a60")).get().let { it.width to it.height })
        assertFalse(provider.load(UUID.randomUUID()).isPresent)
        server.stop(0)
        // A profile naming a file that is no image, and a profile without textures, fail the skin.
        val bad = UUID.randomUUID().also { File("$it.png").writeText("""{"properties":[]}""") }
        skinserver.start(0, File(".")).run {
            for (path in listOf("p/", "$bad.png?")) {
                writeConfig("http://127.0.0.1:${address.port}/$path", false)
                assertFails { MojangLikeApi(bad).getSkin().get() }
            }
            stop(0)
        }
    }

    @Test
    fun `ConfigManager writes and returns the defaults when the file is missing`() {
        config.delete()
        assertFalse(ConfigManager.read().debug)
        // The second read finds the file that the first read wrote, and its result must equal that
        // file decoded directly.
        assertEquals(ConfigManager.read(), Json.decodeFromString(config.readText()))
    }

    @Test
    fun `debugMessage logs only with debug on`() {
        val warnings = mutableListOf<Any>()
        // The proxy implements every Logger method by recording the call's first argument,
        // whichever method debugMessage calls.
        val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Logger::class.java)) { _, _, args ->
            warnings += args[0]
        } as Logger
        // Rewriting the config between calls switches logging, because debugMessage follows the
        // current debug flag.
        writeConfig("", false)
        logger.debugMessage("hidden")
        writeConfig("", true)
        logger.debugMessage("shown")

        // Only the second message is recorded, prefixed with the ANSI yellow escape and "Debug: ".
        assertEquals(listOf<Any>("\u001b[33mDebug: shown"), warnings)
    }
}
