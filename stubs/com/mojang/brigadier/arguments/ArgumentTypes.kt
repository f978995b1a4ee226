// Stand-in for Brigadier's argument types: parse() returns the value and the rest.
package com.mojang.brigadier.arguments

fun interface ArgumentType<T> { fun parse(input: String): Pair<T, String> }

private fun <T : Any> wordOf(convert: (String) -> T?) = ArgumentType { input ->
    val word = input.substringBefore(' ')
    requireNotNull(convert(word)) { "Invalid value '$word'" } to input.substringAfter(' ', "")
}

object BoolArgumentType { fun bool() = wordOf(String::toBooleanStrictOrNull) }
object DoubleArgumentType { fun doubleArg() = wordOf(String::toDoubleOrNull) }
object FloatArgumentType { fun floatArg() = wordOf(String::toFloatOrNull) }
object IntegerArgumentType { fun integer() = wordOf(String::toIntOrNull) }
object LongArgumentType { fun longArg() = wordOf(String::toLongOrNull) }
object StringArgumentType {
    fun word() = wordOf { it }
    /**
     * This stub's string() reads one word, while Brigadier's string() also accepts a quoted phrase
     * that contains spaces.
     */
    fun string() = word()
    fun greedyString() = ArgumentType { input -> input to "" }
}
