// Stand-in for the PGP library (com.meltarix.android.pgp), which no registry serves: only what the app calls.
package com.meltarix.android.pgp

import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator

/**
 * What the PGP library asks of the app: the PGP service and key directory of an account.
 */
interface PgpModulePlugin {

    fun getPgpServiceCommunicator(accountUuid: String): PgpServiceCommunicator

    fun getPgpDirectoryCommunicator(accountUuid: String): PgpDirectoryCommunicator
}
