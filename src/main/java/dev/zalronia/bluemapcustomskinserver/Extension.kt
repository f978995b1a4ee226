package dev.zalronia.bluemapcustomskinserver

import dev.zalronia.bluemapcustomskinserver.config.ConfigManager
import org.slf4j.Logger

// Logs the message as a yellow warning, only when debug is enabled in the config.
fun Logger.debugMessage(message: String) {
    // ANSI escape code 33 turns the text yellow; it is logged at warn level.
    if (ConfigManager.read().debug) this.warn("\u001b[33mDebug: $message")
}
