package com.calsavia.socienta.model.version2

/**
 * The ids of the uploaded documents to assign.
 */
class AssignDocumentsModel {
    val documentIds: MutableList<String> = mutableListOf()
}
