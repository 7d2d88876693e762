/*
 * Declares the types an endpoint race uses: endpoints emit ClientEvents while connecting, and
 * EndpointPick reports the winner with its index.
 */
package unnamed

/** An endpoint RelayConnector.runEndpoint races: connect emits ClientEvents until it ends. */
interface ClientEndpoint {
    suspend fun connect(collector: FlowCollector2)
}

sealed class ClientEvent {
    class Ready(val endpoint: Any?) : ClientEvent()
}

/** The endpoint that won the race, by index. */
class EndpointPick(val index: Int, val endpoint: Any?)
