package communityfeed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the community feed: a hashtag, or a plant whose health checks are listed. */
data class CommunityFeedFragmentArgs(val hashtagItem: String, val healthCheckPlantId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            CommunityFeedFragmentArgs(bundle.getString("hashtagItem").orEmpty(), bundle.getString("healthCheckPlantId"))
    }
}
