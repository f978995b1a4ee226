// Example of Minecraft's part: runs each input line as a command source of the level given.
package example

import com.mojang.brigadier.CommandDispatcher
import dev.zalronia.bluemapcustomskinserver.dsl.*
import net.minecraft.class_12090
import net.minecraft.class_12097

/**
 * Input "skins add 2 3" prints 5, because a is read back as an Int and b as a Long, and their sum
 * is a Long.
 */
fun main(args: Array<String>) {
    val dispatcher = CommandDispatcher<class_12097>()
    dispatcher.register {
        rootLiteral("skins") {
            literal("add") { integer("a") { long_("b") { does { println("a".from<Int, class_12097>(it) + "b".from<Long, class_12097>(it)); 1 } } } }
            // Only a source of level 2 or more can reach reload, so at the default level 0 the
            // word is rejected as unknown.
            requiresPermission(class_12090(2)) { literal("reload") { does { println("reloaded"); 1 } } }
        }
    }
    // The first program argument sets the source's level, which is 0 when no argument is given.
    val source = class_12097(args.firstOrNull()?.toInt() ?: 0)
    // Runs each line of standard input until end of input, and a failing line prints its message
    // without stopping the loop.
    generateSequence(::readlnOrNull).forEach { line ->
        println(runCatching { "result: ${dispatcher.execute(line, source)}" }.getOrElse { "error: ${it.message}" })
    }
}
