// Stand-in for Brigadier's command context: the source and the parsed argument values.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, private val arguments: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun <V> getArgument(name: String, clazz: Class<V>): V {
        val value = arguments[name]
        require((clazz as Class<*>).kotlin.javaObjectType.isInstance(value)) { "No ${clazz.simpleName} argument '$name'" }
        return value as V
    }
}
