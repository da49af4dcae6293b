/*
 * Checks that a WelcomeModel has both names and then creates the contact through the repository.
 * Results go out as one-shot Event values on two LiveData streams: validation carries the check
 * outcome and response carries Loading, then the final result. The coroutine runs in the injected
 * context. On success it writes the returned names, flag strings and contact id to
 * PreferenceManager and updates ContactManager.currentContact before and after notifying
 * observers.
 */
package com.calsavia.socienta.presentation.auth.first_interaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.ContactRequest
import com.calsavia.socienta.data.remote.responses.ContactResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.WelcomeModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import com.calsavia.socienta.utils.user_management.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class FirstInteractionViewModel @Inject constructor(
	val dataRepository: DataRepository,
	override val coroutineContext: CoroutineContext,
) : ViewModel(), CoroutineScope {

	@Inject
	lateinit var gson: Gson

	val validation: MutableLiveData<Event<FirstInteractionValidation>> = MutableLiveData()
	val response: MutableLiveData<Event<Resource<ContactResponse>>> = MutableLiveData()

	fun checkModelAndCreateContact(welcomeModel: WelcomeModel) {
		// Validation starts as VALID, and each failed check below overwrites it. If both names are
		// blank, the final value is LAST_REQUIRED. Only a value still VALID after both checks
		// starts the network call.
		validation.value = Event(FirstInteractionValidation.VALID)

		if (welcomeModel.firstName.isBlank()) {
			validation.value = Event(FirstInteractionValidation.FIRST_REQUIRED)
		}
		if (welcomeModel.lastName.isBlank())
			validation.value = Event(FirstInteractionValidation.LAST_REQUIRED)
		validation.value?.let { isValid ->
			if (isValid.peekContent() == FirstInteractionValidation.VALID) {
				createContact(model = welcomeModel)
			}
		}
	}

	/**
	 * LiveData.setValue must run on the main thread, so the injected coroutineContext has to
	 * dispatch there for these assignments to work.
	 */
	private fun createContact(model: WelcomeModel) = launch {
		response.value = Event(Resource.Loading())
		val payload = ContactRequest(
			model.firstName,
			model.lastName,
			email = PreferenceManager.getInstance().getString("EMAIL", "")
		)
		val res = dataRepository.createContact(payload)
		response.value = Event(Resource.Loading())
		when (res) {
			is Resource.Loading -> {
				response.value = Event(Resource.Loading())
			}
			is Resource.Success -> {
				val contactResponse = res.response as ContactResponse
				PreferenceManager.getInstance().putString("FIRST_NAME", contactResponse.name ?: "")
				PreferenceManager.getInstance().putString("LAST_NAME", contactResponse.surname ?: "")
				PreferenceManager.getInstance().putString("IS_NEW", "true")
				PreferenceManager.getInstance().putString("USER_STATE", "NEW")
				// The status and names change only when a current contact exists; otherwise the
				// preferences written above are the only record.
				UserState.NEW.also {
					ContactManager.currentContact?.contactStatus = it
					ContactManager.currentContact?.contactResponse?.name = contactResponse.name
					ContactManager.currentContact?.contactResponse?.surname = contactResponse.surname
				}
				// Active observers are notified here, before CONTACT_ID is written below. A
				// listener that reads CONTACT_ID straight away still sees the old value.
				response.value = Event(Resource.Success(res.response))
				// A null id leaves any earlier CONTACT_ID in place.
				contactResponse.id?.let {
					PreferenceManager.getInstance().putString("CONTACT_ID", it)
				}
			}
			is Resource.DataError -> {
				response.value = Event(res)
			}
			is Resource.Exception -> {
				// The cast throws ClassCastException if the exception payload is not a String.
				val msg = res.response as String
				response.value = Event(Resource.Exception(msg))
			}
		}
	}
}
