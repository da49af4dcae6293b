/*
 * Shows an editable form of the current contact's basic profile details and submits the edits
 * through the view model. A fixed field layout with one page and one section is kept in
 * responseObj. An effect fills the model from ContactManager through setModel, then builds three
 * maps keyed by fieldKey: values, error states and settings. The column renders one
 * ShowDynamicField per settings key, and a second effect applies an option chosen on another
 * screen through the back stack's saved state. Save calls setModelFromFields, and the observed
 * update result then drives the loading dialog, a toast, navigating up or a snackbar.
 */
package com.calsavia.socienta.presentation.home.profile.basic_information

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.data.remote.responses.v2.PageSectionSettings
import com.calsavia.socienta.data.remote.responses.v2.PageSettings
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.model.ContactProfileModel
import com.calsavia.socienta.model.version2.FieldModel
import com.calsavia.socienta.model.version2.FieldSelectValue
import com.calsavia.socienta.model.version2.RequestPageSectionField
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.ShowDynamicField
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.showToast
import com.calsavia.socienta.presentation.home.dynamic_request.FieldType
import com.calsavia.socienta.presentation.home.welcome_screen.components.LoadingDialog
import com.calsavia.socienta.presentation.home.welcome_screen.components.showSnackBar
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.CustomSnackBarCompose
import com.calsavia.socienta.utils.user_management.ContactManager
import com.calsavia.socienta.dubai_south.R
import kotlinx.coroutines.CoroutineScope

/**
 * All screen state is held with remember, so it survives recomposition but not leaving the
 * composition. In this file the three field maps are replaced with new map instances rather than
 * changed in place, so effects keyed on them restart and readers recompose.
 */
