package com.meltarix.portal.android.mail.netid.network.api

/**
 * The netID module's handle on the netID services of one account.
 */
interface NetIdServiceCommunicator
