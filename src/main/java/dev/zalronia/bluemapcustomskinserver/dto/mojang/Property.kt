/*
 * Serializable name/value pair, one entry in a Profile's properties list.
 */
package dev.zalronia.bluemapcustomskinserver.dto.mojang

import kotlinx.serialization.Serializable

@Serializable
data class Property(
    val name: String,
    val value: String,
)
