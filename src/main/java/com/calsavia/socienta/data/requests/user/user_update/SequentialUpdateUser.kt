package com.calsavia.socienta.data.requests.user.user_update

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.user.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Brings the signed-in user up to date after a Google sign-in: loads the user's record (getUser)
 * and publishes the outcome on liveData, observed on owner's lifecycle. The server's user record
 * (ExpUserResponse) holds none of the profile a User is made of, so a loaded record is reported
 * as DataError "Data Not Completed" (the user still has to complete it through the auth screens);
 * errors pass on as they are.
 */
class SequentialUpdateUser(
    val owner: LifecycleOwner,
    private val liveData: MutableLiveData<Event<Resource<User>>>,
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {

    fun update() {
        liveData.value = Event(Resource.Loading())
        launch {
            liveData.value = when (val result = dataRepository.getUser()) {
                is Resource.Success -> Event(Resource.DataError(ErrorManager(0, "Data Not Completed", "Data Not Completed")))
                is Resource.DataError -> Event(Resource.DataError(result.response))
                else -> Event(Resource.Exception(result.response?.toString() ?: ""))
            }
        }
    }
}
