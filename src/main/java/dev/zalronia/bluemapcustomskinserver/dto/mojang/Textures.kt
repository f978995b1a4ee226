/*
 * Holds the Skin value read from the "SKIN" key of a JSON textures object.
 */
package dev.zalronia.bluemapcustomskinserver.dto.mojang

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Textures(
    @SerialName("SKIN")
    val skin: Skin
)
