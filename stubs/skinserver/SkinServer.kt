// Stand-in for the custom, Mojang-like skin server: on 127.0.0.1, GET <prefix><uuid> answers a
// profile whose textures property points at <uuid>.png of the folder, served from here too.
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
        val textures = Base64.getEncoder().encodeToString("""{"textures":{"SKIN":{"url":"$url"}}}""".toByteArray())
        val body = when {
            !png.isFile -> ByteArray(0)
            name == png.name -> png.readBytes()
            else -> """{"properties":[{"name":"textures","value":"$textures"}]}""".toByteArray()
        }
        exchange.sendResponseHeaders(if (png.isFile) 200 else 404, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    start()
}

fun main(args: Array<String>) = println("Skin server on port ${start(args[0].toInt(), File(args[1])).address.port}")
