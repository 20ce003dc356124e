package com.meltarix.portal.android.mail.trackandtrace

/**
 * One row of the orders list: an Order with its shipments, a single shopping Mail, or an
 * EmptyOrder standing for a mail that is not stored locally.
 */
sealed class Shippable

class EmptyOrder : Shippable()