@Composable
fun ProfileBasicInformationScreen(
    navHostController: NavHostController,
    modifier: Modifier = Modifier,
    model: ProfileBasicInformationViewModel = hiltViewModel()
) {
    val snackBarHostState = remember { SnackbarHostState() }
    // Holds the message, type and duration for the custom snackbar; the Scaffold's snackbar slot
    // renders it and sets it back to null on dismiss.
    val snackBarData: MutableState<CustomSnackBar.CustomSnackBarData?> = remember { mutableStateOf(null) }
    // Scope handed to showSnackBar so snackbars can be launched from composition and from the Save
    // click.
    val scope: CoroutineScope = rememberCoroutineScope()
    // Set only by the update result handling below; while true, LoadingDialog is composed with
    // this same state.
    val showLoadingDialog = remember { mutableStateOf(false) }
    if (showLoadingDialog.value) {
        LoadingDialog(showLoadingDialog)
    }

    // Profile model filled by setModel, edited by setModelFromFields and then passed whole to
    // updateProfile.
    val localModel = remember {
        mutableStateOf(ContactProfileModel())
    }

    // Used both for string lookups while the layout is built and for the toast and validation
    // messages.
    val localContext = LocalContext.current

    // Each FieldModel carries its own MutableState value, so a field's content can change without
    // replacing this map.
    val fieldValues = remember {
        mutableStateOf<Map<String, FieldModel>>(emptyMap())
    }
    // One nullable message state per field key; null or blank counts as no error in the final
    // check in setModelFromFields.
    val fieldErrors = remember {
        mutableStateOf<Map<String, MutableState<String?>>>(emptyMap())
    }

    // Its keys decide which fields the column renders and in what order.
    val fieldSettings = remember {
        mutableStateOf<Map<String, PageSectionFieldSettings>>(emptyMap())
    }

    // Fixed layout of nine fields; labels are read from string resources once, when first
    // remembered. The required ones are first_name, last_name, tax_registration_number,
    // trade_license_number and default_email.
    val responseObj = remember {
        mutableStateOf(
            value = RequestSettingsResponse(
                pages = arrayListOf(
                    PageSettings(
                        pageId = "page-1",
                        sections = arrayListOf(
                            PageSectionSettings(
                                sectionId = "section-1",
                                fields = arrayListOf(
                                    PageSectionFieldSettings(
                                        fieldType = FieldType.single_line_text.fieldType,
                                        fieldKey = "first_name",
                                        label = localContext.getString(R.string.first_name),
                                        required = true
                                    ),
                                    PageSectionFieldSettings(
                                        fieldType = FieldType.single_line_text.fieldType,
                                        fieldKey = "arabic_name",
                                        label = localContext.getString(R.string.arabic_name),
                                        required = false
                                    ),
                                    PageSectionFieldSettings(
                                        fieldType = FieldType.single_line_text.fieldType,
                                        fieldKey = "middle_name",
                                        label = localContext.getString(R.string.middle_name),
                                        required = false
                                    ),
                                    PageSectionFieldSettings(
                                        fieldType = FieldType.single_line_text.fieldType,
                                        fieldKey = "last_name",
                                        label = localContext.getString(R.string.last_name),
                                        required = true
                                    ),
                                    PageSectionFieldSettings(
                                        fieldType = FieldType.date.fieldType,
                                        fieldKey = "birth_of_date",
                                        label = localContext.getString(R.string.birthdate),
                                        required = false
                                    ),
                                    PageSectionFieldSettings(
                                        fieldType = FieldType.select.fieldType,
                                        fieldKey = "gender",
                                        label = localContext.getString(R.string.gender),
                                        required = false,
                                        values = arrayListOf(
                                            PageSectionFieldOption(
                                                label = "Male",
                                                value = "m"
                                            ),
                                            PageSectionFieldOption(
                                                label = "Female",
                                                value = "f"
                                            )
                                        )
                                    ),
                                    PageSectionFieldSettings(
                                        fieldType = FieldType.single_line_text.fieldType,
                                        fieldKey = "tax_registration_number",
                                        label = localContext.getString(R.string.tax_registeration_number),
                                        required = true
                                    ),
                                    PageSectionFieldSettings(
                                        fieldType = FieldType.single_line_text.fieldType,
                                        fieldKey = "trade_license_number",
                                        label = localContext.getString(R.string.trade_license_number),
                                        required = true
                                    ),
                                    PageSectionFieldSettings(
                                        fieldType = FieldType.email.fieldType,
                                        fieldKey = "default_email",
                                        label = localContext.getString(R.string.default_email),
                                        required = true
                                    )
                                )
                            )
                        )
                    )
                )
            )
        )
    }

    // This runs each time fieldValues gets a new map (the fields are built again when the screen
    // comes back from the selection), so a value stored under "selected_option" in the current
    // back stack entry's saved state is applied to its field each time while it stays there.
    LaunchedEffect(fieldValues.value) {
        // A null back stack entry, a missing key or a value of another shape leaves result null,
        // and nothing is applied.
        val result = navHostController.currentBackStackEntry?.savedStateHandle?.get<FieldSelectValue?>(
            "selected_option"
        )
        val key = result?.fieldKey
        if (key != null && !key.isNullOrBlank() && !result?.selectedOption?.value.isNullOrBlank()) {
            // Applies the option only when the field already exists, so the first run, while the
            // map is still empty, changes nothing.
            fieldValues.value[key]?.value?.value = result?.selectedOption
            // The copy holds the same state objects, so clearing the error below is also visible
            // through the reassigned map.
            val errors = fieldErrors.value.toMutableMap()
            fieldErrors.value[key]?.value = null
            fieldErrors.value = errors
        }
    }

    // responseObj is not reassigned in this file, so this runs once for the remembered layout.
    // setModel runs first so the model holds the contact's data before initial values are read
    // from it.
    LaunchedEffect(responseObj.value) {
        setModel(localModel)
        responseObj.value?.let { response ->
            val fieldsMap = fieldValues.value.toMutableMap()
            val errorsMap = fieldErrors.value.toMutableMap()
            val settingsMap = fieldSettings.value.toMutableMap()
            // Only the first section of the first page is read; fields in any other page or
            // section are not turned into entries.
            response.pages?.firstOrNull()?.sections?.firstOrNull()?.fields?.forEach { fieldSetting ->
                LogInstrumentation.d("DynamicRequestScreen", "Field: ${fieldSetting.fieldKey} - ${fieldSetting.fieldType} - ${fieldSetting.label}")

                // A missing fieldKey becomes the empty-string key, so several such fields would
                // share one entry.
                val key = fieldSetting.fieldKey ?: ""
                // Existing entries are kept, so a rerun does not overwrite values the user has
                // already entered.
                if (!fieldsMap.containsKey(key)) {

                    // When no email has isDefault set, the default email field starts empty.
                    val value = when (key) {
                        "first_name" -> localModel.value.name
                        "arabic_name" -> localModel.value.arabicName
                        "middle_name" -> localModel.value.middleName
                        "last_name" -> localModel.value.surname
                        "birth_of_date" -> localModel.value.dateOfBirth
                        "gender" -> {
                            // setModel has already mapped the stored code to "m", "f" or "". An
                            // empty code gives no selection, "m" gives the option labelled Male,
                            // and "f" gives Female.
                            val gender = localModel.value.gender
                            if (gender.isNullOrBlank()) {
                                null
                            } else {
                                PageSectionFieldOption(
                                    label = if (gender.lowercase() == "m") "Male" else "Female",
                                    value = gender
                                )
                            }
                        }
                        "tax_registration_number" -> localModel.value.taxRegistration
                        "trade_license_number" -> localModel.value.tradeLicenseNumber
                        "default_email" -> localModel.value.emails.firstOrNull { it.isDefault }?.email ?: ""
                        else -> ""
                    }
                    // Every field except default_email is created locked, unless it is required and
                    // has no stored value.
                    fieldsMap[key] = FieldModel(
                        fieldKey = key,
                        value = mutableStateOf(value),
                        required = fieldSetting.required,
                        locked = key != "default_email" && !(fieldSetting.required == true && value is String && value.isBlank()),
                        contactId = "",
                        title = ""
                    )
                }
                // Like the values, error states and settings are added only when absent, so
                // existing ones survive a rerun.
                if (!errorsMap.containsKey(key)) {
                    errorsMap[key] = mutableStateOf(null)
                }
                if (!settingsMap.containsKey(key)) {
                    settingsMap[key] = fieldSetting
                }
            }
            // Assigning new maps triggers recomposition and restarts the selected_option effect,
            // which is keyed on fieldValues.value.
            fieldValues.value = fieldsMap
            fieldErrors.value = errorsMap
            fieldSettings.value = settingsMap
        }
    }

    // Observes the view model's update result as state; the branch below runs during composition
    // whenever this yields a non-null value.
    val updateResponse = model.updateResponse.observeAsState().value?.contentIfNotHandled

    updateResponse?.let {

        when (it) {
            is Resource.Loading -> {
                // Shows the loading dialog while the update is in progress; every other branch
                // hides it.
                showLoadingDialog.value = true
            }
            is Resource.Success<*> -> {
                // Handle the success response here
                showLoadingDialog.value = false
                // The success payload is cast to ExpoContactResponse; any other type would throw
                // ClassCastException here.
                val loginResponse = it.response as ExpoContactResponse
                // updateRequested true means some changes wait for admin approval; the toast is
                // shown and the screen is then left either way.
                if (loginResponse.updateRequested == true) {
                    showToast(localContext, stringResource(R.string.some_changes_pending_admin_approval))
                }
                // Any successful update returns to the previous screen.
                navHostController.navigateUp()
            }

            is Resource.DataError<*> -> {
                showLoadingDialog.value = false
                // The error payload is cast to ErrorManager; a null or blank message falls back to
                // the text Unknown error.
                val loginResponse = it.response as ErrorManager

                // Handle the error response here
                val message = if (loginResponse.message.isNullOrBlank()) "Unknown error" else loginResponse.message


                // The user stays on the screen with their entered values so they can retry.
                showSnackBar(scope, snackBarData, message, snackBarHostState)

            }

            is Resource.Exception<*> -> {
                showLoadingDialog.value = false
                // The exception payload is cast to String; a blank one is replaced by Unknown
                // error.
                val loginResponse = it.response as String

                // Handle the error response here
                val message = if (loginResponse.isBlank()) "Unknown error" else loginResponse
                showSnackBar(scope, snackBarData, message, snackBarHostState)

            }
        }
    }

    // The content scrolls vertically between the toolbar and a fixed bottom bar that holds the
    // Save button.
    Scaffold(
        content = { paddings ->
            Column(
                modifier = modifier
                    .padding(paddings)
                    .fillMaxSize()
                    .background(colorResource(R.color.my_background_white))
                    .padding(horizontal = dimensionResource(R.dimen.vertical_10dp))
                    .verticalScroll(rememberScrollState())
                    .padding(top = dimensionResource(R.dimen.vertical_15dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Maps built with toMutableMap are LinkedHashMaps, so fields appear in the order
                // they were inserted from the layout.
                fieldSettings.value.keys.forEach {
                    fieldSettings.value[it]?.let { fieldSetting ->
                        var modifierEmail: Modifier = Modifier
                        // Only the email field gets extra top spacing, which separates it from the
                        // fields above.
                        if (fieldSetting.fieldType == FieldType.email.fieldType) {
                            modifierEmail = modifierEmail.padding(top = dimensionResource(R.dimen.vertical_20dp))
                        }
                        // Gets the shared value and error maps, so edits and error messages land
                        // in the same state objects that Save validates.
                        ShowDynamicField(fieldSetting, fieldValues, fieldErrors, navHostController, modifierEmail)
                    }

                }

            }
        },
        topBar = { CustomToolbar(stringResource(R.string.basic_information)) { navHostController.navigateUp() } },
        snackbarHost = { SnackbarHost(hostState = snackBarHostState, snackbar = { snackBarData.value?.let { CustomSnackBarCompose(message = it.message, type = it.type, duration = it.duration, onDismiss = { snackBarData.value = null }) } }) },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white)
                    .padding(dimensionResource(R.dimen.vertical_10dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                // Save passes all screen state to setModelFromFields, which validates and submits.
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.save),
                    textColor = white,
                    textSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.SemiBold,
                    backgroundColor = colorResource(R.color.my_primary_10)
                ) { setModelFromFields(localModel, fieldValues, fieldErrors, localContext, model, snackBarData, snackBarHostState, scope) }
            }
        },
    )
}

