/*
 * Gson type token for a HashMap from String keys to MyUnitsResponse values.
 */
package com.calsavia.socienta.presentation.home

import com.google.gson.reflect.TypeToken
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse

class CommunityNumbersTypeToken : TypeToken<HashMap<String, MyUnitsResponse>>()
