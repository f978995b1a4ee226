/*
 * Deserializes a JSON object holding a nested Textures value under its "textures" key.
 */
package dev.zalronia.bluemapcustomskinserver.dto.mojang

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextureInfo(
    @SerialName("textures")
    val textures: Textures
)