/**
 * Copies the current contact from ContactManager into the model, turning each missing text value
 * into an empty string. Text fields are overwritten, while emails, phones and addresses are
 * appended to the lists the model already holds.
 */
private fun setModel(localModel: MutableState<ContactProfileModel>) {
    // With no current contact, every text field becomes empty and the three lists get nothing
    // added.
    val currentContact = ContactManager.getCurrentContact()
    localModel.value.name = currentContact?.contactResponse?.name ?: ""
    localModel.value.arabicName = currentContact?.contactResponse?.arabicName ?: ""
    localModel.value.middleName = currentContact?.contactResponse?.middleName ?: ""
    localModel.value.surname = currentContact?.contactResponse?.surname ?: ""
    localModel.value.dateOfBirth = currentContact?.contactResponse?.birthDate ?: ""
    // The stored gender becomes the select's option code, "m" or "f", for the codes "M" and "F";
    // any other value becomes "".
    localModel.value.gender =
        when (currentContact?.contactResponse?.gender) {
            "M" -> "m"
            "F" -> "f"
            else -> ""
        }
    // When a contact exists but has no profile image, the URL of the first profileImage document
    // is written onto the contact response itself, and then copied into imageUrl.
    if (currentContact?.contactResponse?.profileImage.isNullOrEmpty() && currentContact != null) currentContact.contactResponse?.profileImage = ContactManager.getCurrentContact()?.contactDocs?.get("profileImage")?.firstOrNull()?.url
    localModel.value.imageUrl = currentContact?.contactResponse?.profileImage ?: ""
    localModel.value.taxRegistration = currentContact?.contactResponse?.taxRegistrationNumber ?: ""
    localModel.value.tradeLicenseNumber = currentContact?.contactResponse?.tradeLicenseId ?: ""
    // These emails include any flagged isDefault, which the default_email field reads and
    // setModelFromFields later replaces.
    localModel.value.emails.addAll(currentContact?.contactResponse?.emails ?: ArrayList())
    localModel.value.phones.addAll(currentContact?.contactResponse?.phones ?: ArrayList())
    localModel.value.addresses.addAll(currentContact?.contactResponse?.addresses ?: ArrayList())
}

