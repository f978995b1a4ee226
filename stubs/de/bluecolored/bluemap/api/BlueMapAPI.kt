// Stand-in for BlueMap's API.
package de.bluecolored.bluemap.api

import de.bluecolored.bluemap.api.plugin.Plugin
import java.util.function.Consumer

class BlueMapAPI(val plugin: Plugin = Plugin()) {
    companion object {
        private val listeners = mutableListOf<Consumer<BlueMapAPI>>()

        /**
         * A listener added after enable() never runs here, unlike in BlueMap.
         */
        fun onEnable(listener: Consumer<BlueMapAPI>) = listeners.add(listener)

        fun enable(api: BlueMapAPI) = listeners.forEach { it.accept(api) }
    }
}
