// Stand-in for Brigadier's command tree nodes.
package com.mojang.brigadier.tree

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType
import java.util.function.Predicate

/**
 * Brigadier's LiteralCommandNode is a subclass of CommandNode; here it is only another name for
 * CommandNode.
 */
typealias LiteralCommandNode<S> = CommandNode<S>

class CommandNode<S>(
    val name: String, val type: ArgumentType<*>?, val command: Command<S>?, val requirement: Predicate<S>, val children: List<CommandNode<S>>,
)
