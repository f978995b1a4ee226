// Stand-in for Brigadier's command context.
package com.mojang.brigadier.context

@Suppress("UNCHECKED_CAST")
class CommandContext<S>(val source: S, private val arguments: Map<String, Any?>) {
    fun <V> getArgument(name: String, clazz: Class<V>): V = arguments[name].also {
        require((clazz as Class<*>).kotlin.javaObjectType.isInstance(it)) { "No ${clazz.simpleName} argument '$name'" }
    } as V
}
