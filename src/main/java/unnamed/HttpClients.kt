package unnamed

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.io.FileInputStream
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.SocketFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.OkHttpClient

typealias HttpClientFactory = HttpClients
typealias ClientFactory = HttpClients

/**
 * The OkHttp client every request of the app starts from; callers derive their own settings with
 * newBuilder(), so they share one connection pool.
 *
 * When the system property `smth.standin` names the forum stand-in (`host:port`), the forum's host
 * names and the config host resolve to that host, connections to port 443 go to the stand-in's port
 * and only the stand-in's certificate (`smth.standin.keystore`, default `stubs/standin/standin.p12`)
 * is trusted. URLs, Host headers and cookie domains stay as the code writes them.
 */
object HttpClients {
    private val standInHosts = Regex("""(.+\.)?newsmth\.net|config\.example""")
    private var cached: Pair<String?, OkHttpClient>? = null

    @JvmStatic
    @Synchronized
    fun create(): OkHttpClient {
        val setting = System.getProperty("smth.standin")?.takeIf { it.isNotBlank() }
        cached?.takeIf { it.first == setting }?.let { return it.second }
        val builder = OkHttpClient.Builder()
        if (setting != null) pointAtStandIn(builder, setting.substringBeforeLast(':'), setting.substringAfterLast(':').toInt())
        return builder.build().also { cached = setting to it }
    }

    private fun pointAtStandIn(builder: OkHttpClient.Builder, host: String, port: Int) {
        val addresses = InetAddress.getAllByName(host).toList()
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("smth.standin.keystore", "stubs/standin/standin.p12")).use { keyStore.load(it, "standin".toCharArray()) }
        val trusted = KeyStore.getInstance("PKCS12").apply { load(null) }
        trusted.setCertificateEntry("standin", keyStore.getCertificate("standin") as X509Certificate)
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
            .trustManagers.single() as X509TrustManager
        val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }
        builder.dns(object : Dns {
            override fun lookup(hostname: String) = if (standInHosts.matches(hostname)) addresses else Dns.SYSTEM.lookup(hostname)
        })
            .socketFactory(StandInSockets(addresses, port))
            .sslSocketFactory(ssl.socketFactory, trust)
    }

    /** Sockets whose connection to port 443 of the stand-in's host goes to the stand-in's port. */
    private class StandInSockets(private val addresses: List<InetAddress>, private val standInPort: Int) : SocketFactory() {
        override fun createSocket(): Socket = object : Socket() {
            override fun connect(endpoint: SocketAddress, timeout: Int) = super.connect(
                if (endpoint is InetSocketAddress && endpoint.port == 443 && endpoint.address in addresses) InetSocketAddress(endpoint.address, standInPort) else endpoint,
                timeout,
            )
        }

        override fun createSocket(host: String, port: Int) = createSocket().apply { connect(InetSocketAddress(host, port)) }
        override fun createSocket(host: String, port: Int, localHost: InetAddress?, localPort: Int) = createSocket(host, port)
        override fun createSocket(host: InetAddress, port: Int) = createSocket().apply { connect(InetSocketAddress(host, port)) }
        override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress?, localPort: Int) = createSocket(address, port)
    }
}
