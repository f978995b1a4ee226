/*
 * Tests the Brigadier DSL against the stub dispatcher. Each argument helper, nested in one chain,
 * must give back its parsed value through from, and requiresPermission must hide its children from
 * sources below the required level. Rejected input shows up as IllegalArgumentException, the
 * exception the stub dispatcher and argument types throw.
 */
package dev.zalronia.bluemapcustomskinserver.dsl

import com.mojang.brigadier.CommandDispatcher
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import net.minecraft.class_12090
import net.minecraft.class_12097

class BrigadierDslTest {
    private val dispatcher = CommandDispatcher<class_12097>()

    @Test
    fun `every argument helper reads its value back and a refused value throws`() {
        var values = listOf<Any>()
        dispatcher.register {
            rootLiteral("t") {
                bool("b") { double_("d") { float_("f") { integer("i") { long_("l") { word("w") { string("s") { greedyString("g") {
                    // Every argument name is one letter, so mapping over "bdfilwsg" reads all
                    // eight values in chain order.
                    does { values = "bdfilwsg".map { name -> "$name".from<Any, class_12097>(it) }; 7 }
                } } } } } } } }
            }
        }
        val source = class_12097(0)

        assertEquals(7, dispatcher.execute("t true 1.5 2.5 3 4 word str the rest", source))
        assertEquals(listOf(true, 1.5, 2.5f, 3, 4L, "word", "str", "the rest"), values)
        // "three" fails the integer parse, so the command never runs.
        assertFailsWith<IllegalArgumentException> { dispatcher.execute("t true 1.5 2.5 three 4 w s g", source) }
    }

    @Test
    fun `requiresPermission gates its children by the source's level`() {
        dispatcher.register { rootLiteral("t") { requiresPermission(class_12090(2)) { literal("op") { does { 1 } } } } }

        // Level 1 is below 2, so "op" is filtered out and reported as unknown.
        assertFailsWith<IllegalArgumentException> { dispatcher.execute("t op", class_12097(1)) }
        assertEquals(1, dispatcher.execute("t op", class_12097(2)))
    }
}
