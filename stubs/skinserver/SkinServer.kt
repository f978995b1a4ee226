// Stand-in for the Mojang-like skin server: GET <prefix><uuid> answers a profile pointing at <uuid>.png.
package skinserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64

fun start(port: Int, folder: File): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
    createContext("/") { exchange ->
        val name = exchange.requestURI.path.substringAfterLast('/')
        val png = File(folder, name.removeSuffix(".png") + ".png")
        val url = "http://${exchange.requestHeaders.getFirst("Host")}/skins/${png.name}"
        // Mojang's profiles also carry id, name and timestamp fields, but these carry only the
        // skin URL.
        val body = when {
            !png.isFile -> ByteArray(0)
            name == png.name -> png.readBytes()
            else -> """{"properties":[{"name":"textures","value":"${
                Base64.getEncoder().encodeToString("""{"textures":{"SKIN":{"url":"$url"}}}""".toByteArray())
            }"}]}""".toByteArray()
        }
        exchange.sendResponseHeaders(if (png.isFile) 200 else 404, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    start()
}

fun main(args: Array<String>) {
    start(args[0].toInt(), File(args[1]))
}
