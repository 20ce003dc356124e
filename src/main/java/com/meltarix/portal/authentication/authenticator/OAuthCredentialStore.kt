package com.meltarix.portal.authentication.authenticator

/**
 * The app's place for OAuth2 client credentials, handed to the client factories.
 */
class OAuthCredentialStore
