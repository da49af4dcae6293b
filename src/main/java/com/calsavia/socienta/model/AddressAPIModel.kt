/*
 * One address of a contact, with nullable billing and delivery flags.
 */
package com.calsavia.socienta.model

data class AddressAPIModel(
    val address: String?,
    val isBilling: Boolean?,
    val isDelivery: Boolean?
)
