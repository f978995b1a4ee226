/*
 * Adds literals under parent, and each one requires the scope's predicate, so a source that fails
 * the predicate cannot reach that literal or anything below it.
 */
package dev.zalronia.bluemapcustomskinserver.dsl

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import java.util.function.Predicate

class PermissionScope<S>(val parent: ArgumentBuilder<S, *>, private val predicate: Predicate<S>) {
    fun literal(name: String, block: LiteralArgumentBuilder<S>.() -> Unit) {
        parent.then(rootLiteral(name, block).requires(predicate))
    }
}