/**
 * Validates each field, turns each value into a string, copies those strings into the model by
 * key, and calls updateProfile only when no error state holds a non-blank message. Messages are
 * written into the existing per-field states, so they show on the fields themselves.
 */
fun setModelFromFields(
    profileModel: MutableState<ContactProfileModel>,
    fieldValues: MutableState<Map<String, FieldModel>>,
    fieldErrors: MutableState<Map<String, MutableState<String?>>>,
    context: Context,
    viewModel: ProfileBasicInformationViewModel,
    snackBarData: MutableState<CustomSnackBar.CustomSnackBarData?>,
    snackBarHostState: SnackbarHostState,
    scope: CoroutineScope
) {
    val fields = fieldValues.value

    // Each value type has its own emptiness rule for required fields: a blank String, an Int of 0,
    // a Boolean false, or an option whose value is null or blank. Any other type, including null,
    // gives "" and sets no error.
    val value = fields.map { (key, fieldObj) ->
        var fieldValue  = ""
        when (fieldObj.value.value) {
            is String -> {
                fieldValue = fieldObj.value.value as String
                // This function sets error messages but never clears them; clearing happens
                // elsewhere, as in the selected_option effect above.
                if (fieldObj.required == true && fieldValue.isBlank()) {
                    // If the field is required and empty, set an error
                    fieldErrors.value[key]?.value = context.getString(R.string.this_field_required)
                }
            }

            is Int -> {
                // For example, 5 becomes "5", while 0 counts as empty when the field is required.
                fieldValue = (fieldObj.value.value as Int).toString()

                if (fieldObj.required == true && (fieldObj.value.value as Int) == 0) {
                    // If the field is required and empty, set an error
                    fieldErrors.value[key]?.value = context.getString(R.string.this_field_required)
                }
            }

            is Boolean -> {
                fieldValue = (fieldObj.value.value as Boolean).toString()

                if (fieldObj.required == true && !(fieldObj.value.value as Boolean)) {
                    // If the field is required and empty, set an error
                    fieldErrors.value[key]?.value = context.getString(R.string.this_field_required)
                }
            }

            is PageSectionFieldOption -> {
                // Only the option's value code is kept, for example "m" rather than Male.
                val fieldHolder = (fieldObj.value.value as PageSectionFieldOption)
                if (fieldObj.required == true && (fieldHolder.value.isNullOrBlank())) {
                    // If the field is required and empty, set an error
                    fieldErrors.value[key]?.value = context.getString(R.string.this_field_required)
                }
                fieldValue = fieldHolder.value ?: ""
            }
            else -> {}
        }
        // Every field yields an entry, including fields that have just received an error.
        RequestPageSectionField(
            fieldKey = fieldObj.fieldKey,
            value = fieldValue
        )
    }
    // Values are copied back into the model by key; default_email replaces the default address.
    value.forEach { field ->
        val fieldKey = field.fieldKey ?: ""
        // Keys without a branch are ignored. Gender receives the option code and the birth date
        // receives the raw string.
        when (fieldKey) {
            "first_name" -> {
                profileModel.value.name = field.value as String? ?: ""
            }

            "arabic_name" -> {
                profileModel.value.arabicName = field.value as String? ?: ""
            }

            "middle_name" -> {
                profileModel.value.middleName = field.value as String? ?: ""
            }
            "last_name" -> {
                profileModel.value.surname = field.value as String? ?: ""
            }
            "tax_registration_number" -> {
                profileModel.value.taxRegistration = field.value as String? ?: ""
            }

            "trade_license_number" -> {
                profileModel.value.tradeLicenseNumber = field.value as String? ?: ""
            }

            "default_email" -> {
                // Every email flagged isDefault gets the entered address; with none flagged, the
                // list is unchanged and the entered email goes nowhere.
                profileModel.value.emails.replaceAll { if (it.isDefault) it.copy(email = field.value as String? ?: "") else it }
            }
            "birth_of_date" -> {
                profileModel.value.dateOfBirth = field.value as String? ?: ""
            }
            "gender" -> {
                profileModel.value.gender = field.value as String? ?: ""
            }
        }
    }

    // Check if there are no errors in fieldErrors
    fieldErrors.value = fieldErrors.value.toMutableMap()
    // The reassigned copy lets observers see a new map; submission then proceeds only if every
    // error state is null or blank, including errors left from earlier attempts.
    if (fieldErrors.value.filter {
            !it.value.value.isNullOrBlank()
        }.isEmpty()) {
        // If there are no errors, proceed with submitting the data
         viewModel.updateProfile(profileModel.value)
    } else {
        // The snackbar gives one general message, while the messages set above mark which fields
        // are missing.
        val errorMessage = context.getString(R.string.please_fill_all_required_fields)
        showSnackBar(
            scope,
            snackBarData,
            errorMessage,
            snackBarHostState,
        )
    }
}
