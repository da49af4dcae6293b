/*
 * Describes a user whose email, profile type, user type and individual info are supplied by
 * subclasses. Documents passed to addDoc are grouped by a type string in a private map, which is
 * exposed only through toString.
 */
package com.calsavia.socienta.model.user

import com.calsavia.socienta.model.documents.AbstractDocument
import com.calsavia.socienta.model.documents.DocumentFromServer
import com.calsavia.socienta.model.individual.IndividualInfo
import com.calsavia.socienta.model.user.enums.ProfileType
import com.calsavia.socienta.model.user.enums.UserType

abstract class User {
    abstract val email: String
    abstract val profileType: ProfileType
    abstract val userType: UserType
    abstract val individualInfo: IndividualInfo
    /**
     * Each key maps to the documents added under that type in call order, and duplicates are kept.
     */
    private val docsByType: HashMap<String, MutableList<AbstractDocument>> = HashMap()


    /**
     * Creates the list on the first document of a type, so later calls with that type append to
     * it.
     */
    fun addDoc( type: String, item: DocumentFromServer) {
        if (!docsByType.containsKey(type)) {
            docsByType[type] = mutableListOf()
        }
        docsByType[type]?.add(item)
    }

    override fun toString(): String {
        return (
                "Email: $email" +
                        "Profile Type: $profileType" +
                        "User Type: $userType" +
                        "Individual: $individualInfo" +
                        "Docs: $docsByType"
                )
    }

}
