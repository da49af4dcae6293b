/*
 * Maps a nullable list of API email models to Email values, numbering them from 0 in list order.
 */
package com.calsavia.socienta.model.contact_utils.emails

import com.calsavia.socienta.model.EmailAPIModel

data class Email(private val id: Int, val email: String, val isDefaultOption: Boolean) {
    companion object {
        fun getEmails(list: List<EmailAPIModel>?): List<Email> {
            val arrayList: MutableList<Email> = ArrayList()
            var index = 0
            // A null list gives back an empty list rather than null.
            if (list != null) {
                for (em in list) {
                    // The fields are passed as they are, with no fallback values.
                    arrayList.add(
                        Email(
                            index++,
                            em.email,
                            em.isDefault
                        )
                    )
                }
            }
            return arrayList
        }
    }
}
