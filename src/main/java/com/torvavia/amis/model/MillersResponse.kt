package com.torvavia.amis.model

/**
 * The miller call answers in the same form as the supermarket call: towns (here with their
 * millers), products with their brands, and weights.
 */
typealias MillersResponse = SuperMarketResponse
