/*
 * Answers the compose module's questions about accounts, upselling, connectivity, keys and UI
 * settings by looking them up in Preferences and the app's managers. It also does the module's
 * blocking I/O: it writes outgoing mails as MIME files, and it downloads bodies and attachments on
 * the io scheduler. Methods that cannot work without an account fail through requireAccount, while
 * status queries fall back to false, zero or NO_ACCOUNT_ID. Downloads read mail rows from the Lazy
 * database, which is created only on first get, and store the results back through its DAOs.
 */
package com.meltarix.portal.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import com.meltarix.android.pgp.keychain.PrivateKeyChain
import com.meltarix.android.pgp.keychain.WrongPasswordException
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.ComposeAccount
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.cloud.SmartDriveActivityHelper
import com.meltarix.portal.cloud.SmartDriveCredentials
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.iap.EntryPointProvider
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import com.meltarix.portal.worker.PacsRequestWorker
import dagger.Lazy
import de.web.mobile.android.mail.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.Base64
import java.util.UUID
import timber.log.Timber

/**
 * The host's side of the compose module: accounts, upselling, network, database and files.
 */
class MailComposeModulePlugin(
    private val mailDatabase: Lazy<MailDatabase>,
    private val preferences: Preferences,
    private val commandFactory: CommandFactory,
    private val commandEnqueuer: PersistentCommandEnqueuer,
    private val attachmentRepository: AttachmentRepository,
    private val payMailManager: PayMailManager,
    private val pinLockManager: PinLockManager,
    private val applicationContext: Context,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val dayNightHandler: WebviewDayNightHandler,
    private val entryPointProvider: EntryPointProvider,
    private val featureManager: FeatureManager
) : ComposeModule.ComposeModulePlugin {

    /**
     * The file is opened on first use, so building the plugin touches no storage; it holds only
     * the per-account first-run flags.
     */
    private val pluginPreferences by lazy {
        applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Throws IllegalArgumentException for an unknown id.
     */
    override fun getComposeAccount(accountId: Long): ComposeAccount {
        val account = requireAccount(accountId)
        // The signature is passed as null when the account has signatures turned off, so the
        // module can tell "no signature" from an empty one.
        val signature = if (account.useSignature()) account.signature else null
        return ComposeAccount(account.id, account.email, account.name, signature, composeBrand(account.brand))
    }

    override fun getIapEntryPointName(accountId: Long, composeIapEntryPoint: ComposeIapEntryPoint): String {
        // The when has no else, so adding a ComposeIapEntryPoint value stops compiling until it is
        // mapped here.
        val entryPoint = when (composeIapEntryPoint) {
            ComposeIapEntryPoint.ATTACHMENT_SIZE -> EntryPoint.MAIL_COMPOSE_ATTACHMENT_SIZE
            ComposeIapEntryPoint.STORAGE_FULL -> EntryPoint.MAIL_COMPOSE_STORAGE_FULL
        }
        return entryPointProvider.getEntryPointForAccount(requireAccount(accountId), entryPoint)
    }

    override fun getEntryPointIntentData(accountId: Long, entrypoint: String): EntryPointIntentData {
        val account = requireAccount(accountId)
        return EntryPointIntentData(
            account.email.orEmpty(),
            entrypoint,
            account.obfuscatedUserIdForIAP.orEmpty(),
            applicationContext.getString(R.string.brand),
            "",
            null,
            null
        )
    }

    override fun isIapFeatureEnabled(accountId: Long): Boolean =
        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.IAP_UPSELLING)

    /**
     * An unknown account counts as not recently upselled.
     */
    override fun hasRecentlyUpselled(accountId: Long): Boolean =
        preferences.getAccount(accountId)?.hasRecentlyUpselled() ?: false

    /**
     * An unknown account gives false without consulting the PayMail manager.
     */
    override fun isUpSellingPossible(accountId: Long): Boolean =
        preferences.getAccount(accountId)?.let { payMailManager.isUpsellingPossible(it) } ?: false

    /**
     * The account's PACS data is requested again right away, so the new product shows.
     */
    override fun onUpsellingSuccess(accountId: Long) {
        // For an unknown id the flag is not saved, but the PACS request below is still enqueued
        // for that id.
        preferences.getAccount(accountId)?.let {
            it.setRecentlyUpselled()
            it.save(preferences)
        }
        // A new enqueuer is built each call from the application context.
        PacsRequestWorker.Enqueuer(applicationContext).enqueue(accountId, true)
    }

    @Throws(RequestException::class)
    override fun getComposeNetworkCommunicator(accountId: Long): ComposeServiceCommunicator {
        // A missing account is reported as RequestException too, so callers only have to catch
        // that type.
        val account = preferences.getAccount(accountId) ?: throw RequestException("No account $accountId")
        return try {
            mailCommunicatorProvider.getMailCommunicator(account.uuid).createComposeServiceNetworkCommunicator()
        } catch (e: RequestException) {
            // A RequestException is rethrown unchanged, keeping its message and cause.
            throw e
        } catch (e: Exception) {
            // Any other Exception is wrapped with its cause; Errors are not caught and pass
            // through.
            throw RequestException("No communicator for account $accountId", e)
        }
    }

    override fun isConnectedToInternet(): Boolean = connectivityManagerWrapper.isConnectedToInternet

    /**
     * Loads the account's private key safe from its PGP service again and keeps it in the PGP
     * library's key store, opened with the password. Blocks on the network; a failure is logged.
     */
    override fun syncKeys(password: String, accountId: Long, requestFeedback: Boolean) {
        // An unknown account returns without trying and without logging.
        val account = preferences.getAccount(accountId) ?: return
        try {
            // Only the three exception types below are caught; any other exception from the sync
            // reaches the caller.
            PrivateKeyChain.syncKeySafe(applicationContext, accountId, account.uuid, password)
        } catch (e: WrongPasswordException) {
            Timber.w(e, "PGP key safe of account %d not opened", accountId)
        } catch (e: RequestException) {
            Timber.w(e, "PGP key safe of account %d not loaded", accountId)
        } catch (e: IOException) {
            Timber.w(e, "PGP key safe of account %d not loaded", accountId)
        }
    }

    override fun applyDayAndNightSetting(resources: Resources, settings: WebSettings) {
        dayNightHandler.applyDayAndNightSettingFromConfiguration(resources, settings)
    }

    /**
     * True as soon as any account exists, whether or not it is the default.
     */
    override val isAccountAvailable: Boolean
        get() = preferences.accounts.isNotEmpty()

    override fun createLoginScreenIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

    override fun isPayMailAccount(accountId: Long): Boolean = payMailManager.isPayMailAccount(accountId)

    /**
     * Delegates; the activity is passed through unchanged.
     */
    override fun showPinLockIfNeeded(activity: Activity) {
        pinLockManager.showPinLockIfNeeded(activity)
    }

    override fun disableAds(accountId: Long) {
        // 2 hides the ads
        payMailManager.setAdvertisementStatus(2, preferences.getAccount(accountId))
    }

    /**
     * Marks the quoted mail as answered or forwarded once the reply or forward is sent.
     */
    override fun setMailFlag(accountId: Long, mailId: Long, quotedMailAction: QuotedMailAction) {
        // Only the local database row changes; nothing is sent to the server here.
        val mailDao = mailDatabase.get().mailDao()
        when (quotedMailAction) {
            // Both reply kinds set the answered state; the when has no else, so a new action must
            // be mapped.
            QuotedMailAction.REPLY, QuotedMailAction.REPLY_ALL -> mailDao.updateMailAnsweredState(mailId, true)
            QuotedMailAction.FORWARD -> mailDao.updateMailForwardedState(mailId, true)
        }
    }

    /**
     * The key exists per account, and a missing key reads as true, so an account counts as first
     * run until setFirstTimeRunFalse has stored false for it.
     */
    override fun isFirstTimeRun(accountId: Long): Boolean =
        pluginPreferences.getBoolean(firstRunKey(accountId), true)

    override fun setFirstTimeRunFalse(accountId: Long) {
        // apply writes asynchronously, but an immediate isFirstTimeRun already sees false through
        // the in-memory preferences.
        pluginPreferences.edit().putBoolean(firstRunKey(accountId), false).apply()
    }

    /**
     * Writes the mail as a MIME message (HTML body, then the attachments) into the app's files (a
     * mail waiting in the outbox outlives a cleared cache) and returns the file's path.
     */
    override fun saveAndGetMimeMessageFile(
        accountId: Long,
        identity: ComposeIdentity,
        attachments: List<ComposeAttachmentRepresentation>,
        subject: String,
        bodyText: String,
        quotedContent: InsertableHtmlContent
    ): String {
        // mkdirs is a no-op if the directory exists; files/mime holds every generated mail.
        val directory = File(applicationContext.filesDir, MIME_DIRECTORY).apply { mkdirs() }
        // createTempFile picks a unique name such as mail_<random>.eml, so two mails saved at once
        // never share a file.
        val file = File.createTempFile("mail_", ".eml", directory)
        // A random UUID without hyphens is 32 hex characters, so the boundary cannot plausibly
        // occur inside base64 content.
        val boundary = "----=_Part_" + UUID.randomUUID().toString().replace("-", "")
        // If anything fails, use closes the stream first, then the catch deletes the half-written
        // file and rethrows, so callers never get a path to a broken message.
        try {
            file.outputStream().buffered().use { out ->
            val from = identity.name?.takeIf { it.isNotEmpty() }?.let { "${displayName(it)} <${identity.email}>" }
                ?: identity.email
            out.writeLine("From: $from")
            // ASCII subjects are written as is; others become one encoded word.
            out.writeLine("Subject: ${encodeHeader(subject)}")
            out.writeLine("MIME-Version: 1.0")
            out.writeLine("Content-Type: multipart/mixed; boundary=\"$boundary\"")
            out.writeLine("")
            // The HTML part comes first, then one part per attachment, all in one multipart/mixed
            // message.
            out.writeLine("--$boundary")
            out.writeLine("Content-Type: text/html; charset=UTF-8")
            out.writeLine("Content-Transfer-Encoding: base64")
            out.writeLine("")
            // The quoted content is appended after the typed text; the MIME encoder breaks base64
            // into lines of 76 characters separated by CRLF.
            out.writeLine(MIME_ENCODER.encodeToString((bodyText + quotedContent.toHtml()).toByteArray(Charsets.UTF_8)))
            attachments.forEach { attachment ->
                val source = attachment.localUri ?: attachment.uri
                // The whole attachment is read into memory before it is encoded; a null stream
                // aborts the whole file with IOException.
                val bytes = applicationContext.contentResolver.openInputStream(source)?.use { it.readBytes() }
                    ?: throw IOException("Cannot read attachment ${attachment.fileName}")
                val fileName = encodeHeader(attachment.fileName)
                out.writeLine("--$boundary")
                // A null MIME type falls back to application/octet-stream.
                out.writeLine("Content-Type: ${attachment.mimeType ?: DEFAULT_MIME_TYPE}; name=\"$fileName\"")
                out.writeLine("Content-Disposition: attachment; filename=\"$fileName\"")
                // The cid lets the HTML body reference this part.
                out.writeLine("Content-ID: <${attachment.cid}>")
                out.writeLine("Content-Transfer-Encoding: base64")
                out.writeLine("")
                out.writeLine(MIME_ENCODER.encodeToString(bytes))
            }
            // The closing delimiter has two trailing dashes and ends the multipart.
            out.writeLine("--$boundary--")
            }
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        return file.absolutePath
    }

    /**
     * Emits true once the HTML body is stored, false when offline or the server refused it.
     */
    override fun downloadBody(mailId: Long): Observable<Boolean> =
        Observable.fromCallable { downloadBodyBlocking(mailId) }.subscribeOn(Schedulers.io())

    /**
     * The entity is read only after the download step has returned a local file; either null
     * result becomes an IOException delivered as onError.
     */
    override fun downloadAttachment(attachmentId: Long, accountId: Long): Single<AttachmentEntity> =
        Single.fromCallable {
            attachmentRepository.downloadAttachmentToLocalFileBlocking(attachmentId, accountId)
                ?: throw IOException("Attachment $attachmentId could not be downloaded")
            mailDatabase.get().attachmentDao().getAttachmentBlocking(attachmentId)
                ?: throw IOException("Attachment $attachmentId is gone")
        }.subscribeOn(Schedulers.io())

    /**
     * The repository returns the local location as a string, which is parsed into a Uri.
     */
    override fun downloadAttachmentThumbnailUri(attachmentId: Long, accountId: Long): Observable<Uri> =
        Observable.fromCallable {
            val localUri = attachmentRepository.downloadAttachmentToLocalFileBlocking(attachmentId, accountId)
                ?: throw IOException("Attachment $attachmentId could not be downloaded")
            Uri.parse(localUri)
        }.subscribeOn(Schedulers.io())

    /**
     * With no default account this gives NO_ACCOUNT_ID, -1, which no stored account id is expected
     * to match.
     */
    override val defaultAccountId: Long
        get() = preferences.defaultAccount?.id ?: NO_ACCOUNT_ID

    /**
     * Throws for an unknown account; the package name limits the pick intent to this app.
     */
    override fun getIntentDataForPickFileFromCloudActivityContract(accountId: Long): IntentData {
        val account = requireAccount(accountId)
        val extras = Bundle().apply {
            putParcelable(
                SmartDriveActivityHelper.EXTRA_CREDENTIALS,
                SmartDriveCredentials(account.uuid, account.androidAccount, account.mobileContextEndpoint)
            )
        }
        return IntentData(SmartDriveActivityHelper.ACTION_PICK, applicationContext.packageName, extras)
    }

    override fun isPgpEnabled(accountId: Long): Boolean = preferences.getAccount(accountId)?.isPgpEnabled ?: false

    /**
     * An unknown account or missing quota gives 0.
     */
    override fun getMailQuotaSizeInBytes(accountId: Long): Long =
        preferences.getAccount(accountId)?.mailaccountQuota?.maxMailSizeBytes ?: 0L

    override val mediaCodeForTracking: String
        get() = applicationContext.getString(R.string.iap_media_code)

    override val obfuscatedUserIdEmptyErrorMessage: String
        get() = applicationContext.getString(R.string.iap_error_user_id_empty)

    /**
     * It returns false, without throwing, when offline, when the mail or its account is missing,
     * or on a refused or empty response; an exception from the call reaches downloadBody's
     * subscriber as onError.
     */
    private fun downloadBodyBlocking(mailId: Long): Boolean {
        if (!connectivityManagerWrapper.isConnectedToInternet) {
            return false
        }
        val mail = mailDatabase.get().mailDao().getMail(mailId) ?: return false
        val account = preferences.getAccount(mail.accountId) ?: return false
        // The stored uid may be a REST path; the server id is its last segment.
        val mailUid = mail.remoteMailUid.substringAfterLast('/')
        val response = mailCommunicatorProvider.getMailCommunicator(account.uuid).getFullHtmlBody(mailUid)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return false
        }
        // The body file is named from the account UUID and the shortened uid.
        val bodyFile = BodyFileHelper.getNewFileForMailBody(applicationContext, account.uuid, mailUid)
        body.byteStream().use {
            // The content type is passed as text, and the last argument is true only for mails
            // with a PGP type.
            BodyFileHelper.saveToFile(it, bodyFile, body.contentType().toString(), mail.pgpType != null)
        }
        // The row then points at the saved file and keeps its existing hasImages value.
        mailDatabase.get().mailDao()
            .updateMailHTMLBodyState(mailId, Uri.fromFile(bodyFile).toString(), BODY_STATE_HTML, mail.hasImages)
        return true
    }

    /**
     * Used where no sensible default exists; unknown ids fail with IllegalArgumentException.
     */
    private fun requireAccount(accountId: Long): Account =
        preferences.getAccount(accountId) ?: throw IllegalArgumentException("No account $accountId")

    private fun composeBrand(brand: Int): ComposeModule.AccountBrand = when (AccountBrand.getFromInt(brand)) {
        // GMX and GMXNET both map to the same compose brand.
        AccountBrand.GMX, AccountBrand.GMXNET -> ComposeModule.AccountBrand.GMX_NET
        AccountBrand.WEBDE -> ComposeModule.AccountBrand.WEB_DE
        AccountBrand.GMXCOM -> ComposeModule.AccountBrand.GMX_COM
        AccountBrand.MAILCOM -> ComposeModule.AccountBrand.MAIL_COM
        AccountBrand.EUE -> ComposeModule.AccountBrand.ONE_AND_ONE
        AccountBrand.UNKNOWN -> ComposeModule.AccountBrand.UNKNOWN
    }

    private fun firstRunKey(accountId: Long) = "first_run_$accountId"

    private fun OutputStream.writeLine(line: String) {
        // Each line ends with CRLF, as MIME requires, and is encoded in UTF-8.
        write((line + "\r\n").toByteArray(Charsets.UTF_8))
    }

    /** A name with a comma or another special character goes in quotes, or readers take it for more addresses. */
    private fun displayName(name: String): String =
        if (name.any { it.code !in 0x20..0x7e } || name.none { it in "()<>[]:;@\\,.\"" }) encodeHeader(name)
        else "\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    /**
     * Non-ASCII header text as an RFC 2047 encoded word.
     */
    private fun encodeHeader(text: String): String =
        if (text.all { it.code in 0x20..0x7e }) text
        else "=?UTF-8?B?" + Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8)) + "?="

    private companion object {
        const val PREFS_NAME = "mail_compose_plugin"
        const val MIME_DIRECTORY = "mime"
        const val DEFAULT_MIME_TYPE = "application/octet-stream"
        const val BODY_STATE_HTML = 1
        const val NO_ACCOUNT_ID = -1L
        /**
         * The MIME encoder wraps output in lines of 76 characters with CRLF, unlike the plain
         * encoder used for headers.
         */
        val MIME_ENCODER: Base64.Encoder = Base64.getMimeEncoder()
    }
}
