/*
 * Converts a nullable list of API address models into Address values. Each gets a zero-based id in
 * list order, and a missing address or flag becomes empty text or false.
 */
package com.calsavia.socienta.model.contact_utils.addresses

import com.calsavia.socienta.model.AddressAPIModel

data class Address(
    private val id: Int,
    var address: String,
    var isBilling: Boolean,
    var isDelivery: Boolean
) {
    companion object {
        fun getAddresses(list: List<AddressAPIModel>?): MutableList<Address> {
            // index is read before it is incremented, so two inputs get ids 0 and 1.
            var index = 0
            val arrayList: MutableList<Address> = ArrayList()
            // With a null list the loop is skipped and an empty mutable list is returned.
            if (list != null) {
                for (em in list) {
                    arrayList.add(
                        Address(
                            index++,
                            em.address ?: "",
                            em.isBilling ?: false,
                            em.isDelivery ?: false
                        )
                    )
                }
            }
            return arrayList
        }
    }
}
