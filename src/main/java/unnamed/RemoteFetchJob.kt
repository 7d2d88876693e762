package unnamed

class RemoteFetchJob {

    public suspend fun transport(
        transport: Transport,
        repository: Repository,
        resultHolder: Params,
        start: Long,
        pageIndexState: Job,
        pageMap: Collector,
    ) {
        transport.state = Repository.initialState(repository, resultHolder, start)
        transport.run(
            onPage = PageCallback(repository, transport, pageIndexState, pageMap),
            onEose = EoseCallback(repository, transport, resultHolder, 4),
        )
    }

    public suspend fun fetch(
        host: Host,
        remoteSource: String,
        eventIdHex: Long,
        original: Position,
        viewState: ViewState,
        captured: Converter,
    ) {
        // The lookup runs on host.dispatcher only for non-empty source text and a non-empty
        // position; otherwise nothing changes.
        val rt = if (remoteSource.isNotEmpty() && !Position.isEmpty(eventIdHex)) {
            kotlinx.coroutines.withContext(
                context = host.dispatcher,
                block = HostTask(host, PositionRequest(eventIdHex, null, host, remoteSource), null, 12),
            ) as Position?
        } else {
            null
        }
        if (rt != null) {
            val packed = rt.packed
            // Two offsets sit in the high and low 32 bits; each is mapped through captured, then
            // packed again.
            val position = PositionPacking.pack(
                captured.mapOffset((packed shr 32).toInt()),
                captured.mapOffset((packed and 0xffffffffL).toInt()),
            )
            // Applied only if the position moved and the text and converter are still the ones the
            // lookup used.
            if (!Position.sameAs(position, original) && AddressUtil.areEqual(viewState.currentValue().content.text, remoteSource) && captured === viewState.converter) {
                viewState.listener.update(ViewState.withSelection(viewState.currentValue().content, position))
                viewState.lastPosition = Position(position)
            }
        }
    }
}
