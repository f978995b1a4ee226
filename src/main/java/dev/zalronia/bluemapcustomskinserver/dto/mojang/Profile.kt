/*
 * Serializable shape of a Mojang profile, keeping only its list of name/value properties.
 */
package dev.zalronia.bluemapcustomskinserver.dto.mojang

import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val properties: List<Property>,
)
