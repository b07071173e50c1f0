package zalrotix

class RefreshOnInvoke(private val adapter: ZalroTixDetailsAdapter) : Function0<Unit> {
    override fun invoke() {
        // Asks the adapter's listener to open the ask-an-expert question.
        adapter.listener.onAskExpertClicked()
    }
}
