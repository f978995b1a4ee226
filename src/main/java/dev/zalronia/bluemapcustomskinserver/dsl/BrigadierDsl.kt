/*
 * Extension functions for building Brigadier command trees as nested lambdas. rootLiteral makes a
 * literal builder; literal, argument and the typed helpers attach a configured child to the
 * current builder with then. does sets the executor, and from reads a parsed argument back by name
 * and type. requiresPermission runs a block inside a PermissionScope that holds this builder and a
 * predicate made from check. The finished literal tree goes to register.
 */
package dev.zalronia.bluemapcustomskinserver.dsl

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.tree.LiteralCommandNode
import net.minecraft.class_12090
import net.minecraft.class_12097
import net.minecraft.class_2170

/**
 * Calls the builder lambda once and hands the resulting literal tree to the dispatcher, returning
 * the registered node.
 */
fun <S> CommandDispatcher<S>.register(builder: () -> LiteralArgumentBuilder<S>): LiteralCommandNode<S> = register(builder())

/**
 * The block runs via apply before the builder is returned, so children and the executor are
 * already in place when a caller attaches it.
 */
fun <T> rootLiteral(name: String, block: LiteralArgumentBuilder<T>.() -> Unit) = LiteralArgumentBuilder.literal<T>(name).apply(block)

fun <T> ArgumentBuilder<T, *>.literal(name: String, block: LiteralArgumentBuilder<T>.() -> Unit) =
    then(rootLiteral(name, block))

/**
 * The block runs before then because Brigadier's then builds the child node when it is attached,
 * so later changes would not reach the tree. T is the parent's own builder type, so the result
 * keeps chaining as that type.
 */
fun <S, T : ArgumentBuilder<S, T>, R> ArgumentBuilder<S, T>.argument(
    name: String,
    argument: ArgumentType<R>,
    block: RequiredArgumentBuilder<S, R>.() -> Unit
): T = then(RequiredArgumentBuilder.argument<S, R>(name, argument).also(block))

fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.bool(
    name: String,
    block: RequiredArgumentBuilder<S, Boolean>.() -> Unit
): T = this.argument(name, BoolArgumentType.bool(), block)

fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.double_(
    name: String,
    block: RequiredArgumentBuilder<S, Double>.() -> Unit
): T = this.argument(name, DoubleArgumentType.doubleArg(), block)

fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.float_(
    name: String,
    block: RequiredArgumentBuilder<S, Float>.() -> Unit
): T = this.argument(name, FloatArgumentType.floatArg(), block)

fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.integer(
    name: String,
    block: RequiredArgumentBuilder<S, Int>.() -> Unit
): T = this.argument(name, IntegerArgumentType.integer(), block)

fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.long_(
    name: String,
    block: RequiredArgumentBuilder<S, Long>.() -> Unit
): T = this.argument(name, LongArgumentType.longArg(), block)

fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.string(
    name: String,
    block: RequiredArgumentBuilder<S, String>.() -> Unit
): T = this.argument(name, StringArgumentType.string(), block)

/**
 * greedyString takes all remaining input, word stops at the first space, and string also accepts a
 * quoted phrase; so "a b c" gives "a b c", "a" and "a" respectively.
 */
fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.greedyString(
    name: String,
    block: RequiredArgumentBuilder<S, String>.() -> Unit
): T = this.argument(name, StringArgumentType.greedyString(), block)

fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.word(
    name: String,
    block: RequiredArgumentBuilder<S, String>.() -> Unit
): T = this.argument(name, StringArgumentType.word(), block)

/**
 * The Int returned by command becomes the executor's result.
 */
infix fun <S> ArgumentBuilder<S, *>.does(command: (CommandContext<S>) -> Int) = executes { command(it) }

/**
 * "count" from ctx with R = Int calls ctx.getArgument("count", Int::class.java); an unknown name
 * or a mismatched type makes Brigadier throw.
 */
inline infix fun <reified R, S> String.from(ctx: CommandContext<S>): R = ctx.getArgument(this, R::class.java)

fun <S : class_12097> ArgumentBuilder<S, *>.requiresPermission(
    check: class_12090,
    block: PermissionScope<S>.() -> Unit
): ArgumentBuilder<S, *> {

    val predicate = class_2170.method_71774<S>(check)

    val scope = PermissionScope<S>(this, predicate)

    scope.block()

    // Returns the scope's parent rather than this, so the caller chains on whatever the scope ends
    // up holding.
    return scope.parent
}
