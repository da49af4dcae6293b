/*
 * Converts a nullable list of API phone models into Phone values. Each gets a zero-based id in
 * list order, and a missing number becomes empty text while missing default or WhatsApp flags
 * become false.
 */
package com.calsavia.socienta.model.contact_utils.phones

import com.calsavia.socienta.model.PhoneAPIModel

data class Phone(
    private val id: Int,
    var number: String,
    var isDefaultOption: Boolean,
    var whatsapp: Boolean,
) {
    companion object {
        fun getPhones(list: List<PhoneAPIModel>?): MutableList<Phone> {
            val arrayList: MutableList<Phone> = ArrayList()
            var index = 0
            // A null list skips the loop and returns an empty mutable list that callers can add
            // to.
            if (list != null) {
                for (em in list) {
                    arrayList.add(
                        Phone(
                            index++,
                            em.number ?: "",
                            em.isDefault ?: false,
                            em.isWhatsapp ?: false
                        )
                    )
                }
            }
            return arrayList
        }
    }
}
