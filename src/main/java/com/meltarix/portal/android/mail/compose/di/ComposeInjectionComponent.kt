/*
 * Builds the compose graph from ComposeInjectionModule and injects ComposeActivityCompose. It also
 * exposes the database and the draft and outbox repos beside what ComposeComponent offers, and its
 * @Singleton scope keeps one IdentityRepo per component.
 */
package com.meltarix.portal.android.mail.compose.di

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ComposeInjectionModule::class])
interface ComposeInjectionComponent : ComposeComponent {

    fun inject(composeActivityCompose: ComposeActivityCompose)

    fun mailDatabase(): MailDatabase

    fun draftRepo(): DraftRepo

    fun outboxRepo(): OutboxRepo
}
