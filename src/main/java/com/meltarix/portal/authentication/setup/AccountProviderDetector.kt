package com.meltarix.portal.authentication.setup

import android.content.res.Resources
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.authentication.R
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.legacy.setup.Provider
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import timber.log.Timber

/**
 * Resolves the mail Provider for an email domain. It tries the bundled provider list first (exact
 * match, then wildcard), then the domains returned by an MX lookup, then the default provider of
 * the application brand.
 */
class AccountProviderDetector(
    private val resources: Resources,
    private val mxLookupExtractor: MxLookupExecutor?,
    private val authenticationModuleAdapter: AuthenticationModuleAdapter,
    private val applicationBrand: Int) {

    /**
     * Get provider data for an account by looking for the email domain in the list of known providers.
     *
     * @param domain
     * Domain to use.
     * @return Provider description bean that applies to the given email address. If no provider is found, the
     * default provider of the application brand will be returned. Never `null`.
     * @throws AutomaticAccountSetupException
     * If no provider is found or an I/O error occurred during a DNS look up.
     */
    fun findProviderForDomain(domain: String): Provider {
        return try {
            authenticationModuleAdapter.addBreadCrumb(
                "findProviderForDomain()",
                "login",
                mapOf("domain" to domain)
            )

            // Map keys are compared case-sensitively, so the domain is lowercased once, and that
            // value is used for both the local lookup and the MX lookup.
            val lowerCaseDomain = domain.lowercase()

            // The local list is checked first, so a known domain never triggers a DNS query.
            getProviderForDomain(lowerCaseDomain)?.let { return it }

            findProviderByMxRecord(lowerCaseDomain)?.let { return it }

            // Code 2 is thrown when no step yields a provider. An IOException from the MX lookup
            // becomes code 1 instead.
            getDefaultProviderForAppBrand() ?: throw AutomaticAccountSetupException(2)
        } catch (e: IOException) {
            Timber.e(e, "IOException while finding provider")
            throw AutomaticAccountSetupException(1)
        }
    }

    // Maps the application brand to the provider of its default domain
    private fun getDefaultProviderForAppBrand(): Provider? {
        // Only brands 0 to 3 have a default. Any other value returns null, which makes
        // findProviderForDomain throw. The brand 3 key is a wildcard entry, and here it is matched
        // exactly as stored.
        return when (applicationBrand) {
            0 -> getProviderForDomain(DEFAULT_GMX_DOMAIN)
            1 -> getProviderForDomain(DEFAULT_WEB_DE_DOMAIN)
            2 -> getProviderForDomain(DEFAULT_MAIL_COM_DOMAIN)
            3 -> getProviderForDomain(DEFAULT_EUE_DOMAIN)
            else -> null
        }
    }

    /**
     * Load the set of known (locally stored) providers from a local JSON file.
     *
     * @return A [Map] from domain to [Provider] descriptor.
     */
    @Synchronized
    fun loadProviders(): Map<String, Provider> {
        // Memoize
        providerMap?.let { return it }

        // Synchronized, so no two threads will init this at the same time.
        val providerMap = HashMap<String, Provider>()
        // Ignoring unknown properties lets the JSON carry fields that Provider does not declare.
        val mapper = ObjectMapper().apply { configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false) }
        var inputStream: InputStream? = null
        // If reading or parsing fails, the error is only logged and an empty map is returned
        // uncached, so the next call tries again. When two entries share a domain, the later one
        // overwrites the earlier.
        try {
            inputStream = resources.openRawResource(R.raw.providers)
            mapper.readValue<List<Provider>>(inputStream, object : TypeReference<List<Provider>>() {})
                .forEach { providerMap[it.domain] = it }
            // The map lives in the companion object, so every instance shares one load for the
            // life of the process.
            AccountProviderDetector.providerMap = providerMap
        } catch (e: Exception) {
            Timber.w(e, "Failed to load providers")
        } finally {
            Io.closeQuietly(inputStream)
        }
        return providerMap
    }

    /**
     * Get a provider for the given [domain].
     *
     * If there is no exact match, the first [Provider] with a wildcard domain whose ending matches [domain]
     * is returned. This allows supporting provider domains like "*.t-online.de".
     *
     * @param domain The domain to find the matching [Provider] for.
     * @return A copy of the matching [Provider], or `null` if none matches. The domain property may differ from
     * the input domain (e.g. '*.t-online.de' instead of '123434.t-online.de').
     */
    private fun getProviderForDomain(domain: String): Provider? {
        Timber.d("getProviderForDomain %s", domain)

        val providerMap = loadProviders()

        // Search for exact match
        providerMap[domain]?.let {
            Timber.d("Directly found provider: ${it.domain} - ${it.incoming.incomingUriTemplate}")
            return it.copy()
        }

        // Search for a wildcard match for domains like *.t-online.de
        providerMap.values.forEach {
            // Wildcard entries are scanned in HashMap order. If several wildcards match, which one
            // wins is not fixed. For example, "*.t-online.de" becomes ".t-online.de", which
            // matches "mail.t-online.de" but not "t-online.de" itself.
            if (it.domain.startsWith("*.")) {
                val restOfDomain = it.domain.substring(1) // E.g. for *.t-online.de : .t-online.de

                if (domain.endsWith(restOfDomain)) {
                    Timber.d("Found provider with wildcard: ${it.domain} - ${it.incoming.incomingUriTemplate}")

                    authenticationModuleAdapter.addBreadCrumb(
                        "findProviderForDomain() - local provider found",
                        "login",
                        mapOf("provider" to it.toString())
                    )

                    return it.copy()
                }
            }
        }

        return null
    }

    private fun findProviderByMxRecord(domain: String): Provider? {
        // Without an executor the MX step is skipped, and the caller falls through to the brand
        // default.
        if (mxLookupExtractor == null) {
            return null
        }
        try {
            val listOfMxLookupDomains = mxLookupExtractor.getListOfMxLookupDomains(domain)
            // MX domains are tried in the order returned. The first one with a known provider
            // wins.
            for (lookedUpDomain in listOfMxLookupDomains) {
                val provider = getProviderForDomain(lookedUpDomain)
                if (provider != null) {
                    addFindProviderByMxRecordBreadcrumb(lookedUpDomain, provider)
                    // The copy carries the user's domain rather than the MX host it was found
                    // under.
                    return provider.copy(domain = domain)
                }
            }
        } catch (ioException: IOException) {
            Timber.e(ioException, "autoconfig via DNS: IOException %s", ioException.message)
            throw ioException
        } catch (e: ExceptionInInitializerError) {
            Timber.e(e, "autoconfig via DNS: other Exception %s", e.message)
        } catch (exception: Exception) {
            Timber.e(exception, "autoconfig via DNS: other Exception %s", exception.message)
        }

        return null
    }

    private fun addFindProviderByMxRecordBreadcrumb(lookedUpDomain: String, provider: Provider) {
        authenticationModuleAdapter.addBreadCrumb(
            "findProviderForDomain() - remote provider found",
            "login",
            mapOf("lookedUpDomain" to lookedUpDomain, "provider" to provider.toString())
        )
    }

    companion object {
        const val DEFAULT_GMX_DOMAIN = "gmx.de"
        const val DEFAULT_WEB_DE_DOMAIN = "web.de"
        const val DEFAULT_MAIL_COM_DOMAIN = "mail.com"
        const val DEFAULT_EUE_DOMAIN = "*.kundenserver.de"

        private var providerMap: Map<String, Provider>? = null
    }
}
