package greg.io.care_app_android.ui.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ResultDispatcher
import app.camera.CallbackDispatcher
import app.databinding.PlantSearchBinding
import app.editprofile.BaseSetCityFragment
import app.editprofile.CityAdapter
import app.editprofile.CityListener
import app.editprofile.SearchTextHandler
import app.editprofile.SelectCityCoroutine
import app.editprofile.SubmitTextHandler
import greg.io.care_app_android.R
import greg.io.models.user.City
import kotlinx.coroutines.launch
import app.util.ViewUtils

/**
 * Lets the user search for a city and saves the one they tap.
 */
class SetCityFragment : BaseSetCityFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val cityClickListener = object: CityListener {
        override fun onCitySelected(newValue: City) {
            val model = viewModel
            model.viewModelScope.launch(block = SelectCityCoroutine(newValue, model, null))
        }
    }
    /**
     * Lazy and held by the fragment, so the same adapter is reused if the view is recreated.
     */
    private val cityAdapter by lazy { CityAdapter(cityClickListener) }

    private val viewModel: SetCityViewModel by viewModels()

    var binding: PlantSearchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        val view = inflater.inflate(R.layout.fragment_set_city, container, false)
        binding = PlantSearchBinding.bind(view)
        return view
    }

    /**
     * The fragment outlives its view, so the binding is dropped here to avoid holding the old view
     * tree.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is non-null only between onCreateView and onDestroyView, which covers this call.
        binding!!.let {
            it.resultsRecycler.adapter = cityAdapter
            it.resultsRecycler.layoutManager = LinearLayoutManager(it.root.context)
        }
        // Empty query with no delay fills the list as soon as the screen opens.
        viewModel.onSearchTextChanged("", false)

        binding!!.let {
            ViewUtils.setQueryListeners(
                it.searchBar,
                SearchTextHandler(this),
                SubmitTextHandler(this)
            )
        }


        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // nulled binding is never touched.
        viewModel.state.observe(
            viewLifecycleOwner,
            ResultDispatcher(19, this)
        )
        viewModel.cityResults.observe(
            viewLifecycleOwner,
            CallbackDispatcher(15, this)
        )
    }
}
