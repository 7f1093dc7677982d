/*
 * Wraps another SocketFactory so that each socket from any of the five createSocket overloads is
 * first made by the delegate and then passed to configureSocket before the caller gets it.
 * Subclasses supply only that configuration step.
 */
package com.ixrotix.basic.net

import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

abstract class DelegatingSocketFactory(private val delegate: SocketFactory) : SocketFactory() {

    override fun createSocket(): Socket {
        return delegate.createSocket().also { configureSocket(it) }
    }


    override fun createSocket(host: String?, port: Int): Socket {
        return delegate.createSocket(host, port).also { configureSocket(it) }
    }

    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int
    ): Socket {
        return delegate.createSocket(host, port, localHost, localPort).also { configureSocket(it) }
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        return delegate.createSocket(host, port).also { configureSocket(it) }
    }

    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int
    ): Socket {
        return delegate.createSocket(address, port, localAddress, localPort)
            .also { configureSocket(it) }
    }

    /**
     * Called once per created socket, after the delegate returns it. For the overloads that take a
     * host or address, the socket is already connected at this point, so settings made here apply
     * after the connection.
     */
    abstract fun configureSocket(socket: Socket)
}
