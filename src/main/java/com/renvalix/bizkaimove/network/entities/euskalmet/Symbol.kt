package com.renvalix.bizkaimove.network.entities.euskalmet

import e3.b_2

/**
 * Both fields are nullable with no defaults, so readers must handle null.
 */
data class Symbol(
    @b_2
    var symbolImage: String?,
    @b_2
    var descriptions: Description?,
)
