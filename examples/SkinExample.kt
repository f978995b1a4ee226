// Example of the hosts' part: Fabric starts the mod's entrypoint, BlueMap asks for each UUID's skin.
package example

import de.bluecolored.bluemap.api.BlueMapAPI
import java.util.UUID
import net.fabricmc.api.ModInitializer

fun main(args: Array<String>) {
    val manifest = ModInitializer::class.java.getResource("/fabric.mod.json")!!.readText()
    val entrypoint = Regex(""""main": \[\{[^}]*"value": "([^"]+)"""").find(manifest)!!.groupValues[1]
    (Class.forName(entrypoint).getField("INSTANCE").get(null) as ModInitializer).onInitialize()

    val provider = BlueMapAPI().also(BlueMapAPI::enable).plugin.skinProvider
    for (uuid in args) println("$uuid: " + provider.load(UUID.fromString(uuid)).map { "${it.width}x${it.height}" }.orElse("no skin"))
}
