/*
 * Builds the nationality list on a RetryFragment. The view model owns the adapter and the country
 * list. The fragment attaches the RecyclerView, forwards search text and taps, and turns load
 * results into progress, empty-text and retry states. A load starts each time the view is created
 * and again on retry. A tap writes the nationality to the back stack through setBackStackData.
 */
package com.calsavia.socienta.presentation.home.countries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.CountriesResponse
import com.calsavia.socienta.databinding.FragmentCountriesBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The nationality list of the move-in and resident forms: a searchable list of the countries; the
 * nationality tapped goes back to the form as COUNTRY_NAME.
 */
@AndroidEntryPoint(RetryFragment::class)
class CountriesFragment : Hilt_CountriesFragment(), CountryAdapter.CountryItemListener {

    private val viewModel: CountriesViewModel by viewModels()
    private lateinit var binding: FragmentCountriesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCountriesBinding.inflate(inflater, container, false)
        val root = binding.root
        val progressBar = root.findViewById<ProgressBar>(R.id.countries_progress_bar)
        val noItems = root.findViewById<TextView>(R.id.countries_no_items_text_view)
        // The adapter lives in the view model, so it outlives the view. bind reattaches it to each
        // new RecyclerView, adding a layout manager only if none is set.
        viewModel.bind(root.findViewById<RecyclerView>(R.id.countries_list))
        // Reset on every view creation, so taps reach the current fragment.
        viewModel.adapter.listener = this
        // Every edit refilters the loaded list. Text typed before the countries arrive is stored
        // as the query and applied when they load.
        root.findViewById<EditText>(R.id.countries_search_edit_text).doAfterTextChanged {
            viewModel.filter(it?.toString().orEmpty())
        }
        viewModel.response.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<CountriesResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<CountriesResponse>>) {
                // The bar is hidden for every state but Loading, so a failed load also clears it.
                showProgressBar(progressBar, event is Resource.Loading)
                // A Success with a null or empty list shows the no-items text. DataError shows
                // ErrorManager's error, and Exception its string, through the retry message.
                when (event) {
                    is Resource.Success -> noItems.visibility = if (event.response.isNullOrEmpty()) View.VISIBLE else View.GONE
                    is Resource.DataError -> showRetryMessage((event.response as ErrorManager).error)
                    is Resource.Exception -> showRetryMessage(event.response.toString())
                }
            }
        }))
        viewModel.getCountries()
        return root
    }

    override fun onRetryClicked() {
        viewModel.getCountries()
    }

    override fun onCountryClicked(position: Int) {
        // The position indexes the adapter's current, filtered list, not every country. A position
        // past its end is ignored.
        val country = viewModel.adapter.currentList.getOrNull(position) ?: return
        setBackStackData("COUNTRY_NAME", country.nationality)
    }
}
