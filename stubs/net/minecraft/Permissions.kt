// Stand-in for Minecraft's permission types.
package net.minecraft

import java.util.function.Predicate

open class class_12097(val level: Int)

class class_12090(val level: Int)

object class_2170 {
    fun <S : class_12097> method_71774(check: class_12090) = Predicate<S> { it.level >= check.level }
}
