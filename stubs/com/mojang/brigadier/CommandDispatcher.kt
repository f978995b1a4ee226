// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.tree.CommandNode

fun interface Command<S> { fun run(context: CommandContext<S>): Int }

class CommandDispatcher<S> {
    private val roots = mutableListOf<CommandNode<S>>()

    fun register(command: LiteralArgumentBuilder<S>) = command.build().also { roots += it }

    fun execute(input: String, source: S): Int {
        val arguments = mutableMapOf<String, Any?>()
        var node = CommandNode<S>("", null, null, { true }, roots)
        var rest = input.trim()
        while (rest.isNotEmpty()) {
            val word = rest.substringBefore(' ')
            val usable = node.children.filter { it.requirement.test(source) }
            // An unknown word or incomplete input throws IllegalArgumentException here, where
            // Brigadier throws CommandSyntaxException.
            node = requireNotNull(usable.find { it.type == null && it.name == word } ?: usable.find { it.type != null }) { "Unknown: $word" }
            val (value, left) = node.type?.parse(rest) ?: (word to rest.substringAfter(' ', ""))
            if (node.type != null) arguments[node.name] = value
            rest = left.trim()
        }
        return requireNotNull(node.command) { "Incomplete: $input" }.run(CommandContext(source, arguments))
    }
}
