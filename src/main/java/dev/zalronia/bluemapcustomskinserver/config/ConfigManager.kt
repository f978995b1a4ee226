/*
 * Loads the mod's settings from config/bluemapcustomskinserver.json and first writes a file with
 * every default filled in if none exists. Each read() parses the file again, so an edit takes
 * effect on the next call.
 */
package dev.zalronia.bluemapcustomskinserver.config

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Config(
    val customSkinServerUrl: String = "https://sessionserver.mojang.com/session/minecraft/profile/",
    val debug: Boolean = false,
)

object ConfigManager {
    private val file = File("config/bluemapcustomskinserver.json")
    private val json = Json { encodeDefaults = true }

    fun read(): Config {
        // Creates the config folder before writing so the first write cannot fail.
        if (!file.exists()) file.apply { parentFile.mkdirs() }.writeText(json.encodeToString(Config()))
        return json.decodeFromString(file.readText())
    }
}
