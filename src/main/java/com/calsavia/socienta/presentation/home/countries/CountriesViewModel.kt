package com.calsavia.socienta.presentation.home.countries

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.CountriesResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drives the nationality list: loads the countries (sorted by nationality) into adapter, which
 * shows those whose nationality contains the search text.
 */
@HiltViewModel
class CountriesViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var adapter: CountryAdapter

    val response = MutableLiveData<Event<Resource<ArrayList<CountriesResponse>>>>()

    /** Every country loaded, sorted by nationality. */
    private var countries: List<CountriesResponse> = emptyList()

    /** The search text last applied. */
    private var query = ""

    fun bind(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    fun getCountries() {
        response.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.getCountries()
            if (result is Resource.Success) {
                countries = result.response.orEmpty().sortedBy { it.nationality.lowercase() }
                adapter.filterOf(query, countries)
            }
            response.value = Event(result)
        }
    }

    /** Shows the countries whose nationality contains the text (all of them for a blank one). */
    fun filter(text: String) {
        query = text
        adapter.filterOf(text, countries)
    }
}
