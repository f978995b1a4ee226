/*
 * Installs a skin provider into BlueMap once BlueMap enables, and that provider fetches each
 * player's skin through MojangLikeApi.
 */
package dev.zalronia.bluemapcustomskinserver

import de.bluecolored.bluemap.api.BlueMapAPI
import de.bluecolored.bluemap.api.plugin.SkinProvider
import dev.zalronia.bluemapcustomskinserver.api.MojangLikeApi
import java.util.Optional
import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object BlueMapCustomSkinServerAddon : ModInitializer {
    val logger: Logger = LoggerFactory.getLogger("bluemapcustomskinserver")

    override fun onInitialize() {
        BlueMapAPI.onEnable {
            // Any exception thrown while fetching becomes Optional.empty(), so BlueMap receives no
            // skin instead of an error.
            it.plugin.skinProvider = SkinProvider { uuid ->
                runCatching { Optional.of(MojangLikeApi(uuid).getSkin().get()) }.getOrDefault(Optional.empty())
            }
        }
    }
}
