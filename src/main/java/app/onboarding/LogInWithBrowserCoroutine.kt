package app.onboarding

import android.content.Context
import greg.io.care_app_android.ui.onboarding.OnboardingViewModel
import greg.io.models.util.ApiResult

class LogInWithBrowserCoroutine constructor(
    private val viewModel: OnboardingViewModel,
    private val context: Context
) {
    /**
     * Suspends until the login flow completes. Only non-success results reach the view model's authResult, errors
     * are reported as well, and success leaves authResult unchanged.
     */
    suspend fun execute() {
        viewModel.authRepository
            .loginWithBrowser(context)
            .collect { loginResult ->
                // update app state based on result of login
                if (loginResult.status != ApiResult.Status.SUCCESS) {
                    viewModel._authResult.value = loginResult
                    if (loginResult.status == ApiResult.Status.ERROR) {
                        viewModel.reportError("login", "login_unsuccessful")
                    }
                }
            }
    }
}
