package greg.io.care_app_android.ui.addplant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addplant2.IntroAddPlantFragmentBase
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.PhotoPromptBinding
import greg.io.care_app_android.MainViewModel

class IntroAddPlantFragment :
    IntroAddPlantFragmentBase() {

    /**
     * Scoped to this fragment, so it is cleared when the fragment is destroyed.
     */
    private val viewModel: IntroAddPlantViewModel by viewModels()

    private var binding: PhotoPromptBinding? = null

    /**
     * Shared with the host activity, so it outlives this screen.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = PhotoPromptBinding.inflate(inflater, container, false).apply {
            skipButton.setOnClickListener {
            }

            takePhotoButton.setOnClickListener {
            }

            uploadPhotoButton.setOnClickListener {
            }
        }

        // binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

}
