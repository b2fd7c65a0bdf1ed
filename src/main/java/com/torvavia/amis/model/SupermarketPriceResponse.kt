package com.torvavia.amis.model

/**
 * The supermarket prices call answers in the same form as the miller prices call: a message.
 */
typealias SupermarketPriceResponse = MillerPriceResponse
