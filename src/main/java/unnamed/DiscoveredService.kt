package unnamed

/** A LAN service found over DNS-SD and not yet lost, by its service name (LanDiscovery.services). */
data class DiscoveredService(@JvmField val name: String)
