/*
 * Fetches a player's skin image by requesting a profile JSON from the configured skin server plus
 * the UUID, Base64-decoding its "textures" property into a texture document, and downloading the
 * skin URL named there. The caller gets a CompletableFuture at once, and success or failure is
 * reported through it.
 */
package dev.zalronia.bluemapcustomskinserver.api

import dev.zalronia.bluemapcustomskinserver.BlueMapCustomSkinServerAddon
import dev.zalronia.bluemapcustomskinserver.config.ConfigManager
import dev.zalronia.bluemapcustomskinserver.debugMessage
import dev.zalronia.bluemapcustomskinserver.dto.mojang.Profile
import dev.zalronia.bluemapcustomskinserver.dto.mojang.TextureInfo
import java.awt.image.BufferedImage
import java.net.URI
import java.net.URL
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletableFuture
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Holds only the UUID, and each getSkin call builds its own HTTP client and coroutine scope.
 */
class MojangLikeApi(private val uuid: UUID) {
    /**
     * Returns at once; the image arrives later through the future, completed from an IO-dispatcher
     * coroutine.
     */
    fun getSkin(): CompletableFuture<BufferedImage> {
        // Unknown keys are ignored so extra fields in the profile or texture JSON don't make
        // decoding throw.
        val json = Json { ignoreUnknownKeys = true }
        val future = CompletableFuture<BufferedImage>()

        CoroutineScope(Dispatchers.IO).launch {
            // Exceptions from the request or from decoding are caught here and passed down the
            // chain to onFailure, so they do not escape the coroutine.
            runCatching {
                val body = withContext(Dispatchers.IO) {
                    HttpClient.newHttpClient().send(
                        HttpRequest.newBuilder(
                            URI.create("${ConfigManager.read().customSkinServerUrl}$uuid").also {
                                BlueMapCustomSkinServerAddon.logger.debugMessage(it.toString())
                            }
                        ).build(), HttpResponse.BodyHandlers.ofString()
                    ).body()
                }

                json.decodeFromString<Profile>(body)
            }.mapCatching {
                // Only the first property named "textures" is used.
                it.properties.firstOrNull { it.name == "textures" }?.let {
                    // The property value is Base64 of a UTF-8 JSON texture document.
                    val decodedValue = String(Base64.getDecoder().decode(it.value), Charsets.UTF_8)

                    json.decodeFromString<TextureInfo>(decodedValue).let {
                        BlueMapCustomSkinServerAddon.logger.debugMessage(it.textures.skin.url)

                        // A null from ImageIO.read becomes an exception, so the future completes
                        // only with an actual image.
                        future.complete(ImageIO.read(URL(it.textures.skin.url)) ?: error("Not an image"))
                    }
                } ?: error("No textures")

                BlueMapCustomSkinServerAddon.logger.info("Skin loaded successful")

            }.onFailure {
                BlueMapCustomSkinServerAddon.logger.warn(it.message)
                // Callers receive the same exception whose message was just logged.
                future.completeExceptionally(it)
            }
        }

        return future
    }
}
