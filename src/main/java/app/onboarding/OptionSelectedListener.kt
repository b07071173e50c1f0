/*
 * Passes a chosen option to the adapter's current referral-source listener.
 */
package app.onboarding

class OptionSelectedListener(
  private val host: ReferralSourceAdapter,
) : (String) -> Unit {
  public override fun invoke(option: String) {
    host.listener.onReferralSourceSelected(option)
  }
}
