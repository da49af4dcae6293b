package com.calsavia.socienta.model.documents

/**
 * A user document as it came from the server.
 */
class DocumentFromServer : AbstractDocument()
