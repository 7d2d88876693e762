package unnamed

/** The WAN peer state under the name RelayMessageGate uses. */
typealias ConnectionState = PeerState
