/*
 * Stores the push endpoint at once in mode 0; otherwise only when no custom relay base URL is set
 * or gateway push is enabled.
 */
package unnamed

class NetworkGateCoroutine(
    private val owner: WeldeRenController,
    private val endpoint: PushEndpoint,
    private val mode: Int,
) {
    suspend fun run() {
        if (mode == 0) {
            owner.storeUnifiedPushEndpoint(endpoint)
            return
        }
        val ctx = owner.context
        val custom = RelaySettings.hasCustomRelayBaseUrl(ctx)
        if (!custom || RelaySettings.isGatewayPushEnabled(ctx)) {
            owner.storeUnifiedPushEndpoint(endpoint)
        }
    }
}
