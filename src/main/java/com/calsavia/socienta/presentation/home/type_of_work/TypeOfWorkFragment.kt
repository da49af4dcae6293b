/*
 * Shows the list of work permit types, lets the user narrow it by typing, and returns the chosen
 * type to the previous screen. onCreateView wires up the adapter and the search box, attaches the
 * response observer, and then asks the view model to fetch. Results arrive as Resource states that
 * toggle the progress bar, show an error snackbar or feed the adapter. A row tap writes the chosen
 * id and description into the previous back stack entry's saved state and then pops this screen.
 */
package com.calsavia.socienta.presentation.home.type_of_work

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.Trace
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.WorkPermitTypeResponse
import com.calsavia.socienta.databinding.FragmentTypeOfWorkBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.fragment.fragments_with_loading.ProgressBarFragments

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@Instrumented
@AndroidEntryPoint(ProgressBarFragments::class)
class TypeOfWorkFragment : Hilt_TypeOfWorkFragment(),TypeOfWorkAdapter.TypeOfWorkItemListener{

    /**
     * Assigned first in onCreateView, before the observers that read it are attached.
     */
    private lateinit var binding: FragmentTypeOfWorkBinding

    private val TAG = "TypeOfWorkFragment"

    private val viewModel by viewModels<TypeOfWorkViewModel>()

    /**
     * Injected by Hilt; onCreateView sets the listener on it and attaches it to the list.
     */
    @Inject
    lateinit var adapter : TypeOfWorkAdapter


    @Trace
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_type_of_work,container,false)
        binding.viewModel = viewModel

        // Observing with viewLifecycleOwner ties delivery to this view's lifetime, so callbacks
        // stop once the view is destroyed.
        setObservers()

        binding.typeOfWorkListRecycleView.adapter = adapter
        // Set right after the adapter is attached and before any row can be tapped, so the
        // lateinit listener is ready.
        adapter.setListener(this)

        binding.typesListSearchView.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs on every text change, filtering the full list the adapter was last given.
                adapter.filter(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        // Runs on every onCreateView, so coming back to this screen fetches the list again.
        viewModel.fetchTypeOfWork()

        return binding.root
    }

    private fun setObservers(){
        viewModel.response.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<WorkPermitTypeResponse>>> {
            override fun onEventUnhandledContent(response: Resource<ArrayList<WorkPermitTypeResponse>>) {
                when(response){
                    is Resource.DataError -> {
                        LogInstrumentation.i(TAG,"Response is DATA_ERROR")
                        showProgressBar(binding.typeProgressBar,false)
                        // The error payload is cast to ErrorManager, and a snackbar appears only
                        // when its error text is not null.
                        val data = response.response as ErrorManager
                        LogInstrumentation.i(TAG,"Add unit is failed because of "+ data.error)
                        data.error?.let {
                            showSnack(it)
                        }
                    }
                    is Resource.Exception -> {
                        LogInstrumentation.i(TAG,"Response is EXCEPTION")
                        showProgressBar(binding.typeProgressBar,false)
                        // For an exception, the payload is cast to a String and always shown in a
                        // snackbar.
                        val exception = response.response as String
                        LogInstrumentation.i(TAG,"fetch type is failed because of "+ exception)
                        exception.let {
                            showSnack(it)
                        }
                    }
                    is Resource.Loading -> {
                        LogInstrumentation.i(TAG,"Response is LOADING")
                        showProgressBar(binding.typeProgressBar,true)
                    }
                    is Resource.Success -> {
                        val data = response.response as ArrayList<WorkPermitTypeResponse>
                        // Goes through the adapter's submitList override, so this list becomes the
                        // full list that later search filtering narrows.
                        adapter.submitList(data)
                        adapter.notifyDataSetChanged()
                        LogInstrumentation.i(TAG,"Response is SUCCESS")
                        showProgressBar(binding.typeProgressBar,false)
                    }
                }
            }

        }))
    }

    override fun onTypeClicked(item: WorkPermitTypeResponse) {
        // Both values go into the previous destination's SavedStateHandle before the pop, so that
        // screen can read TYPE_ID and TYPE_NAME when it returns. With no previous entry nothing is
        // stored, but the pop still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("TYPE_ID",item.id)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("TYPE_NAME",item.description)
        findNavController().popBackStack()
    }
}
