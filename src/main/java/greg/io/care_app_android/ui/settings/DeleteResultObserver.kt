package greg.io.care_app_android.ui.settings

import android.view.View
import androidx.lifecycle.Observer
import app.util.OneShot
import com.google.android.material.snackbar.Snackbar
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult.Status

/** ResultObserver(3)'s branch: shows the account deletion's progress and outcome. */
class DeleteResultObserver(private val target: SettingsFragment) : Observer<OneShot<Status>> {
    override fun onChanged(value: OneShot<Status>) {
        // Every status other than LOADING or SUCCESS shows the account-deletion
        // error; an already-taken event (null) is ignored.
        when (value.take()) {
            null -> Unit
            Status.LOADING -> target.binding!!.progressBar.visibility = View.VISIBLE
            Status.SUCCESS -> {
                Snackbar.make(target.binding!!.root, target.getString(R.string.account_deleted), Snackbar.LENGTH_LONG).show()
                target.binding!!.progressBar.visibility = View.GONE
            }
            else -> {
                Snackbar.make(target.binding!!.root, target.getString(R.string.error_deleting_account), Snackbar.LENGTH_LONG).show()
                target.binding!!.progressBar.visibility = View.GONE
            }
        }
    }
}
