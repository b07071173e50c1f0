package contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Picks an image of the given MIME type; the result holds its URI (null when nothing was picked). */
class PickImageContract : ActivityResultContract<String, PickImageContract.Result>() {
    class Result(val uri: Uri?)

    private val content = ActivityResultContracts.GetContent()

    override fun createIntent(context: Context, input: String): Intent = content.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?) = Result(content.parseResult(resultCode, intent))
}
