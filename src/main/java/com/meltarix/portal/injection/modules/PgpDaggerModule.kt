package com.meltarix.portal.injection.modules

import dagger.Module

/**
 * Contributes no binding of its own: the PGP bindings come from PgpModule's component.
 */
@Module
class PgpDaggerModule
