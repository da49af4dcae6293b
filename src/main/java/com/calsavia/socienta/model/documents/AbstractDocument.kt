package com.calsavia.socienta.model.documents

/**
 * A document of a user, grouped by type in User.
 */
abstract class AbstractDocument
