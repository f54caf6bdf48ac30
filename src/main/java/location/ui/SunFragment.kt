/*
 * Shows the sun times of one location as a scrolling list, with the location and the display
 * settings read from the arguments that newInstance stores. It hands the location to SunViewModel
 * and then shows each ViewState the view model publishes, either as a loading screen or as the
 * list. Scrolling to the end of the list asks the view model for more days. The location must be
 * set on the view model before the state is observed.
 */
package location.ui

import adapter.SunTimesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ScrollPaginationListener
import app.model.DaySunInfoSettings
import app.model.Location
import databinding.FragmentSunBinding
import location.ui.ViewState.Loading
import location.ui.ViewState.MainState

class SunFragment : Fragment() {

    private val viewModel: SunViewModel by viewModels()

    lateinit var location: Location
        private set
    lateinit var settings: DaySunInfoSettings
        private set
    private lateinit var binding: FragmentSunBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The not-null assertions throw here unless the arguments contain both keys, as
        // newInstance provides.
        location = requireArguments().getParcelable("location")!!
        settings = requireArguments().getParcelable("settings")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and then used by showLoading and showContent, which run
        // only from the observer that onViewCreated registers later.
        binding = FragmentSunBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // The adapter starts with no days, and showContent fills it with each new state.
            adapter = SunTimesAdapter(arrayListOf(), location.placeName, requireActivity(), settings)
            // Loads further days when the list is scrolled to its end
            addOnScrollListener(object : ScrollPaginationListener(layoutManager!!) {
                override fun onLoadMore(page: Int, totalItemsCount: Int): Boolean {
                    // The view model only adds more days when the list is already showing; while
                    // it is loading, this call does nothing.
                    viewModel.reload()
                    return true
                }
            })
        }

        // This call must come before getState, because getState throws MissingLocationException
        // when no location has been set.
        viewModel.setLocation(location)
        // The observer is tied to viewLifecycleOwner, so it stops updating once the view is
        // destroyed.
        viewModel.getState().observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(state: ViewState) {
        when (state) {
            is Loading -> showLoading()
            is MainState -> showContent(state)
        }
    }

    private fun showLoading() {
        binding.content.isVisible = false
        binding.loading.isVisible = true
    }

    private fun showContent(state: MainState) {
        binding.loading.isVisible = false
        binding.content.isVisible = true
        // While more days are being fetched, this shows a separate indicator and the list stays
        // visible.
        binding.loadingMore.isVisible = state.loadingMore
        (binding.recycler.adapter as SunTimesAdapter).setDays(state.days, state.today)
    }

    companion object {

        /**
         * The argument keys must match the ones that onCreate reads.
         */
        fun newInstance(
            location: Location,
            settings: DaySunInfoSettings,
        ): SunFragment {
            return SunFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("location", location)
                    putParcelable("settings", settings)
                }
            }
        }
    }

}
