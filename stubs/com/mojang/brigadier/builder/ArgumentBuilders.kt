// Stand-in for Brigadier's builders.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.tree.CommandNode
import java.util.function.Predicate

@Suppress("UNCHECKED_CAST")
abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>>(private val name: String, private val type: ArgumentType<*>?) {
    private val children = mutableListOf<CommandNode<S>>()
    private var command: Command<S>? = null
    private var requirement = Predicate<S> { true }

    fun build() = CommandNode(name, type, command, requirement, children)

    /**
     * This stub keeps two children with the same name side by side, while Brigadier merges a new
     * child into the existing node of that name.
     */
    fun then(argument: ArgumentBuilder<S, *>) = apply { children += argument.build() } as T

    fun executes(command: Command<S>) = apply { this.command = command } as T

    fun requires(requirement: Predicate<S>) = apply { this.requirement = requirement } as T
}

class LiteralArgumentBuilder<S>(name: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>(name, null) {
    companion object { fun <S> literal(name: String) = LiteralArgumentBuilder<S>(name) }
}

class RequiredArgumentBuilder<S, T>(name: String, type: ArgumentType<T>) : ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>(name, type) {
    companion object { fun <S, T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<S, T>(name, type) }
}
