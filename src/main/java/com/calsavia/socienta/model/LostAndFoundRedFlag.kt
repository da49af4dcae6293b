package com.calsavia.socienta.model

/**
 * The lost and found red flag answer of the server (no field is read in the app).
 */
class LostAndFoundRedFlag
