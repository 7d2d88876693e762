/*
 * Two suspend helpers: one drives a paged fetch and one restores a selection. transport sets the
 * transport's initial state from the repository and then runs it with page and EOSE callbacks.
 * fetch asks the host, on the host's dispatcher, for a position matching the text and selection,
 * and maps both packed offsets through the converter. It pushes the new selection to the view only
 * when the position changed and the view still holds the same text and converter.
 */
package unnamed

class RemoteFetchJob {

    public suspend fun transport(
        transport: Transport,
        repository: Repository,
        params: Params,
        start: Long,
        job: Job,
        collector: Collector,
    ) {
        // The state is set before run, so both callbacks start from it.
        transport.state = Repository.initialState(repository, params, start)
        transport.run(
            onPage = PageCallback(repository, transport, job, collector),
            onEose = EoseCallback(repository, transport, params, 4),
        )
    }

    public suspend fun fetch(
        host: Host,
        text: String,
        selection: Long,
        original: Position,
        viewState: ViewState,
        converter: Converter,
    ) {
        // Empty text or an empty selection skips the lookup and leaves found null.
        val found = if (text.isNotEmpty() && !Position.isEmpty(selection)) {
            kotlinx.coroutines.withContext(
                context = host.dispatcher,
                block = HostTask(host, PositionRequest(selection, null, host, text), null, 12),
            ) as Position?
        } else {
            null
        }
        if (found != null) {
            val packed = found.packed
            // Two offsets sit in the high and low 32 bits; each is mapped through converter, then
            // packed again.
            val position = PositionPacking.pack(
                converter.mapOffset((packed shr 32).toInt()),
                converter.mapOffset((packed and 0xffffffffL).toInt()),
            )
            // These checks drop a stale result when the view's text or converter changed while the
            // lookup was running.
            if (!Position.sameAs(position, original) && AddressUtil.areEqual(viewState.currentValue().content.text, text) && converter === viewState.converter) {
                viewState.listener.update(ViewState.withSelection(viewState.currentValue().content, position))
                // The position is recorded only after the listener has received the update.
                viewState.lastPosition = Position(position)
            }
        }
    }
}
