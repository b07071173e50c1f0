package zalrotix

class RefreshOnInvoke(private val state: ZalroTixDetailsAdapter) : Function0<Unit> {
    override fun invoke() {
        // Invoking this only asks the adapter's listener to open the paywall.
        this.state.listener.onOpenPaywall()
    }
}
