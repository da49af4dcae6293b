/*
 * Two kinds, LOST and FOUND, each carrying a lowercase key in typeName.
 */
package com.calsavia.socienta.model

enum class LostAndFoundType(val typeName: String) {
    LOST("lost"),
    FOUND("found")
}
