// Stand-in for BlueMap's plugin API.
package de.bluecolored.bluemap.api.plugin

import java.awt.image.BufferedImage
import java.util.Optional
import java.util.UUID

class Plugin { lateinit var skinProvider: SkinProvider }

fun interface SkinProvider { fun load(playerUUID: UUID): Optional<BufferedImage> }
