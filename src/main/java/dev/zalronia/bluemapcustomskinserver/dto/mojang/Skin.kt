/*
 * Serializable skin record whose only field is read from the JSON key "url".
 */
package dev.zalronia.bluemapcustomskinserver.dto.mojang

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Skin(
    @SerialName("url")
    val url: String,
)
