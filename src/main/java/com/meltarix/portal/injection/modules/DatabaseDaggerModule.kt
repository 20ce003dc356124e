package com.meltarix.portal.injection.modules

import dagger.Module

/**
 * Contributes no binding of its own: the databases are provided by ApplicationModule.
 */
@Module
class DatabaseDaggerModule
